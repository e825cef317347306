/*
 * Supplies BookApi from the static ReadInternalModule.provideBookApi, so no module instance is
 * held. get takes a ServiceFactory from the provider on each call and passes it to the static
 * helper, which calls the module method and rejects a null result.
 */
package com.velvonia.book.injection;

import com.android.network.service.ServiceFactory;
import com.velvonia.book.data.BookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadInternalModule_ProvideBookApiFactory implements Factory<BookApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ReadInternalModule_ProvideBookApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public BookApi get() {
    // Asks the provider again on each call; whether the same ServiceFactory comes back depends on
    // its scoping.
    return provideBookApi(serviceFactoryProvider.get());
  }

  public static ReadInternalModule_ProvideBookApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ReadInternalModule_ProvideBookApiFactory(serviceFactoryProvider);
  }

  public static BookApi provideBookApi(ServiceFactory service) {
    // A null from ReadInternalModule.provideBookApi raises a NullPointerException with the message
    // below, because the binding is not @Nullable.
    return Preconditions.checkNotNull(ReadInternalModule.provideBookApi(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
