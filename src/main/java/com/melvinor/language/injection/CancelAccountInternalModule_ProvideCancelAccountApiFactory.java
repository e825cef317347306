/*
 * Wraps the static CancelAccountInternalModule.provideCancelAccountApi so it can serve as a
 * Factory of MainApi. get takes a ServiceFactory from the held provider every time and passes it
 * straight through, while create only wraps the constructor. No module instance or earlier result
 * is kept.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelAccountInternalModule_ProvideCancelAccountApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public CancelAccountInternalModule_ProvideCancelAccountApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideCancelAccountApi(serviceFactoryProvider.get());
  }

  public static CancelAccountInternalModule_ProvideCancelAccountApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new CancelAccountInternalModule_ProvideCancelAccountApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideCancelAccountApi(ServiceFactory serviceFactory) {
    // Fails with NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(CancelAccountInternalModule.provideCancelAccountApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
