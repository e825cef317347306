/*
 * Dagger module that generates subcomponents so that HomeFragment, MainFragment and MineFragment
 * can each be injected under FragmentScope. HomeModule installs it in the MainActivity injector.
 */
package com.velvonia.home.injection

import com.android.base.dagger.FragmentScope
import com.velvonia.home.main.HomeFragment
import com.velvonia.home.main.MainFragment
import com.velvonia.home.main.MineFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeInternalModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeIndexFragmentInjector(): HomeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMainFragmentInjector(): MainFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMineFragmentInjector(): MineFragment
}
