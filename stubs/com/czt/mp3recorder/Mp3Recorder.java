// Stand-in for the MP3 recorder library (com.czt.mp3recorder), which no registry serves and which drives the microphone (a device): it keeps the states and writes the file it is given, with no sound in it.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A recording's states; each change is reported to the callback. */
public class Mp3Recorder {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;

    /** The recorder's state changes. */
    public interface Callback {
        void onStart();

        void onPause();

        void onResume();

        void onStop(int action);
    }

    private String outputFile;
    private int maxDuration;
    private Callback callback;
    private int state = STATE_IDLE;

    public Mp3Recorder setOutputFile(String outputFile) {
        this.outputFile = outputFile;
        state = STATE_PREPARED;
        return this;
    }

    public Mp3Recorder setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public Mp3Recorder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Starts a recording into the output file, or resumes a paused one. */
    public void start() {
        if (state == STATE_PAUSED) {
            state = STATE_RECORDING;
            if (callback != null) callback.onResume();
            return;
        }
        if (state != STATE_PREPARED && state != STATE_STOPPED) return;
        try {
            File file = new File(outputFile);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            // This leaves an empty file, whereas the library fills it with sound recorded from the
            // microphone.
            new FileOutputStream(file).close();
        } catch (IOException e) {
            return;
        }
        state = STATE_RECORDING;
        if (callback != null) callback.onStart();
    }

    public void pause() {
        if (state != STATE_RECORDING) return;
        state = STATE_PAUSED;
        if (callback != null) callback.onPause();
    }

    public void stop(int action) {
        if (state != STATE_RECORDING && state != STATE_PAUSED) return;
        state = STATE_STOPPED;
        if (callback != null) callback.onStop(action);
    }

    public int getRecorderState() {
        return state;
    }
}
