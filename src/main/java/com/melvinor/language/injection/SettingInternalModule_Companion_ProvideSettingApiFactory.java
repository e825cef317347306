/*
 * Supplies MainApi by calling provideSettingApi on a SettingInternalModule.Companion instance,
 * using a ServiceFactory taken from a provider. Each get() fetches a ServiceFactory and calls the
 * companion again. create() wraps the companion and provider in a new factory, while the static
 * method lets callers pass both values directly. A null from the companion causes an exception
 * instead of a null result.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingInternalModule_Companion_ProvideSettingApiFactory implements Factory<MainApi> {
  /**
   * The companion instance that performs the actual MainApi construction.
   */
  private final SettingInternalModule.Companion module;

  /**
   * Asked for a ServiceFactory on every get(), so reuse depends on how this provider is scoped.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public SettingInternalModule_Companion_ProvideSettingApiFactory(
      SettingInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    // Unscoped by itself: repeated get() calls can produce separate MainApi objects unless a
    // caching provider wraps this factory.
    return provideSettingApi(module, serviceFactoryProvider.get());
  }

  public static SettingInternalModule_Companion_ProvideSettingApiFactory create(
      SettingInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new SettingInternalModule_Companion_ProvideSettingApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideSettingApi(SettingInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // Throws a NullPointerException with this message if the companion returns null, since a null
    // result is not allowed here.
    return Preconditions.checkNotNull(instance.provideSettingApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
