/*
 * Forwards each click to SettingActivity.continuousClick, which detects rapid repeated taps.
 */
package com.melvinor.language.setting

import android.view.View

internal class SetupViewsClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.continuousClick()
    }
}
