/*
 * Gives the change user name screen a MainApi built by ServiceFactory and a ViewModel map entry
 * for ChangeUserNameViewModel keyed by its class.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.changeusername.ChangeUserNameViewModel
import com.melvinor.language.data.MainApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class ChangeUserNameInternalModule {
    @Module
    companion object {
        /**
         * Unscoped, so each request for MainApi in this activity's graph triggers a new create
         * call.
         */
        @Provides
        @JvmStatic
        fun provideChangeNameApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    @Binds
    @IntoMap
    @ViewModelKey(ChangeUserNameViewModel::class)
    abstract fun provideChangeNameViewModule(changeUserNameViewModel: ChangeUserNameViewModel): ViewModel
}
