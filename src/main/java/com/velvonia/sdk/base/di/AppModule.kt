/*
 * Dagger module for app-wide singletons: the Application as Context, an AppRouterImpl as
 * AppRouter, and the Rx schedulers.
 */
package com.velvonia.sdk.base.di

import android.app.Application
import android.content.Context
import com.android.base.rx.SchedulerProvider
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.router.AppRouterImpl
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

/**
 * The application-wide bindings: the application context, the router and the Rx schedulers.
 */
@Module
class AppModule(private val application: Application) {

    @Singleton
    @Provides
    fun getAppContext(): Context = application

    @Singleton
    @Provides
    fun provideAppRouter(): AppRouter = AppRouterImpl()

    /**
     * io() is RxJava's io pool and ui() is the Android main thread; AppRepository.syncUser
     * subscribes on io().
     */
    @Singleton
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = object : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.io()
        override fun ui(): Scheduler = AndroidSchedulers.mainThread()
    }
}
