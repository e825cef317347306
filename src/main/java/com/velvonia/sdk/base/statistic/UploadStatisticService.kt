/*
 * Started service that submits collected statistic data each time it receives a start command. The
 * upload runs on a new main-dispatcher coroutine scope, and errors from the flow are only logged.
 */
package com.velvonia.sdk.base.statistic

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.velvonia.sdk.base.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class UploadStatisticService : Service() {

    override fun onCreate() {
        super.onCreate()
        Timber.d("---------UploadStatisticService oncreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("---------UploadStatisticService onStartCommand")
        uploadData()
        // The upload runs asynchronously, so this returns the default start mode before any data
        // is sent.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun uploadData() {

        // MainScope is created fresh here; once the upload has finished or failed the service
        // stops itself.
        MainScope().launch {
            AppContext.appDataSource().commitStatisticData()
                .catch { Timber.d(it) }
                .flowOn(Dispatchers.Main)
                .collectLatest { }
            stopSelf()
        }

    }

    /**
     * Binding is not supported; the service is used only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null


}
