/*
 * Gives the bind mobile screen its Dagger bindings: a MainApi from ServiceFactory and a map entry
 * that exposes BindMobileViewModel as a ViewModel keyed by its class.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.bindmobile.BindMobileViewModel
import com.melvinor.language.data.MainApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class BindMobileInternalModule {
    @Module
    companion object {
        /**
         * Has no scope annotation, so Dagger calls create again for each request for MainApi in
         * this graph.
         */
        @Provides
        @JvmStatic
        fun provideBindMobileApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    @Binds
    @IntoMap
    @ViewModelKey(BindMobileViewModel::class)
    abstract fun provideBindMobileViewModule(bindMobileViewModel: BindMobileViewModel): ViewModel
}
