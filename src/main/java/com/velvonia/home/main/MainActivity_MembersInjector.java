/*
 * Sets the fragment-dispatching injector on a MainActivity through the static setter of
 * InjectorAppBaseActivity_MembersInjector, so the field written is the one the base activity
 * declares.
 */
package com.velvonia.home.main;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new MainActivity_MembersInjector(mAndroidInjectorProvider);
  }

  /**
   * The provider is read on every injection, and the injector it yields looks up a factory by
   * fragment class when a fragment asks to be injected.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
