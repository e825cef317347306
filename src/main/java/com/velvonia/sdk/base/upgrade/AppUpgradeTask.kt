package com.velvonia.sdk.base.upgrade

import com.velvonia.sdk.base.utils.SequentialUITaskExecutor
import com.velvonia.sdk.base.utils.UITask

/**
 * The silent upgrade check, queued with the app's other UI tasks.
 */
class AppUpgradeTask : UITask("app_upgrade_task", SequentialUITaskExecutor.POLICY_IGNORE_SAME_ID) {
    override fun run() {
        AppUpgradeSilentChecker().checkAppUpgrade { finished() }
    }
}
