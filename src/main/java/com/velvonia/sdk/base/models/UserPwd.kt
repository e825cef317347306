/*
 * Pairs a user name with a password as an immutable value.
 */
package com.velvonia.sdk.base.models

data class UserPwd(val userName: String, val pwd: String)
