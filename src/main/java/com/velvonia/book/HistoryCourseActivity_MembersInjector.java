/*
 * Injects HistoryCourseActivity by passing it, with one value from the stored provider of a
 * Fragment-dispatching Android injector, to the base-activity helper. No other state is kept, and
 * nothing is fetched until injectMembers is called.
 */
package com.velvonia.book;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HistoryCourseActivity_MembersInjector implements MembersInjector<HistoryCourseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public HistoryCourseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<HistoryCourseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new HistoryCourseActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(HistoryCourseActivity instance) {
    // get() is called here on each injection, so one injector instance can serve many activities.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
