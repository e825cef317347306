/*
 * Supplies a MainApi from ServiceFactory and maps ChangePhoneNumViewModel as a ViewModel keyed by
 * its class. MainModule installs this module for ChangeNumConfirmActivity.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.changephone.ChangePhoneNumViewModel
import com.melvinor.language.data.MainApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class ChangePhoneNumInternalModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideChangeNumApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    /**
     * Two entries with the same key in one graph make Dagger fail at build time, so each view
     * model is bound once per graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChangePhoneNumViewModel::class)
    abstract fun provideChangeNumViewModule(changePhoneNumViewModel: ChangePhoneNumViewModel): ViewModel
}
