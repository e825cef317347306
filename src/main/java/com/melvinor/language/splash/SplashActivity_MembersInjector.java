/*
 * Injects a SplashActivity with two members taken from stored providers. The fragment injector is
 * set through the base activity's injector, and the router is written straight into the activity's
 * own field by the static helper here. The providers are consulted only inside injectMembers.
 */
package com.melvinor.language.splash;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<AppRouter> appRouterProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<AppRouter> appRouterProvider) {
    return new SplashActivity_MembersInjector(mAndroidInjectorProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    // The router is set after the inherited member, so if the first provider throws, the router
    // stays unset.
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * Stores the given router on the field as is. Because it is static, it can be called with a
   * value that bypasses the provider.
   */
  public static void injectAppRouter(SplashActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
