/*
 * Checks that the activation history screen, reached through its ARouter path, lists a course the
 * logged-in user has just added. Nothing draws the RecyclerView in a test, so it is measured and
 * laid out by hand inside the wait. The wait ends only when the first row's name text has been
 * filled.
 */
package com.velvonia.book

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest : AppTestBase() {

    @Test
    fun historyListsTheUsersActivations() {
        TestApp.visitor()
        TestApp.login("13800000021")
        TestApp.addBook("YW2024A001")
        // The route path must resolve to HistoryCourseActivity. The intent it starts is used to
        // build the screen.
        ARouter.getInstance().build("/module_book/history").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HistoryCourseActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(HistoryCourseActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.bookRecyclerView)
        TestApp.waitUntil {
            // Layout is repeated on every poll so that rows bound after the data arrives become
            // children of the list.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tvHisBookName).text.isNotEmpty()
        }
        assertEquals("语文 一年级上册", list.getChildAt(0).findViewById<TextView>(R.id.tvHisBookName).text.toString())
    }
}
