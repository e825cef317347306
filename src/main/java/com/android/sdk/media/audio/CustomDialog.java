/*
 * Makes an alert dialog pass touches it does not consume on to the activity that created it. The
 * activity is captured once at construction and is used only when the dialog's own touch handling
 * returns false.
 */
package com.android.sdk.media.audio;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

public class CustomDialog extends AlertDialog {
    /**
     * Stays null when the dialog was built from a context that is not an Activity, so touches are
     * not forwarded.
     */
    private Activity activity;

    protected CustomDialog(Context context) {
        this(context, 0);
    }

    protected CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The forward runs only when the dialog's own handler returns false, so a touch is never
        // handled twice.
        return super.onTouchEvent(event) || passThrough(event);
    }

    private boolean passThrough(MotionEvent event) {
        if (activity == null) {
            return false;
        }
        return activity.dispatchTouchEvent(event);
    }
}
