/*
 * Connects CancelAccountActivity to its own injector. A subcomponent installs ViewModelModule and
 * CancelAccountInternalModule, and its factory is put into the class-keyed map of injector
 * factories. When the activity asks to be injected, the map lookup by its class finds this
 * factory.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.cancelaccount.CancelAccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 注销账号模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeCancelAccountInjector.CancelAccountActivitySubcomponent.class})
public abstract class MainModule_ContributeCancelAccountInjector {
    // The private constructor prevents instances, because only the abstract declarations matter.
    private MainModule_ContributeCancelAccountInjector() {
    }

    // @ActivityScope bindings here live as long as the one subcomponent created for each injected
    // activity.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, CancelAccountInternalModule.class})
    public interface CancelAccountActivitySubcomponent extends AndroidInjector<CancelAccountActivity> {

        // The activity given to create() is made available as a binding inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CancelAccountActivity> {
        }
    }

    // Keyed by CancelAccountActivity.class; if this key did not match the activity class, the
    // lookup would find no factory.
    @Binds
    @IntoMap
    @ClassKey(CancelAccountActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CancelAccountActivitySubcomponent.Factory factory);
}
