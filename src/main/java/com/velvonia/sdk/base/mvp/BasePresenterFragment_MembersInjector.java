/*
 * Injects only the presenter into a presenter-based fragment. create wraps the provider, and each
 * injectMembers call asks it for a value and assigns that value through the static
 * injectMPresenter.
 */
package com.velvonia.sdk.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BasePresenterFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BasePresenterFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BasePresenterFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BasePresenterFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterFragment<P> instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      BasePresenterFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
