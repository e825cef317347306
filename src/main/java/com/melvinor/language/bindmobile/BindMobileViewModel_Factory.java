/*
 * Makes BindMobileViewModel objects: get fetches a MainRepository from the stored provider, and
 * newInstance passes it to the constructor.
 */
package com.melvinor.language.bindmobile;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindMobileViewModel_Factory implements Factory<BindMobileViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public BindMobileViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public BindMobileViewModel get() {
    // A new view model is built on every call; only the provider decides whether the repository is
    // shared.
    return newInstance(mainRepositoryProvider.get());
  }

  public static BindMobileViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new BindMobileViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Usable without any provider when a repository is at hand; the argument goes to the constructor
   * unchecked.
   */
  public static BindMobileViewModel newInstance(MainRepository mainRepository) {
    return new BindMobileViewModel(mainRepository);
  }
}
