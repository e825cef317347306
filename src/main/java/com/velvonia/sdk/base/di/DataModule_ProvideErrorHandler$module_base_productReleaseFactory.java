/*
 * Supplies an ErrorHandler from DataModule: get and the static provider method both route to the
 * module's provideErrorHandler$module_base_productRelease, and create is the usual way to build
 * the factory.
 */
package com.velvonia.sdk.base.di;

import com.velvonia.sdk.base.data.app.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideErrorHandler$module_base_productReleaseFactory implements Factory<ErrorHandler> {
    /**
     * Held for the factory's lifetime; each get calls into it again.
     */
    private final DataModule module;

    public DataModule_ProvideErrorHandler$module_base_productReleaseFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public ErrorHandler get() {
        return provideErrorHandler$module_base_productRelease(module);
    }

    public static DataModule_ProvideErrorHandler$module_base_productReleaseFactory create(DataModule module) {
        return new DataModule_ProvideErrorHandler$module_base_productReleaseFactory(module);
    }

    public static ErrorHandler provideErrorHandler$module_base_productRelease(DataModule instance) {
        // A null ErrorHandler from the module throws NullPointerException with this message rather
        // than being injected.
        return Preconditions.checkNotNull(
                instance.provideErrorHandler$module_base_productRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
