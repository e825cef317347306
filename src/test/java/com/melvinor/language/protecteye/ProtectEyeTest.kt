package com.melvinor.language.protecteye

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.app.AlertDialog
import com.melvinor.language.R
import com.suke.widget.SwitchButton
import com.velvonia.sdk.base.utils.AppUtils
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProtectEyeTest : AppTestBase() {

    private fun check(switch: SwitchButton, on: Boolean) {
        switch.isChecked = on
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun filter(activity: ProtectEyeActivity): View? = activity.window.decorView.findViewWithTag("protect_eye_filter")

    @Test
    fun switchTurnsEyeProtectionOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(ProtectEyeActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchButton>(R.id.Protect_Eye_Switch_Btn)
        check(switch, true)
        assertTrue(AppUtils.isOpenProtectEye())
        assertNotNull(filter(activity))
        check(switch, false)
        assertFalse(AppUtils.isOpenProtectEye())
        assertNull(filter(activity))
    }

    @Test
    fun refusedOverlayPermissionTurnsTheSwitchBackOff() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(ProtectEyeActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchButton>(R.id.Protect_Eye_Switch_Btn)
        check(switch, true)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(switch.isChecked)
        assertFalse(AppUtils.isOpenProtectEye())
    }

    @Test
    fun twentyMinuteReminderShowsTheKeepStudyingDialog() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(ProtectEyeActivity::class.java).setup().get()
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<Button>(R.id.Protect_Btn_TwoMin).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(19))
        assertTrue(ShadowDialog.getLatestDialog() === before)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        TestApp.waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
    }
}
