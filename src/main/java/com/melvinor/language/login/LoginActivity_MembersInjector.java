/*
 * Fills a LoginActivity's injectable member from a provider that create and the constructor only
 * store. Nothing is fetched until injectMembers runs, and the field write itself is handed to the
 * base activity's injector.
 */
package com.melvinor.language.login;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new LoginActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is read once per call, so each activity gets whatever instance the provider
    // returns at that moment.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
