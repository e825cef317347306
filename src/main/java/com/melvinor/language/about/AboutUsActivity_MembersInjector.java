/*
 * Sets the fragment injector on an AboutUsActivity that already exists. Dagger calls injectMembers
 * on the instance, and the assignment itself is handed to the base-activity injector, so this
 * class only holds the provider and reads from it.
 */
package com.melvinor.language.about;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public AboutUsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new AboutUsActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // get runs on every injection, so whether each activity gets a new or a shared injector
    // depends on the provider's binding.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
