/*
 * Supplies BookFragment's four injected members. A ViewModel factory, an app router and an error
 * handler are handed to the base-fragment helper. Then the fragment's own BookNavigator field is
 * set by the static injectBookNavigator. Every value is read from its provider when injectMembers
 * is called, not when the injector is built.
 */
package com.velvonia.book;

import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorBaseFragment_MembersInjector;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookFragment_MembersInjector implements MembersInjector<BookFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BookNavigator> bookNavigatorProvider;

  public BookFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<BookNavigator> bookNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.bookNavigatorProvider = bookNavigatorProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. It does the same as the public
   * constructor, taking the four providers in the same order.
   */
  public static MembersInjector<BookFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<BookNavigator> bookNavigatorProvider) {
    return new BookFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, errorHandlerProvider, bookNavigatorProvider);
  }

  @Override
  public void injectMembers(BookFragment instance) {
    InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    InjectorBaseFragment_MembersInjector.injectAppRouter(instance, appRouterProvider.get());
    InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectBookNavigator(instance, bookNavigatorProvider.get());
  }

  /**
   * A plain assignment from outside the class, so the field needs at least package access. Any
   * value, including null, replaces what was there.
   */
  public static void injectBookNavigator(BookFragment instance, BookNavigator bookNavigator) {
    instance.bookNavigator = bookNavigator;
  }
}
