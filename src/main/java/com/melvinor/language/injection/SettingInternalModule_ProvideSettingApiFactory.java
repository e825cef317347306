/*
 * Supplies MainApi through the static SettingInternalModule.provideSettingApi, so no module
 * instance is stored. get() pulls a ServiceFactory from its provider and forwards it to that
 * method on every call. The static helper serves direct callers with a ServiceFactory in hand, and
 * a null result is refused.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingInternalModule_ProvideSettingApiFactory implements Factory<MainApi> {
  /**
   * Consulted on each get(); whether one ServiceFactory is shared depends on the provider's
   * binding.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public SettingInternalModule_ProvideSettingApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    // Without caching here, each call reaches the module method again.
    return provideSettingApi(serviceFactoryProvider.get());
  }

  public static SettingInternalModule_ProvideSettingApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new SettingInternalModule_ProvideSettingApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideSettingApi(ServiceFactory serviceFactory) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(SettingInternalModule.provideSettingApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
