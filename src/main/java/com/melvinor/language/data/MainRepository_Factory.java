/*
 * Builds MainRepository objects for Dagger from a MainApi provider and an AppDataSource provider.
 * get() asks both providers for values, API first, and passes them to the constructor, so each
 * call yields a new repository. Because Dagger's Factory is a Provider, an instance of this class
 * can serve as the Provider<MainRepository> that the view-model factories take.
 */
package com.melvinor.language.data;

import com.velvonia.sdk.base.data.app.AppDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public MainRepository_Factory(Provider<MainApi> mainApiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.mainApiProvider = mainApiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  /**
   * Argument order matches the constructor: MainApi first, then AppDataSource.
   */
  @Override
  public MainRepository get() {
    return new MainRepository(mainApiProvider.get(), appDataSourceProvider.get());
  }

  public static MainRepository_Factory create(Provider<MainApi> mainApiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new MainRepository_Factory(mainApiProvider, appDataSourceProvider);
  }

  /**
   * Constructs from values the caller already holds, with the same argument order as get().
   */
  public static MainRepository newInstance(MainApi mainApi, AppDataSource appDataSource) {
    return new MainRepository(mainApi, appDataSource);
  }
}
