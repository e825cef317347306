package com.velvonia.sdk.base.debug

/**
 * 是否开启调试
 */
fun isOpenDebug(): Boolean {
    // Always false here, so every ifOpenDebug block is skipped; change this return to enable them.
    return false
}

/**
 * 调试开启时执行
 */
fun ifOpenDebug(action: () -> Unit) {
    // The action runs synchronously on the caller's thread, only when debug is on.
    if (isOpenDebug()) {
        action.invoke()
    }
}

/**
 * The debug switch as the callers read it: a property and a function.
 */
object Debug {
    @get:JvmName("openDebug")
    val isOpenDebug: Boolean get() = isOpenDebug()

    fun isOpenDebug(): Boolean = com.velvonia.sdk.base.debug.isOpenDebug()
}
