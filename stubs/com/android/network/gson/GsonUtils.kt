// Stand-in for the outside network library (com.android.network), which no registry serves: own code written from its callers.
package com.android.network.gson

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
