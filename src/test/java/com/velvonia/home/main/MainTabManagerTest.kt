package com.velvonia.home.main

import android.widget.FrameLayout
import com.velvonia.home.R
import com.velvonia.study.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabManagerTest : AppTestBase() {

    @Test
    fun tabManagerShowsOneTabAtATime() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = R.id.main_home }
        activity.setContentView(container)
        val tabs = MainTabManager(activity, activity.supportFragmentManager, container.id)
        val home = tabs.selectTabById(R.id.main_home)
        assertTrue(home is HomeFragment && !home.isHidden)
        val mine = tabs.selectTabById(R.id.main_mine)
        assertTrue(mine is MineFragment && !mine.isHidden)
        assertTrue(home.isHidden)
        assertEquals(2, activity.supportFragmentManager.fragments.size)
    }
}
