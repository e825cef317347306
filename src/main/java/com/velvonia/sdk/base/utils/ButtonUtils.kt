package com.velvonia.sdk.base.utils

import android.os.SystemClock

/**
 * Refuses a second tap on the same view within [INTERVAL] ms.
 */
object ButtonUtils {
    private const val INTERVAL = 1000L
    private var lastClickTime = 0L
    private var lastViewId = -1

    @JvmStatic
    fun isFastDoubleClick(viewId: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = viewId == lastViewId && now - lastClickTime < INTERVAL
        lastClickTime = now
        lastViewId = viewId
        return fast
    }
}
