/*
 * Fills the injected member of an AddBookActivity that has already been constructed. A provider of
 * a Fragment-dispatching Android injector is kept at construction and is only read when
 * injectMembers runs.
 */
package com.velvonia.book;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddBookActivity_MembersInjector implements MembersInjector<AddBookActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public AddBookActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<AddBookActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new AddBookActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AddBookActivity instance) {
    // The provider is queried on every call, so each injection gets whatever it returns at that
    // moment. A null provider fails here, not in the constructor.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
