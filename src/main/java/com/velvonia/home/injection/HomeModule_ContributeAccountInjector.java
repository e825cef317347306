package com.velvonia.home.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.velvonia.book.injection.BookInternalModule;
import com.velvonia.home.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Despite the module name, this wires MainActivity, whose subcomponent also pulls in the fragment
 * modules of HomeInternalModule and BookInternalModule.
 */
@dagger.Module(subcomponents = HomeModule_ContributeAccountInjector.MainActivitySubcomponent.class)
public abstract class HomeModule_ContributeAccountInjector {

    private HomeModule_ContributeAccountInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

    /**
     * Installing HomeInternalModule and BookInternalModule here makes the fragment subcomponents
     * children of this activity graph, so fragments can see ActivityScope bindings.
     */
    @Subcomponent(modules = {ViewModelModule.class, HomeInternalModule.class, BookInternalModule.class})
    @ActivityScope
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
