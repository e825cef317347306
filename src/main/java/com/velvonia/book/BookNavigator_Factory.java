/*
 * Builds BookNavigator objects from an app router. get() reads the stored router provider and
 * passes the result to newInstance, which calls the constructor, so each get() returns a new
 * navigator.
 */
package com.velvonia.book;

import com.velvonia.sdk.base.router.AppRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookNavigator_Factory implements Factory<BookNavigator> {
  private final Provider<AppRouter> appRouterProvider;

  public BookNavigator_Factory(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public BookNavigator get() {
    return newInstance(appRouterProvider.get());
  }

  public static BookNavigator_Factory create(Provider<AppRouter> appRouterProvider) {
    return new BookNavigator_Factory(appRouterProvider);
  }

  /**
   * Can be used without a provider when an AppRouter is already at hand.
   */
  public static BookNavigator newInstance(AppRouter appRouter) {
    return new BookNavigator(appRouter);
  }
}
