// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.kotlin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

fun invisible(vararg views: View) = views.forEach { it.invisible() }

fun View.setPaddingBottom(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

fun TextView.leftDrawable(drawableId: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableId)
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

/** A TextWatcher whose onTextChanged is a lambda. */
class KTextWatcher : TextWatcher {
    private var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun onTextChanged(block: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        onTextChanged = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}
