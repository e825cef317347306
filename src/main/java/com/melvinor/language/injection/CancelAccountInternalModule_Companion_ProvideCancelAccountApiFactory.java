/*
 * Creates a MainApi for the cancel-account module by passing a ServiceFactory to its companion's
 * provideCancelAccountApi. The companion reference and the ServiceFactory provider are stored
 * unchanged. Each get resolves the provider and then delegates to the static helper, so the
 * companion's method runs once per get and nothing is remembered between calls.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelAccountInternalModule_Companion_ProvideCancelAccountApiFactory implements Factory<MainApi> {
  private final CancelAccountInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public CancelAccountInternalModule_Companion_ProvideCancelAccountApiFactory(
      CancelAccountInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideCancelAccountApi(module, serviceFactoryProvider.get());
  }

  public static CancelAccountInternalModule_Companion_ProvideCancelAccountApiFactory create(
      CancelAccountInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new CancelAccountInternalModule_Companion_ProvideCancelAccountApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideCancelAccountApi(CancelAccountInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // A null from the companion's method is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideCancelAccountApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
