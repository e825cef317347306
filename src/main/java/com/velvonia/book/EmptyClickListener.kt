package com.velvonia.book

import android.view.View

/**
 * Consumes clicks without doing anything.
 */
object EmptyClickListener : View.OnClickListener {
    /**
     * Used where a view must take clicks, so they do not reach views beneath, without any
     * response.
     */
    override fun onClick(view: View) {
    }
}
