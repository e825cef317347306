/*
 * A status-bar-height spacer that adds a solid background when the layout gives none: white if
 * AppSettings supports light status bar mode, otherwise colorPrimaryDark.
 */
package com.velvonia.sdk.base.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.velvonia.sdk.base.R
import com.velvonia.sdk.base.config.AppSettings

class StatusInsetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StatusHeightView(context, attrs, defStyleAttr) {

    init {
        // A background set in XML attributes is already applied by View's constructor, so it is
        // kept.
        if (background == null) {
            background = if (AppSettings.supportStatusBarLightMode())
                ColorDrawable(ContextCompat.getColor(context, R.color.white))
            else
                ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }
    }

}
