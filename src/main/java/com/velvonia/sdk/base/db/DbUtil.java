package com.velvonia.sdk.base.db;

import android.content.Context;

import com.velvonia.sdk.base.gen.DaoMaster;
import com.velvonia.sdk.base.gen.DaoSession;

/**
 * Opens the app's greenDAO database when the application starts and hands out its session.
 */
public class DbUtil {
    private static final String DB_NAME = "study.db";
    private static DaoSession sDaoSession;

    /**
     * Each call replaces the session. getDaoSession() returns null until the first init.
     */
    public static synchronized void init(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }
}
