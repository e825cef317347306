/*
 * Connects BookActivity to injection. Its single member, an Android injector that dispatches to
 * fragments, is obtained from the stored provider only inside injectMembers and handed to the
 * base-activity helper along with the instance.
 */
package com.velvonia.book;

import androidx.fragment.app.Fragment;

import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookActivity_MembersInjector implements MembersInjector<BookActivity> {
  /**
   * Final and never replaced, so the same provider serves every injected activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public BookActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<BookActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new BookActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BookActivity instance) {
    InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }
}
