package com.melvinor.language.requestbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 修改名字
 */
data class ChangeUserNameRequestBean(
    @SerializedName(value = "realName")
    @Expose var realName: String? = null
)
