/*
 * Reading-screen counterpart of BookInternalModule. It supplies the same BookApi provider and
 * BookViewModel map binding, plus an injector only for PdfReadFragment.
 */
package com.velvonia.book.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.FragmentScope
import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.velvonia.book.BookViewModel
import com.velvonia.book.data.BookApi
import com.velvonia.book.read.PdfReadFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class ReadInternalModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideBookApi(serviceFactory: ServiceFactory): BookApi {
            return serviceFactory.create(BookApi::class.java)
        }
    }

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePdfFragmentInjector(): PdfReadFragment

    /**
     * This key duplicates the one in BookInternalModule, so the two modules must stay in separate
     * components, or Dagger rejects the duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BookViewModel::class)
    abstract fun provideIndexViewModule(bookViewModel: BookViewModel): ViewModel

}
