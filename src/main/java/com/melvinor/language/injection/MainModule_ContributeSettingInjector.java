/*
 * Wires injection for SettingActivity. Its subcomponent installs ViewModelModule and
 * SettingInternalModule, and SettingInternalModule supplies the MainApi resolved here. The
 * subcomponent's factory is bound into the class-keyed map, from which the injector for this
 * activity is selected.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.setting.SettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 设置模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeSettingInjector.SettingActivitySubcomponent.class})
public abstract class MainModule_ContributeSettingInjector {
    // Private, so the module is never constructed.
    private MainModule_ContributeSettingInjector() {
    }

    // SettingInternalModule's bindings are visible only here, with a new subcomponent for each
    // injected activity.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, SettingInternalModule.class})
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

        // create() receives the activity and returns its injector.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingActivity> {
        }
    }

    // Adds the map entry under SettingActivity.class.
    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SettingActivitySubcomponent.Factory factory);
}
