/*
 * Supplies a ProtectEyeActivity with its fragment injector. The constructor and create keep only
 * the provider, and injectMembers fetches from it and lets the base activity's injector do the
 * assignment.
 */
package com.melvinor.language.protecteye;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProtectEyeActivity_MembersInjector implements MembersInjector<ProtectEyeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public ProtectEyeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<ProtectEyeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new ProtectEyeActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ProtectEyeActivity instance) {
    // This is the activity's only injected member here, and it is read from the provider anew on
    // each call.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
