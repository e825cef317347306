/*
 * Wraps the static LoginInternalModule.provideLoginApi as a Factory of MainApi, storing only the
 * ServiceFactory provider. Each get resolves that provider and runs the module method again, so
 * nothing is kept between calls.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginInternalModule_ProvideLoginApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public LoginInternalModule_ProvideLoginApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideLoginApi(serviceFactoryProvider.get());
  }

  public static LoginInternalModule_ProvideLoginApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new LoginInternalModule_ProvideLoginApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideLoginApi(ServiceFactory serviceFactory) {
    // A null from the module method throws NullPointerException here rather than reaching the
    // injected class.
    return Preconditions.checkNotNull(LoginInternalModule.provideLoginApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
