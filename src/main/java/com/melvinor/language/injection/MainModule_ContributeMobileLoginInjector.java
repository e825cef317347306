/*
 * Connects MobileLoginActivity to its injector. A subcomponent installs ViewModelModule and
 * MobileLoginInternalModule, and that module's MainApi provider is resolved here. The
 * subcomponent's factory is bound into the class-keyed map, which is looked up when the activity
 * is injected.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.mobilelogin.MobileLoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 手机号登录模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeMobileLoginInjector.MobileLoginActivitySubcomponent.class})
public abstract class MainModule_ContributeMobileLoginInjector {
    // Private, so the module is only a declaration holder.
    private MainModule_ContributeMobileLoginInjector() {
    }

    // Bindings from MobileLoginInternalModule, including its MainApi, are reachable only within
    // this subcomponent.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, MobileLoginInternalModule.class})
    public interface MobileLoginActivitySubcomponent extends AndroidInjector<MobileLoginActivity> {

        // create() takes the activity instance and builds a fresh subcomponent for it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MobileLoginActivity> {
        }
    }

    // The map entry keyed by MobileLoginActivity.class points at this factory.
    @Binds
    @IntoMap
    @ClassKey(MobileLoginActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MobileLoginActivitySubcomponent.Factory factory);
}
