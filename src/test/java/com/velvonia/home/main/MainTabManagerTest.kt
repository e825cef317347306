/*
 * Checks two home-module paths under Robolectric. MainTabManager keeps one fragment visible and
 * hides the other, and both fragments stay added. The Main route opens a screen whose shelf lists
 * a book added through TestApp, and whose add button starts AddBookActivity.
 */
package com.velvonia.home.main

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.velvonia.book.AddBookActivity
import com.velvonia.home.R
import com.velvonia.sdk.base.router.RouterPath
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

@RunWith(RobolectricTestRunner::class)
class MainTabManagerTest : AppTestBase() {

    @Test
    fun tabManagerShowsOneTabAtATime() {
        // setup() drives the bare FragmentActivity through create, start and resume, so fragment
        // transactions can commit.
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The container gets R.id.main_home as its id, and that id is passed to MainTabManager as
        // the place its fragments go.
        val container = FrameLayout(activity).apply { id = R.id.main_home }
        activity.setContentView(container)
        val tabs = MainTabManager(activity, activity.supportFragmentManager, container.id)
        val home = tabs.selectTabById(R.id.main_home)
        // selectTabById returns the fragment it shows, so both its type and its visible state are
        // checked on the returned value.
        assertTrue(home is HomeFragment && !home.isHidden)
        val mine = tabs.selectTabById(R.id.main_mine)
        assertTrue(mine is MineFragment && !mine.isHidden)
        // Selecting the second tab hides the first without removing it, which is why the fragment
        // manager holds exactly two fragments.
        assertTrue(home.isHidden)
        assertEquals(2, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun mainRouteShowsTheShelfAndItsAddButtonOpensAddBook() {
        // The visitor and the added book must exist before navigation, so that the shelf has one
        // book to list.
        TestApp.visitor()
        TestApp.addBook("YW2024A001")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // ARouter starts the activity through the application, so the intent is taken from the
        // application's shadow and replayed into Robolectric.
        ARouter.getInstance().build(RouterPath.Main.PATH).navigation()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.nextStartedActivity).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.bookRecyclerView)
        // The RecyclerView creates no children until it is measured and laid out, so each poll
        // forces a 1000x2000 layout pass until the book's row appears.
        TestApp.waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 1 }
        assertEquals("语文 一年级上册", list.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
        main.findViewById<View>(R.id.imgAddBook).performClick()
        // nextStartedActivity consumes the intent it returns; the Main intent was already taken,
        // so this one is the add-book screen.
        assertEquals(AddBookActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
