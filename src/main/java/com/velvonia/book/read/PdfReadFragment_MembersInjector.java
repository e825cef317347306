/*
 * Fills the injectable fields of a PdfReadFragment by taking a ViewModel factory, an AppRouter and
 * an ErrorHandler from their providers. Each value goes to a static setter of
 * InjectorBaseFragment_MembersInjector, so the fields written are the ones the base fragment
 * declares. The providers are captured once at construction and read again on every injectMembers
 * call.
 */
package com.velvonia.book.read;

import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorBaseFragment_MembersInjector;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfReadFragment_MembersInjector implements MembersInjector<PdfReadFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PdfReadFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PdfReadFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PdfReadFragment_MembersInjector(viewModelFactoryProvider, appRouterProvider, errorHandlerProvider);
  }

  /**
   * Each provider's get() runs on every call, so the binding's scope decides whether fragments
   * share an instance. The three fields are set in order, and a get() that throws leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(PdfReadFragment instance) {
    InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    InjectorBaseFragment_MembersInjector.injectAppRouter(instance, appRouterProvider.get());
    InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
  }
}
