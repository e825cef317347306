/*
 * Callback that receives the UpgradeData of an upgrade check.
 */
package com.velvonia.sdk.base.upgrade

interface UpgradeCallBack {
    fun onUpgradeListener(upgradeData: UpgradeData)
}
