package com.velvonia.sdk.base.data.cache

import android.content.Context

/**
 * The app's stores: stableStorage keeps what must outlive a logout (ignored versions, the user
 * and tokens).
 */
class StorageManager(context: Context) {

    /**
     * One file name for the whole app, so every StorageManager opens the same preferences.
     */
    private val stableStorage: Storage = MMKVStorageImpl(context, "app_stable_storage", false)

    fun stableStorage(): Storage = stableStorage
}
