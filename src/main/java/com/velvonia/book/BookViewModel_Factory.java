/*
 * Dagger factory for BookViewModel. Each get() asks the provider for a BookRepository and
 * constructs a new view model, so this factory keeps no instance itself. create() wraps a
 * provider, and newInstance() builds directly from a repository.
 */
package com.velvonia.book;

import com.velvonia.book.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookViewModel on every get() call; reuse comes from the ViewModel store.
 */
public final class BookViewModel_Factory implements Factory<BookViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  public BookViewModel_Factory(Provider<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public BookViewModel get() {
    return newInstance(bookRepositoryProvider.get());
  }

  public static BookViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider) {
    return new BookViewModel_Factory(bookRepositoryProvider);
  }

  public static BookViewModel newInstance(BookRepository bookRepository) {
    return new BookViewModel(bookRepository);
  }
}
