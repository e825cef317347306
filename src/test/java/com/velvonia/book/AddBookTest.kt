/*
 * Covers adding a course by activation code. The add screen enables its button only when the code
 * field has text. A valid code stores the course and its cover on the device and leads to a detail
 * screen. Refused codes surface the server's message as a toast. Every test starts as a visitor
 * through the @Before method.
 */
package com.velvonia.book

import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.melvinor.language.login.LoginActivity
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddBookTest : AppTestBase() {

    @Before
    fun setUp() = TestApp.visitor()

    /**
     * Builds a fresh add screen, checks the button state before and after typing, then clicks the
     * button. The server's answer arrives later, so callers poll for its effects.
     */
    private fun enterCode(code: String): AddBookActivity {
        val activity = Robolectric.buildActivity(AddBookActivity::class.java).setup().get()
        val button = activity.findViewById<Button>(R.id.btnAddBook)
        assertFalse("an empty field keeps the button disabled", button.isEnabled)
        activity.findViewById<AppCompatEditText>(R.id.etActivateCode).setText(code)
        assertTrue(button.isEnabled)
        button.performClick()
        return activity
    }

    @Test
    fun activationCodeAddsTheCourseAndDetailDownloadsIt() {
        val empty = Robolectric.buildActivity(AddBookActivity::class.java).setup().get()
        assertFalse("an empty field keeps the button disabled", empty.findViewById<Button>(R.id.btnAddBook).isEnabled)
        // TestApp.addBook is given the code with dashes, yet the course is then found by the code
        // without them. The returned intent must open AddBookDetailActivity, and the cover file
        // must exist in the course folder.
        val detail = TestApp.addBook("YW-2024-A001")
        assertEquals(AddBookDetailActivity::class.java.name, detail.component!!.className)
        val added = BookUtils.findCourseByCode("YW2024A001")!!
        assertEquals("语文 一年级上册", added.courseName)
        assertTrue(File(DirectoryManager.createBookPath(added.courseId, "cover_101.png")).isFile)

        val screen = Robolectric.buildActivity(AddBookDetailActivity::class.java, detail).setup().get()
        // For a visitor, the detail screen's login button opens the login screen.
        screen.findViewById<Button>(R.id.btnLogin).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // After TestApp.download, the relation row must be marked DONE. The textbook PDF and a
        // resource picture must both exist in the course folder.
        val course = TestApp.download(detail)
        assertEquals(DownloadStatus.DONE.code, BookUtils.findBookRelation(course.courseId)!!.downloadStatus)
        assertTrue(File(DirectoryManager.createBookPath(course.courseId, "textbook_101.pdf")).isFile)
        assertTrue(File(DirectoryManager.createBookPath(course.courseId, "yw_101_wuxing.png")).isFile)
    }

    @Test
    fun refusedCodesShowTheirMessage() {
        enterCode("NO-SUCH-CODE")
        TestApp.waitUntil { TestApp.lastToast() == "激活码不存在" }

        // Adding the same code a second time is refused with the already-on-shelf toast. The
        // lower-case form of a valid code is reported as unknown.
        enterCode("YW2024A001")
        TestApp.waitUntil { BookUtils.findCourseByCode("YW2024A001") != null }
        enterCode("YW2024A001")
        TestApp.waitUntil { TestApp.lastToast() == "书架上已有这本课本" }
        enterCode("yw2024a001")
        TestApp.waitUntil { TestApp.lastToast() == "激活码不存在" }
    }
}
