package com.velvonia.sdk.base.upgrade

import android.app.Activity
import com.velvonia.sdk.base.widget.TipsManager

/**
 * The check the user asks for: always runs, always shows a newer version, and says so when the
 * app is the newest.
 */
class AppUpgradeObviousChecker(
    private val activity: Activity,
    private val owner: Any,
    private val upgradeCallBack: UpgradeCallBack
) : AppUpgradeChecker() {

    override fun shouldAskUpdateDialog(forced: Boolean, isIgnored: Boolean, upgradeData: UpgradeData) = true

    override fun getActivity(): Activity = activity

    override fun onNoUpgrade(upgradeData: UpgradeData) {
        TipsManager.showMessage("已是最新版本")
        upgradeCallBack.onUpgradeListener(upgradeData)
    }
}
