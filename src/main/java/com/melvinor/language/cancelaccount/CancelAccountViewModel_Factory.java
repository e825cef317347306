/*
 * Produces a new CancelAccountViewModel on each get: the stored provider supplies a
 * MainRepository, and newInstance passes it to the constructor.
 */
package com.melvinor.language.cancelaccount;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelAccountViewModel_Factory implements Factory<CancelAccountViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public CancelAccountViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public CancelAccountViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static CancelAccountViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new CancelAccountViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Static and provider-free, so code that already holds a repository can build the view model
   * directly; no null check is made on the repository.
   */
  public static CancelAccountViewModel newInstance(MainRepository mainRepository) {
    return new CancelAccountViewModel(mainRepository);
  }
}
