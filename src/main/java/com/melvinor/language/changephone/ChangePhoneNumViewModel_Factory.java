/*
 * Builds ChangePhoneNumViewModel objects for Dagger, pulling a MainRepository from the held
 * provider each time get() runs, so every call returns a new view model. The static newInstance
 * does the same construction for callers that already hold a repository.
 */
package com.melvinor.language.changephone;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneNumViewModel_Factory implements Factory<ChangePhoneNumViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public ChangePhoneNumViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ChangePhoneNumViewModel get() {
    return new ChangePhoneNumViewModel(mainRepositoryProvider.get());
  }

  public static ChangePhoneNumViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new ChangePhoneNumViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Skips the provider entirely; the repository is passed straight to the constructor.
   */
  public static ChangePhoneNumViewModel newInstance(MainRepository mainRepository) {
    return new ChangePhoneNumViewModel(mainRepository);
  }
}
