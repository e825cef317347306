package com.velvonia.sdk.base.utils

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * The FragmentActivity a view lives in, through any context wrappers.
 */
val View.realContext: FragmentActivity?
    get() {
        var context = context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }
