/*
 * Creates ChangeUserNameViewModel objects for Dagger from a MainRepository provider. get() asks
 * the provider for a repository on every call and wraps it in a new view model; create builds the
 * factory and newInstance builds a view model directly from a repository already in hand.
 */
package com.melvinor.language.changeusername;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserNameViewModel_Factory implements Factory<ChangeUserNameViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public ChangeUserNameViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ChangeUserNameViewModel get() {
    return new ChangeUserNameViewModel(mainRepositoryProvider.get());
  }

  public static ChangeUserNameViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new ChangeUserNameViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Bypasses the provider, passing the given repository straight into the constructor.
   */
  public static ChangeUserNameViewModel newInstance(MainRepository mainRepository) {
    return new ChangeUserNameViewModel(mainRepository);
  }
}
