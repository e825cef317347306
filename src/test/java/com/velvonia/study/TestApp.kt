package com.velvonia.study

import android.Manifest
import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.velvonia.book.AddBookActivity
import com.velvonia.book.AddBookDetailActivity
import com.velvonia.book.AddBookDetailParam
import com.velvonia.book.R
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.utils.SequentialUITaskExecutor
import org.robolectric.Robolectric
import android.os.Looper
import android.widget.TextView
import com.velvonia.sdk.base.models.User
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.velvonia.sdk.base.AppContext
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The stand-in server the tests' application talks to, and waiting for the app's async work. */
object TestApp {
    val server: StandInServer by lazy {
        // Lazy, so one server starts per JVM and the property is set at first use.
        StandInServer().start().also { System.setProperty(AppContext.API_BASE_URL_PROPERTY, it.baseUrl) }
    }

    /** A visitor as the splash screen leaves it, with the permissions the app asks for granted. */
    fun visitor(userId: String = "v-test") {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        AppContext.appDataSource().putVisitorUserId(userId)
        AppContext.appDataSource().user().userId = userId
    }

    /** Logs in on the mobile login screen with the code the server made for [phone]. */
    fun login(phone: String) {
        val activity = Robolectric.buildActivity(com.melvinor.language.mobilelogin.MobileLoginActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(com.melvinor.language.R.id.edtMobileNum).setText(phone)
        activity.findViewById<TextView>(com.melvinor.language.R.id.tvSendCode).performClick()
        // The code exists only once the server has handled the send request, which runs on another
        // thread.
        waitUntil { server.smsCodes.containsKey(phone) }
        activity.findViewById<android.widget.EditText>(com.melvinor.language.R.id.edtMobileCode).setText(server.smsCodes.getValue(phone))
        activity.findViewById<android.widget.CheckBox>(com.melvinor.language.R.id.checkbox_login).isChecked = true
        activity.findViewById<Button>(com.melvinor.language.R.id.btnMobileLogin).performClick()
        waitUntil { AppContext.appDataSource().userLogined() }
    }

    /** Adds a book on the add-book screen as a user does; returns the detail screen's intent. */
    fun addBook(code: String): Intent {
        val activity = Robolectric.buildActivity(AddBookActivity::class.java).setup().get()
        activity.findViewById<AppCompatEditText>(R.id.etActivateCode).setText(code)
        activity.findViewById<Button>(R.id.btnAddBook).performClick()
        var detail: Intent? = null
        // Reading nextStartedActivity takes the intent off the queue, so also keeps it for the
        // return.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { detail = it } != null }
        return detail!!
    }

    /** Taps download on the detail screen and waits until the course is unpacked. */
    fun download(detail: Intent): Course {
        val activity = Robolectric.buildActivity(AddBookDetailActivity::class.java, detail).setup().get()
        activity.findViewById<Button>(R.id.btnDownload).performClick()
        val param = detail.getParcelableExtra<AddBookDetailParam>("param")!!
        val course = BookUtils.findCourseByCode(param.code)!!
        // The zip is named after the URL's last segment, e.g. ".../pkg/book.zip" gives book.zip in
        // the book's folder.
        val zip = java.io.File(DirectoryManager.createBookDir(course.courseId), param.zipUrl.substringAfterLast('/'))
        // done once the package is unpacked and its zip removed
        waitUntil(20_000) {
            BookUtils.findBookRelation(course.courseId)?.downloadStatus == DownloadStatus.DONE.code && !zip.exists()
        }
        // Later UI tasks settle before the course is read back.
        waitUntil { shadowOf(Looper.getMainLooper()).isIdle && !SequentialUITaskExecutor.hasRunningTask() }
        return BookUtils.findCourseByCode(course.code)!!
    }

    /** The text of the last toast the app showed. */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // null when no toast was shown.
        val toast = ShadowToast.getLatestToast() ?: return null
        // Text set on the toast first, then its view when that is a TextView, then the first
        // TextView found depth-first in it.
        return ShadowToast.getTextOfLatestToast() ?: (toast.view as? TextView)?.text?.toString()
            ?: toast.view?.let { view -> (view as? android.view.ViewGroup)?.let { findText(it) } }
    }

    private fun findText(group: android.view.ViewGroup): String? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextView) return child.text.toString()
            // Depth-first: a nested group is searched before the siblings after it.
            if (child is android.view.ViewGroup) findText(child)?.let { return it }
        }
        return null
    }

    /** Calls the server as a web page does (as [token]'s user when given); returns the answer's data. */
    fun post(path: String, body: String, token: String = ""): com.google.gson.JsonElement? =
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl + "gateway/learning/v1/" + path).header("token", token)
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), body)).build()).execute().use {
            // use closes the response; a missing "data" member gives null.
            com.google.gson.JsonParser.parseString(it.body()!!.string()).asJsonObject.get("data")
        }

    /** Runs the main looper until [condition] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // A wall-clock deadline, because the awaited work runs on other threads.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling first lets results posted to the main looper reach the condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is tried at least once even with a zero timeout; past the deadline
            // this throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Real time for the other threads to move on.
            Thread.sleep(20)
        }
    }
}

/** Each test class of the app: the stand-in server up, and ARouter's process-wide state let go after each test. */
abstract class AppTestBase {
    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startServer() {
            TestApp.server
        }
    }

    /** ARouter, set up once a process, keeps the first application; each test has an application of its own. */
    @org.junit.After
    fun releaseRouter() {
        // queued UI tasks (downloads, the upgrade check) end before the next test's application
        TestApp.waitUntil { !SequentialUITaskExecutor.hasRunningTask() }
        // These upgrade flags are process-wide, so each test's check starts unrun.
        com.velvonia.sdk.base.upgrade.isChecking = false
        com.velvonia.sdk.base.upgrade.checked = false
        // The server outlives each test, so its per-test settings go back to their defaults.
        TestApp.server.latestRelease = null
        TestApp.server.newEditions.clear()
        TestApp.server.bytesPerSecond = 0
        // hasInit is static, so null is the receiver; a different field name would throw
        // NoSuchFieldException.
        com.alibaba.android.arouter.launcher.ARouter::class.java.getDeclaredField("hasInit")
            .apply { isAccessible = true }.setBoolean(null, false)
    }
}
