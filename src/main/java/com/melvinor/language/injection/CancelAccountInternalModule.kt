/*
 * Provides the cancel account screen with a MainApi from ServiceFactory and puts
 * CancelAccountViewModel into the ViewModel map under its class key.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.cancelaccount.CancelAccountViewModel
import com.melvinor.language.data.MainApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class CancelAccountInternalModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideCancelAccountApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    @Binds
    @IntoMap
    @ViewModelKey(CancelAccountViewModel::class)
    abstract fun provideCancelAccountViewModule(cancelAccountViewModel: CancelAccountViewModel): ViewModel
}
