/*
 * Dagger module used inside each book activity's injector. It provides BookApi from
 * ServiceFactory, generates injectors for three fragments at fragment scope, and binds
 * BookViewModel into the ViewModel map under its class key.
 */
package com.velvonia.book.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.FragmentScope
import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.velvonia.book.AddBookDetailFragment
import com.velvonia.book.AddBookFragment
import com.velvonia.book.BookFragment
import com.velvonia.book.BookViewModel
import com.velvonia.book.data.BookApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class BookInternalModule {
    /**
     * A companion module with JvmStatic lets Dagger call the provider statically, since the
     * enclosing abstract module cannot be instantiated.
     */
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideBookApi(serviceFactory: ServiceFactory): BookApi {
            // The provider has no scope, so Dagger calls it again for each injection that requests
            // BookApi.
            return serviceFactory.create(BookApi::class.java)
        }
    }

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAddBookFragmentInjector(): AddBookFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAddBookDetailFragmentInjector(): AddBookDetailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeBookFragmentInjector(): BookFragment

    /**
     * The class key lets a map-based ViewModel factory find and build BookViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BookViewModel::class)
    abstract fun provideIndexViewModule(bookViewModel: BookViewModel): ViewModel
}
