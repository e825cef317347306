/*
 * Resolves MainApi for the phone-number change module through its companion object's
 * provideChangeNumApi. get is the runtime path: it fetches a ServiceFactory, then calls the static
 * provideChangeNumApi with the stored companion, which also works on its own for code holding both
 * values. No caching happens here, so scope, if any, comes from whatever wraps this factory.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneNumInternalModule_Companion_ProvideChangeNumApiFactory implements Factory<MainApi> {
  private final ChangePhoneNumInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ChangePhoneNumInternalModule_Companion_ProvideChangeNumApiFactory(
      ChangePhoneNumInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideChangeNumApi(module, serviceFactoryProvider.get());
  }

  public static ChangePhoneNumInternalModule_Companion_ProvideChangeNumApiFactory create(
      ChangePhoneNumInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ChangePhoneNumInternalModule_Companion_ProvideChangeNumApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideChangeNumApi(ChangePhoneNumInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // A null returned by the companion ends in a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNull(instance.provideChangeNumApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
