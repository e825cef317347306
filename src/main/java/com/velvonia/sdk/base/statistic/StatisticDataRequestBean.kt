/*
 * Gson-mapped record of one statistic event. Each property carries @Expose and is bound to a JSON
 * key of the same name, so a Gson set to require @Expose still writes it. Strings default to
 * empty, numbers to zero, and userId alone defaults to null.
 */
package com.velvonia.sdk.base.statistic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatisticDataRequestBean(
    @SerializedName("actionType")
    @Expose
    var actionType: String?="",//记录类型

    @SerializedName("createTime")
    @Expose
    var createTime: String?="",//事件创建时间

    @SerializedName("duration")
    @Expose
    var duration: Long = 0L, //有效时长

    @SerializedName("eventType")
    @Expose
    var eventType: Int = 0, //事件类型

    @SerializedName("int1Ext")
    @Expose
    var int1Ext: Int = 0, //扩展字段1

    @SerializedName("int2Ext")
    @Expose
    var int2Ext: Int = 0, //扩展字段2

    @SerializedName("long1Ext")
    @Expose
    var long1Ext: Long = 0L, //扩展字段3

    @SerializedName("long2Ext")
    @Expose
    var long2Ext: Long = 0L, //扩展字段4

    @SerializedName("userId")
    @Expose
    var userId: String? = null//用户ID

    )
