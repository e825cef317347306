/*
 * Turns a ServiceFactory provider into MainApi instances by delegating to the static
 * BindMobileInternalModule.provideBindMobileApi. get reads the provider once per call and keeps no
 * result, so repeated calls build repeated MainApi objects unless the module method itself reuses
 * one.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindMobileInternalModule_ProvideBindMobileApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public BindMobileInternalModule_ProvideBindMobileApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideBindMobileApi(serviceFactoryProvider.get());
  }

  public static BindMobileInternalModule_ProvideBindMobileApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new BindMobileInternalModule_ProvideBindMobileApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideBindMobileApi(ServiceFactory serviceFactory) {
    // The null check makes a null return fail at once with NullPointerException rather than
    // reaching the injected class.
    return Preconditions.checkNotNull(BindMobileInternalModule.provideBindMobileApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
