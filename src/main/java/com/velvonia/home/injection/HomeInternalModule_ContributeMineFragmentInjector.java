/*
 * Registers a Dagger subcomponent that injects MineFragment and publishes its factory in the
 * class-keyed injector map, so a dispatching injector holding that map can find it by the
 * fragment's class.
 */
package com.velvonia.home.injection;

import com.android.base.dagger.FragmentScope;
import com.velvonia.home.main.MineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeInternalModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.class)
public abstract class HomeInternalModule_ContributeMineFragmentInjector {

    private HomeInternalModule_ContributeMineFragmentInjector() {
    }

    /**
     * The ClassKey must name the class the subcomponent injects, and a second binding with the
     * same key in one map is a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(MineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MineFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MineFragment> {
        }
    }
}
