/*
 * Fills the injectable fields of a YSAppContext from nine providers, using Dagger's
 * MembersInjector contract. The constructor or create captures the providers once and does not
 * call get on any of them. Each injectMembers call then asks every provider for a value and passes
 * it to the matching static setter in AppContext_MembersInjector, which sets the fields declared
 * at that base layer. Whether two calls get the same objects depends only on how each provider was
 * bound.
 */
package com.velvonia.study;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.android.base.rx.SchedulerProvider;
import com.android.network.service.ServiceFactory;
import com.velvonia.sdk.base.AppContext_MembersInjector;
import com.velvonia.sdk.base.data.app.AppDataSource;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.data.cache.StorageManager;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class YSAppContext_MembersInjector
    implements MembersInjector<YSAppContext> {
  /**
   * The activity and fragment dispatching injectors are stored first, and injectMembers sets them
   * first.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<AppDataSource> mAppDataSourceProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<ServiceFactory> mServiceFactoryProvider;

  private final Provider<AppRouter> mAppRouterProvider;

  private final Provider<StorageManager> mStorageManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  /**
   * Only stores the providers, so no dependency is built until injectMembers runs; each argument
   * must be assigned to the field of the same type below.
   */
  public YSAppContext_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<AppDataSource> mAppDataSourceProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<ServiceFactory> mServiceFactoryProvider,
      Provider<AppRouter> mAppRouterProvider,
      Provider<StorageManager> mStorageManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.mAppDataSourceProvider = mAppDataSourceProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mServiceFactoryProvider = mServiceFactoryProvider;
    this.mAppRouterProvider = mAppRouterProvider;
    this.mStorageManagerProvider = mStorageManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  /**
   * Same as the constructor; each of the nine providers has a different type parameter, so
   * swapping two arguments fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<YSAppContext> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<AppDataSource> mAppDataSourceProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<ServiceFactory> mServiceFactoryProvider,
      Provider<AppRouter> mAppRouterProvider,
      Provider<StorageManager> mStorageManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    return new YSAppContext_MembersInjector(dispatchingActivityInjectorProvider, dispatchingFragmentInjectorProvider, mAppDataSourceProvider, mErrorHandlerProvider, mServiceFactoryProvider, mAppRouterProvider, mStorageManagerProvider, mSchedulerProvider, mOkHttpClientProvider);
  }

  /**
   * Runs get and the setter for each dependency in turn, in field order; if a get throws, the
   * fields after it keep their earlier values for this instance.
   */
  @Override
  public void injectMembers(YSAppContext instance) {
    AppContext_MembersInjector.injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    AppContext_MembersInjector.injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    AppContext_MembersInjector.injectMAppDataSource(instance, mAppDataSourceProvider.get());
    AppContext_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AppContext_MembersInjector.injectMServiceFactory(instance, mServiceFactoryProvider.get());
    AppContext_MembersInjector.injectMAppRouter(instance, mAppRouterProvider.get());
    AppContext_MembersInjector.injectMStorageManager(instance, mStorageManagerProvider.get());
    // The scheduler provider field is named mSchedulerProvider, while its setter is
    // injectMSchedulerProvider.
    AppContext_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    AppContext_MembersInjector.injectMOkHttpClient(instance, mOkHttpClientProvider.get());
  }
}
