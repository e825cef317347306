/*
 * Application class that sets up the app's services at start-up and is the dependency-injection
 * root. onCreate stores this instance for the companion accessors and starts the base kit,
 * settings, network client, router, database and download store. It calls injectAppContext last,
 * which fills the @Inject fields. After that, androidInjector routes activities and fragments to
 * their dispatching injectors, and static calls such as appDataSource() read the injected objects.
 */
package com.velvonia.sdk.base

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.android.base.app.BaseKit
import com.android.base.rx.SchedulerProvider
import com.android.network.NetContext
import com.android.network.service.ServiceFactory
import com.velvonia.sdk.base.config.AppSettings
import com.velvonia.sdk.base.data.app.AppDataSource
import com.velvonia.sdk.base.data.app.ErrorHandler
import com.velvonia.sdk.base.data.cache.StorageManager
import com.velvonia.sdk.base.data.DataContext
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.study.AppRoutes
import com.velvonia.sdk.base.router.RouterManager
import com.velvonia.sdk.base.utils.AppUtils
import com.velvonia.sdk.base.utils.BookUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * The application: sets up the network, settings, router, database and base kit, then builds
 * the dependency graph ([injectAppContext]) and hands activities and fragments to its injectors.
 */
abstract class AppContext : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dispatchingFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var mAppDataSource: AppDataSource

    @Inject
    lateinit var mErrorHandler: ErrorHandler

    @Inject
    lateinit var mServiceFactory: ServiceFactory

    @Inject
    lateinit var mAppRouter: AppRouter

    @Inject
    lateinit var mStorageManager: StorageManager

    @Inject
    lateinit var mSchedulerProvider: SchedulerProvider

    @Inject
    lateinit var mOkHttpClient: OkHttpClient

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else. The companion accessors throw if they are called
        // before onCreate, because instance is lateinit.
        instance = this
        BaseKit.get().init(this)
        AppSettings.init(this)
        // Each request carries the app's token and device id; a login answer hands a new token
        // in its "token" header, which is kept for the requests that follow.
        NetContext.get().init(apiBaseUrl(), OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("token", if (::mAppDataSource.isInitialized) mAppDataSource.appToken() else "")
                .header("equipmentId", if (::mAppDataSource.isInitialized) AppUtils.createDeviceId() else "")
                .build()
            chain.proceed(request).also { response ->
                response.header("token")?.let { mAppDataSource.putAppToken(it) }
            }
        }.build())
        AppRoutes.prepare(this)
        RouterManager.init(this)
        AppRoutes.register()
        // The database and the download store are opened before injectAppContext, so objects the
        // graph builds can reach DbUtil.getDaoSession() and DataContext.getInstance() as soon as
        // they exist.
        DbUtil.init(this)
        DataContext.init(this)
        AppUtils.getAppUtilManager().applifeListener()
        injectAppContext()
    }

    /** The server's base URL: the system property study.api.base.url, else the app's setting. */
    private fun apiBaseUrl(): String = System.getProperty(API_BASE_URL_PROPERTY) ?: getString(R.string.api_base_url)

    /**
     * Subclasses build the component and inject this application here. Until that happens, the
     * injected fields and the companion accessors that read them cannot be used.
     */
    abstract fun injectAppContext()

    /**
     * Activities go to the activity injector and androidx fragments to the fragment injector. Any
     * other object throws IllegalArgumentException naming its class.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        when (instance) {
            is Activity -> dispatchingActivityInjector.inject(instance)
            is Fragment -> dispatchingFragmentInjector.inject(instance)
            else -> throw IllegalArgumentException("no injector for ${instance.javaClass}")
        }
    }

    companion object {
        const val API_BASE_URL_PROPERTY = "study.api.base.url"

        private lateinit var instance: AppContext

        @JvmStatic
        fun appDataSource(): AppDataSource = instance.mAppDataSource

        @JvmStatic
        fun schedulerProvider(): SchedulerProvider = instance.mSchedulerProvider

        @JvmStatic
        fun serviceFactory(): ServiceFactory = instance.mServiceFactory

        @JvmStatic
        fun storageManager(): StorageManager = instance.mStorageManager

        @JvmStatic
        fun getContext(): Context = instance

        /**
         * Returns the BookUtils object itself, not an object from the graph.
         */
        @JvmStatic
        fun bookDao(): BookUtils = BookUtils
    }
}
