/*
 * Injects the fields of a presenter-based activity. The constructor and create only store two
 * providers, and nothing is fetched until injectMembers runs. Each injection then calls get() on
 * both providers once, passes the fragment injector to the parent activity's injector helper, and
 * assigns the presenter through the static injectMPresenter, which can also set that field on its
 * own.
 */
package com.velvonia.sdk.base.mvp;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BasePresenterActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BasePresenterActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<P> mPresenterProvider;

  public BasePresenterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<P> mPresenterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BasePresenterActivity<P>> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<P> mPresenterProvider) {
    return new BasePresenterActivity_MembersInjector<P>(
        mAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterActivity<P> instance) {
    // The inherited field is filled before the subclass's presenter field.
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(
        instance, mAndroidInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      BasePresenterActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
