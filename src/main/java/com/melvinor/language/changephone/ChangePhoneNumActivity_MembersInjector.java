/*
 * Fills a ChangePhoneNumActivity's fields from two Dagger providers: the fragment-dispatching
 * injector for its base class and an AppRouter. Unlike the confirm screen's injector, it sets no
 * view-model factory. injectMembers writes the base field first and then the router, taking a new
 * value from each provider on every call.
 */
package com.melvinor.language.changephone;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangePhoneNumActivity_MembersInjector implements MembersInjector<ChangePhoneNumActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<AppRouter> appRouterProvider;

  public ChangePhoneNumActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<ChangePhoneNumActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<AppRouter> appRouterProvider) {
    return new ChangePhoneNumActivity_MembersInjector(mAndroidInjectorProvider, appRouterProvider);
  }

  /**
   * If the injector provider's get() throws, the router is never set.
   */
  @Override
  public void injectMembers(ChangePhoneNumActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * Direct field write, so appRouter must not be private in ChangePhoneNumActivity.
   */
  public static void injectAppRouter(ChangePhoneNumActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
