/*
 * Fetches the latest version info from the upgrade API and keeps per-version ignore flags in
 * stable storage. getNewVersion reads the client type and app code when it is called. The request,
 * parseHttpResult and emit run only when the returned flow is collected, on Dispatchers.IO.
 */
package com.velvonia.sdk.base.upgrade

import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.data.app.Repository
import com.velvonia.sdk.base.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpgradeRepository : Repository() {
    private val updateApi = AppContext.serviceFactory().create(UpgradeApi::class.java)
    private val storageManager = AppContext.storageManager()

    suspend fun getNewVersion(): Flow<HttpResult<UpgradeData>> {
        val clientType = AppUtils.clientType_Android
        val sourceNumber = AppUtils.getAppCode(AppContext.getContext())
        return flow {
            val result = updateApi.getNewVersion(Integer.parseInt(clientType), sourceNumber)
            parseHttpResult(result)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    fun saveIgnored(version: String) {
        // Version 2.1.0 is stored under the key ignore_version_prefix_2.1.0; isIgnored builds the
        // same key and returns false when it is absent.
        storageManager.stableStorage().putBoolean("${IGNORE_VERSION_PREFIX}_$version", true)
    }

    fun isIgnored(version: String): Boolean {
        return storageManager.stableStorage().getBoolean("${IGNORE_VERSION_PREFIX}_$version", false)
    }

    companion object {
        private const val IGNORE_VERSION_PREFIX = "ignore_version_prefix"
        private const val APP_VERSION_KEY = "app_version_key"
    }
}
