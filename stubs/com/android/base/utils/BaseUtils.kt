// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.utils

import android.content.Context
import android.content.res.Resources

object BaseUtils {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getAppContext(): Context = context

    @JvmStatic
    fun getResources(): Resources = context.resources
}
