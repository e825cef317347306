/*
 * Injects AddBookFragment with the three members that the base-fragment helper handles, plus one
 * of its own, a BookNavigator. The shared members go through that helper. The navigator is
 * assigned directly by this class's static method, which can also be called on its own.
 */
package com.velvonia.book;

import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorBaseFragment_MembersInjector;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBookFragment_MembersInjector implements MembersInjector<AddBookFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Provides the navigator, the one dependency that is set on the fragment itself rather than
   * through the base-fragment helper.
   */
  private final Provider<BookNavigator> bookNavigatorProvider;

  public AddBookFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<BookNavigator> bookNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.bookNavigatorProvider = bookNavigatorProvider;
  }

  public static MembersInjector<AddBookFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<BookNavigator> bookNavigatorProvider) {
    return new AddBookFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, errorHandlerProvider, bookNavigatorProvider);
  }

  @Override
  public void injectMembers(AddBookFragment instance) {
    InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    InjectorBaseFragment_MembersInjector.injectAppRouter(instance, appRouterProvider.get());
    InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // Runs last, after the inherited members are set.
    injectBookNavigator(instance, bookNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so bookNavigator in AddBookFragment must stay visible within this
   * package; making it private breaks compilation. A null argument is stored as is.
   */
  public static void injectBookNavigator(AddBookFragment instance, BookNavigator bookNavigator) {
    instance.bookNavigator = bookNavigator;
  }
}
