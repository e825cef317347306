/*
 * Runs one shared MP3 recorder behind the Recorder interface. init must run before toast, because
 * the toast takes its context from Mp3RecorderUtil. prepare builds a fresh Mp3Recorder for each
 * file. start, pause and stop do nothing until prepare has run, and again after release clears the
 * recorder.
 */
package com.android.sdk.media.audio;

import android.content.Context;
import android.widget.Toast;

import com.czt.mp3recorder.Mp3Recorder;
import com.czt.mp3recorder.Mp3RecorderUtil;

public class RecorderManager implements Recorder {
    /**
     * Passed to setMaxDuration on every recorder built in prepare.
     */
    public static final int MAX_RECORD_DURATION = 600;
    private Mp3Recorder mRecorder;

    /**
     * The holder class is loaded, and the instance created, on the first getInstance call.
     */
    private static class AudioRecorderHolder {
        private static RecorderManager instance = new RecorderManager();
    }

    private RecorderManager() {
    }

    public static RecorderManager getInstance() {
        return AudioRecorderHolder.instance;
    }

    public void init(Context context, boolean isDebug) {
        Mp3RecorderUtil.init(context, isDebug);
    }

    public void toast(String text) {
        Toast.makeText(Mp3RecorderUtil.getContext(), text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void prepare(String filePath, Mp3Recorder.Callback recorderCallback) {
        // Replaces any recorder from an earlier prepare call.
        mRecorder = new Mp3Recorder();
        // 设置输出文件
        mRecorder.setOutputFile(filePath)
                // 设置最大录制时长
                .setMaxDuration(MAX_RECORD_DURATION)
                .setCallback(recorderCallback);
    }

    @Override
    public void start() {
        if (mRecorder == null) {
            return;
        }
        mRecorder.start();
    }

    @Override
    public void pause() {
        if (mRecorder == null) {
            return;
        }
        mRecorder.pause();
    }

    @Override
    public void stop() {
        if (mRecorder == null) {
            return;
        }
        mRecorder.stop(3);
    }

    @Override
    public void release() {
        // Runs start and then stop on the current recorder before dropping it, so later calls see
        // a null recorder.
        start();
        stop();
        mRecorder = null;
    }

    /**
     * Runs the same start and stop sequence as release but keeps the recorder instance.
     */
    public void reset() {
        start();
        stop();
    }


    @Override
    public int getRecorderState() {
        return mRecorder == null ? 0 : mRecorder.getRecorderState();
    }


    public boolean isRecordingOrPasue() {
        // True only when the recorder reports state 2 or 3, and always false before prepare, where
        // the state is 0.
        return getRecorderState() == 2 || getRecorderState() == 3;
    }


}
