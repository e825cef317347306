/*
 * Dagger module that wires the data layer. It binds AppRepository as AppDataSource and exposes the
 * repository's storage manager. It takes the HTTP client, service factory and global network
 * handler from NetContext.get(), and creates one AppErrorHandler. Each @Singleton provider runs at
 * most once per component.
 */
package com.velvonia.sdk.base.di

import com.android.network.NetContext
import com.android.network.provider.GlobeNetHandler
import com.android.network.service.ServiceFactory
import com.velvonia.sdk.base.data.app.AppDataSource
import com.velvonia.sdk.base.data.app.AppErrorHandler
import com.velvonia.sdk.base.data.app.AppRepository
import com.velvonia.sdk.base.data.app.ErrorHandler
import com.velvonia.sdk.base.data.cache.StorageManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
internal class DataModule {

    /**
     * This binding is unscoped, so whether callers share one instance depends on how AppRepository
     * is scoped.
     */
    @Provides
    internal fun provideUserDataSource(appRepository: AppRepository): AppDataSource {
        return appRepository
    }

    @Singleton
    @Provides
    internal fun provideServiceFactory(): ServiceFactory {
        return NetContext.get().serviceFactory()
    }

    @Singleton
    @Provides
    internal fun provideErrorHandler(): ErrorHandler {
        return AppErrorHandler()
    }

    @Singleton
    @Provides
    internal fun provideOkHttpClient(): OkHttpClient {
        return NetContext.get().httpClient()
    }

    @Singleton
    @Provides
    internal fun provideGlobalHandler(): GlobeNetHandler {
        return NetContext.get().netProvider().globeHandler()
    }

    /**
     * The storage manager is read from the repository, so injectors receive the repository's own
     * StorageManager rather than a separately built one.
     */
    @Singleton
    @Provides
    internal fun provideStorageManager(appRepository: AppRepository): StorageManager {
        return appRepository.storageManager
    }
}
