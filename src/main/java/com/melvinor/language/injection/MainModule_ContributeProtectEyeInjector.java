/*
 * Registers injection for ProtectEyeActivity. The subcomponent installs only ViewModelModule, and
 * its factory is added to the class-keyed injector factory map. When the activity requests
 * injection, the factory is found by its class and a new subcomponent is created.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.protecteye.ProtectEyeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 护眼设置模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeProtectEyeInjector.ProtectEyeActivitySubcomponent.class})
public abstract class MainModule_ContributeProtectEyeInjector {
    // The private constructor keeps the abstract module from being instantiated.
    private MainModule_ContributeProtectEyeInjector() {
    }

    // Since only ViewModelModule is installed, any other dependency must come from a parent
    // component.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface ProtectEyeActivitySubcomponent extends AndroidInjector<ProtectEyeActivity> {

        // The activity passed to create() is bound inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProtectEyeActivity> {
        }
    }

    // Registers under ProtectEyeActivity.class so the class-based lookup succeeds.
    @Binds
    @IntoMap
    @ClassKey(ProtectEyeActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ProtectEyeActivitySubcomponent.Factory factory);
}
