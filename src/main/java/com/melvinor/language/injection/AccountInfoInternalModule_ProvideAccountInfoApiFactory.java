/*
 * Supplies a MainApi by calling the static AccountInfoInternalModule.provideAccountInfoApi with a
 * ServiceFactory pulled from the provider at each get. No module instance is held, because the
 * provide method is static on the module class. Nothing is cached between calls.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountInfoInternalModule_ProvideAccountInfoApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public AccountInfoInternalModule_ProvideAccountInfoApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideAccountInfoApi(serviceFactoryProvider.get());
  }

  public static AccountInfoInternalModule_ProvideAccountInfoApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new AccountInfoInternalModule_ProvideAccountInfoApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideAccountInfoApi(ServiceFactory serviceFactory) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(AccountInfoInternalModule.provideAccountInfoApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
