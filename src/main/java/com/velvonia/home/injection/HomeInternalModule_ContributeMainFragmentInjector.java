/*
 * Registers a Dagger subcomponent that injects MainFragment and publishes its factory in the
 * class-keyed injector map, so a dispatching injector holding that map can find it by the
 * fragment's class.
 */
package com.velvonia.home.injection;

import com.android.base.dagger.FragmentScope;
import com.velvonia.home.main.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeInternalModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.class)
public abstract class HomeInternalModule_ContributeMainFragmentInjector {
    private HomeInternalModule_ContributeMainFragmentInjector() {
    }

    /**
     * The ClassKey must name the class the subcomponent injects, and a second binding with the
     * same key in one map is a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainFragment> {
        }
    }
}
