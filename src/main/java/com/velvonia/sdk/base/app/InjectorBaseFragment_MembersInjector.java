/*
 * Performs Dagger member injection for InjectorBaseFragment. The constructor keeps three
 * providers: a ViewModelProvider.Factory, an AppRouter and an ErrorHandler. injectMembers takes
 * one value from each provider and assigns it through the matching static setter. The setters
 * write the fragment's fields directly, so one of them can also be called on its own to set a
 * single dependency.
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
public final class InjectorBaseFragment_MembersInjector implements MembersInjector<InjectorBaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public InjectorBaseFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<InjectorBaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new InjectorBaseFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(InjectorBaseFragment instance) {
    // Each provider is asked once per call, in the order factory, router, error handler. If a
    // get() throws, the fields after it stay unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  // Assigns the field as given, with no check, so a null here is stored as null.
  public static void injectViewModelFactory(InjectorBaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRouter(InjectorBaseFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectErrorHandler(InjectorBaseFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
