/*
 * Gson model of a user-detail response. The three exposed fields map to JSON keys, but isSyncData
 * has no Expose annotation, so Expose-only filtering skips it.
 */
package com.velvonia.sdk.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetUserDetailResponseBean(

    @Expose
    @SerializedName("gdtextbookId")
    var gdtextbookId: String? = null,

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    @Expose
    @SerializedName("realName")
    var realName: String? = null,

    /**
     * 如果是同步老用户的数据
     */
    var isSyncData: Boolean = false
)
