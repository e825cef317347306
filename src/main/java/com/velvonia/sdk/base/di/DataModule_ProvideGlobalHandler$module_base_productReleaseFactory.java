/*
 * Supplies a GlobeNetHandler by asking the held DataModule each time get runs, through the static
 * method that other code can also call directly with any module instance.
 */
package com.velvonia.sdk.base.di;

import com.android.network.provider.GlobeNetHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideGlobalHandler$module_base_productReleaseFactory implements Factory<GlobeNetHandler> {
    private final DataModule module;

    public DataModule_ProvideGlobalHandler$module_base_productReleaseFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public GlobeNetHandler get() {
        return provideGlobalHandler$module_base_productRelease(module);
    }

    public static DataModule_ProvideGlobalHandler$module_base_productReleaseFactory create(DataModule module) {
        return new DataModule_ProvideGlobalHandler$module_base_productReleaseFactory(module);
    }

    public static GlobeNetHandler provideGlobalHandler$module_base_productRelease(DataModule instance) {
        // Fails with NullPointerException and this message if the module yields null, so a missing
        // handler surfaces here instead of later at its first use.
        return Preconditions.checkNotNull(
                instance.provideGlobalHandler$module_base_productRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
