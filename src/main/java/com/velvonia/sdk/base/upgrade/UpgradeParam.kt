/*
 * Request descriptor for the client; every field has a usable default.
 */
package com.velvonia.sdk.base.upgrade

data class UpgradeParam(
    var platform: String = "学生端",
    var sourceNumber: Int = 0,
    var terminalType: String = "Android"
)
