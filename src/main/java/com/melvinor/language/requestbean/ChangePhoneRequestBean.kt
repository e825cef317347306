package com.melvinor.language.requestbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 请求修改手机号
 */
data class ChangePhoneRequestBean(
    @SerializedName(value = "phoneNumber")
    @Expose var phoneNumber: String? = null,
    @SerializedName(value = "code")
    @Expose var code: String? = null
)
