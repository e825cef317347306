/*
 * Supplies the application Context for injection: get delegates to the static getAppContext, which
 * asks the held AppModule for its context and fails fast when that is null.
 */
package com.velvonia.sdk.base.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/*生成AppModule中返回类型为 Context的方法名为getAppContext的实例*/
public final class AppModule_GetAppContextFactory implements Factory<Context> {
    /**
     * Module whose getAppContext is called on every get; this factory keeps no cached Context of
     * its own.
     */
    private final AppModule module;

    public AppModule_GetAppContextFactory(AppModule module) {
        this.module = module;
    }

    /*返回对象实例*/
    @Override
    public Context get() {
        return getAppContext(module);
    }

    public static AppModule_GetAppContextFactory create(AppModule module) {
        return new AppModule_GetAppContextFactory(module);
    }

    /*以AppModule的getAppContext方法返回对象实例*/
    public static Context getAppContext(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
