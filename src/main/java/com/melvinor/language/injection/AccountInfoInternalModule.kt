/*
 * Supplies the account info screen's Dagger bindings: a MainApi created by ServiceFactory, and
 * AccountInfoViewModel added to the ViewModel map under its own class key.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.accountinfo.AccountInfoViewModel
import com.melvinor.language.data.MainApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class AccountInfoInternalModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideAccountInfoApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    @Binds
    @IntoMap
    @ViewModelKey(AccountInfoViewModel::class)
    abstract fun provideAccountInfoViewModule(accountInfoViewModel: AccountInfoViewModel): ViewModel
}
