/*
 * Tests the eye protection screen. Its switch adds or removes a filter view and needs overlay
 * permission. Its reminder buttons schedule a dialog, and its slider writes the system screen
 * brightness when write-settings access is granted. The main looper is advanced with idleFor so
 * that posted work and reminder delays run in fake time. Permission answers are set through
 * ShadowSettings and the AppOpsManager shadow before each activity is built.
 */
package com.melvinor.language.protecteye

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.provider.Settings
import android.widget.SeekBar
import android.view.View
import android.widget.Button
import android.app.AlertDialog
import com.melvinor.language.R
import com.suke.widget.SwitchButton
import com.velvonia.sdk.base.utils.AppUtils
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProtectEyeTest : AppTestBase() {

    private fun check(switch: SwitchButton, on: Boolean) {
        switch.isChecked = on
        // Running one second of the main looper lets work posted by the change run before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Finds the filter by its tag anywhere under the window's decor view. Null means no filter is
     * shown.
     */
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
        // With overlay drawing refused, switching on shows a dialog, and its negative button turns
        // the switch back off.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(switch.isChecked)
        assertFalse(AppUtils.isOpenProtectEye())
    }

    private fun idle(duration: Duration) = shadowOf(android.os.Looper.getMainLooper()).idleFor(duration)

    /**
     * The Never button counts as selected when its text colour equals protect_btn_text_color.
     */
    private fun neverSelected(activity: ProtectEyeActivity) =
        activity.findViewById<Button>(R.id.Protect_Btn_Never).currentTextColor == activity.getColor(R.color.protect_btn_text_color)

    @Test
    fun twentyMinuteReminderShowsTheKeepStudyingDialogAndItsOkResetsToNever() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(ProtectEyeActivity::class.java).setup().get()
        // The dialog that is current before the click is kept, so a new reminder can be told apart
        // from it by identity.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<Button>(R.id.Protect_Btn_TwoMin).performClick()
        assertFalse(neverSelected(activity))
        // After 19 minutes no new dialog has appeared. Two more minutes, 21 in all, pass the
        // reminder time.
        idle(Duration.ofMinutes(19))
        assertTrue(ShadowDialog.getLatestDialog() === before)
        idle(Duration.ofMinutes(2))
        TestApp.waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        val reminder = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shadowOf(reminder).message.contains("20分钟"))
        // The reminder's negative button resets the selection to Never.
        reminder.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(Duration.ofSeconds(1))
        assertTrue(neverSelected(activity))
    }

    @Test
    fun neverCancelsTheReminder() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(ProtectEyeActivity::class.java).setup().get()
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<Button>(R.id.Protect_Btn_FortyMin).performClick()
        activity.findViewById<Button>(R.id.Protect_Btn_Never).performClick()
        idle(Duration.ofMinutes(41))
        // Choosing Never after FortyMin cancels the pending reminder: 41 minutes pass with no new
        // dialog, and the stored duration button is 0.
        assertTrue(ShadowDialog.getLatestDialog() === before)
        assertEquals(0, AppUtils.getCurrentDurationTimeButton())
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid and package in the AppOpsManager shadow,
     * which decides whether the activity may write system settings.
     */
    private fun allowWriteSettings(mode: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, mode)
    }

    private fun slide(activity: ProtectEyeActivity, progress: Int): SeekBar {
        val seekBar = activity.findViewById<SeekBar>(R.id.protect_color_temperature_seekbar)
        seekBar.progress = progress
        // Setting progress from code fires no touch callbacks, so the activity's
        // onStopTrackingTouch is called directly to apply the value.
        activity.onStopTrackingTouch(seekBar)
        return seekBar
    }

    @Test
    fun brightnessSliderSetsTheScreenBrightnessInSteps() {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED)
        val activity = Robolectric.buildActivity(ProtectEyeActivity::class.java).setup().get()
        slide(activity, 70)
        // Progress 70 gives a system brightness of 178 on the 0 to 255 scale. The window's own
        // brightness is that value divided by 255.
        assertEquals(178, Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(178 / 255f, activity.window.attributes.screenBrightness, 0.001f)
        slide(activity, 10)
        assertEquals(51, Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        // Progress 10 gives 51, and the stored light setting keeps the last progress, 10.
        assertEquals(10, AppUtils.getCurrentLightButton())
    }

    @Test
    fun refusedWriteSettingsResetsTheSlider() {
        allowWriteSettings(AppOpsManager.MODE_ERRORED)
        val activity = Robolectric.buildActivity(ProtectEyeActivity::class.java).setup().get()
        val seekBar = slide(activity, 90)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // When writing settings is refused, the slide asks first, and the positive button opens
        // the system write-settings screen for a result.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(Duration.ofSeconds(1))
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.action)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        // Coming back cancelled sets the slider to 45 instead of the chosen 90 and shows the
        // failure string.
        assertEquals(45, seekBar.progress)
        assertEquals(activity.getString(R.string.self_eye_sysseting_fail), TestApp.lastToast())
    }
}
