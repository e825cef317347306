/*
 * Wires injection for LoginActivity. The module declares a subcomponent with ViewModelModule and
 * LoginInternalModule, and it binds the subcomponent's factory into the class-keyed factory map.
 * That map entry is how the activity's class is matched to this injector.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 登录模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeLoginInjector.LoginActivitySubcomponent.class})
public abstract class MainModule_ContributeLoginInjector {
    // The private constructor prevents instances of the abstract module.
    private MainModule_ContributeLoginInjector() {
    }

    // LoginInternalModule's bindings are confined to this subcomponent, with one subcomponent
    // created for each injected activity.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, LoginInternalModule.class})
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        // The activity passed to create() is bound inside the new subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }

    // The key is LoginActivity.class.
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory factory);
}
