package com.velvonia.sdk.base.upgrade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

//======================[检查升级]=============================
internal var isChecking: Boolean = false

/** Whether a check has answered in this process. */
internal var checked: Boolean = false

/**
 * Asks the server for a newer version; when there is one that [shouldAskUpdateDialog] lets
 * through, shows the upgrade dialog on [getActivity]. The dialog's download hands the package's
 * URL to the system.
 */
abstract class AppUpgradeChecker {

    private val repository by lazy { UpgradeRepository() }

    open fun shouldCheckAppUpgrade(): Boolean = !isChecking

    open fun isChecked(): Boolean = checked

    /** Downloading the package is left to the system, so no upgrade service of the app runs. */
    open fun isUpgradeServiceRunning(): Boolean = false

    abstract fun shouldAskUpdateDialog(forced: Boolean, isIgnored: Boolean, upgradeData: UpgradeData): Boolean

    abstract fun getActivity(): Activity?

    /** Called with the server's answer when it names no newer version. */
    protected open fun onNoUpgrade(upgradeData: UpgradeData) {}

    fun checkAppUpgrade(onCheckEnd: () -> Unit = {}) {
        if (!shouldCheckAppUpgrade()) {
            onCheckEnd()
            return
        }
        isChecking = true
        MainScope().launch {
            repository.getNewVersion()
                .catch {
                    Timber.e(it)
                    isChecking = false
                    onCheckEnd()
                }
                .collect { result ->
                    isChecking = false
                    checked = true
                    val data = result.data ?: UpgradeData()
                    if (data.isUpdate == 1) {
                        val forced = data.isForceUpdate == 1
                        if (shouldAskUpdateDialog(forced, repository.isIgnored(data.clientVersion), data)) {
                            getActivity()?.let { showUpgradeDialog(it, data, forced) }
                        }
                    } else {
                        onNoUpgrade(data)
                    }
                    onCheckEnd()
                }
        }
    }

    private fun showUpgradeDialog(activity: Activity, data: UpgradeData, forced: Boolean) {
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${data.clientVersion}")
            .setMessage(data.updateDesc)
            .setCancelable(!forced)
            .setPositiveButton("立即更新") { _, _ ->
                data.versionDownloadUrls.firstOrNull()?.let {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }
        if (!forced) {
            builder.setNegativeButton("忽略此版本") { _, _ -> repository.saveIgnored(data.clientVersion) }
        }
        builder.show()
    }
}
