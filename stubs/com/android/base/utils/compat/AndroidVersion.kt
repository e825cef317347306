// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.utils.compat

import android.os.Build

object AndroidVersion {
    @JvmStatic
    fun atLeast(apiLevel: Int): Boolean = Build.VERSION.SDK_INT >= apiLevel
}
