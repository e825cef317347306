/*
 * Runs an upgrade check for a fragment; build it only while the fragment is attached, since
 * requireActivity throws otherwise.
 */
package com.velvonia.sdk.base.upgrade

import com.android.base.app.fragment.BaseFragment

class UpgradeAppAction(fragment: BaseFragment, upgradeCallBack: UpgradeCallBack) {

    private val appUpgradeChecker = AppUpgradeObviousChecker(
        fragment.requireActivity(),
        fragment, upgradeCallBack
    )

    fun run() {
        appUpgradeChecker.checkAppUpgrade()
    }
}
