package com.velvonia.sdk.base.router;

import android.app.Activity;

/**
 * A route being built: its extras, then navigation to the class registered for its path.
 */
public interface IPostcard {

    IPostcard withString(String key, String value);

    IPostcard withBoolean(String key, boolean value);

    Object navigation();

    void navigation(Activity activity, int requestCode);
}
