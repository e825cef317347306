/*
 * Produces MainApi values by invoking provideBindYjApi on the BindYjInternalModule companion held
 * in the module field. Each get first resolves a ServiceFactory from the provider, then runs the
 * static helper, which performs the call and the null check; create and the constructor only
 * capture the two dependencies.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindYjInternalModule_Companion_ProvideBindYjApiFactory implements Factory<MainApi> {
  private final BindYjInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public BindYjInternalModule_Companion_ProvideBindYjApiFactory(
      BindYjInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideBindYjApi(module, serviceFactoryProvider.get());
  }

  public static BindYjInternalModule_Companion_ProvideBindYjApiFactory create(
      BindYjInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new BindYjInternalModule_Companion_ProvideBindYjApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideBindYjApi(BindYjInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // Throws NullPointerException with this message if the companion returns null.
    return Preconditions.checkNotNull(instance.provideBindYjApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
