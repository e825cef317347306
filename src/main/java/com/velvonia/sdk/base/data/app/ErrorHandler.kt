/*
 * Contract for turning throwables into user-facing messages and reacting to global error codes.
 */
package com.velvonia.sdk.base.data.app

interface ErrorHandler {
    fun handleError(throwable: Throwable)
    fun handleError(throwable: Throwable, processor: (CharSequence) -> Unit)
    fun createMessage(throwable: Throwable): CharSequence

    fun handleGlobalError(code: Int)
}
