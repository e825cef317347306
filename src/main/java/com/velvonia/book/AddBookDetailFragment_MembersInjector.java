/*
 * Injects three members into an existing AddBookDetailFragment: a ViewModel factory, an app router
 * and an error handler. Each is read from its own provider at injection time and passed to the
 * base-fragment helper. The providers sit in final fields, so one injector can be reused for many
 * fragment instances.
 */
package com.velvonia.book;

import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorBaseFragment_MembersInjector;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBookDetailFragment_MembersInjector implements MembersInjector<AddBookDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AddBookDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AddBookDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new AddBookDetailFragment_MembersInjector(viewModelFactoryProvider,
        appRouterProvider, errorHandlerProvider);
  }

  /**
   * Each get() runs once per call, so the fragment receives fresh or shared objects depending on
   * each provider. If one call throws, members set by earlier lines stay set and later ones are
   * not.
   */
  @Override
  public void injectMembers(AddBookDetailFragment instance) {
    InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    InjectorBaseFragment_MembersInjector.injectAppRouter(instance, appRouterProvider.get());
    InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
  }
}
