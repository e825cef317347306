package com.velvonia.sdk.base.di;

import com.android.base.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/*生成AppModule中返回类型为 SchedulerProvider的方法名为provideSchedulerProvider的实例*/
public final class AppModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
    /**
     * Each get() calls provideSchedulerProvider again, so scoping depends on the module or component.
     */
    private final AppModule module;

    public AppModule_ProvideSchedulerProviderFactory(AppModule module) {
        this.module = module;
    }

    /*返回对象实例*/
    @Override
    public SchedulerProvider get() {
        // Goes through the static method, so every get() gets the null check.
        return provideSchedulerProvider(module);
    }

    /**
     * Same as calling the constructor. It takes the module whose provideSchedulerProvider is used.
     */
    public static AppModule_ProvideSchedulerProviderFactory create(AppModule module) {
        return new AppModule_ProvideSchedulerProviderFactory(module);
    }

    /*以AppModule的provideSchedulerProvider方法返回对象实例*/
    public static SchedulerProvider provideSchedulerProvider(AppModule instance) {
        // A null scheduler provider from the module throws here with the given message instead of reaching
        // callers.
        return Preconditions.checkNotNull(
                instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
