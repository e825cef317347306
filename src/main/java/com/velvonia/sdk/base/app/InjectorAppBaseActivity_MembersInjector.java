/*
 * Fills the one injected field of an InjectorAppBaseActivity for Dagger. The constructor, or
 * create, keeps a Provider of the fragment DispatchingAndroidInjector. Each injectMembers call
 * takes one value from that provider and passes it to the static injectMAndroidInjector, which
 * writes it straight into the activity's mAndroidInjector field.
 */
package com.velvonia.sdk.base.app;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InjectorAppBaseActivity_MembersInjector implements MembersInjector<InjectorAppBaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public InjectorAppBaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<InjectorAppBaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new InjectorAppBaseActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(InjectorAppBaseActivity instance) {
    // get() runs on every injection, so whether activities share one injector depends on how the
    // provider is scoped.
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }

  public static void injectMAndroidInjector(InjectorAppBaseActivity instance,
      DispatchingAndroidInjector<Fragment> mAndroidInjector) {
    instance.mAndroidInjector = mAndroidInjector;
  }
}
