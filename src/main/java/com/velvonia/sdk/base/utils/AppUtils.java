/*
 * Keeps app-wide helpers around one lazily built singleton that tracks created and resumed
 * activities through a lifecycle callback registered by applifeListener, plus static helpers for
 * cache size and clearing, process checks, device ids, version comparison and timers.
 * Eye-protection settings live in static atomics and are also written to SPUtil preferences by
 * their setters. When the first activity resumes from the background, a non-main process reloads
 * those preferences before EyeHelp applies the mode. When the last resumed activity stops, EyeHelp
 * turns the mode off and the foreground flag is cleared.
 */
package com.velvonia.sdk.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.android.base.app.ActivityLifecycleCallbacksAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velvonia.sdk.base.AppContext;
import com.velvonia.sdk.base.config.AppSettings;
import com.velvonia.sdk.base.eyeservice.EyeHelp;
import com.velvonia.sdk.base.utils.sp.SPUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * System application utils
 */

public class AppUtils {
    /**
     * Volatile so that the double-checked locking in getAppUtilManager never publishes a
     * half-built instance.
     */
    private static volatile AppUtils sAppManager;

    public static String clientType_Android = "3";
    /**
     * True from the first resume after a background period until a stop leaves no resumed
     * activity; it lets onActivityResumed run the restore step only once per return to the
     * foreground.
     */
    public static boolean mIsForeground = false;
    public static boolean isLoginPage=true;

    public static String feeedBackObsBucketName="";
    public static String feedbackUpLoadPath ="";//上传图片路径

    /**
     * Copy-on-write lists, so the lifecycle callbacks can add and remove while other code iterates
     * without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Activity> mAllActivityStack=new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Activity> mResumeActivityStack=new CopyOnWriteArrayList<>();

    /**
     * In-memory mirrors of the eye-protection preferences; the setters below write the preference
     * first, then the atomic.
     */
    private static final AtomicBoolean mIsOpenProtectEye=new AtomicBoolean(false);
    private static final AtomicBoolean mSetProtectEyeLight=new AtomicBoolean(false);
    /**
     * 45 matches the default that onActivityResumed passes to SPUtil.get when no color temperature
     * is stored.
     */
    private static final AtomicInteger mProtectEyeColorTemperature=new AtomicInteger(45);
    private static final AtomicInteger mCurrentLightButton=new AtomicInteger(45);
    public static final AtomicInteger mLastDurationPosition=new AtomicInteger(200);

    private AppUtils(){
    }

    /**
     * Builds the instance lazily; the second null check inside the lock stops two racing threads
     * from each creating one.
     */
    public static AppUtils getAppUtilManager(){
        if (sAppManager == null){
            synchronized (AppUtils.class){
                if (sAppManager == null){
                    sAppManager = new AppUtils();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Finishes every app task, then ends the process; System.exit only runs if killProcess has not
     * already ended the process.
     */
    public void exitAPP(Context context ){
        try {
            killAll(context);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Works on the application context's task list, so it removes all of this app's tasks from
     * recents, not just the caller's.
     */
    public void killAll(Context context){
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> list = activityManager.getAppTasks();
        int size = list.size();
        for (int i = 0 ; i < size ; i++){
            list.get(i).finishAndRemoveTask();
        }
    }

    /**
     * 结束其它 所有 Activity
     * @param mCurrentActivity
     */
    public static void killAllActivity(Activity mCurrentActivity){
        // Walks the list from the end, finishing every activity except the one passed in; passing
        // null finishes them all.
        List<Activity> activities = ActivityUtils.getActivityList();
        for (int i = activities.size() - 1; i>=0 ; i --){
            Activity activity = activities.get(i);
            if (mCurrentActivity != activity){
                activity.finish();
            }
        }
    }

    /**
     * 获取应用缓存
     * @param context
     * @return
     */
    public static String getTotalCacheSize(Context context){
        // Adds the internal cache to the external cache only when external storage is mounted,
        // then formats the byte total.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Sums file lengths recursively; a null file, an empty folder or an unreadable listing counts
     * as zero.
     */
    public static long getFolderSize(File file){
        long size = 0 ;
        if (file != null){
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0){
                for (int i = 0 ; i < fileList.length ; i ++){
                    if (fileList[i].isDirectory()){
                        size += getFolderSize(fileList[i]);
                    }else {
                        size += fileList[i].length();
                    }
                }
            }
        }

        return size;
    }

    /**
     * The value is shown in the first unit where it is below one, so 524288 bytes gives 0.5 MB and
     * returns "0.50MB", rounded half up to two places.
     */
    public static String getFormatSize(double size){
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1){
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1){
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        double teraBytes = gigaByte / 1024;

        BigDecimal result3 = BigDecimal.valueOf(teraBytes);
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 清除当前应用缓存
     * @param context
     * @return
     */
    public static boolean clearAllCache(Context context){
        // The internal cache is cleared regardless, but the return value reports only the external
        // deletion, and false when external storage is not mounted.
        deleteDir(context.getCacheDir());// /data/data/包名/cache
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return deleteDir(context.getExternalCacheDir());// /storage/emulate/0/Android/data/包名/cache
        }
        return false;
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete; it stops at the first
     * child that fails, leaving the rest in place.
     */
    private static boolean deleteDir(File dir){
        if (dir != null && dir.isDirectory()){
            String[] children = dir.list();
            for (int i = 0 ; i < children.length ; i ++){
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success){
                    return false;
                }
            }
            return dir.delete();
        }else if(dir != null){
            return dir.delete();
        }

        return false;
    }

    /**
     * Matches this process's pid against the running-process list and returns an empty string when
     * no entry matches.
     */
    public static String getProcessName(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()){
            if (process.pid == myPid){
                return process.processName;
            }
        }
        return "";
    }

    /**
     * Persists with the key that onActivityResumed reads back when restoring in a non-main
     * process.
     */
    public static void setIsOpenProtectEye(boolean isOpen){
        SPUtil.putAndApply(AppSettings.getAppApplication(),"key_is_open_protect_eye",isOpen);
        mIsOpenProtectEye.set(isOpen);
    }

    public static void setHasOpenProtectEyeLight(boolean setLight){
        SPUtil.putAndApply(AppSettings.getAppApplication(),"key_is_has_protect_light",setLight);
        mSetProtectEyeLight.set(setLight);
    }

    public static void setProtectEyeColorTemperature(int light){
        SPUtil.putAndApply(AppSettings.getAppApplication(),"key_protect_eye_color_temperature",light);
        mProtectEyeColorTemperature.set(light);
    }

    /**
     * Held only in memory, unlike the persisted eye settings, so it resets to 45 when the process
     * restarts.
     */
    public static void setCurrentLightButton(int light){
        mCurrentLightButton.set(light);
    }

    public static int getCurrentLightButton(){
        return mCurrentLightButton.get();
    }

    public static void setCurrentDurationTimeButton(int position) {
        mLastDurationPosition.set(position);
    }

    public static int getCurrentDurationTimeButton() {
        return mLastDurationPosition.get();
    }

    public static boolean isOpenProtectEye(){
        return mIsOpenProtectEye.get();
    }

    public static boolean isSetProtectEyeLight(){
        return mSetProtectEyeLight.get();
    }

    public static int getProtectEyeColorTemperature(){
        return mProtectEyeColorTemperature.get();
    }

    /**
     * process is a 0–255 level: 128 sets the window to 128/255 ≈ 0.50 and also stores 128 as the
     * system brightness.
     */
    public static void setScreenBrightness(Activity activity,int process){
        Timber.d("process=="+process);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = process/255.0f;
        activity.getWindow().setAttributes(lp);
        ContentResolver cr = activity.getContentResolver();
        //亮度调节动作
        android.provider.Settings.System.putInt(cr, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        //亮度调节动作后后触发的效果
        Uri uri = android.provider.Settings.System.getUriFor(android.provider.Settings.System.SCREEN_BRIGHTNESS);
        // Writing system settings needs the write-settings permission; the manual mode above switches
        // automatic brightness off so this value takes effect.
        android.provider.Settings.System.putInt(cr, android.provider.Settings.System.SCREEN_BRIGHTNESS, process);
        cr.notifyChange(uri, null);
    }

    /**
     * The main process is named after the package; secondary processes have a suffix, so the names
     * differ.
     */
    public static boolean isMainProcess(Context context) {
        String procName = AppUtils.getProcessName(context);
        String packageName = context.getPackageName();
        return packageName.equals(procName);
    }

    /**
     * Compare 2 version like
     * 1.4.70.20200831.43759
     * @param compareVersion    compare version
     * @param version           source version
     * @return 0:version=compareVersion;
     *         1:version>compareVersion;
     *         -1:version<compareVersion;
     *         -2:error
     */
    public static int compareVersions(String compareVersion, String version) {
        // Empty input or any part that is not digits separated by dots returns -2 before parsing
        // starts.
        if (TextUtils.isEmpty(compareVersion) || TextUtils.isEmpty(version)) {
            return -2;
        }
        String v1 = compareVersion.trim();
        String v2 = version.trim();
        if (!v1.matches("[0-9]+(\\.[0-9]+)*") || !v2.matches("[0-9]+(\\.[0-9]+)*")) {
            return -2;
        }

        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        int max = Math.max(vals1.length, vals2.length);
        int result = 0;
        // Example: compareVersions("1.4.70", "1.4.71") reaches i=2, sees 70 < 71 and returns 1,
        // meaning version is newer.
        for (int i = 0; i < max; i++) {
            // compare ordinals present in both versions
            if (i < vals1.length && i < vals2.length) {
                int num1 = Integer.parseInt(vals1[i]);
                int num2 = Integer.parseInt(vals2[i]);
                if (num1 > num2) {
                    return -1;
                }
                if (num1 < num2) {
                    return 1;
                }
            }
            else {
                // remaining ordinals of the longer version only count when non-zero
                if (vals1.length > vals2.length) {
                    // Example: compareVersions("1.4.0", "1.4") returns 0 because the extra part is
                    // zero, while "1.4.1" against "1.4" returns -1.
                    for (; i < vals1.length; i++) {
                        if (Integer.parseInt(vals1[i]) > 0){
                            result = -1;
                        }
                    }
                    return result;
                }
                if (vals1.length < vals2.length) {
                    for (; i < vals2.length; i++) {
                        if (Integer.parseInt(vals2[i]) > 0){
                            result = 1;
                        }
                    }
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 注册application生命周期回调监听
     */
    public void applifeListener(){
        // Registers once on the application; calling it again adds a second callback and doubles
        // every list entry.
        ActivityLifecycleCallbacksAdapter activityLifecycleCallbacksAdapter = new ActivityLifecycleCallbacksAdapter(){
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppUtils.getAppUtilManager().mAllActivityStack.add(activity);
                String name = activity.getClass().getName();
                Timber.d("act name " + name);

                // Phones get the portrait design width; tablets keep their density here.
                if (!DeviceUtils.isTablet()){
                    AutoAdapterUtils.setCustomDensity(activity,AppSettings.PORTRAIT_DENSITY);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Added on every resume and removed on pause, so the list holds only the currently
                // resumed activities.
                AppUtils.getAppUtilManager().mResumeActivityStack.add(activity);
                if (mIsForeground){
                    return;
                }
                if (AppUtils.getAppUtilManager().mResumeActivityStack.size() > 0){
                    //应用回到前台，判断当前进程是否为非主进程，根据会话信息看是否要恢复护眼
                    if(!isMainProcess(AppSettings.getAppApplication())){
                        AppUtils.setIsOpenProtectEye((boolean)SPUtil.get(AppSettings.getAppApplication(),"key_is_open_protect_eye",false));
                        AppUtils.setProtectEyeColorTemperature((int)SPUtil.get(AppSettings.getAppApplication(),"key_protect_eye_color_temperature",45));
                    }
                    EyeHelp.INSTANCE.switchProtectEyeModel(isOpenProtectEye(),activity);
                    mIsForeground = true;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pause runs before stop, so by the time the last visible activity stops the
                // resumed list is empty and the check below sees the app as backgrounded.
                AppUtils.getAppUtilManager().mResumeActivityStack.remove(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppUtils.getAppUtilManager().mAllActivityStack.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                //monitor app active state change
                if (AppUtils.getAppUtilManager().mResumeActivityStack.size() <= 0){
                    EyeHelp.INSTANCE.switchProtectEyeModel(false,activity);
                    mIsForeground = false;
                }
            }
        };
        AppSettings.getAppApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacksAdapter);
    }

    private boolean ignoreActivity(Activity activity){
        if (activity.getClass().getName().equals("com.velvonia.book.ReadHomeActivity")){
            return true;
        }
        return false;
    }


    /**
     * Returns null on Android 10 and above, and when the service is missing or the call throws.
     */
    public static String getIMEI(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return null;
        }
        try{
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null == tm){
                return null;
            }
            return tm.getDeviceId();
        }catch (Exception e){
            return null;
        }
    }

    /**
     * On Android 8.0 and above it calls getImei by reflection and falls back to getDeviceId when
     * that gives nothing; any failure leaves null.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        if (context != null) {
            try {
                TelephonyManager  tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        //Android8.0 及以上设备获取 IMEI 码
                        Method method = tm.getClass().getMethod("getImei");
                        method.setAccessible(true);
                        deviceId = (String) method.invoke(tm);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = tm.getDeviceId();
                    }
                } else {
                    deviceId = tm.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    /**
     *
     * @param size 随机数的个数
     * @param range 随机数范围为0～range-1
     * @return 随机后的序列
     */
    public static int[] getRandomArrayByIndex(int size, int range) {
        // Fills srcArr with 0..range-1 and marks each drawn slot -1, so no value repeats; size
        // must not exceed range.
        int[] srcArr = new int[range];
        int n = 0;
        for (int i = 0; i < srcArr.length; i++) {
            srcArr[i] = i;
        }
        int[] result = new int[size];
        int index;
        // Rejection sampling: a draw that lands on a used slot is discarded and retried, so draws
        // slow down as fewer slots stay free.
        while (n < size) {
            index = (int) (Math.random() * range);
            if (srcArr[index] != -1) {
                result[n] = srcArr[index];
                srcArr[index] = -1;
                n++;
            }
        }
        return result;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getAppVersionName(Context context){
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo  packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;

    }

    /**
     * Returns -1 when the package lookup fails; uses the int versionCode field.
     */
    public static Integer getAppCode(Context context){
        int verisonCode = -1;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            verisonCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verisonCode;
    }

    /**
     * Stores the current millisecond timestamp the first time and returns the stored value from
     * then on, so the id stays stable across calls.
     */
    public static String createDeviceId(){
        if (StringUtils.isEmpty(AppContext.appDataSource().getRandomUserId())){
            String devieId = String.valueOf(System.currentTimeMillis());
            AppContext.appDataSource().putRandomUserId(devieId);
        }

        return AppContext.appDataSource().getRandomUserId();
    }

    public static String getYjxyWebClientId(){
        return "YOUR_WEB_CLIENT_ID";
    }

    private static CountDownTimer countDownTimer = null;
    /**
     * Ticks every minute but only onFinish acts, sending a package-scoped broadcast after
     * futureTime ms. A new call cancels the earlier timer before replacing it.
     */
    public static void countDownTime(Long futureTime, Context context){
        cancelCountDownTimer();
        countDownTimer = new CountDownTimer(futureTime, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent();
                intent.setAction("com.velvonia.yjxy.account.protect_eye_duration_receiver");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }.start();
    }

    /**
     * Cancels without clearing the reference; countDownTime replaces it with a new timer.
     */
    public static void cancelCountDownTimer(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    /**
     * 将时间戳转换为时间
     */
    public static String timeStamp2Date(long millisecond, String format) {

        if(format==null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // A fresh formatter on each call, using the default locale and time zone; a null or empty
        // pattern falls back to date plus 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String date = sdf.format(new Date(millisecond));
        return date;
    }
}
