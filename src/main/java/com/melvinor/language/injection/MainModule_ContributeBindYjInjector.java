/*
 * Wires injection for BindYjActivity. The module declares a subcomponent with ViewModelModule and
 * BindYjInternalModule, and it binds that subcomponent's factory into the map keyed by activity
 * class. Injection requests for that class are answered from this entry.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.bindyj.BindYjActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 绑定邮箱模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeBindYjInjector.BindYjActivitySubcomponent.class})
public abstract class MainModule_ContributeBindYjInjector {
    // Private, so the abstract module is never constructed.
    private MainModule_ContributeBindYjInjector() {
    }

    // BindYjInternalModule's bindings are reachable only from this subcomponent, not from sibling
    // activity subcomponents.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, BindYjInternalModule.class})
    public interface BindYjActivitySubcomponent extends AndroidInjector<BindYjActivity> {

        // create() receives the activity instance and returns the injector that fills its fields.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BindYjActivity> {
        }
    }

    // This map entry is the link between BindYjActivity.class and the factory above.
    @Binds
    @IntoMap
    @ClassKey(BindYjActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(BindYjActivitySubcomponent.Factory factory);
}
