/*
 * Schedules a wakeup alarm that sends the eye-protection broadcast to this package after a delay
 * taken from the start intent. A start with a positive delay replaces the stored PendingIntent and
 * sets a new alarm. A missing or non-positive delay cancels any pending alarm. The service
 * registers on the event bus in onCreate and unregisters in onDestroy. A DurationTimeUpEventBean
 * with flag 1 cancels the alarm and stops the service.
 */
package com.velvonia.sdk.base.eyeservice.duration

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock

import com.velvonia.sdk.base.mvp.EventBusManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class DurationService : Service() {

    private var mAM: AlarmManager? = null
    private var mPI: PendingIntent? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        EventBusManager.getInstance().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The value is milliseconds added to elapsedRealtime; for example, 1200000 fires 20
        // minutes later.
        val durationNeed = intent?.getIntExtra("key_protect_eye_intent_default", -1) ?: -1
        Timber.d("durationNeed===$durationNeed")
        if (durationNeed <= 0) {
            mPI?.let {
                mAM?.cancel(it)
            }
            return START_NOT_STICKY
        }
        mAM = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intentAlarm = Intent()
        intentAlarm.action = "com.velvonia.yjxy.account.protect_eye_duration_receiver"
        intentAlarm.setPackage(this.packageName)
        mPI = PendingIntent.getBroadcast(this, 0, intentAlarm, 0)
        // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, so wall-clock changes do not
        // shift the alarm.
        val duration = SystemClock.elapsedRealtime() + durationNeed
        mAM?.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                duration, mPI)
        return START_NOT_STICKY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(eventBean: DurationTimeUpEventBean) {
        Timber.d("DurationTimeUpEventBean---${eventBean}")
        when (eventBean.flag) {
            1 -> {
                mPI?.let {
                    mAM?.cancel(it)
                }
                stopSelf()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
        Timber.d("duration onDestory")
    }
}
