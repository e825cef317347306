/*
 * Supplies a StorageManager that DataModule builds from an AppRepository. Each get first pulls a
 * repository from the stored Provider, then passes it with the module to the static method, which
 * calls the module and rejects a null result. The repository is fetched per call, so whether it is
 * shared is decided by whoever supplies the Provider.
 */
package com.velvonia.sdk.base.di;

import com.velvonia.sdk.base.data.app.AppRepository;
import com.velvonia.sdk.base.data.cache.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStorageManager$module_base_productReleaseFactory implements Factory<StorageManager> {
    private final DataModule module;

    /**
     * Source of the AppRepository argument; queried once per get, not at construction.
     */
    private final Provider<AppRepository> protocolRepositoryProvider;

    public DataModule_ProvideStorageManager$module_base_productReleaseFactory(
            DataModule module, Provider<AppRepository> protocolRepositoryProvider) {
        this.module = module;
        this.protocolRepositoryProvider = protocolRepositoryProvider;
    }

    @Override
    public StorageManager get() {
        return provideStorageManager$module_base_productRelease(module, protocolRepositoryProvider.get());
    }

    public static DataModule_ProvideStorageManager$module_base_productReleaseFactory create(
            DataModule module, Provider<AppRepository> protocolRepositoryProvider) {
        return new DataModule_ProvideStorageManager$module_base_productReleaseFactory(module, protocolRepositoryProvider);
    }

    public static StorageManager provideStorageManager$module_base_productRelease(DataModule instance,
            AppRepository protocolRepository) {
        // Throws NullPointerException with this message if the module returns null for the given
        // repository.
        return Preconditions.checkNotNull(
                instance.provideStorageManager$module_base_productRelease(protocolRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
