// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.utils

import android.content.Context
import android.content.SharedPreferences

/** SharedPreferences of the given name. */
class SpCache(name: String, multiProcess: Boolean) {
    @Suppress("DEPRECATION")
    val preferences: SharedPreferences = BaseUtils.getAppContext()
        .getSharedPreferences(name, if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE)
}
