/*
 * Registers an injector for SplashActivity. The subcomponent installs only ViewModelModule, and
 * its factory is placed in the class-keyed map of injector factories. When the activity is
 * injected, its class selects this factory.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 闪屏模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeSplashInjector.SplashActivitySubcomponent.class})
public abstract class MainModule_ContributeSplashInjector {
    // The private constructor prevents instantiation of this declaration holder.
    private MainModule_ContributeSplashInjector() {
    }

    // No screen-specific module is installed, so only ViewModelModule and parent bindings are
    // available to the activity.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        // The activity given to create() becomes a binding in the new subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }

    // Keyed by SplashActivity.class.
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory factory);
}
