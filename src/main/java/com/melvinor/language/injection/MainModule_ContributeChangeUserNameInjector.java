/*
 * Registers injection for ChangeUserNameActivity. A subcomponent with ViewModelModule and
 * ChangeUserNameInternalModule is declared, and its factory is placed into the class-keyed factory
 * map. Injecting the activity resolves this entry by class and builds a new subcomponent for that
 * activity.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.changeusername.ChangeUserNameActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 更换昵称模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeChangeUserNameInjector.ChangeUserNameActivitySubcomponent.class})
public abstract class MainModule_ContributeChangeUserNameInjector {
    // Private, so the module is never constructed.
    private MainModule_ContributeChangeUserNameInjector() {
    }

    // ChangeUserNameInternalModule's bindings are visible only within this subcomponent, and
    // @ActivityScope ones last as long as one injected activity.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class, ChangeUserNameInternalModule.class})
    public interface ChangeUserNameActivitySubcomponent extends AndroidInjector<ChangeUserNameActivity> {

        // The activity handed to create() becomes a binding usable by the subcomponent's
        // providers.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeUserNameActivity> {
        }
    }

    // Binding under ChangeUserNameActivity.class is what lets the class-based lookup find this
    // factory.
    @Binds
    @IntoMap
    @ClassKey(ChangeUserNameActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ChangeUserNameActivitySubcomponent.Factory factory);
}
