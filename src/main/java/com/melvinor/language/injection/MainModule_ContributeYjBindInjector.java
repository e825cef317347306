/*
 * Wires injection for ChangeYjBindActivity. A subcomponent with ViewModelModule and
 * ChangeYjBindInternalModule is declared, and its factory is bound into the class-keyed factory
 * map. When this activity is injected, that map entry supplies the factory for a fresh
 * subcomponent.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.changeyj.ChangeYjBindActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 更换绑定邮箱模块依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeYjBindInjector.ChangeYjBindActivitySubcomponent.class})
public abstract class MainModule_ContributeYjBindInjector {
    // The private constructor keeps the abstract module from being instantiated.
    private MainModule_ContributeYjBindInjector() {
    }

    // ChangeYjBindInternalModule's bindings are confined to this subcomponent, and @ActivityScope
    // ones live as long as one injected activity.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, ChangeYjBindInternalModule.class})
    public interface ChangeYjBindActivitySubcomponent extends AndroidInjector<ChangeYjBindActivity> {

        // create() takes the activity instance and returns the injector that fills its fields.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeYjBindActivity> {
        }
    }

    // The map entry keyed by ChangeYjBindActivity.class links lookups to this factory.
    @Binds
    @IntoMap
    @ClassKey(ChangeYjBindActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ChangeYjBindActivitySubcomponent.Factory factory);
}
