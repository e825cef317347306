/*
 * Supplies BookApi to the dependency graph through a held BookInternalModule.Companion instance.
 * get takes a ServiceFactory from its provider on each call and passes it, with the companion, to
 * the static provideBookApi. That method makes the real call and the null check, so code holding
 * both values can skip the factory object.
 */
package com.velvonia.book.injection;

import com.android.network.service.ServiceFactory;
import com.velvonia.book.data.BookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookInternalModule_Companion_ProvideBookApiFactory implements Factory<BookApi> {
  private final BookInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public BookInternalModule_Companion_ProvideBookApiFactory(BookInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public BookApi get() {
    // The ServiceFactory is resolved at each get, not at construction, so a scoped or lazy
    // provider decides whether it is shared.
    return provideBookApi(module, serviceFactoryProvider.get());
  }

  public static BookInternalModule_Companion_ProvideBookApiFactory create(
      BookInternalModule.Companion module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new BookInternalModule_Companion_ProvideBookApiFactory(module, serviceFactoryProvider);
  }

  public static BookApi provideBookApi(BookInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // A null result throws a NullPointerException carrying the message below, because the binding
    // is not marked @Nullable; a non-null BookApi is returned unchanged.
    return Preconditions.checkNotNull(instance.provideBookApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
