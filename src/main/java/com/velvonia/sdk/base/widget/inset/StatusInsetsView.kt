/*
 * A StatusHeightView that fills the status bar area with a color when no background was given. A
 * background set in layout XML is kept. Otherwise it uses white when AppSettings reports light
 * status bar support, and colorPrimaryDark when it does not.
 */
package com.velvonia.sdk.base.widget.inset

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.velvonia.sdk.base.R
import com.velvonia.sdk.base.config.AppSettings

/**
 * 使背景延伸到状态上的 view
 */
class StatusInsetsView : StatusHeightView {

    /**
     * This runs after the View constructor has applied the XML attributes, so a background from
     * attrs or a style is already set here and stays.
     */
    init {
        if (background == null) {
            background = if (AppSettings.supportStatusBarLightMode()) {
                ColorDrawable(ContextCompat.getColor(context, R.color.white))
            } else {
                ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
