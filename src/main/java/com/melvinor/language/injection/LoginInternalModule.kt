/*
 * Builds the login activity's graph: a MainApi from ServiceFactory, LoginViewModel in the
 * ViewModel map, and an injector for LoginFragment. Because the fragment's subcomponent is a child
 * of the activity's, the fragment can use these same bindings.
 */
package com.melvinor.language.injection

import androidx.lifecycle.ViewModel

import com.android.base.dagger.FragmentScope
import com.android.base.dagger.ViewModelKey
import com.android.network.service.ServiceFactory
import com.melvinor.language.data.MainApi
import com.melvinor.language.login.LoginFragment
import com.melvinor.language.login.LoginViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class LoginInternalModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideLoginApi(serviceFactory: ServiceFactory): MainApi {
            return serviceFactory.create(MainApi::class.java)
        }
    }

    /**
     * Generates a FragmentScope subcomponent for LoginFragment whose parent is the LoginActivity
     * subcomponent. That lets the fragment inject LoginViewModel and MainApi from this module.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLoginFragmentInjector(): LoginFragment

    /**
     * Keyed by LoginViewModel's class, so the activity and the fragment both get it from the same
     * map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun provideLoginViewModule(loginViewModel: LoginViewModel):ViewModel
}
