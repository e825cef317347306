/*
 * Supplies ChangeYjBindViewModel objects to Dagger: get() takes a MainRepository from the stored
 * provider and constructs a new view model on every call. newInstance gives the same construction
 * without a provider, and create wraps a provider in a new factory.
 */
package com.melvinor.language.changeyj;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeYjBindViewModel_Factory implements Factory<ChangeYjBindViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public ChangeYjBindViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ChangeYjBindViewModel get() {
    return new ChangeYjBindViewModel(mainRepositoryProvider.get());
  }

  public static ChangeYjBindViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new ChangeYjBindViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * The given repository goes straight to the constructor; no provider is consulted.
   */
  public static ChangeYjBindViewModel newInstance(MainRepository mainRepository) {
    return new ChangeYjBindViewModel(mainRepository);
  }
}
