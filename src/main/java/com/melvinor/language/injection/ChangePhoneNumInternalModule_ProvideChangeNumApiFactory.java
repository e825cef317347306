/*
 * Supplies MainApi by feeding a freshly fetched ServiceFactory into the static
 * ChangePhoneNumInternalModule.provideChangeNumApi. Only the provider is stored, and it is read on
 * every get, so a change in what the provider returns is seen by the next call.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneNumInternalModule_ProvideChangeNumApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ChangePhoneNumInternalModule_ProvideChangeNumApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideChangeNumApi(serviceFactoryProvider.get());
  }

  public static ChangePhoneNumInternalModule_ProvideChangeNumApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ChangePhoneNumInternalModule_ProvideChangeNumApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideChangeNumApi(ServiceFactory serviceFactory) {
    // The check guarantees either a non-null MainApi or a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(ChangePhoneNumInternalModule.provideChangeNumApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
