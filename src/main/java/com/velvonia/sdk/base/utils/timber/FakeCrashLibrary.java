/*
 * Appends error-level log entries to one text file per day. Each entry is one line of time,
 * package name, tag and message joined by "---". When a throwable is given, its message follows,
 * then one line per stack frame. The method is synchronized on the class, so concurrent callers
 * write whole entries one after another and never use the shared date format at once.
 */
package com.velvonia.sdk.base.utils.timber;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.velvonia.sdk.base.config.DirectoryManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FakeCrashLibrary {
    /**
     * SimpleDateFormat is not thread-safe; this shared instance is used only inside the synchronized
     * log.
     */
    private static SimpleDateFormat format = new SimpleDateFormat ("yyyy-MM-dd");

    /**
     * Resolved once when the class loads; every call writes beneath this path.
     */
    private static String LOG_PATH = DirectoryManager.createErrorLogPath();

    public static synchronized void log(int priority, String tag, String message, Throwable t) {
        // Any other priority returns without touching the file system.
        if (priority == Log.ERROR) {
            File errLectory = new File(LOG_PATH);
            if(!errLectory.exists()) {
                errLectory.mkdirs();
            }
            try {
                // The second argument true opens the file in append mode. The name is the current
                // date in yyyy-MM-dd form followed by -errorlog.txt, so all entries of one day
                // collect in one file.
                FileWriter fwriter = new FileWriter(LOG_PATH + File.separator + format.format(new Date()) +"-errorlog.txt",true);
                // Created per call, so this format is never shared between threads.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                try {
                    fwriter.write(TimeUtils.getNowString(sDateFormat));
                    fwriter.write("---");
                    fwriter.write(AppUtils.getAppPackageName());
                    fwriter.write("---");
                    if (!TextUtils.isEmpty(tag)) {
                        fwriter.write(tag);
                    } else {
                        // A null or empty tag is written as a fixed placeholder, so each line
                        // keeps the same number of fields.
                        fwriter.write("tag is null");
                    }
                    fwriter.write("---");
                    fwriter.write(message);
                    fwriter.write("\n");
                    if (t != null) {
                        StackTraceElement[] sTrace = t.getStackTrace();
                        String messString = t.getMessage();
                        fwriter.write(messString + "\n");
                        // 写入具体错信息
                        for (StackTraceElement stackTraceElement : sTrace) {
                            String traceString = "file:" + stackTraceElement.getFileName()
                                    + " class:" + stackTraceElement.getClassName()
                                    + " method:" + stackTraceElement.getMethodName()
                                    + " line:" + stackTraceElement.getLineNumber() + "\n";
                            fwriter.write(traceString);
                        }
                        fwriter.write("\n");
                    }
                    fwriter.flush();
                    // If a write throws, the catch below closes the writer.
                    fwriter.close();
                } catch (IOException e) {
                    CloseUtils.closeIOQuietly(fwriter);
                    Log.e("crash handler", "load file failed...", e.getCause());
                }
            } catch (IOException e) {
                // This catch handles a failure to open the file; nothing was written and there is
                // no writer to close.
                Log.e("crash handler", "load file failed...", e.getCause());
            }
        }
    }

    private FakeCrashLibrary() {
        throw new AssertionError("No instances.");
    }
}
