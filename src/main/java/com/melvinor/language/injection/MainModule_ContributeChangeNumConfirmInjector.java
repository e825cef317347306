/*
 * Wires injection for ChangeNumConfirmActivity. Its subcomponent installs ViewModelModule and
 * ChangePhoneNumInternalModule, and the subcomponent's factory is bound into the class-keyed
 * factory map. When this activity is injected, the lookup on its class returns that factory and
 * builds a fresh subcomponent.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.changephone.ChangeNumConfirmActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 更换手机号码验证模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeChangeNumConfirmInjector.ChangeNumConfirmActivitySubcomponent.class})
public abstract class MainModule_ContributeChangeNumConfirmInjector {
    // The private constructor keeps the abstract module from being instantiated.
    private MainModule_ContributeChangeNumConfirmInjector() {
    }

    // ChangePhoneNumInternalModule is installed here, so its bindings are available to
    // ChangeNumConfirmActivity. The sibling ChangePhoneNumActivity subcomponent does not install
    // it.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, ChangePhoneNumInternalModule.class})
    public interface ChangeNumConfirmActivitySubcomponent extends AndroidInjector<ChangeNumConfirmActivity> {

        // The activity passed to create() is bound inside the resulting subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeNumConfirmActivity> {
        }
    }

    // Adds the factory under ChangeNumConfirmActivity.class in the shared map.
    @Binds
    @IntoMap
    @ClassKey(ChangeNumConfirmActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ChangeNumConfirmActivitySubcomponent.Factory factory);
}
