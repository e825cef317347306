package com.velvonia.study

import android.os.Looper
import com.velvonia.sdk.base.AppContext
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The stand-in server the tests' application talks to, and waiting for the app's async work. */
object TestApp {
    val server: StandInServer by lazy {
        StandInServer().start().also { System.setProperty(AppContext.API_BASE_URL_PROPERTY, it.baseUrl) }
    }

    /** Runs the main looper until [condition] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
