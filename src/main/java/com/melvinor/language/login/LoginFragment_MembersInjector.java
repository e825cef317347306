/*
 * Sets three members of a LoginFragment (a view model factory, a router and an error handler) by
 * pulling each from its own provider when injectMembers runs. The constructor and create only
 * store the providers. Every field write is delegated to the base fragment's injector, so this
 * class only decides which provider feeds which member and in what order.
 */
package com.melvinor.language.login;

import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorBaseFragment_MembersInjector;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The providers are read in the order factory, router, error handler. If one throws, the
    // members after it stay unset.
    InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    InjectorBaseFragment_MembersInjector.injectAppRouter(instance, appRouterProvider.get());
    InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
  }
}
