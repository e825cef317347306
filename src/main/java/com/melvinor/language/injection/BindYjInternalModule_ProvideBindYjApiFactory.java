/*
 * Exposes BindYjInternalModule.provideBindYjApi as a Factory of MainApi; the only state is the
 * ServiceFactory provider, read anew on every get. No module instance is needed because the
 * provide method is static on the module class.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindYjInternalModule_ProvideBindYjApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public BindYjInternalModule_ProvideBindYjApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideBindYjApi(serviceFactoryProvider.get());
  }

  public static BindYjInternalModule_ProvideBindYjApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new BindYjInternalModule_ProvideBindYjApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideBindYjApi(ServiceFactory serviceFactory) {
    // A null result raises NullPointerException here, so consumers of MainApi can rely on a
    // non-null value.
    return Preconditions.checkNotNull(BindYjInternalModule.provideBindYjApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
