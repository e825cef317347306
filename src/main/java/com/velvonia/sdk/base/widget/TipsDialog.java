/*
 * A dialog that shows a fixed icon above or beside a message from the dialog_tips layout, and
 * fades in and out. The icon is set once in the constructor, and either setMessage overload fills
 * the text afterwards.
 */
package com.velvonia.sdk.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.velvonia.sdk.base.R;

class TipsDialog extends AppCompatDialog {
    private TextView mMessageTv;

    TipsDialog(Context context, int icon) {
        super(context);
        // The fade style is set on the window's attributes, so it applies when the dialog is later
        // shown and dismissed.
        getWindow().getAttributes().windowAnimations = R.style.Style_Anim_Fade_In;
        setView(icon);
    }

    private void setView(int icon) {
        setContentView(R.layout.dialog_tips);

        mMessageTv = findViewById(R.id.dialog_tips_tv_title);

        ImageView imageView = findViewById(R.id.dialog_tips_iv);
        imageView.setImageResource(icon);
    }

    public void setMessage(CharSequence message) {
        // A null or empty message is ignored, so the text set earlier stays.
        if (!TextUtils.isEmpty(message)) {
            mMessageTv.setText(message);
        }
    }

    public void setMessage(int msgId) {
        // A resource id of 0 means no message, and it leaves the current text unchanged.
        if (msgId != 0) {
            mMessageTv.setText(msgId);
        }
    }
}
