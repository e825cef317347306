/*
 * Serves MainApi by delegating to the static ChangeYjBindInternalModule.provideYjBindApi with a
 * ServiceFactory taken from the stored provider at each get. Holding only the provider, the
 * factory builds nothing ahead of time and caches nothing afterwards.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeYjBindInternalModule_ProvideYjBindApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ChangeYjBindInternalModule_ProvideYjBindApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideYjBindApi(serviceFactoryProvider.get());
  }

  public static ChangeYjBindInternalModule_ProvideYjBindApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ChangeYjBindInternalModule_ProvideYjBindApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideYjBindApi(ServiceFactory serviceFactory) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // returned value.
    return Preconditions.checkNotNull(ChangeYjBindInternalModule.provideYjBindApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
