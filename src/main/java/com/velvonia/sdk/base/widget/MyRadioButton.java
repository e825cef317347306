/*
 * A radio button that can be unchecked by clicking it again once toggle mode is switched on with
 * setOpenToggle. While toggle mode is off, it behaves like a plain RadioButton.
 */
package com.velvonia.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {

    /**
     * 是否开启toggle关闭点击
     */
    private boolean openToggle = false;

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Toggle mode is off by default. It can be changed at any time, and the next toggle() call
     * reads the new value.
     */
    public void setOpenToggle(boolean open) {
        this.openToggle = open;
    }

    @Override
    public void toggle() {
        // Radio buttons normally ignore toggle once checked, which keeps a group selection;
        // opening it lets the user clear it.
        if (openToggle) {
            // This flips the state both ways, so a checked button becomes unchecked and a group
            // can end up with nothing selected.
            setChecked(!isChecked());
        } else {
            super.toggle();
        }
    }
}
