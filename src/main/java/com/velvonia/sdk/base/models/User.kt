/*
 * Holds user account data, with JSON key names given for the annotated fields.
 */
package com.velvonia.sdk.base.models

import com.google.gson.annotations.SerializedName

data class User(
    var accessToken: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("gdtextbookId")
    var gdtextbookId: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("realName")
    var realName: String? = null,
    var isVisitor: Boolean = true,
    var visitorUserId: String? = null
) {
    companion object {
        /**
         * Compared by data-class equality, so any User whose fields all hold their defaults equals
         * NOT_LOGIN.
         */
        var NOT_LOGIN = User()
    }
}
