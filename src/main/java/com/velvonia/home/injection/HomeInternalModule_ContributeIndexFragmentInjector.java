/*
 * Registers a Dagger subcomponent that injects HomeFragment and publishes its factory in the
 * class-keyed injector map, so a dispatching injector holding that map can find it by the
 * fragment's class.
 */
package com.velvonia.home.injection;

import com.android.base.dagger.FragmentScope;
import com.velvonia.home.main.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeInternalModule_ContributeIndexFragmentInjector.HomeFragmentSubcomponent.class)
public abstract class HomeInternalModule_ContributeIndexFragmentInjector {

    private HomeInternalModule_ContributeIndexFragmentInjector() {
    }

    /**
     * The ClassKey must name the class the subcomponent injects, and a second binding with the
     * same key in one map is a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {
        }
    }
}
