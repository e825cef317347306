/*
 * Runs an upgrade check for an activity, which is passed to AppUpgradeObviousChecker as both its
 * first and second argument.
 */
package com.velvonia.sdk.base.upgrade

import com.android.base.app.activity.BaseActivity

class UpgradeAppActionActivity(activity: BaseActivity, upgradeCallBack: UpgradeCallBack) {

    private val appUpgradeChecker = AppUpgradeObviousChecker(activity, activity, upgradeCallBack)

    fun run() {
        appUpgradeChecker.checkAppUpgrade()
    }
}
