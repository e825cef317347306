/*
 * Fills the injectable fields of a ChangeUserNameActivity from three Dagger providers: the
 * fragment-dispatching injector, a ViewModelProvider.Factory and an AppRouter. The constructor
 * only stores the providers; values are fetched when injectMembers runs, once per provider per
 * call. The inherited field is set through InjectorAppBaseActivity_MembersInjector before the two
 * fields declared for this activity, which the static helpers write directly.
 */
package com.melvinor.language.changeusername;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangeUserNameActivity_MembersInjector implements MembersInjector<ChangeUserNameActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  public ChangeUserNameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<ChangeUserNameActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    return new ChangeUserNameActivity_MembersInjector(mAndroidInjectorProvider, viewModelFactoryProvider, appRouterProvider);
  }

  /**
   * Order is base injector, then view-model factory, then router; an exception from any provider
   * stops the remaining writes.
   */
  @Override
  public void injectMembers(ChangeUserNameActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * Writing instance.viewModelFactory from here requires that field to be non-private in
   * ChangeUserNameActivity.
   */
  public static void injectViewModelFactory(ChangeUserNameActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Likewise, appRouter must be accessible from this package.
   */
  public static void injectAppRouter(ChangeUserNameActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
