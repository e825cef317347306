/*
 * Fills nine fields of an AppContext from providers supplied at construction: dispatching
 * injectors for activities and fragments, plus data, error handling, networking, routing, storage,
 * scheduling and HTTP client dependencies. injectMembers reads each provider once, in declaration
 * order, and passes each value to a public static setter for that field. Those setters assign the
 * fields directly, so the fields must be visible from this class in the same package. A setter can
 * also be called on its own to set one field without touching the rest.
 */
package com.velvonia.sdk.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.android.base.rx.SchedulerProvider;
import com.android.network.service.ServiceFactory;
import com.velvonia.sdk.base.data.app.AppDataSource;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.data.cache.StorageManager;
import com.velvonia.sdk.base.router.AppRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppContext_MembersInjector implements MembersInjector<AppContext> {
  /**
   * Yields the injector that holds the map from activity class to subcomponent factory, which is
   * consulted when an activity is injected.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<AppDataSource> mAppDataSourceProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<ServiceFactory> mServiceFactoryProvider;

  private final Provider<AppRouter> mAppRouterProvider;

  private final Provider<StorageManager> mStorageManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  /**
   * get() is called once per injection, so whether callers share one OkHttpClient depends on how
   * the binding is scoped.
   */
  private final Provider<OkHttpClient> mOkHttpClientProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers runs, so building this
   * injector constructs no dependencies.
   */
  public AppContext_MembersInjector(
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
   * Has the same effect as the constructor and takes the same nine providers in the same order.
   */
  public static MembersInjector<AppContext> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<AppDataSource> mAppDataSourceProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<ServiceFactory> mServiceFactoryProvider,
      Provider<AppRouter> mAppRouterProvider,
      Provider<StorageManager> mStorageManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    return new AppContext_MembersInjector(dispatchingActivityInjectorProvider, dispatchingFragmentInjectorProvider, mAppDataSourceProvider, mErrorHandlerProvider, mServiceFactoryProvider, mAppRouterProvider, mStorageManagerProvider, mSchedulerProvider, mOkHttpClientProvider);
  }

  /**
   * Fields are set one after another. If a provider's get() throws, the fields before it stay
   * assigned and the fields after it keep their previous values. For example, a failure in the
   * ServiceFactory provider leaves the router, storage, scheduler and HTTP client fields unset.
   */
  @Override
  public void injectMembers(AppContext instance) {
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectMAppDataSource(instance, mAppDataSourceProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMServiceFactory(instance, mServiceFactoryProvider.get());
    injectMAppRouter(instance, mAppRouterProvider.get());
    injectMStorageManager(instance, mStorageManagerProvider.get());
    injectMSchedulerProvider(instance, mSchedulerProvider.get());
    injectMOkHttpClient(instance, mOkHttpClientProvider.get());
  }

  /**
   * Each setter overwrites its field unconditionally, null included, so calling one after
   * injectMembers replaces the injected value.
   */
  public static void injectDispatchingActivityInjector(AppContext instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectDispatchingFragmentInjector(AppContext instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectMAppDataSource(AppContext instance, AppDataSource mAppDataSource) {
    instance.mAppDataSource = mAppDataSource;
  }

  public static void injectMErrorHandler(AppContext instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMServiceFactory(AppContext instance, ServiceFactory mServiceFactory) {
    instance.mServiceFactory = mServiceFactory;
  }

  public static void injectMAppRouter(AppContext instance, AppRouter mAppRouter) {
    instance.mAppRouter = mAppRouter;
  }

  public static void injectMStorageManager(AppContext instance, StorageManager mStorageManager) {
    instance.mStorageManager = mStorageManager;
  }

  public static void injectMSchedulerProvider(AppContext instance,
      SchedulerProvider mSchedulerProvider) {
    instance.mSchedulerProvider = mSchedulerProvider;
  }

  public static void injectMOkHttpClient(AppContext instance, OkHttpClient mOkHttpClient) {
    instance.mOkHttpClient = mOkHttpClient;
  }
}
