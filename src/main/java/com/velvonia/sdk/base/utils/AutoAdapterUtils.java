/*
 * Rescales the application's and an activity's DisplayMetrics so that the screen width equals a
 * fixed number of dp, and optionally rewrites the configuration's screen size in dp. The first
 * call records the original density and scaled density and registers a callback that keeps the
 * scaled value current when the font scale changes. The one-argument overload picks the design
 * width from the requested orientation and whether the device is a tablet.
 */
package com.velvonia.sdk.base.utils;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.velvonia.sdk.base.config.AppSettings;

import javax.annotation.Nullable;

public class AutoAdapterUtils {
    /**
     * Original system values, captured once; zero means they have not been captured yet.
     */
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    /**
     * 可以在 Activity 中调用
     * 需要传入自定义DP，默认逻辑为：
     * 大屏幕使用：450DP 传入 450
     * 小屏幕使用：360DP 传入 360
     * @param activity
     * @param designWidth 自定义DP
     */
    public static void setCustomDensity(@Nullable Activity activity, int designWidth){
        final DisplayMetrics appDisplayMetrics = AppSettings.getAppApplication().getResources().getDisplayMetrics();
        // Captures only on the first call, because later calls would read metrics this class has
        // already overwritten.
        if (sNoncompatDensity == 0){
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;

            AppSettings.getAppApplication().registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0){
                        sNoncompatScaledDensity = AppSettings.getAppApplication().getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        // Example: 1080 px wide with designWidth 360 gives density 3.0 and densityDpi 160 × 3.0 =
        // 480.
        final float targetDensity = (float) appDisplayMetrics.widthPixels / designWidth;
        // Keeps the user's font scale: originals 2.75 and 3.025 (a ratio of 1.1) give 3.0 × 1.1 =
        // 3.3.
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;


        // The activity's resources hold their own metrics, so they are changed too, not only the
        // application's.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

        // Converts the pixel size to dp with the new density, for example 1080 / 3.0 = 360 dp
        // wide.
        setScreenSizeDp(activity, (int) (ScreenUtils.getScreenWidth() / targetDensity), (int) (ScreenUtils.getScreenHeight() / targetDensity));
    }

    private static void setScreenSizeDp(Activity activity, int setScreenWidth, int setScreenhHeight){
        // Applies only when both settings flags are on; otherwise the configuration's dp sizes are
        // left unchanged.
        if (AppSettings.isSupportDP() && AppSettings.isSupportScreenSizeDP()){
            setScreenSizeDp(activity.getResources().getConfiguration(), setScreenWidth, setScreenhHeight);
            setScreenSizeDp(AppSettings.getAppApplication().getResources().getConfiguration(), setScreenWidth, setScreenhHeight);
        }
    }

    private static void setScreenSizeDp(Configuration configuration, int setScreenWidth, int setScreenhHeight){
        configuration.screenWidthDp = setScreenWidth;
        configuration.screenHeightDp = setScreenhHeight;
    }

    /**
     * 可以在 Activity 的 onPostCreate 中调用
     * 会默认根据横竖屏和大屏状况，自动传入对应的DP
     * @param activity
     */
    public static void setCustomDensity(Activity activity){
        // Both fixed and sensor landscape count as landscape; every other orientation uses the
        // portrait widths.
        if ((activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                || (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)){


            if (DeviceUtils.isTablet()){
                setCustomDensity(activity, AppSettings.PAD_LANDSCAPE_DENSITY);
            }else {
                setCustomDensity(activity, AppSettings.LANDSCAPE_DENSITY);
            }
        } else {
            if (DeviceUtils.isTablet()){
                setCustomDensity(activity, AppSettings.PAD_PORTRAIT_DENSITY);
            }else {
                setCustomDensity(activity, AppSettings.PORTRAIT_DENSITY);
            }
        }
    }
}
