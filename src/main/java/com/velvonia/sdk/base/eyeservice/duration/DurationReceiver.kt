/*
 * Shows a rest reminder when the eye-protection alarm broadcast arrives. The dialog's minute count
 * comes from the currently selected duration button. The dialog cannot be cancelled by the user.
 * Confirming it posts a DurationTimeUpEventBean with flag 2 on the event bus and closes it. Before
 * the dialog appears, the top activity's soft keyboard is hidden. Any other action is ignored.
 */
package com.velvonia.sdk.base.eyeservice.duration

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.android.base.app.BaseKit
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.utils.AppUtils

import timber.log.Timber

class DurationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        Timber.d("action==$action")
        if (action.isNullOrEmpty()) {
            return
        }
        // Button index 1, 2 or 3 maps to 20, 40 or 90 minutes below; for example, index 2 puts
        // "40" into the message.
        val selectDuration = AppUtils.getCurrentDurationTimeButton()
        Timber.d("选择了第_~${selectDuration}个按钮")
        // Minutes shown for the selected duration button
        val showLearningTime = when (selectDuration) {
            3 -> {
                90
            }
            2 -> {
                40
            }
            1 -> {
                20
            }
            else -> {
                -1
            }
        }
        when (action) {
            "com.velvonia.yjxy.account.protect_eye_duration_receiver" -> {
                // Resets the shared mLastDurationPosition counter to 0 each time this alarm action
                // fires.
                AppUtils.mLastDurationPosition.set(0)
                val builder = AlertDialog.Builder(context)
                builder.setTitle("温馨提示")
                builder.setMessage("亲爱的同学您已经连续学习${showLearningTime}分钟，是时候站起来休息一下")
                builder.setCancelable(false)
                // Runs before show(), so the keyboard is already dismissed when the overlay
                // appears.
                hideKeyBoard(context)
                builder.setNegativeButton("确定") { dialog, which ->
                    val event = DurationTimeUpEventBean(flag = 2)
                    EventBusManager.getInstance().post(event)
                    val topActivity = BaseKit.get().topActivity
                    Timber.d("topActivity=${topActivity}")
                    dialog.cancel()
                }
                val dialog = builder.create()
                // A receiver context has no activity window, so the dialog needs an overlay window
                // type. API 26+ requires TYPE_APPLICATION_OVERLAY, and older versions use
                // TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow()!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    dialog.getWindow()!!.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                }

                dialog.show()
            }
            else -> {

            }
        }
    }

    private fun hideKeyBoard(context: Context?) {
        val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager != null) {
            val softInputMode = BaseKit.get().topActivity?.window?.attributes?.softInputMode
            // If the top activity already declares its soft input hidden, nothing is done.
            if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                return
            }
            if (BaseKit.get().topActivity?.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        BaseKit.get().topActivity?.getCurrentFocus()?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
