/*
 * Injects three dependencies into an InjectorBaseStateFragment, the same way as for the plain base
 * fragment. Providers for the view-model factory, the AppRouter and the ErrorHandler are fixed at
 * construction. injectMembers resolves each one and assigns it through its own static method, and
 * each of those methods simply sets one field on the instance, so tests or callers can set any
 * single field without the providers.
 */
package com.velvonia.sdk.base.app;

import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InjectorBaseStateFragment_MembersInjector implements MembersInjector<InjectorBaseStateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public InjectorBaseStateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<InjectorBaseStateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new InjectorBaseStateFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(InjectorBaseStateFragment instance) {
    // The values are resolved in a fixed order: factory, then router, then error handler. A
    // provider failing part way leaves the remaining fields untouched for this instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectViewModelFactory(InjectorBaseStateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRouter(InjectorBaseStateFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  // A direct field write; this method never calls the provider.
  public static void injectErrorHandler(InjectorBaseStateFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
