/*
 * Upgrade check run at startup: it is skipped while another check is running and once a check has
 * answered in this process. It shows the dialog on the current top activity.
 */
package com.velvonia.sdk.base.upgrade

import android.app.Activity
import com.android.base.app.BaseKit

/**
 *  [程序启动检查]
 */

open class AppUpgradeSilentChecker : AppUpgradeChecker() {

    override fun shouldCheckAppUpgrade(): Boolean {

        return when {
            isChecking -> false //正在检测中就取消此次检测
            isChecked() -> false
            isUpgradeServiceRunning() -> false
            else -> true
        }
    }

    override fun shouldAskUpdateDialog(
        forced: Boolean,
        isIgnored: Boolean,
        upgradeData: UpgradeData
    ): Boolean {

        // A forced update is shown even when the user ignored that version.
        return if (forced) {
            true
        } else if (isIgnored) {
            false //忽略的直接取消
        } else {
            true
        }

    }

    override fun getActivity(): Activity? {
        return BaseKit.get().topActivity
    }

}
