/*
 * Wires injection for BindMobileActivity. The module declares a subcomponent that installs
 * ViewModelModule and BindMobileInternalModule. The @Binds method adds the subcomponent's factory
 * to the class-keyed factory map, which is the only way this activity's injector is reached.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.bindmobile.BindMobileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 绑定手机号模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeBindMobileInjector.BindMobileActivitySubcomponent.class})
public abstract class MainModule_ContributeBindMobileInjector {
    // The private constructor means the module is used only for its declarations, never as an
    // instance.
    private MainModule_ContributeBindMobileInjector() {
    }

    // A new scoped subcomponent is built for each injected BindMobileActivity, so @ActivityScope
    // bindings are not shared between activity instances.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, BindMobileInternalModule.class})
    public interface BindMobileActivitySubcomponent extends AndroidInjector<BindMobileActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BindMobileActivity> {
        }
    }

    // Registers the factory under BindMobileActivity.class in the multibound map.
    @Binds
    @IntoMap
    @ClassKey(BindMobileActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(BindMobileActivitySubcomponent.Factory factory);
}
