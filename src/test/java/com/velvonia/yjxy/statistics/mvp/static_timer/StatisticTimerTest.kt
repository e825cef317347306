/*
 * Checks StatisticTimer with RxJava's computation scheduler replaced by a TestScheduler. An added
 * task is updated once at the first trigger and again after three virtual minutes, and finishTask
 * marks it finished and stops its updates. An already finished task is never updated, and a task
 * whose updateDb throws neither stops the others nor reaches the uncaught handler. Updates may
 * come from other threads, hence the AtomicInteger and the polling.
 */
package com.velvonia.yjxy.statistics.mvp.static_timer

import android.app.Application
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import java.util.concurrent.atomic.AtomicReference
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticTimerTest {

    private class CountingTask(override val id: String) : IStatisticTask {
        /**
         * The flag is settable so that a task can be added already finished.
         */
        override var mIsFinish = false
        val updates = AtomicInteger()
        override fun finish() { mIsFinish = true }
        override fun updateDb() { updates.incrementAndGet() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Polls for up to 5 s and returns quietly on timeout; the assertEquals that follows reports
     * the failure.
     */
    private fun waitFor(count: Int, task: CountingTask) {
        val end = System.currentTimeMillis() + 5000
        while (task.updates.get() < count && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun runsRegisteredTasksEachPeriodAndDropsFinishedOnes() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val task = CountingTask("read")
        StatisticTimer.addTask(task)
        // triggerActions runs what is due at the current virtual time without moving it, which
        // gives the first update.
        clock.triggerActions()
        waitFor(1, task)
        assertEquals(1, task.updates.get())

        clock.advanceTimeBy(3, TimeUnit.MINUTES)
        waitFor(2, task)
        assertEquals(2, task.updates.get())

        StatisticTimer.finishTask("read")
        assertTrue(task.mIsFinish)
        clock.advanceTimeBy(3, TimeUnit.MINUTES)
        // With no update expected there is nothing to poll for, so a fixed 200 ms pause gives a
        // wrong update time to show.
        Thread.sleep(200)
        assertEquals(2, task.updates.get())

        // a task that is already finished is not taken
        val done = CountingTask("done").apply { mIsFinish = true }
        StatisticTimer.addTask(done)
        clock.advanceTimeBy(3, TimeUnit.MINUTES)
        Thread.sleep(200)
        assertEquals(0, done.updates.get())
        // a task whose write fails leaves the others running and nothing uncaught
        val uncaught = AtomicReference<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Any throwable that reaches a thread's default uncaught handler is recorded here; finally
        // puts the previous handler back.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.set(e) }
        try {
            StatisticTimer.addTask(object : IStatisticTask {
                override val id = "broken"
                override var mIsFinish = false
                override fun finish() {}
                override fun updateDb() = throw IllegalStateException("disk full")
            })
            val next = CountingTask("next")
            StatisticTimer.addTask(next)
            clock.advanceTimeBy(3, TimeUnit.MINUTES)
            waitFor(1, next)
            Thread.sleep(200)
            assertEquals(1, next.updates.get())
            // The broken task's exception must be handled inside StatisticTimer, while next still
            // got its update.
            assertNull(uncaught.get())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
