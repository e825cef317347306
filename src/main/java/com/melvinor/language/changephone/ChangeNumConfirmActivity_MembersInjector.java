/*
 * Fills the injectable fields of a ChangeNumConfirmActivity from three Dagger providers: the
 * fragment-dispatching injector, a ViewModelProvider.Factory and an AppRouter. The providers are
 * kept from construction, and injectMembers asks each one for a value on every call, so whether
 * activities share objects depends on how each provider is bound. The base-class field is written
 * first through InjectorAppBaseActivity_MembersInjector, then this activity's own two fields
 * through the static helpers, which can also be called without an injector instance.
 */
package com.melvinor.language.changephone;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangeNumConfirmActivity_MembersInjector implements MembersInjector<ChangeNumConfirmActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  public ChangeNumConfirmActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<ChangeNumConfirmActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    return new ChangeNumConfirmActivity_MembersInjector(mAndroidInjectorProvider, viewModelFactoryProvider, appRouterProvider);
  }

  /**
   * Takes a fresh get() from each provider per call; if one throws, fields written before it stay
   * set and later ones stay unset.
   */
  @Override
  public void injectMembers(ChangeNumConfirmActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * Assigns the field directly from another class, so viewModelFactory cannot be private in
   * ChangeNumConfirmActivity.
   */
  public static void injectViewModelFactory(ChangeNumConfirmActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct write as above; appRouter must be reachable from this package.
   */
  public static void injectAppRouter(ChangeNumConfirmActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
