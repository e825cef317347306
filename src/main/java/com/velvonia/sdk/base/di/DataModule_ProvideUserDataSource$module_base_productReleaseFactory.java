/*
 * Supplies an AppDataSource that DataModule builds from an AppRepository. get resolves the
 * repository from its Provider at call time and hands both module and repository to the static
 * method, which can also be used directly when a repository is already at hand.
 */
package com.velvonia.sdk.base.di;

import com.velvonia.sdk.base.data.app.AppDataSource;
import com.velvonia.sdk.base.data.app.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserDataSource$module_base_productReleaseFactory implements Factory<AppDataSource> {
    private final DataModule module;

    /**
     * Read lazily in get, so constructing this factory does not create a repository.
     */
    private final Provider<AppRepository> protocolRepositoryProvider;

    public DataModule_ProvideUserDataSource$module_base_productReleaseFactory(
            DataModule module, Provider<AppRepository> protocolRepositoryProvider) {
        this.module = module;
        this.protocolRepositoryProvider = protocolRepositoryProvider;
    }

    @Override
    public AppDataSource get() {
        return provideUserDataSource$module_base_productRelease(module, protocolRepositoryProvider.get());
    }

    public static DataModule_ProvideUserDataSource$module_base_productReleaseFactory create(
            DataModule module, Provider<AppRepository> protocolRepositoryProvider) {
        return new DataModule_ProvideUserDataSource$module_base_productReleaseFactory(module, protocolRepositoryProvider);
    }

    public static AppDataSource provideUserDataSource$module_base_productRelease(
            DataModule instance, AppRepository protocolRepository) {
        // A null AppDataSource from the module is turned into a NullPointerException with this
        // message instead of being returned.
        return Preconditions.checkNotNull(
                instance.provideUserDataSource$module_base_productRelease(protocolRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
