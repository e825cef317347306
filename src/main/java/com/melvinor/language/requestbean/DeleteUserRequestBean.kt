/*
 * Holds a code and phone number as nullable strings, which Gson writes under the JSON keys "code"
 * and "phoneNumber".
 */
package com.melvinor.language.requestbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteUserRequestBean(
    @SerializedName(value = "code")
    @Expose var code: String? = null,
    @SerializedName(value = "phoneNumber")
    @Expose var phoneNumber: String? = null,
)
