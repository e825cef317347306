/*
 * Lifecycle calls for a recorder that writes to a given file path, plus a state query.
 */
package com.android.sdk.media.audio;

import com.czt.mp3recorder.Mp3Recorder;

public interface Recorder {

    void prepare(String filePath, Mp3Recorder.Callback recorderCallback);

    void start();

    void pause();

    void stop();

    void release();

    int getRecorderState();
}
