/*
 * Supplies the settings screen with a MainApi created by ServiceFactory and registers
 * SettingViewModel in the ViewModel map under its class key.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.data.MainApi
import com.melvinor.language.setting.SettingViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class SettingInternalModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideSettingApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    @Binds
    @IntoMap
    @ViewModelKey(SettingViewModel::class)
    abstract fun provideSettingViewModule(settingViewModel: SettingViewModel):ViewModel
}
