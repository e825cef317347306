/*
 * Holds the values Gson reads from a mobile login response, each marked @Expose; only token may be
 * null, and the other fields default to an empty string or false.
 */
package com.melvinor.language.responsebean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileLoginResponseBean(
    @Expose
    @SerializedName("token")
    var token: String? = null,
    @Expose
    @SerializedName("userId")
    var userId: String = "",
    @Expose
    @SerializedName("isBindPhone")
    var isBindPhone: Boolean = false,
    @Expose
    @SerializedName("isSyncData")
    var isSyncData: Boolean = false
)
