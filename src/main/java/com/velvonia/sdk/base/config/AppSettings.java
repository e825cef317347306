/*
 * Holds settings shared across the whole process in static fields. init stores the Application and
 * opens an MMKV-backed Storage under a fixed file name. On Android P or later it also gives
 * WebView a separate data directory for each process. isFirst and resetFirst read and write
 * boolean flags in that storage, so init must run before them, or sStorage is still null. The
 * status-bar light-mode switch is a plain static flag that is never saved.
 */
package com.velvonia.sdk.base.config;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.android.base.app.ApplicationDelegate;
import com.velvonia.sdk.base.data.cache.MMKVStorageImpl;
import com.velvonia.sdk.base.data.cache.Storage;
import com.velvonia.sdk.base.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 {@link Application#onCreate()} 中调用 init
 */

public class AppSettings {
    /**
     * 是否首次登录
     */
    public static final String LOGIN_FIRST = "app_is_first_login_in";
    /**
     * 时空操作提示是否显示过
     */
    public static final String TIME_OPERATION_TIPS_SHOWED_FLAG = "time_operation_tips_showed_flag";
    /**
     * 是否需要MMKV迁移
     */
    public static final String NEED_MIGRATION_FLAG = "need_migration_flag";
    /**
     * 系统配置SP文件名
     */
    private static final String STABLE_SETTING_SP_NAME = "stable_setting_sp_name";

    /**
     * 使用更合理的分辨率适配横屏
     */
    public static final int LANDSCAPE_DENSITY = 640;

    /**
     * 使用更合理的分辨率适配竖屏
     */
    public static final int PORTRAIT_DENSITY = 360;

    /**
     * 使用更合理的分辨率适配平板横屏
     */
    public static final int PAD_LANDSCAPE_DENSITY = 552;

    /**
     * 使用更合理的分辨率适配平板竖屏
     */
    public static final int PAD_PORTRAIT_DENSITY = 450;

    /**
     * {@link Application}
     */
    private static Application mApplication;

    /**
     * 不参与适配的 activity
     */
    private static List<String> sCancelAutoSizeAdapters = new ArrayList<>();

    /**
     * 是否支持状态栏黑色主题模式
     */
    private static boolean sSupportStatusBarLightMode = false;

    /**
     * 稳定的配置，存放在这里的键值对应当随着应用的整个生命周期。
     */
    private static Storage sStorage;

    /**
     * 在使用该库的时候必须先进行初始化
     */
    public static synchronized void init(Application app) {
        mApplication = app;
        sStorage = new MMKVStorageImpl(app, STABLE_SETTING_SP_NAME, false);
        // initWebViewDataDirectory repeats this version check, so this outer check only skips the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            initWebViewDataDirectory(mApplication);
        }
    }

    public static void initWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process = AppUtils.getProcessName(context);
            // Only processes other than the main one get a suffix, so each of them uses its own
            // WebView data directory, and the main process keeps the default one.
            if (!context.getPackageName().equals(process)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(process);
            }
        }
    }

    /**
     * 获取依赖的 {@link Application}
     */
    public static Application getAppApplication() {
        return mApplication;
    }

    /**
     * 使用更合理的分辨率适配 UI：DP
     */
    public static boolean isSupportDP() {
        // Fixed at true; nothing in this class changes it.
        return true;
    }

    /**
     * 使用更合理的分辨率适配有虚拟导航按钮的设备 UI：DP
     */
    public static boolean isSupportScreenSizeDP() {
        return true;
    }

    private ApplicationDelegate mApplicationDelegate;

    private AppSettings() {
        // Throws even when reached by reflection, so the class is used only through its static
        // members.
        throw new UnsupportedOperationException();
    }

    public static void setSupportStatusBarLightMode(boolean supportStatusBarLightMode) {
        sSupportStatusBarLightMode = supportStatusBarLightMode;
    }

    public static boolean supportStatusBarLightMode() {
        return sSupportStatusBarLightMode;
    }

    /**
     * 是否首次进入应用
     *
     * @param sys_flag 初始化应用标识
     * @return true 应用首先进入
     */
    public static boolean isFirst(String sys_flag) {
        // A missing key defaults to true. The first call for a flag therefore returns true and
        // stores false, and every later call returns false until resetFirst stores true again. For
        // example, isFirst(LOGIN_FIRST) gives true, then false, then false.
        boolean is_first = sStorage.getBoolean(sys_flag, true);
        if (is_first) {
            sStorage.putBoolean(sys_flag, false);
            return true;
        }
        return false;
    }

    /**
     * 恢复首次标记为true
     *
     * @param sysFlag 标记
     */
    public static void resetFirst(String sysFlag) {
        sStorage.putBoolean(sysFlag, true);
    }
}
