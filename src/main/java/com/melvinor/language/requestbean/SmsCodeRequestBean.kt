package com.melvinor.language.requestbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 获取验证码
 */
data class SmsCodeRequestBean(
    @SerializedName(value = "phoneNumber")
    @Expose var phoneNumber: String? = null
)
