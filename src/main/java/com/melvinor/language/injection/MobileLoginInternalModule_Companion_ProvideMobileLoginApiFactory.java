/*
 * Supplies MainApi by calling provideMobileLoginApi on a MobileLoginInternalModule.Companion
 * instance with a ServiceFactory fetched from a provider. get() fetches a new ServiceFactory and
 * calls the companion each time. create() builds the factory from the two inputs, and the static
 * method serves callers that already hold both values. A null result is rejected instead of being
 * returned.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileLoginInternalModule_Companion_ProvideMobileLoginApiFactory
    implements Factory<MainApi> {
  /**
   * The companion instance whose provideMobileLoginApi actually builds the MainApi.
   */
  private final MobileLoginInternalModule.Companion module;

  /**
   * Queried on every get(), so whether the same ServiceFactory comes back depends on how this
   * provider is bound.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MobileLoginInternalModule_Companion_ProvideMobileLoginApiFactory(
      MobileLoginInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    // No caching here: each get() returns whatever the companion produces, so repeated calls can
    // yield distinct MainApi objects unless a scoped provider wraps this factory.
    return provideMobileLoginApi(module, serviceFactoryProvider.get());
  }

  public static MobileLoginInternalModule_Companion_ProvideMobileLoginApiFactory create(
      MobileLoginInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new MobileLoginInternalModule_Companion_ProvideMobileLoginApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideMobileLoginApi(MobileLoginInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // checkNotNull throws a NullPointerException with this message if the companion returns null,
    // because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideMobileLoginApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
