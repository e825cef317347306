/*
 * Creates BindYjViewModel objects for Dagger: get pulls a MainRepository from the provider field
 * named accountRepositoryProvider and hands it to newInstance, which calls the constructor.
 */
package com.melvinor.language.bindyj;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindYjViewModel_Factory implements Factory<BindYjViewModel> {
  private final Provider<MainRepository> accountRepositoryProvider;

  public BindYjViewModel_Factory(Provider<MainRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public BindYjViewModel get() {
    // Both the provider read and the constructor run on every call, so nothing is cached here.
    return newInstance(accountRepositoryProvider.get());
  }

  public static BindYjViewModel_Factory create(
      Provider<MainRepository> accountRepositoryProvider) {
    return new BindYjViewModel_Factory(accountRepositoryProvider);
  }

  public static BindYjViewModel newInstance(MainRepository accountRepository) {
    return new BindYjViewModel(accountRepository);
  }
}
