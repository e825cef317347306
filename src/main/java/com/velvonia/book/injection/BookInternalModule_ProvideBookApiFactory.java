/*
 * Supplies BookApi from a static provideBookApi on BookInternalModule, so, unlike the
 * companion-based factory, no module instance is held. get reads a ServiceFactory from the
 * provider on each call and passes it to the static helper, which makes the call and enforces a
 * non-null result.
 */
package com.velvonia.book.injection;

import com.android.network.service.ServiceFactory;
import com.velvonia.book.data.BookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookInternalModule_ProvideBookApiFactory implements Factory<BookApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public BookInternalModule_ProvideBookApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public BookApi get() {
    // Every call asks the provider again; any sharing of the ServiceFactory depends on that
    // provider's scoping.
    return provideBookApi(serviceFactoryProvider.get());
  }

  public static BookInternalModule_ProvideBookApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new BookInternalModule_ProvideBookApiFactory(serviceFactoryProvider);
  }

  public static BookApi provideBookApi(ServiceFactory service) {
    return Preconditions.checkNotNull(BookInternalModule.provideBookApi(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
