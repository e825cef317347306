/*
 * Injects a HelpCenterActivity by fetching a fragment injector from the stored provider and
 * passing it to the base activity's static injection helper. The constructor and create only hold
 * the provider, so nothing is resolved until injectMembers runs on an activity that already
 * exists.
 */
package com.melvinor.language.help;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public HelpCenterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new HelpCenterActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    // The provider is read on every call, so each injected activity gets whatever instance the
    // provider yields at that moment.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
