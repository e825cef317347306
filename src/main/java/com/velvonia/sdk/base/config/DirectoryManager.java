/*
 * Builds absolute path strings for temporary media, book and relation files, APK downloads, MMKV
 * data, camera captures and error logs. Temporary paths sit under the app cache directory and
 * lasting ones under the app files directory. Each uses the external variant when external storage
 * is mounted and the internal one otherwise. DCIM and log paths start from the shared external
 * storage root instead. Only strings are built: no file or directory is created, so callers must
 * create parent directories before writing.
 */
package com.velvonia.sdk.base.config;

import android.os.Environment;

import com.android.base.utils.BaseUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 所有本地文件管理器【文件路径】
 */

public class DirectoryManager {
    private static final String TEMP_PICTURE = "temp-pictures";
    private static final String TEMP_VIDEO = "temp-video";
    private static final String TEMP_AUDIO = "temp-audio";
    private static final String TEMP_FILE = "temp-file";

    private static final String PICTURE_FORMAT_JPEG = ".jpeg";
    private static final String VIDEO_FORMAT_MP4 = ".mp4";
    private static final String AUDIO_FORMAT_MP3 = ".mp3";

    /**
     * /sdcard/${package}/cache/temp-pictures/${date}.jpeg
     */
    public static String createTempJPEGPicturePath() {
        // The name is the current time down to the second, so two pictures requested within the
        // same second get the same path.
        return getAppExternalStoreCachePath() + TEMP_PICTURE + File.separator + formatDate(new Date()) + PICTURE_FORMAT_JPEG;
    }

    /**
     * /sdcard/${package}/cache/temp-video/${date}.mp4
     */
    public static String createTempVideoPath() {
        return getAppExternalStoreCachePath() + TEMP_VIDEO + File.separator + formatDate(new Date()) + VIDEO_FORMAT_MP4;
    }

    /**
     * /sdcard/${package}/cache/temp-audio/${date}.mp3
     */
    public static String createTempAudioPath() {
        return getAppExternalStoreCachePath() + TEMP_AUDIO + File.separator + formatDate(new Date()) + AUDIO_FORMAT_MP3;
    }

    /**
     * /sdcard/${package}/cache/temp-file/${timestamp}.${suffix}
     */
    public static String createTempFilePath(String suffix) {
        // The name is epoch milliseconds, and suffix follows a dot, so pass it without one: "txt"
        // gives <ms>.txt.
        return getAppExternalStoreCachePath() + TEMP_FILE + File.separator + new Date().getTime() + "." + suffix;
    }

    /**
     * sdcard/Android/data/${package}/files/relation/${relationId}.txt
     */
    public static String createRelationPath(Long relationId) {
        // relationId is turned into text by concatenation, so a null id produces a file named
        // null.txt.
        return getAppExternalStoreFilePath() + "relation" + File.separator + relationId + ".txt";
    }

    /**
     * sdcard/Android/data/${package}/files/book/${bookId}/${fileId}${suffix}
     */
    public static String createBookPath(Long bookId, String fileId, String suffix) {
        // Unlike the two-argument overload and createTempFilePath, this adds no dot, so suffix
        // must carry its own. For example, fileId "abc" with suffix ".pdf" gives
        // book/<bookId>/abc.pdf.
        return getAppExternalStoreFilePath() + "book" + File.separator + bookId + File.separator + fileId + suffix;
    }

    /**
     * sdcard/Android/data/${package}/files/book/${bookId}/${fileName}
     */
    public static String createBookPath(Long bookId, String fileName) {
        return getAppExternalStoreFilePath() + "book" + File.separator + bookId + File.separator + fileName;
    }

    /**
     * sdcard/Android/data/${package}/files/book/${bookId}/
     */
    public static String createBookDir(Long bookId) {
        // Ends with a separator, so a file name can be appended directly.
        return getAppExternalStoreFilePath() + "book" + File.separator + bookId + File.separator;
    }

    /**
     * sdcard/DCIM/Camera/${timestamp}.${suffix}
     */
    public static String createDCIMPath(String suffix) {
        // Starts from the shared external storage root rather than an app-specific directory, so
        // the file lands in the public camera folder.
        String str = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + new Date().getTime() + "." + suffix;

        return str;
    }

    /**
     * sdcard/DCIM/Camera/${fileName}.${suffix}
     */
    public static String createDCIMPath(String fileName, String suffix) {
        String str = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + fileName + "." + suffix;
        return str;
    }

    /**
     * 错误日志路径
     */
    public static String createErrorLogPath() {
        // Returns a directory with no trailing separator and no file name.
        return Environment.getExternalStorageDirectory() + File.separator + "study" + File.separator + "log";
    }


    /**
     * sdcard/Android/data/${package}/files/apk/${appName}.${suffix}
     */
    public static String createAppDownloadPath(String appName, String suffix) {
        // appName and suffix are joined with a dot, e.g. "reader" and "apk" give apk/reader.apk.
        return getAppExternalStoreFilePath() + "apk" + File.separator + appName + "." + suffix;
    }

    /**
     * 文件格式：sdcard/Android/data/${package}/files/mmkv
     * MMKV 文件存储位置
     */
    public static String createMMKVPath() {
        return getAppExternalStoreFilePath() + "mmkv";
    }

    private static String getAppExternalStoreCachePath() {
        // When external storage is not mounted, this uses the internal cache directory. Either way
        // a separator is added, so callers can append a subfolder directly.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return BaseUtils.getAppContext().getCacheDir() + File.separator;
        } else {
            return BaseUtils.getAppContext().getExternalCacheDir() + File.separator;
        }
    }

    private static String getAppExternalStoreFilePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return BaseUtils.getAppContext().getFilesDir() + File.separator;
        } else {
            // Passing null selects the root of the app's external files directory, not a typed
            // subdirectory.
            return BaseUtils.getAppContext().getExternalFilesDir(null) + File.separator;
        }
    }

    private static String formatDate(Date date) {
        // Creates a new formatter on each call, so no SimpleDateFormat instance is shared. The
        // pattern gives 14 digits, year through second, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

}
