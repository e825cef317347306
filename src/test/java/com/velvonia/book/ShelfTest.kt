/*
 * Exercises the shelf screen end to end: listing courses by tab, deleting and recovering them
 * through history, and downloading, pausing and updating a course. It also covers saving a close
 * time synced from the server and scheduling the statistics upload. Courses are added through
 * TestApp with activation codes. Local state is checked through BookUtils and the DAO session, and
 * server state through TestApp.post. The helpers force layout on a RecyclerView before reading
 * rows, and a new BookActivity is built whenever the list must reload.
 */
package com.velvonia.book

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.base.data.Resource
import com.google.android.material.tabs.TabLayout
import com.velvonia.sdk.base.AppContext
import com.android.network.gson.GsonUtils
import com.velvonia.book.bean.BookRelation
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.statistic.UploadStatisticService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.widget.YJTitleLayout
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShelfTest : AppTestBase() {

    /**
     * Measures and lays out the list on a tall area so every row is bound. Returns the book names
     * of the rows that have a name view and drops rows without one.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvBookName)?.text?.toString() }
    }

    /**
     * Builds a new shelf activity with an explicit intent on each call, so every call loads the
     * list afresh.
     */
    private fun shelf(): BookActivity =
        Robolectric.buildActivity(BookActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BookActivity::class.java)).setup().get()

    /** Pulls the list down as a user does to refresh it. */
    private fun pull(activity: BookActivity): SwipeRefreshLayout = activity.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).also {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(it)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun shelfListsTheUsersCoursesByTabAndDeletesTheSelectedOnes() {
        TestApp.visitor()
        TestApp.login("13800000061")
        TestApp.addBook("YW2024A001")
        TestApp.addBook("SX2024A002")
        val activity = shelf()
        val list = activity.findViewById<RecyclerView>(R.id.bookRecyclerView)
        // The shelf is loaded once both added courses appear as rows.
        TestApp.waitUntil { names(list).size == 2 }

        val tabs = activity.findViewById<TabLayout>(R.id.tabCategory)
        // The third tab shows only the maths course, and the first tab shows both. The tab filter
        // applies at once, with no wait.
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf("数学 一年级上册"), names(list))
        tabs.getTabAt(0)!!.select()
        assertEquals(2, names(list).size)

        // After a refresh, the list must still hold both courses once the spinner has stopped.
        val swipe = pull(activity)
        TestApp.waitUntil { !swipe.isRefreshing && names(list).size == 2 }

        // The manage menu item shows the manage bar. names(list) then lays the rows out again so
        // the second row's delBtn can be clicked.
        activity.findViewById<YJTitleLayout>(R.id.yjTitle).toolbar.menu.performIdentifierAction(R.id.menu_book_manage, 0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlBookItemManage).visibility)
        names(list)
        list.getChildAt(1).findViewById<View>(R.id.delBtn).performClick()
        // tvDelete only opens a confirmation dialog. The deletion happens when its positive button
        // is clicked.
        activity.findViewById<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { names(list).size == 1 }
        // Which course is kept depends on row order, so the deleted one is derived from the kept
        // name. If the kept name is the 语文 course, the 数学 code was deleted, and the other way
        // round. Locally the deleted course gets userDelFlag 1, and the server's shelf ends up
        // holding only the kept course.
        val kept = names(list).single()
        val deleted = BookUtils.findCourseByCode(if (kept.startsWith("语文")) "SX2024A002" else "YW2024A001")!!
        assertEquals(1, deleted.userDelFlag)
        TestApp.waitUntil { serverShelf() == listOf(kept) }

        // the history page lists it as deleted; its button recovers it onto the shelf
        val history = Robolectric.buildActivity(HistoryCourseActivity::class.java).setup().get()
        // History still lists both courses, including the deleted one.
        val rows = history.findViewById<RecyclerView>(R.id.bookRecyclerView)
        TestApp.waitUntil { hisNames(rows).size == 2 }
        // The row index is the position of the deleted course's name among the laid-out history
        // rows. Its progressBtn puts the course back: the server shelf has two again, and the
        // local userDelFlag returns to 0.
        rows.getChildAt(hisNames(rows).indexOf(deleted.courseName)).findViewById<View>(R.id.progressBtn).performClick()
        TestApp.waitUntil { serverShelf().size == 2 }
        assertEquals(0, BookUtils.findCourseByCode(deleted.code)!!.userDelFlag)
    }

    @Test
    fun rowButtonDownloadsTheCourseThenTakesItsNewEdition() {
        TestApp.visitor()
        TestApp.addBook("YW2024A001")
        val course = BookUtils.findCourseByCode("YW2024A001")!!
        // list is a var because later steps rebuild the shelf, and button() must read the newest
        // list.
        var list = shelf().findViewById<RecyclerView>(R.id.bookRecyclerView)
        // Lays out the list again before fetching the first row's progressBtn, so each call sees
        // the currently bound row.
        val button = { names(list); list.getChildAt(0).findViewById<TextView>(R.id.progressBtn) }
        TestApp.waitUntil { button().visibility == View.VISIBLE && button().text.toString() == "下载" }
        button().performClick()
        // The download gets the longer waitUntil limit of 20_000. Once it is done, the row's
        // button is hidden.
        TestApp.waitUntil(20_000) { BookUtils.findBookRelation(course.courseId)!!.downloadStatus == DownloadStatus.DONE.code }
        TestApp.waitUntil { button().visibility == View.INVISIBLE }

        // a new edition: offline the shelf shows the local list as it is; online it offers the edition
        TestApp.server.newEditions[course.courseId] = "2024-09-01 10:00:00"
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(manager)
        val online = manager.activeNetworkInfo
        // With no active network, the rebuilt shelf shows the local list unchanged and keeps the
        // button hidden, so no update is offered.
        network.setActiveNetworkInfo(null)
        list = shelf().findViewById(R.id.bookRecyclerView)
        TestApp.waitUntil { names(list) == listOf("语文 一年级上册") }
        assertEquals(View.INVISIBLE, button().visibility)
        // Restoring the saved network info lets a rebuilt shelf ask the server and offer the
        // update text. Clicking it stores the new release time on both the relation row and the
        // course.
        network.setActiveNetworkInfo(online)
        list = shelf().findViewById(R.id.bookRecyclerView)
        TestApp.waitUntil { button().visibility == View.VISIBLE && button().text.toString() == "更新" }
        button().performClick()
        TestApp.waitUntil { BookUtils.findBookRelation(course.courseId)!!.releaseTime == "2024-09-01 10:00:00" }
        assertEquals("2024-09-01 10:00:00", BookUtils.findCourseByCode("YW2024A001")!!.releaseTime)
    }

    @Test
    fun aVisitorActivatesADeletedCourseAgainFromHistory() {
        TestApp.visitor()
        TestApp.addBook("YW2024A001")
        val activity = shelf()
        val list = activity.findViewById<RecyclerView>(R.id.bookRecyclerView)
        TestApp.waitUntil { names(list).size == 1 }
        // Selecting all, deleting and confirming marks the only course as deleted locally.
        activity.findViewById<YJTitleLayout>(R.id.yjTitle).toolbar.menu.performIdentifierAction(R.id.menu_book_manage, 0)
        activity.findViewById<View>(R.id.allSelectBtn).performClick()
        activity.findViewById<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { BookUtils.findCourseByCode("YW2024A001")!!.userDelFlag == 1 }

        val history = Robolectric.buildActivity(HistoryCourseActivity::class.java).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.bookRecyclerView)
        // For a deleted course, the history row's button reads as activate. Clicking it clears
        // userDelFlag again.
        val again = { hisNames(rows); rows.getChildAt(0).findViewById<TextView>(R.id.progressBtn) }
        TestApp.waitUntil { rows.childCount > 0 && again().text.toString() == "激活" }
        again().performClick()
        TestApp.waitUntil { BookUtils.findCourseByCode("YW2024A001")!!.userDelFlag == 0 }
        // the relation row kept from the first activation is saved with the new one
        val course = BookUtils.findCourseByCode("YW2024A001")!!
        // detachAll drops the session's cached relation entities, so the next lookup reads the row
        // from the database. Its relationJson must carry the same activationNum as the course.
        DbUtil.getDaoSession().tbBookRelationDao.detachAll()
        val stored = GsonUtils.gson().fromJson(BookUtils.findBookRelation(course.courseId)!!.relationJson, BookRelation::class.java)
        assertEquals(course.activationNum, stored.activationNum)
    }

    @Test
    fun aCloseTimeSyncedFromAnotherDeviceIsSaved() {
        TestApp.visitor()
        TestApp.login("13800000062")
        TestApp.addBook("YW2024A001")
        val first = shelf().findViewById<RecyclerView>(R.id.bookRecyclerView)
        TestApp.waitUntil { names(first).size == 1 }
        val course = BookUtils.findCourseByCode("YW2024A001")!!
        // Posts to the sync endpoint with this user's token, as another device would, to give the
        // course a later lastCloseTime.
        TestApp.post("course/bookshelf/myself/sync", "[{\"courseId\":${course.courseId},\"code\":\"YW2024A001\",\"lastCloseTime\":\"2030-01-01 08:00:00\"}]",
            AppContext.appDataSource().appToken())
        // A fresh shelf picks up the synced close time. Clearing the course DAO cache afterwards
        // shows the value was written to the database and not only held in memory.
        val list = shelf().findViewById<RecyclerView>(R.id.bookRecyclerView)
        TestApp.waitUntil { names(list).size == 1 && BookUtils.findCourseByCode("YW2024A001")!!.lastCloseTime == "2030-01-01 08:00:00" }
        DbUtil.getDaoSession().courseDao.detachAll()
        assertEquals("2030-01-01 08:00:00", BookUtils.findCourseByCode("YW2024A001")!!.lastCloseTime)
    }

    @Test
    fun runningDownloadPausesAndResumes() {
        TestApp.visitor()
        TestApp.addBook("YW2024A001")
        val course = BookUtils.findCourseByCode("YW2024A001")!!
        // A slow server keeps the download in RUNNING long enough to refresh the list and pause
        // it.
        TestApp.server.bytesPerSecond = 100 // the book's file takes about half a minute
        val activity = shelf()
        val list = activity.findViewById<RecyclerView>(R.id.bookRecyclerView)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookFragment>().single()
        // Reads the adapter's first item directly, so its downloadStatus reflects the fragment's
        // state without any layout.
        val row = { fragment.bookAdapter.data[0] }
        val button = { names(list); list.getChildAt(0).findViewById<TextView>(R.id.progressBtn) }
        TestApp.waitUntil { button().text.toString() == "下载" }
        button().performClick()
        TestApp.waitUntil { row().downloadStatus == DownloadStatus.RUNNING.code }
        // the server answers a refresh while it still sends the file
        val answers = ArrayList<Resource<Any>>()
        fragment.bookViewModel.book.observeForever { answers.add(it) }
        answers.clear()
        pull(activity)
        TestApp.waitUntil { answers.any { it.isSuccess } }
        // A click while running pauses the download. The row goes to PAUSE and the button shows
        // the continue text, even though a refresh answered mid-download.
        button().performClick()
        TestApp.waitUntil { row().downloadStatus == DownloadStatus.PAUSE.code && button().text.toString() == "继续" }

        TestApp.server.bytesPerSecond = 0
        // Clicking again resumes the download. It finishes as DONE with the textbook file in
        // place.
        button().performClick()
        TestApp.waitUntil(20_000) { BookUtils.findBookRelation(course.courseId)!!.downloadStatus == DownloadStatus.DONE.code }
        assertTrue(java.io.File(DirectoryManager.createBookPath(course.courseId, "textbook_101.pdf")).isFile)
    }

    @Test
    fun shelfStartsTheStatisticsUploadEveryTenMinutes() {
        // A TestScheduler replaces the computation scheduler so the test moves time by hand. The
        // reset in finally keeps the replacement from reaching other tests.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            TestApp.visitor()
            shelf()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Drains the started-service queue and counts the upload-service starts. Each call
            // consumes what it counts, so it reports only the starts since the previous call.
            fun uploads() = generateSequence { app.nextStartedService }.count { it.component?.className == UploadStatisticService::class.java.name }
            // Nothing starts at 9 minutes, one upload starts at 10, and exactly one more follows
            // in the next 10. So the first run comes after ten minutes, not at once, and then
            // repeats every ten.
            clock.advanceTimeBy(9, TimeUnit.MINUTES)
            assertEquals(0, uploads())
            clock.advanceTimeBy(1, TimeUnit.MINUTES)
            assertEquals(1, uploads())
            clock.advanceTimeBy(10, TimeUnit.MINUTES)
            assertEquals(1, uploads())
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /**
     * Works like names, but reads the history rows' tvHisBookName. Every history row must have
     * that view.
     */
    private fun hisNames(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvHisBookName).text.toString() }
    }

    /**
     * Asks the server for this user's shelf with the current token and returns the course names in
     * the order the server gives them.
     */
    private fun serverShelf(): List<String> =
        TestApp.post("course/bookshelf/myself/list", "", AppContext.appDataSource().appToken())!!.asJsonArray
            .map { it.asJsonObject.get("courseName").asString }
}
