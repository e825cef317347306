/*
 * Creates a MobileLoginViewModel when get is called. It fetches a MainRepository from the stored
 * provider and passes it to newInstance, the static step that calls the constructor.
 */
package com.melvinor.language.mobilelogin;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileLoginViewModel_Factory implements Factory<MobileLoginViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public MobileLoginViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MobileLoginViewModel get() {
    // Each call fetches the repository again and returns a separate view model.
    return newInstance(mainRepositoryProvider.get());
  }

  public static MobileLoginViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new MobileLoginViewModel_Factory(mainRepositoryProvider);
  }

  public static MobileLoginViewModel newInstance(MainRepository mainRepository) {
    return new MobileLoginViewModel(mainRepository);
  }
}
