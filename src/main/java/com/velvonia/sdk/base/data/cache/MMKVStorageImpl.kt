package com.velvonia.sdk.base.data.cache

import android.content.Context

/**
 * The app's settings store under the given name. MMKV's native library cannot load on every
 * platform the app runs on, so the values are kept in SharedPreferences of that name.
 */
class MMKVStorageImpl(context: Context, name: String, multiProcess: Boolean) : Storage {

    /**
     * The suppression covers MODE_MULTI_PROCESS, which is used only when multiProcess is true.
     */
    @Suppress("DEPRECATION")
    private val preferences = context.getSharedPreferences(
        name, if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE
    )

    override fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * A stored null also yields defaultValue, so the result is never null.
     */
    override fun getString(key: String, defaultValue: String) = preferences.getString(key, defaultValue) ?: defaultValue

    /**
     * apply() writes to disk in the background. A read right after still sees the new value from
     * memory.
     */
    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()
}
