/*
 * Fills the three injected fields of an AccountInfoActivity that already exists. injectMembers
 * reads each stored provider once, passes the fragment injector to the base-activity injector, and
 * assigns the ViewModel factory and router through this class's own static methods. Those static
 * methods take plain values, not providers, so each can set one field on its own.
 */
package com.melvinor.language.accountinfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  public AccountInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    return new AccountInfoActivity_MembersInjector(mAndroidInjectorProvider, viewModelFactoryProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // Providers are read in order; if one throws, the fields after it stay unset and the exception
    // reaches the caller.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectViewModelFactory(AccountInfoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write with no null check, so the field cannot be private in
    // AccountInfoActivity and a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRouter(AccountInfoActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
