// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.utils

object ResourceUtils {
    @JvmStatic
    fun getString(id: Int): String = BaseUtils.getResources().getString(id)

    @JvmStatic
    fun getText(id: Int): CharSequence = BaseUtils.getResources().getText(id)
}
