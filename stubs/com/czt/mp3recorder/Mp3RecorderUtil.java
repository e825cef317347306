// Stand-in for the MP3 recorder library (com.czt.mp3recorder), which no registry serves and which drives the microphone (a device): it keeps the states and writes the file it is given, with no sound in it.
package com.czt.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {
    private static Context sContext;
    private static boolean sDebug;

    public static void init(Context context, boolean debug) {
        sContext = context.getApplicationContext();
        sDebug = debug;
    }

    public static Context getContext() {
        return sContext;
    }
}
