package com.velvonia.sdk.base.widget

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog

/**
 * The app's dialogs: a confirm dialog built by its callers, and a picture resource.
 */
object Dialogs {

    class ConfirmDialogBuilder {
        internal var message: CharSequence? = null
        internal var positiveText: CharSequence? = null
        internal var negativeText: CharSequence? = null
        internal var positiveListener: ((Dialog) -> Unit)? = null
        internal var negativeListener: ((Dialog) -> Unit)? = null

        fun setMessage(message: CharSequence?) { this.message = message }
        fun setPositiveText(text: CharSequence?) { positiveText = text }
        fun setNegativeText(text: CharSequence?) { negativeText = text }
        fun setPositiveListener(listener: (Dialog) -> Unit) { positiveListener = listener }
        fun setNegativeListener(listener: (Dialog) -> Unit) { negativeListener = listener }
    }

    /** A button whose text is null is left out. */
    fun showConfirmDialog(context: Context, block: ConfirmDialogBuilder.() -> Unit): Dialog {
        val builder = ConfirmDialogBuilder().apply(block)
        val alert = AlertDialog.Builder(context).setMessage(builder.message).setCancelable(false)
        builder.positiveText?.let { text ->
            alert.setPositiveButton(text) { dialog, _ -> builder.positiveListener?.invoke(dialog as Dialog) }
        }
        builder.negativeText?.let { text ->
            alert.setNegativeButton(text) { dialog, _ -> builder.negativeListener?.invoke(dialog as Dialog) }
        }
        return alert.show()
    }

    /** Shows the picture file at [path]. */
    fun showPicResource(context: Context?, path: String) {
        val ctx = context ?: return
        val image = ImageView(ctx).apply {
            adjustViewBounds = true
            BitmapFactory.decodeFile(path)?.let { setImageBitmap(it) }
        }
        AlertDialog.Builder(ctx).setView(image).show()
    }
}
