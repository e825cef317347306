/*
 * Builds MainApi objects for the user-name change module by calling provideChangeNameApi on its
 * companion object. The constructor and create just store the companion and the ServiceFactory
 * provider. get resolves the provider and hands both values to the static provideChangeNameApi,
 * where the actual call and its null check happen. Each get repeats this whole path and keeps
 * nothing.
 */
package com.melvinor.language.injection;

import com.android.network.service.ServiceFactory;
import com.melvinor.language.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeUserNameInternalModule_Companion_ProvideChangeNameApiFactory implements Factory<MainApi> {
  private final ChangeUserNameInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ChangeUserNameInternalModule_Companion_ProvideChangeNameApiFactory(
      ChangeUserNameInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    return provideChangeNameApi(module, serviceFactoryProvider.get());
  }

  public static ChangeUserNameInternalModule_Companion_ProvideChangeNameApiFactory create(
      ChangeUserNameInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ChangeUserNameInternalModule_Companion_ProvideChangeNameApiFactory(module, serviceFactoryProvider);
  }

  public static MainApi provideChangeNameApi(ChangeUserNameInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // If the companion returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideChangeNameApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
