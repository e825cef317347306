/*
 * Fills the fragment injector and ViewModel factory of an existing BindYjActivity; this class
 * holds no router provider. injectMembers reads both providers once per call. It writes the first
 * field through the base-activity injector and the second through injectViewModelFactory.
 */
package com.melvinor.language.bindyj;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindYjActivity_MembersInjector implements MembersInjector<BindYjActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BindYjActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BindYjActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BindYjActivity_MembersInjector(mAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BindYjActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    // Runs only if the fragment-injector step above returned normally; otherwise viewModelFactory
    // keeps its earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BindYjActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check; the field must be non-private in BindYjActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
