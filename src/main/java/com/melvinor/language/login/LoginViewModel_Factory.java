/*
 * Builds a LoginViewModel on demand: get asks the stored provider for a MainRepository and passes
 * it to newInstance, which calls the constructor.
 */
package com.melvinor.language.login;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public LoginViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // A new view model is built on every call, and this class caches none of them.
    return newInstance(mainRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new LoginViewModel_Factory(mainRepositoryProvider);
  }

  public static LoginViewModel newInstance(MainRepository mainRepository) {
    return new LoginViewModel(mainRepository);
  }
}
