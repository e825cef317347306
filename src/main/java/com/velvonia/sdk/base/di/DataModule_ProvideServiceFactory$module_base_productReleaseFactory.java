/*
 * Supplies a ServiceFactory for injection; create builds this factory around a DataModule, and
 * each get hands off to the static method that calls the module and rejects a null result.
 */
package com.velvonia.sdk.base.di;

import com.android.network.service.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideServiceFactory$module_base_productReleaseFactory implements Factory<ServiceFactory> {
    private final DataModule module;

    public DataModule_ProvideServiceFactory$module_base_productReleaseFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public ServiceFactory get() {
        return provideServiceFactory$module_base_productRelease(module);
    }

    public static DataModule_ProvideServiceFactory$module_base_productReleaseFactory create(DataModule module) {
        return new DataModule_ProvideServiceFactory$module_base_productReleaseFactory(module);
    }

    public static ServiceFactory provideServiceFactory$module_base_productRelease(DataModule instance) {
        // A null from the module throws NullPointerException with this message, so no null
        // ServiceFactory reaches a dependant.
        return Preconditions.checkNotNull(
                instance.provideServiceFactory$module_base_productRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
