/*
 * Registers an injector for HelpCenterActivity. The subcomponent installs only ViewModelModule,
 * and its factory is bound into the class-keyed map of injector factories. Injection of the
 * activity looks up that entry by the activity's class.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.help.HelpCenterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 帮助中心模块依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeHelpCenterInjector.HelpCenterActivitySubcomponent.class})
public abstract class MainModule_ContributeHelpCenterInjector {
    // The private constructor blocks instantiation of this abstract declaration holder.
    private MainModule_ContributeHelpCenterInjector() {
    }

    // No screen-specific module is installed, so the activity's dependencies come from
    // ViewModelModule or parent components.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface HelpCenterActivitySubcomponent extends AndroidInjector<HelpCenterActivity> {

        // create() receives the activity instance and returns its injector.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpCenterActivity> {
        }
    }

    // Without this entry, injecting HelpCenterActivity fails because the map has no factory for
    // its class.
    @Binds
    @IntoMap
    @ClassKey(HelpCenterActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(HelpCenterActivitySubcomponent.Factory factory);
}
