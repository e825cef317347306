package com.velvonia.sdk.base.utils.timber;

import android.util.Log;

import timber.log.Timber;

public class ErrorReportingTree extends Timber.Tree {
    /**
     * Writes only error-level logs, split into chunks of at most MAX_LOG_LENGTH characters.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR) {
            // Message is short enough, does not need to be broken into chunks
            if (message.length() < MAX_LOG_LENGTH) {
                FakeCrashLibrary.log(priority, tag, message, t);
            } else {
                int i = 0;
                int length = message.length();
                // The message is split at newlines, and any line longer than MAX_LOG_LENGTH is
                // split further. For example, a 9000-character line is sent as parts of 4000, 4000
                // and 1000 characters.
                while (i < length) {
                    int newline = message.indexOf('\n', i);
                    newline = newline != -1 ? newline : length;
                    do {
                        int end = Math.min(newline, i + MAX_LOG_LENGTH);
                        String part = message.substring(i, end);
                        FakeCrashLibrary.log(priority, tag, part, t);
                        i = end;
                    } while (i < newline);
                    // This skips the newline character itself, so it is not sent as part of any
                    // chunk.
                    i++;
                }
            }
        }
    }

    private static final int MAX_LOG_LENGTH = 4000;
}
