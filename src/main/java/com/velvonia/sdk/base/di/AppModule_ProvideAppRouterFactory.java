/*
 * Supplies an AppRouter for injection by calling the held AppModule's provideAppRouter on each
 * request, with a null result rejected.
 */
package com.velvonia.sdk.base.di;

import com.velvonia.sdk.base.router.AppRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/*生成AppModule中返回类型为 AppRouter的方法名为provideAppRouter的实例*/
public final class AppModule_ProvideAppRouterFactory implements Factory<AppRouter> {
    private final AppModule module;

    public AppModule_ProvideAppRouterFactory(AppModule module) {
        this.module = module;
    }

    /*返回对象实例*/
    @Override
    public AppRouter get() {
        return provideAppRouter(module);
    }

    public static AppModule_ProvideAppRouterFactory create(AppModule module) {
        return new AppModule_ProvideAppRouterFactory(module);
    }

    /*以AppModule的provideAppRouter方法返回对象实例*/
    public static AppRouter provideAppRouter(AppModule instance) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so callers never receive a null router from this factory.
        return Preconditions.checkNotNull(
                instance.provideAppRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
