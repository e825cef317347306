// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.utils.compat

import android.app.Activity
import android.content.Context
import android.view.WindowManager

object SystemBarCompat {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setTranslucentStatusOn19(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
