/*
 * Binds the MainApi from ServiceFactory and registers BindYjViewModel in the ViewModel map, for
 * the activity whose injector includes this module.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.bindyj.BindYjViewModel
import com.melvinor.language.data.MainApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class BindYjInternalModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideBindYjApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    @Binds
    @IntoMap
    @ViewModelKey(BindYjViewModel::class)
    abstract fun provideBindYjViewModule(bindYjViewModel: BindYjViewModel): ViewModel
}
