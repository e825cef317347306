package com.velvonia.sdk.base.config

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.utils.AppUtils
import com.google.gson.annotations.Expose

/**
 * desc   : 统计代理
 */

class StatisticAgent {
    /**
     * 客户端类型，默认ANDROID
     */
    @Expose
    val  clientType: String = AppUtils.clientType_Android

    /**
     * 客户端版本
     */
    @Expose
    val  clientVersion: String = AppUtils.getAppVersionName(AppContext.getContext()) ?: "unknown_clientVersion"

    /**
     * 设备唯一编号
     */
    @Expose
    val  equipmentId:String = AppUtils.createDeviceId()

    /**
     * 机型，如MI-7
     */
    @Expose
    val  equipmentType:String = Build.MODEL ?: "unkonwn_type"

    /**
     * 设备系统版本
     */
    @Expose
    val equipmentVersion:String = DeviceUtils.getSDKVersionName() ?: "unknown_equipmentVersion"

    /**
     * 生产商，比如小米
     */
    @Expose
    var vendor:String = Build.MANUFACTURER ?: "unkonwn_vendor"
}
