/*
 * Registers an injector for AccountInfoActivity. The module declares a subcomponent that installs
 * ViewModelModule and AccountInfoInternalModule. Its factory is bound into the class-keyed map, so
 * the activity's class selects this subcomponent.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.accountinfo.AccountInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 账号信息模块依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeAccountInfoInjector.AccountInfoActivitySubcomponent.class})
public abstract class MainModule_ContributeAccountInfoInjector {

    // The private constructor keeps the abstract module from being instantiated.
    private MainModule_ContributeAccountInfoInjector() {
    }

    // AccountInfoInternalModule's bindings are visible only inside this subcomponent, and
    // @ActivityScope ones last as long as one injected activity.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, AccountInfoInternalModule.class})
    public interface AccountInfoActivitySubcomponent extends AndroidInjector<AccountInfoActivity> {

        // The activity passed to create() becomes a binding inside the new subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountInfoActivity> {
        }
    }

    // The map key must be exactly AccountInfoActivity.class, because lookup is by the injected
    // object's class.
    @Binds
    @IntoMap
    @ClassKey(AccountInfoActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(AccountInfoActivitySubcomponent.Factory factory);
}
