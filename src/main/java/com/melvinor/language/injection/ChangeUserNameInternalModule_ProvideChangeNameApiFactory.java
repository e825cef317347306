/*
 * Adapts the static ChangeUserNameInternalModule.provideChangeNameApi into a Factory of MainApi
 * that needs no module instance. get pulls one ServiceFactory from the provider per call and
 * returns a new result each time, unless the module method itself returns a shared object.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserNameInternalModule_ProvideChangeNameApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ChangeUserNameInternalModule_ProvideChangeNameApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideChangeNameApi(serviceFactoryProvider.get());
  }

  public static ChangeUserNameInternalModule_ProvideChangeNameApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ChangeUserNameInternalModule_ProvideChangeNameApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideChangeNameApi(ServiceFactory serviceFactory) {
    // A null from the module method is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(ChangeUserNameInternalModule.provideChangeNameApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
