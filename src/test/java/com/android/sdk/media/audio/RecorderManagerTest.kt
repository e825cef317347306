/*
 * Drives the singleton RecorderManager under Robolectric through init, prepare, start, pause, a
 * second start and stop on one output file. Every Mp3Recorder callback is logged into a list, and
 * the exact order is checked at the end.
 */
package com.android.sdk.media.audio

import android.app.Application
import com.czt.mp3recorder.Mp3Recorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecorderManagerTest {

    @Test
    fun recordsPausesAndStopsIntoTheGivenFile() {
        val app = RuntimeEnvironment.getApplication()
        val events = ArrayList<String>()
        val file = File(app.filesDir, "voice/answer.mp3")
        val manager = RecorderManager.getInstance()
        manager.init(app, false)
        manager.prepare(file.path, object : Mp3Recorder.Callback {
            override fun onStart() { events.add("start") }
            override fun onPause() { events.add("pause") }
            override fun onResume() { events.add("resume") }
            override fun onStop(action: Int) { events.add("stop $action") }
        })
        manager.start()
        assertTrue(manager.isRecordingOrPasue)
        // The output file has to exist as soon as start returns, before anything is stopped.
        assertTrue(file.isFile)
        manager.pause()
        assertEquals(Mp3Recorder.STATE_PAUSED, manager.recorderState)
        // Starting again while paused resumes the recording, which the expected event list records
        // as resume rather than as a second start.
        manager.start()
        manager.stop()
        assertFalse(manager.isRecordingOrPasue)
        assertEquals(listOf("start", "pause", "resume", "stop 3"), events)
    }
}
