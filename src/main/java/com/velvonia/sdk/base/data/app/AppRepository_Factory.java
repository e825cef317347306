/*
 * Dagger factory for AppRepository. It holds providers for the context, the service factory and
 * the scheduler provider, and each get() takes one value from each and builds a new repository
 * through newInstance. This factory caches nothing, so the @Singleton behaviour of AppRepository
 * has to come from whatever wraps it.
 */
package com.velvonia.sdk.base.data.app;

import android.content.Context;

import com.android.base.rx.SchedulerProvider;
import com.android.network.service.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/*生成AppRepository的实例*/
public final class AppRepository_Factory implements Factory<AppRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<ServiceFactory> serviceFactoryProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public AppRepository_Factory(Provider<Context> contextProvider,
                                 Provider<ServiceFactory> serviceFactoryProvider,
                                 Provider<SchedulerProvider> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.serviceFactoryProvider = serviceFactoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public AppRepository get() {
        // The values are passed in the constructor's own order: context, service factory,
        // scheduler provider.
        return newInstance(contextProvider.get(), serviceFactoryProvider.get(), schedulerProvider.get());
    }

    public static AppRepository_Factory create(Provider<Context> contextProvider,
                                               Provider<ServiceFactory> serviceFactoryProvider,
                                               Provider<SchedulerProvider> schedulerProvider) {
        return new AppRepository_Factory(contextProvider, serviceFactoryProvider, schedulerProvider);
    }

    /**
     * Lets a caller build the repository directly from the three values, without providers.
     */
    public static AppRepository newInstance(Context context, ServiceFactory serviceFactory,
                                            SchedulerProvider schedulerProvider) {
        return new AppRepository(context, serviceFactory, schedulerProvider);
    }
}
