/*
 * Starts DurationService with an intent carrying a reminder delay and checks the wake-up alarm it
 * sets and the receiver action the alarm targets. It then checks that a DurationTimeUpEventBean
 * posted through EventBusManager cancels the alarm. Finally it checks that destroying the service
 * unregisters it from the default EventBus.
 */
package com.velvonia.sdk.base.eyeservice.duration

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.study.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DurationServiceTest : AppTestBase() {

    @Test
    fun schedulesTheReminderFromItsExtraAndCancelsItOnTheTimeUpEvent() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The extra of 1,200,000 ms (20 minutes) is the delay the service is expected to use for
        // the alarm.
        val intent = Intent("com.velvonia.yjxy.account.protect_eye_duration_service").putExtra("key_protect_eye_intent_default", 1_200_000)
        val controller = Robolectric.buildService(DurationService::class.java, intent).create().startCommand(0, 1)
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        // Robolectric's clock has not moved since scheduling, so the trigger time is exactly now
        // plus the extra.
        assertEquals(SystemClock.elapsedRealtime() + 1_200_000, alarm.triggerAtTime)
        // The alarm's PendingIntent is unpacked to read the broadcast action it will send.
        assertEquals("com.velvonia.yjxy.account.protect_eye_duration_receiver", shadowOf(alarm.operation).savedIntent.action)

        EventBusManager.getInstance().post(DurationTimeUpEventBean(1))
        // The main looper is idled so any main-thread delivery of the event has run before the
        // alarm list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(alarms.nextScheduledAlarm)
        // the stopped service leaves the event bus
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(controller.get()))
    }
}
