/*
 * Holds the app's download-record store and registers it with RxDownload at start-up.
 */
package com.velvonia.sdk.base.data

import android.content.Context
import zlc.season.rxdownload3.RxDownload
import zlc.season.rxdownload3.database.SQLiteActor

/**
 * The app's shared data objects: the download records' SQLite actor.
 */
class DataContext private constructor(context: Context) {

    /**
     * Creating this actor also makes it RxDownload's database.
     */
    val downloadSQLiteActor = SQLiteActor(context).also { RxDownload.setDbActor(it) }

    companion object {
        private var instance: DataContext? = null

        @JvmStatic
        fun init(context: Context) {
            // Each call replaces the earlier instance with a new one.
            instance = DataContext(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): DataContext = checkNotNull(instance) { "DataContext is not set up" }
    }
}
