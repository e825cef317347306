/*
 * A view whose height is set to the status bar height on KitKat and later, while its width follows
 * the parent's spec as usual; on older versions it passes a zero height spec (UNSPECIFIED, size
 * 0), so the default View measuring falls back to the suggested minimum height.
 */
package com.velvonia.sdk.base.widget.inset

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.android.base.utils.compat.AndroidVersion
import com.android.base.utils.compat.SystemBarCompat

open class StatusHeightView : View {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (AndroidVersion.atLeast(Build.VERSION_CODES.KITKAT)) {
            val statusHeight = SystemBarCompat.getStatusBarHeight(context)
            // EXACTLY fixes the measured height to the status bar height, so any layout height set
            // for this view is ignored.
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(statusHeight, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, 0)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
