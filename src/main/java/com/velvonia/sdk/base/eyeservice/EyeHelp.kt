package com.velvonia.sdk.base.eyeservice

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.velvonia.sdk.base.utils.AppUtils

/**
 * Eye-protection mode: a warm filter over the activity's window, stronger with a higher stored
 * colour temperature.
 */
object EyeHelp {

    private const val FILTER_TAG = "protect_eye_filter"

    fun switchProtectEyeModel(open: Boolean, activity: Activity) {
        // Without a decor ViewGroup there is nowhere to put the filter, so the call does nothing.
        val decor = activity.window?.decorView as? ViewGroup ?: return
        // Found by tag, so repeated calls reuse one overlay instead of stacking several.
        val filter = decor.findViewWithTag<View>(FILTER_TAG)
        if (!open) {
            filter?.let { decor.removeView(it) }
            return
        }
        val view = filter ?: View(activity).apply {
            tag = FILTER_TAG
            // Not clickable, so touches pass through to the content below.
            isClickable = false
            isFocusable = false
            decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // An existing filter only gets its colour updated, so a changed temperature applies on the
        // next call.
        view.setBackgroundColor(filterColor(AppUtils.getProtectEyeColorTemperature()))
    }

    /** A translucent amber whose opacity follows the colour temperature (0 to 100). */
    fun filterColor(temperature: Int): Int {
        // Alpha runs from 40 to 140 of 255, so temperature 50 gives 90. Values outside 0 to 100
        // are clamped.
        val alpha = 40 + temperature.coerceIn(0, 100)
        return Color.argb(alpha, 255, 170, 0)
    }
}
