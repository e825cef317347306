/*
 * String and boolean key-value store; MMKVStorageImpl backs it, and AppRepository keeps its user
 * and tokens in it.
 */
package com.velvonia.sdk.base.data.cache

/**
 * A key-value store of app settings.
 */
interface Storage {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)
    fun remove(key: String)
}
