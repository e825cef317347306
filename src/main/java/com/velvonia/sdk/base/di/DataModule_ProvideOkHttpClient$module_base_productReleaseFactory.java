/*
 * Supplies an OkHttpClient from DataModule; get forwards to the static provider, which calls the
 * module's method and rejects null.
 */
package com.velvonia.sdk.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClient$module_base_productReleaseFactory implements Factory<OkHttpClient> {
    private final DataModule module;

    /**
     * Stores the module used by every later get.
     */
    public DataModule_ProvideOkHttpClient$module_base_productReleaseFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // No client is cached here: whether repeated calls share one OkHttpClient depends only on
        // what the module method returns.
        return provideOkHttpClient$module_base_productRelease(module);
    }

    public static DataModule_ProvideOkHttpClient$module_base_productReleaseFactory create(DataModule module) {
        return new DataModule_ProvideOkHttpClient$module_base_productReleaseFactory(module);
    }

    public static OkHttpClient provideOkHttpClient$module_base_productRelease(DataModule instance) {
        return Preconditions.checkNotNull(
                instance.provideOkHttpClient$module_base_productRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
