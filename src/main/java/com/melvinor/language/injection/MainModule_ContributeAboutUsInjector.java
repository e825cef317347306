/*
 * Lets AboutUsActivity be injected through dagger.android. The module declares a subcomponent for
 * the activity, and the @Binds method puts that subcomponent's factory into a map keyed by the
 * activity class. When the activity is injected, its factory is looked up in that map by class.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.about.AboutUsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * AboutUs模块依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeAboutUsInjector.AboutUsActivitySubcomponent.class})
public abstract class MainModule_ContributeAboutUsInjector {
    // The private constructor blocks instantiation, because the module only holds abstract binding
    // declarations.
    private MainModule_ContributeAboutUsInjector() {
    }

    // Bindings marked @ActivityScope are shared within one subcomponent, and each injected
    // activity gets a new subcomponent. Only ViewModelModule is installed, so no screen-specific
    // bindings are added.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutUsActivity> {
        }
    }

    // Without this map entry, injecting AboutUsActivity fails at runtime because no factory is
    // found for its class.
    @Binds
    @IntoMap
    @ClassKey(AboutUsActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(AboutUsActivitySubcomponent.Factory factory);

}
