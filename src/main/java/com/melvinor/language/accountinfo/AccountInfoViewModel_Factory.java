/*
 * Builds AccountInfoViewModel instances for Dagger: get asks the stored provider for a
 * MainRepository and passes it to newInstance, which calls the constructor.
 */
package com.melvinor.language.accountinfo;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public AccountInfoViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AccountInfoViewModel get() {
    // Nothing is cached here: each call reads the provider and constructs a fresh view model.
    return newInstance(mainRepositoryProvider.get());
  }

  public static AccountInfoViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new AccountInfoViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Static and provider-free, so code that already holds a repository can build the view model
   * directly.
   */
  public static AccountInfoViewModel newInstance(MainRepository mainRepository) {
    return new AccountInfoViewModel(mainRepository);
  }
}
