/*
 * Static helpers for short user messages. The overloads without a View show a centred, styled
 * toast through ToastUtils. The overloads with a View show a short Snackbar anchored to that view,
 * with an optional action button.
 */
package com.velvonia.sdk.base.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.StringRes;

import com.android.base.utils.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velvonia.sdk.base.R;
import com.google.android.material.snackbar.Snackbar;

public class TipsManager {

    public static void showMessage(@StringRes int resId) {
        // The string resource is resolved and then sent down the toast path, so a resource that
        // resolves to empty text also gets the fallback text.
        showMessage(ResourceUtils.getText(resId));
    }

    public static void showMessage(final CharSequence message) {
        // A new toast instance is styled on each call, so no styling carries over between
        // messages.
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgResource(R.drawable.shape_common_toast);
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setTextSize(14);
        toastUtils.setTextColor(Color.WHITE);
        // A null or empty message is replaced with a fixed fallback text, so a blank toast never
        // appears.
        toastUtils.show(TextUtils.isEmpty(message) ? "未知错误" : message);
    }

    public static void showMessage(View view, CharSequence message) {
        // Unlike the toast path, there is no fallback text here, so the message is passed to
        // Snackbar exactly as given.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showMessage(View view, CharSequence message, CharSequence action, View.OnClickListener listener) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                .setAction(action, listener)
                .show();
    }
}
