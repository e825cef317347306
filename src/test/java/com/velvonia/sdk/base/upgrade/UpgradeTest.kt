/*
 * Drives the version check through AboutUsActivity and BookActivity against
 * TestApp.server.latestRelease. With no release there is a toast and no dialog, and with a release
 * there is a dialog. A second quick tap is refused, opening BookActivity runs the check on its
 * own, and a version saved as ignored raises no dialog at start. AppTestBase clears checked and
 * latestRelease after each test.
 */
package com.velvonia.sdk.base.upgrade

import android.widget.RelativeLayout
import com.melvinor.language.R
import com.melvinor.language.about.AboutUsActivity
import com.velvonia.book.BookActivity
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpgradeTest : AppTestBase() {

    private fun checkNewVersion(): AboutUsActivity {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Moving the clock on 5 s keeps this tap apart from any earlier one, so the too-fast-click
        // guard lets it through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        about.findViewById<RelativeLayout>(R.id.btnCheckNewVer).performClick()
        return about
    }

    @Test
    fun checkNewVersionShowsTheDialogOrSaysItIsTheNewest() {
        TestApp.visitor()
        checkNewVersion()
        TestApp.waitUntil { TestApp.lastToast() == "已是最新版本" }
        assertNull(ShadowDialog.getLatestDialog())

        TestApp.server.latestRelease = StandInServer.Release("1.4.0", 40, false, "新增目录")
        checkNewVersion()
        TestApp.waitUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun fastDoubleTapIsRefused() {
        TestApp.visitor()
        // This second tap follows checkNewVersion's tap with no clock advance, so the guard
        // refuses it and shows the toast.
        checkNewVersion().findViewById<RelativeLayout>(R.id.btnCheckNewVer).performClick()
        assertEquals("点击过快了哦", TestApp.lastToast())
    }

    @Test
    fun shelfStartRunsTheSilentCheck() {
        TestApp.visitor()
        TestApp.server.latestRelease = StandInServer.Release("1.4.0", 40, true, "必须更新")
        // Only setting up BookActivity starts the check; without a dialog, waitUntil fails after
        // its 10 s timeout.
        Robolectric.buildActivity(BookActivity::class.java).setup()
        TestApp.waitUntil { ShadowDialog.getLatestDialog() != null }
    }

    @Test
    fun ignoredVersionIsNotAskedAtStart() {
        TestApp.visitor()
        TestApp.server.latestRelease = StandInServer.Release("1.4.0", 40, false, "新增目录")
        // The ignored name equals latestRelease's version, so the start check finds that release
        // ignored.
        UpgradeRepository().saveIgnored("1.4.0")
        Robolectric.buildActivity(BookActivity::class.java).setup()
        // checked is the package-level flag that AppTestBase also clears; waiting on it ensures
        // the check ended before asserting no dialog.
        TestApp.waitUntil { checked }
        assertNull(ShadowDialog.getLatestDialog())
    }
}
