/*
 * A blank view that takes its width from the parent but sets its height to the status bar height
 * reported by SystemBarCompat.
 */
package com.velvonia.sdk.base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.android.base.utils.compat.AndroidVersion
import com.android.base.utils.compat.SystemBarCompat

/**
 * <pre>
 *
 *     desc   : 全屏状态栏高度
 *
 * </pre>
 */
open class StatusHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (AndroidVersion.atLeast(Build.VERSION_CODES.KITKAT)) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    SystemBarCompat.getStatusBarHeight(context),
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            // Before KITKAT a spec of 0 means UNSPECIFIED with size 0, so View falls back to its
            // minimum height.
            super.onMeasure(widthMeasureSpec, 0)
        }
    }

}
