/*
 * Supplies a MainApi on demand by asking the account-info module's companion object to build one
 * from a ServiceFactory. get pulls a ServiceFactory from the provider on every call and passes it,
 * with the stored companion, to the static provideAccountInfoApi, which rejects a null result. No
 * instance is cached here, so each get may yield a separate MainApi.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountInfoInternalModule_Companion_ProvideAccountInfoApiFactory implements Factory<MainApi> {
  private final AccountInfoInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public AccountInfoInternalModule_Companion_ProvideAccountInfoApiFactory(
      AccountInfoInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideAccountInfoApi(module, serviceFactoryProvider.get());
  }

  public static AccountInfoInternalModule_Companion_ProvideAccountInfoApiFactory create(
      AccountInfoInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new AccountInfoInternalModule_Companion_ProvideAccountInfoApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideAccountInfoApi(AccountInfoInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // If the companion returns null, checkNotNull throws NullPointerException with this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAccountInfoApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
