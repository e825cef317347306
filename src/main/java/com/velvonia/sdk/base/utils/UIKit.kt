/*
 * Adds status bar mode helpers for activities. It also turns a consent text into a SpannableString
 * in which each agreement and privacy-policy title becomes blue and clickable. A click opens the
 * matching document in a browser route through ARouter. The debug flag decides whether the test or
 * production document is loaded. UIKit re-exposes two of these functions as object members.
 */
package com.velvonia.sdk.base.utils

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.velvonia.sdk.base.debug.Debug
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

fun Activity.setStatusBarLightMode() = QMUIStatusBarHelper.setStatusBarLightMode(this)

fun Activity.setStatusBarDarkMode() = QMUIStatusBarHelper.setStatusBarDarkMode(this)


/**
 * 提供隐私政策窗口
 */
fun providePrivatePolicy(context: String): SpannableString {
    val spanSb = SpannableString(context)
    var start = context.indexOf("《用户协议》")

    // The loop walks every occurrence. For "A《用户协议》B《用户协议》" it finds matches at 1 and 8, each six
    // characters long, and ends when indexOf returns -1.
    while (start != -1) {
        spanSb.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Opens the browser route with the agreement document, a visible header and
                // caching enabled.
                ARouter.getInstance().build("/example_browser/browser")
                    .withString("url_key", getAgreementUrl()).withBoolean("show_header", true)
                    .withString("web_title", "用户协议").withBoolean("cache_enable", true)
                    .navigation()
            }

            // Drops the default underline; the colour comes from the separate span added next.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start, start + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // EXCLUSIVE_INCLUSIVE means text inserted right after a title is also covered by the span.
        spanSb.setSpan(ForegroundColorSpan(Color.parseColor("#2ca6e0")),
            start,
            start + "《用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Searching from the end of the match skips the current title, so the loop cannot find it
        // again.
        start = context.indexOf("《用户协议》", start + "《用户协议》".length)
    }


    // Privacy-policy titles get the same treatment in a second, independent pass.
    var startPrivacy = context.indexOf("《隐私政策》")
    while (startPrivacy != -1) {
        spanSb.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                ARouter.getInstance().build("/example_browser/browser")
                    .withString("url_key", getPolicyUrl()).withBoolean("show_header", true)
                    .withString("web_title", "隐私政策").withBoolean("cache_enable", true)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, startPrivacy, startPrivacy + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanSb.setSpan(ForegroundColorSpan(Color.parseColor("#2ca6e0")),
            startPrivacy,
            startPrivacy + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        startPrivacy = context.indexOf("《隐私政策》", startPrivacy + "《隐私政策》".length)
    }
    return spanSb
}

fun getAgreementUrl(): String {
    // The debug flag selects the test document; otherwise the production one is used.
    val url = if (Debug.isOpenDebug) {
        "https://files.vendor.example/test/protocol/UserAgreement/protocol.html"
    } else {
        "https://files.vendor.example/prod/protocol/UserAgreement/protocol.html"
    }
    return url
}

fun getPolicyUrl(): String {
    val url = if (Debug.isOpenDebug) "https://files.vendor.example/test/protocol/PrivacyAgreement/protocol.html"
    else "https://files.vendor.example/prod/protocol/PrivacyAgreement/protocol.html"
    return url
}

/**
 * The UI helpers as the callers name them.
 */
object UIKit {
    fun setStatusBarLightMode(activity: Activity): Boolean = activity.setStatusBarLightMode()

    /**
     * The qualified name is needed because an unqualified call would resolve to this member and
     * recurse.
     */
    fun providePrivatePolicy(text: String): SpannableString = com.velvonia.sdk.base.utils.providePrivatePolicy(text)
}
