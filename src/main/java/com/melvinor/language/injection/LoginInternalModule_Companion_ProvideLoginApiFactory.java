/*
 * Produces the login module's MainApi through provideLoginApi on the LoginInternalModule
 * companion. get resolves a ServiceFactory from the provider at call time and passes it with the
 * stored companion to the static provideLoginApi, which can also be called directly. Nothing is
 * cached, so each get runs the companion method again.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginInternalModule_Companion_ProvideLoginApiFactory implements Factory<MainApi> {
  private final LoginInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public LoginInternalModule_Companion_ProvideLoginApiFactory(
      LoginInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideLoginApi(module, serviceFactoryProvider.get());
  }

  public static LoginInternalModule_Companion_ProvideLoginApiFactory create(
      LoginInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new LoginInternalModule_Companion_ProvideLoginApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideLoginApi(LoginInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // The companion must not return null; if it does, this throws NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(instance.provideLoginApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
