/*
 * Creates one activity-scoped injector subcomponent for each of five activities. Four book
 * activities install ViewModelModule with BookInternalModule, which lets their fragments be
 * injected. The reading activity installs ReadInternalModule instead, so only the PDF fragment is
 * injectable there.
 */
package com.velvonia.book.injection

import com.android.base.dagger.ActivityScope
import com.android.base.dagger.ViewModelModule
import com.velvonia.book.AddBookActivity
import com.velvonia.book.AddBookDetailActivity
import com.velvonia.book.BookActivity
import com.velvonia.book.HistoryCourseActivity
import com.velvonia.book.ReadHomeActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BookModule {

    /**
     * Each activity instance gets its own subcomponent, so ActivityScope bindings live as long as
     * that injector.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, BookInternalModule::class])
    abstract fun contributeBookInjector(): BookActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, BookInternalModule::class])
    abstract fun contributeHisBookInjector(): HistoryCourseActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, BookInternalModule::class])
    abstract fun contributeAddBookInjector(): AddBookActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, BookInternalModule::class])
    abstract fun contributeAddBookDetailInjector(): AddBookDetailActivity

    /**
     * Swapping in ReadInternalModule gives this activity the PdfReadFragment injector but none of
     * the book fragment injectors.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, ReadInternalModule::class])
    abstract fun contributeReadInjector(): ReadHomeActivity
}
