package com.velvonia.book

import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddBookTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestApp.server
        }
    }

    @Before
    fun setUp() = TestApp.visitor()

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
        val activity = enterCode("YW-2024-A001")
        val app = RuntimeEnvironment.getApplication()
        var detail: android.content.Intent? = null
        TestApp.waitUntil { (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { detail = it } != null }
        assertEquals(AddBookDetailActivity::class.java.name, detail!!.component!!.className)
        val course = BookUtils.findCourseByCode("YW2024A001")!!
        assertEquals("语文 一年级上册", course.courseName)
        assertTrue(File(DirectoryManager.createBookPath(course.courseId, "cover_101.png")).isFile)

        val detailActivity = Robolectric.buildActivity(AddBookDetailActivity::class.java, detail).setup().get()
        detailActivity.findViewById<Button>(R.id.btnDownload).performClick()
        TestApp.waitUntil(20_000) { BookUtils.findBookRelation(course.courseId)?.downloadStatus == DownloadStatus.DONE.code }
        TestApp.waitUntil { File(DirectoryManager.createBookPath(course.courseId, "yw_101_wuxing.png")).isFile }
        assertTrue(File(DirectoryManager.createBookPath(course.courseId, "textbook_101.pdf")).isFile)
    }

    @Test
    fun refusedCodesShowTheirMessage() {
        enterCode("NO-SUCH-CODE")
        TestApp.waitUntil { TestApp.lastToast() == "激活码不存在" }

        enterCode("YW2024A001")
        TestApp.waitUntil { BookUtils.findCourseByCode("YW2024A001") != null }
        enterCode("YW2024A001")
        TestApp.waitUntil { TestApp.lastToast() == "书架上已有这本课本" }
    }
}
