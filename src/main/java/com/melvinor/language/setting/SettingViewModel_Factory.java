/*
 * Produces a SettingViewModel on each get call by taking a MainRepository from the stored provider
 * and handing it to newInstance, which runs the constructor.
 */
package com.melvinor.language.setting;

import com.melvinor.language.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public SettingViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // The returned view model is never reused, so two calls give two instances.
    return newInstance(mainRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new SettingViewModel_Factory(mainRepositoryProvider);
  }

  public static SettingViewModel newInstance(MainRepository mainRepository) {
    return new SettingViewModel(mainRepository);
  }
}
