/*
 * Performs member injection for AddBookDetailActivity by deferring to the shared base-activity
 * helper. The only stored state is the provider of a Fragment-dispatching Android injector, which
 * is set once and is final.
 */
package com.velvonia.book;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddBookDetailActivity_MembersInjector implements MembersInjector<AddBookDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public AddBookDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  /**
   * This static entry point gives the same injector as calling the constructor directly, typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<AddBookDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new AddBookDetailActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AddBookDetailActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
