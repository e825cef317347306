/*
 * Opens a downloaded course's PDF in ReadHomeActivity and checks the reader. That covers the
 * starting page, the outline popup, the page-resource list, the audio player and picture dialogs,
 * and the page saved on closing. open prepares the course through TestApp, builds the activity
 * with a CommonParam extra, and waits until the PDF view reports pages. ShadowMediaPlayer must be
 * given media info or an exception for the audio file's data source before the resource is opened.
 * Statistics are read back from the DAO session.
 */
package com.velvonia.book.read

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvonia.book.CommonParam
import com.velvonia.book.PlayVideoActivity
import com.velvonia.book.R
import com.velvonia.book.ReadHomeActivity
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.widget.YJTitleLayout
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import android.media.MediaPlayer
import com.android.sdk.media.audio.YjMediaPlayer
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ReaderTest : AppTestBase() {

    /**
     * Passing keepRelation false deletes every book-relation row after the download, so the reader
     * opens a course with no relation data. pageIndex goes into CommonParam as the page to open
     * on.
     */
    private fun open(pageIndex: Int, keepRelation: Boolean = true): Pair<ReadHomeActivity, PdfReadFragment> {
        TestApp.visitor()
        val course = TestApp.download(TestApp.addBook("YW2024A001"))
        if (!keepRelation) DbUtil.getDaoSession().tbBookRelationDao.deleteAll()
        val param = CommonParam(course.courseId, DirectoryManager.createBookPath(course.courseId, "textbook_101.pdf"),
            course.courseName, course.subject, course.code, pageIndex)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadHomeActivity::class.java).putExtra("param", param)
        val activity = Robolectric.buildActivity(ReadHomeActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PdfReadFragment>().single()
        // The PDF loads asynchronously. The fragment is usable once its view reports a page count.
        TestApp.waitUntil { fragment.mPDFViewCtrl.pageCount > 0 }
        return activity to fragment
    }

    /**
     * Lays out the list so its rows are bound, then returns them in child order.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun opensAtTheLastPageAndTheOutlineGoesToItsPages() {
        // Opened with pageIndex 2, the four-page book shows page 2, so the index is used as given.
        val (activity, fragment) = open(pageIndex = 2)
        assertEquals(4, fragment.mPDFViewCtrl.pageCount)
        assertEquals(2, fragment.mPDFViewCtrl.currentPage)

        val title = activity.findViewById<YJTitleLayout>(R.id.yjReadTitle)
        // The catalog menu item shows the outline in a popup with two unit titles. Clicking the
        // second title jumps to page 3 and stores a directory-click statistic.
        title.toolbar.menu.performIdentifierAction(R.id.menu_read_catalog, 0)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val outline = rows(popup.contentView.findViewById(R.id.read_recyclerview))
        assertEquals(listOf("第一单元", "第二单元"), outline.map { it.findViewById<TextView>(R.id.tv_outline_title).text.toString() })
        outline[1].findViewById<TextView>(R.id.tv_outline_title).performClick()
        assertEquals(3, fragment.mPDFViewCtrl.currentPage)
        val rows = DbUtil.getDaoSession().statisticDataBeanTableDao.loadAll().map { it.actionType }
        assertTrue(rows.contains("click_course_directory_button"))
    }

    @Test
    fun aCourseWithoutItsRelationRowOpensWithNoResources() {
        // Without a relation row the book still opens with all its pages, but the resource icon
        // stays gone.
        val (activity, fragment) = open(pageIndex = 1, keepRelation = false)
        assertEquals(4, fragment.mPDFViewCtrl.pageCount)
        assertEquals(View.GONE, activity.findViewById<ImageView>(R.id.imgShowRes).visibility)
    }

    @Test
    fun pageResourcesOpenAndClosingSavesThePage() {
        val (activity, fragment) = open(pageIndex = 1)
        val icon = activity.findViewById<ImageView>(R.id.imgShowRes)
        // The icon appears only after the page's resources are loaded, so the test waits for it.
        TestApp.waitUntil { icon.visibility == View.VISIBLE }
        icon.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.read_resource_recyclerview)
        // Clicking the first group's title expands it. Its second resource is a video, which
        // starts PlayVideoActivity with a url ending in the video's file name.
        rows(list)[0].findViewById<TextView>(R.id.tv_resource_group).performClick()
        val resources = rows(rows(list)[0].findViewById(R.id.rv_resource_group))
        resources[1].performClick()
        val video = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, video.component!!.className)
        assertTrue(video.getStringExtra("url_key")!!.endsWith("yw_101_tiandiren.mp4"))

        // Page 3 has no resources, so the icon disappears. Clicking the toolbar's first
        // ImageButton closes the reader and stores 3 as lastClosePageIndex.
        fragment.mPDFViewCtrl.gotoPage(3)
        TestApp.waitUntil { icon.visibility == View.GONE }
        title(activity).toolbar.let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick() }
        TestApp.waitUntil { activity.isFinishing }
        assertEquals(3, BookUtils.findCourseByCode("YW2024A001")!!.lastClosePageIndex)
    }

    /** The first page resource of the course: its audio file. */
    private fun audio() = DirectoryManager.createBookPath(101, "yw_101_tiandiren.wav")

    /**
     * Waits for the resource icon, opens the resource popup, expands the first group and clicks
     * the given row within it.
     */
    private fun openResource(activity: ReadHomeActivity, row: Int) {
        val icon = activity.findViewById<ImageView>(R.id.imgShowRes)
        TestApp.waitUntil { icon.visibility == View.VISIBLE }
        icon.performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.read_resource_recyclerview)
        rows(list)[0].findViewById<TextView>(R.id.tv_resource_group).performClick()
        rows(rows(list)[0].findViewById(R.id.rv_resource_group))[row].performClick()
    }

    @Test
    fun audioPlaysAndHoldsTheOutlineBackAndAPictureShowsInADialog() {
        val (activity, fragment) = open(pageIndex = 1)
        // Registers a 60 000 ms duration with no preparation delay for the audio data source,
        // which the shadow player needs before it can prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio()), ShadowMediaPlayer.MediaInfo(60_000, 0))
        openResource(activity, 0)
        val player = ShadowDialog.getLatestDialog()
        assertEquals("天地人 朗读", player.findViewById<TextView>(com.android.sdk.media.R.id.tv_audioname).text.toString())
        assertTrue(player.isShowing)

        // While the audio dialog is showing, the catalog menu opens no new popup: the latest popup
        // is still the resource list.
        val resourcePopup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        title(activity).toolbar.menu.performIdentifierAction(R.id.menu_read_catalog, 0)
        assertSame(resourcePopup, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)

        // On page 2 the first resource is a picture. Opening it closes the audio dialog and shows
        // an AlertDialog. Each resource opened stores one content statistic, two in all.
        fragment.mPDFViewCtrl.gotoPage(2)
        openResource(activity, 0)
        assertFalse(player.isShowing)
        val picture = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(picture.isShowing)
        val rows = DbUtil.getDaoSession().statisticDataBeanTableDao.loadAll().map { it.actionType }
        assertEquals(2, rows.count { it == "look_courses_resource_content" })
    }

    /**
     * Reads the fragment's private mAudioPlayer by reflection, and from it the MediaPlayer that
     * YjMediaPlayer holds. Null means no player is held.
     */
    private fun player(fragment: PdfReadFragment): MediaPlayer? {
        val yj = PdfReadFragment::class.java.getDeclaredField("mAudioPlayer").apply { isAccessible = true }.get(fragment)
        return YjMediaPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(yj) as MediaPlayer?
    }

    @Test
    fun pausedAudioOpenedAgainReleasesTheOldPlayerAndTheEndKeepsTheListOpen() {
        val (activity, fragment) = open(pageIndex = 1)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio()), ShadowMediaPlayer.MediaInfo(60_000, 0))
        openResource(activity, 0)
        // The first player is paused with the dialog's start button. Opening the audio again must
        // release it, leaving its shadow in the END state.
        val first = player(fragment)!!
        ShadowDialog.getLatestDialog().findViewById<View>(com.android.sdk.media.R.id.btn_start_play).performClick()
        openResource(activity, 0)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)

        // With the resource list open again, idling the looper for 61 seconds runs past the
        // 60-second clip. Playback ends: the player dialog closes while the list stays shown.
        activity.findViewById<ImageView>(R.id.imgShowRes).performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(list.isShowing)
    }

    @Test
    fun anUnreadableAudioClosesItsPlayer() {
        val (activity, fragment) = open(pageIndex = 1)
        // Registering an IOException for the data source makes the shadow player fail on it. The
        // player dialog then closes and the fragment holds no player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio()), IOException("unreadable"))
        openResource(activity, 0)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, player(fragment))
    }

    /**
     * Finds the reader's title bar, whose toolbar carries the catalog menu and the ImageButton
     * used to close the reader.
     */
    private fun title(activity: ReadHomeActivity) = activity.findViewById<YJTitleLayout>(R.id.yjReadTitle)
}
