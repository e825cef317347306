/*
 * Injects a MobileLoginActivity in three steps. The fragment injector goes through the base
 * activity's injector, while the view model factory and router are written straight into the
 * activity's own fields by the two static helpers below. The providers are stored at construction
 * and read only inside injectMembers, one get per member per call.
 */
package com.melvinor.language.mobilelogin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MobileLoginActivity_MembersInjector implements MembersInjector<MobileLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  public MobileLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<MobileLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    return new MobileLoginActivity_MembersInjector(mAndroidInjectorProvider, viewModelFactoryProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(MobileLoginActivity instance) {
    // The inherited member is set first, then the two fields declared on the activity itself. A
    // provider that throws leaves every later member unset.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * Writes the field directly, so that field must be reachable from this package. A null factory
   * is stored as given.
   */
  public static void injectViewModelFactory(MobileLoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct write for the router, with no null check.
   */
  public static void injectAppRouter(MobileLoginActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
