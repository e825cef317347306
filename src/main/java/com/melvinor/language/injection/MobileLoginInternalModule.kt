/*
 * Supplies the mobile login screen with a MainApi from ServiceFactory and a ViewModel map entry
 * for MobileLoginViewModel keyed by its class.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.data.MainApi
import com.melvinor.language.mobilelogin.MobileLoginViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class MobileLoginInternalModule {
    @Module
    companion object {
        /**
         * Has no scope annotation, so Dagger calls ServiceFactory.create for every MainApi request
         * in this activity's graph.
         */
        @Provides
        @JvmStatic
        fun provideMobileLoginApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    @Binds
    @IntoMap
    @ViewModelKey(MobileLoginViewModel::class)
    abstract fun provideMobileLoginViewModule(mobileLoginViewModel: MobileLoginViewModel):ViewModel
}
