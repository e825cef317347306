/*
 * Supplies MainApi through the static MobileLoginInternalModule.provideMobileLoginApi, so no
 * module instance is held. Each get() pulls a ServiceFactory from its provider and passes it to
 * that method. The static helper can be called directly with a ServiceFactory, and a null result
 * is refused.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileLoginInternalModule_ProvideMobileLoginApiFactory implements Factory<MainApi> {
  /**
   * Read on each get(); the provider's own binding decides whether the ServiceFactory is reused.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MobileLoginInternalModule_ProvideMobileLoginApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    // Nothing is cached, so every call goes through the module method again.
    return provideMobileLoginApi(serviceFactoryProvider.get());
  }

  public static MobileLoginInternalModule_ProvideMobileLoginApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new MobileLoginInternalModule_ProvideMobileLoginApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideMobileLoginApi(ServiceFactory serviceFactory) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(MobileLoginInternalModule.provideMobileLoginApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
