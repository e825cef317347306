/*
 * Fills the two injected fields of a CancelAccountActivity that already exists. The fragment
 * injector is set through the base-activity injector, and the ViewModel factory is set by
 * injectViewModelFactory. injectMembers reads each provider once per call, while create and the
 * constructor only store the providers and fetch nothing.
 */
package com.melvinor.language.cancelaccount;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CancelAccountActivity_MembersInjector implements MembersInjector<CancelAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CancelAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CancelAccountActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CancelAccountActivity_MembersInjector(mAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CancelAccountActivity instance) {
    // The base-class field goes first; an exception from either provider ends the call before the
    // later write.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CancelAccountActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // No null check, and the field is written directly, so it needs at least package visibility in
    // CancelAccountActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
