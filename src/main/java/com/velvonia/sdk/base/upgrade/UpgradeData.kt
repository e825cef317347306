/*
 * Holds the version-check reply, with defaults for any field left unset.
 */
package com.velvonia.sdk.base.upgrade

/**
 * Generated equals compares versionDownloadUrls by array reference.
 */
data class UpgradeData(
    var clientType: Int = 0, //客户端类型
    var clientVersion: String = "", //服务器最新版本号
    var isForceUpdate: Int = 0, //是否强制更新
    var isUpdate: Int = 0, //是否需要更新
    var isTotalQuantity: Int = 0,
    var versionDownloadUrls: Array<String> = arrayOf(),
    var updateDesc :String =""
)
