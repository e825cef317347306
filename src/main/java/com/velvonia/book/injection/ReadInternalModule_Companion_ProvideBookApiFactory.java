/*
 * Supplies BookApi by calling provideBookApi on a held ReadInternalModule.Companion instance. get
 * fetches a ServiceFactory from its provider on each call and passes it, with the companion, to
 * the static provideBookApi, which makes the call and the null check and can be used without the
 * factory.
 */
package com.velvonia.book.injection;

import com.android.network.service.ServiceFactory;
import com.velvonia.book.data.BookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadInternalModule_Companion_ProvideBookApiFactory implements Factory<BookApi> {
  private final ReadInternalModule.Companion module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ReadInternalModule_Companion_ProvideBookApiFactory(ReadInternalModule.Companion module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public BookApi get() {
    // The ServiceFactory is fetched on every get, not stored, so sharing depends on how the
    // provider is scoped.
    return provideBookApi(module, serviceFactoryProvider.get());
  }

  public static ReadInternalModule_Companion_ProvideBookApiFactory create(
      ReadInternalModule.Companion module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new ReadInternalModule_Companion_ProvideBookApiFactory(module, serviceFactoryProvider);
  }

  public static BookApi provideBookApi(ReadInternalModule.Companion instance,
      ServiceFactory serviceFactory) {
    // Throws a NullPointerException with the message below if the companion returns null, since
    // the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideBookApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
