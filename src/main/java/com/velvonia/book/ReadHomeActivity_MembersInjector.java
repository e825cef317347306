/*
 * Handles member injection for ReadHomeActivity, which receives only the Fragment-dispatching
 * Android injector. The provider given to the constructor or create is stored unchanged and read
 * once per injectMembers call.
 */
package com.velvonia.book;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReadHomeActivity_MembersInjector implements MembersInjector<ReadHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  /**
   * No null check is made, so a missing provider only shows up as an exception on the first
   * injection.
   */
  public ReadHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<ReadHomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new ReadHomeActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ReadHomeActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
