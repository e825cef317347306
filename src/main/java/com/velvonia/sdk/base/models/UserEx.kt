/*
 * True only for a non-null, non-NOT_LOGIN, non-visitor user.
 */
package com.velvonia.sdk.base.models

fun User?.logined(): Boolean {
    return this != null && this != User.NOT_LOGIN && !this.isVisitor
}
