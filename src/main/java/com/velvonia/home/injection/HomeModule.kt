/*
 * Registers MainActivity for Android injection. Its subcomponent includes the view-model bindings
 * and the home and book fragment injector modules, so the fragments it hosts resolve under
 * ActivityScope.
 */
package com.velvonia.home.injection

import com.android.base.dagger.ActivityScope
import com.android.base.dagger.ViewModelModule
import com.velvonia.book.injection.BookInternalModule
import com.velvonia.home.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            ViewModelModule::class,
            HomeInternalModule::class,
            BookInternalModule::class]
    )
    abstract fun contributeAccountInjector(): MainActivity

}
