/*
 * Holds a phone number, user id, code and client type as nullable strings for Gson to map to
 * same-named JSON keys.
 */
package com.melvinor.language.requestbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves null fields out of its output by default.
 */
data class MobileLoginRequestBean(
    @SerializedName(value = "phoneNumber")
    @Expose var phoneNumber: String? = null,
    @SerializedName(value = "userId")
    @Expose var userId: String? = null,
    @SerializedName(value = "code")
    @Expose var code: String? = null,
    @SerializedName(value = "clientType")
    @Expose var clientType: String? = null
)
