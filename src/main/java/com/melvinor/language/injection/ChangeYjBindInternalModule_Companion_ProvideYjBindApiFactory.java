/*
 * Delivers MainApi via the provideYjBindApi method of the ChangeYjBindInternalModule companion
 * object. Two dependencies are captured at construction: the companion itself and a ServiceFactory
 * provider. get reads the provider, then calls the static provideYjBindApi, so the companion
 * method and the null check run on every request.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeYjBindInternalModule_Companion_ProvideYjBindApiFactory implements Factory<MainApi> {
  private final ChangeYjBindInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ChangeYjBindInternalModule_Companion_ProvideYjBindApiFactory(
      ChangeYjBindInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideYjBindApi(module, serviceFactoryProvider.get());
  }

  public static ChangeYjBindInternalModule_Companion_ProvideYjBindApiFactory create(
      ChangeYjBindInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ChangeYjBindInternalModule_Companion_ProvideYjBindApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideYjBindApi(ChangeYjBindInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // Raises NullPointerException with this message when the companion returns null, keeping null
    // out of injected fields.
    return Preconditions.checkNotNull(instance.provideYjBindApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
