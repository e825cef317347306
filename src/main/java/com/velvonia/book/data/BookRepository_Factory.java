/*
 * Dagger factory that builds a BookRepository. get pulls a BookApi and an AppDataSource from the
 * two providers and hands them to newInstance, which calls the constructor. Nothing is cached
 * here, so each get call builds a new repository and asks both providers again.
 */
package com.velvonia.book.data;

import com.velvonia.sdk.base.data.app.AppDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRepository_Factory implements Factory<BookRepository> {
  private final Provider<BookApi> bookApiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public BookRepository_Factory(Provider<BookApi> bookApiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.bookApiProvider = bookApiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public BookRepository get() {
    // The BookApi provider is called before the AppDataSource provider, matching the constructor's
    // parameter order.
    return newInstance(bookApiProvider.get(), appDataSourceProvider.get());
  }

  public static BookRepository_Factory create(Provider<BookApi> bookApiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new BookRepository_Factory(bookApiProvider, appDataSourceProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static BookRepository newInstance(BookApi bookApi, AppDataSource appDataSource) {
    return new BookRepository(bookApi, appDataSource);
  }
}
