// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.android.base.utils.BaseUtils
import io.reactivex.Observable
import retrofit2.HttpException
import java.io.IOException

/** App-wide helpers: the activity on top, the network state and the error classifier. */
class BaseKit private constructor() {

    class NetworkState(val isConnected: Boolean)

    class ErrorClassifier {
        /** True when the throwable is a network or HTTP failure. */
        fun httpError(throwable: Throwable): Boolean = throwable is IOException || throwable is HttpException
    }

    private lateinit var application: Application
    private val activities = ArrayList<Activity>()
    private val errorClassifier = ErrorClassifier()

    val topActivity: Activity?
        get() = activities.lastOrNull()

    fun init(application: Application) {
        this.application = application
        activities.clear()
        BaseUtils.init(application)
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }

    /** Emits the connectivity at subscription. */
    @Suppress("DEPRECATION")
    fun networkState(): Observable<NetworkState> = Observable.fromCallable {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkState(manager.activeNetworkInfo?.isConnected == true)
    }

    fun errorClassifier(): ErrorClassifier = errorClassifier

    companion object {
        private val INSTANCE = BaseKit()

        @JvmStatic
        fun get(): BaseKit = INSTANCE
    }
}
