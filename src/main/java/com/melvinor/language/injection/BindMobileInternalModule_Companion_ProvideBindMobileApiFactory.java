/*
 * Builds a MainApi through the bind-mobile module's companion object whenever get is called. The
 * companion is fixed at construction, while a ServiceFactory is fetched from its provider on each
 * get, so any scoping of that factory is decided by the provider, not here. The static
 * provideBindMobileApi lets callers skip the factory object and call the companion directly.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindMobileInternalModule_Companion_ProvideBindMobileApiFactory implements Factory<MainApi> {
  private final BindMobileInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public BindMobileInternalModule_Companion_ProvideBindMobileApiFactory(
      BindMobileInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideBindMobileApi(module, serviceFactoryProvider.get());
  }

  public static BindMobileInternalModule_Companion_ProvideBindMobileApiFactory create(
      BindMobileInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new BindMobileInternalModule_Companion_ProvideBindMobileApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideBindMobileApi(BindMobileInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // A null from the companion stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBindMobileApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
