/*
 * Checks statistics recording and upload. StatisticTimeTracker writes rows to the statistic table,
 * and UploadStatisticService sends finished rows to TestApp.server and deletes them. An open
 * reading row stays until recordReadBookFinish closes it. A second test routes RxJava's
 * computation scheduler to a TestScheduler to check that a new reading session stops the previous
 * one's timed updates.
 */
package com.velvonia.sdk.base.statistic

import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadStatisticTest : AppTestBase() {

    @Test
    fun finishedRowsAreSentOnceAndTheOpenOneStays() {
        TestApp.visitor("v-stat")
        StatisticTimeTracker.recordClickCatalogue(101, 1, 1001)
        StatisticTimeTracker.recordActivationOrDeleteStatistic("activate_course", 101, 1, 1001)
        StatisticTimeTracker.recordReadBookStatistic(101, 1, 1001)
        val dao = DbUtil.getDaoSession().statisticDataBeanTableDao
        // Each record call adds one row: a catalogue click, an activation and an open reading row.
        assertEquals(3, dao.count())
        // The server's statistics list lives for the whole process, so only entries after this
        // index belong to this test.
        val before = TestApp.server.statistics.size

        Robolectric.buildService(UploadStatisticService::class.java).create().startCommand(0, 1)
        // The upload finishes on other threads; the count dropping to 1 means the two finished
        // rows were sent and deleted while the reading row stayed.
        TestApp.waitUntil { dao.count() == 1L }
        val sent = TestApp.server.statistics.drop(before)
        assertEquals(listOf("click_course_directory_button", "activate_course"), sent.map { it.get("actionType").asString })
        assertEquals("v-stat", sent[0].get("userId").asString)

        // the reading row is sent once it is finished, and nothing twice
        StatisticTimeTracker.recordReadBookFinish()
        Robolectric.buildService(UploadStatisticService::class.java).create().startCommand(0, 2)
        TestApp.waitUntil { dao.count() == 0L }
        // Skipping the two rows already sent leaves only new uploads, so a resend of either would
        // appear next to look_courses.
        assertEquals(listOf("look_courses"), TestApp.server.statistics.drop(before + 2).map { it.get("actionType").asString })
    }

    @Test
    fun aSecondReadingSessionStopsTheFirstOnesTicks() {
        val clock = TestScheduler()
        // Every computation-scheduler use, including the tracker's periodic ticks, now waits for
        // the test to advance this clock; finally resets the plugins.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            TestApp.visitor("v-stat")
            StatisticTimeTracker.recordReadBookStatistic(101, 1, 1001)
            // A short real pause keeps the two sessions' start times apart in wall-clock time.
            Thread.sleep(5)
            StatisticTimeTracker.recordReadBookStatistic(102, 1, 1002)
            StatisticTimeTracker.recordReadBookFinish()
            Thread.sleep(1100)
            // Over a second of real time and five virtual seconds pass, enough for leftover ticks
            // from the first session to write if they were still running.
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            val rows = DbUtil.getDaoSession().statisticDataBeanTableDao.loadAll()
            // single fails if there is not exactly one row with long1Ext 102, and that row's
            // duration must still be 0.
            assertEquals(0L, rows.single { it.long1Ext == 102L }.duration)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
