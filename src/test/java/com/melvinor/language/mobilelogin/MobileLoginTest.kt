/*
 * Covers phone-number login. Sending a code needs a number, the code the test server stores is
 * typed in, and login proceeds only once the agreement is ticked. A successful login opens the
 * shelf with a sync flag and moves the visitor's course to the user. The shelf then puts the local
 * courses on the server shelf. A second test refuses a login with no code.
 */
package com.melvinor.language.mobilelogin

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.melvinor.language.R
import com.velvonia.book.BookActivity
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobileLoginTest : AppTestBase() {

    @Test
    fun sendCodeThenLogInMovesTheVisitorsCoursesAndOpensTheShelf() {
        TestApp.visitor()
        TestApp.addBook("YW2024A001")
        val activity = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.edtMobileNum)
        val sendCode = activity.findViewById<TextView>(R.id.tvSendCode)
        val login = activity.findViewById<Button>(R.id.btnMobileLogin)

        sendCode.performClick()
        assertEquals("请输入手机号", TestApp.lastToast())

        phone.setText("13800000001")
        sendCode.performClick()
        // The test waits for the send button's text to take the asserted ending, then reads the
        // code the server stored for the number.
        TestApp.waitUntil { sendCode.text.endsWith("s后重试") }
        val code = TestApp.server.smsCodes.getValue("13800000001")

        activity.findViewById<EditText>(R.id.edtMobileCode).setText(code)
        login.performClick()
        assertFalse("the agreement is not ticked yet", AppContext.appDataSource().userLogined())
        activity.findViewById<CheckBox>(R.id.checkbox_login).isChecked = true
        login.performClick()

        val app = RuntimeEnvironment.getApplication()
        var shelf: android.content.Intent? = null
        // The shelf is started asynchronously, so started intents are polled until one arrives.
        TestApp.waitUntil { shadowOf(app).nextStartedActivity?.also { shelf = it } != null }
        assertEquals(BookActivity::class.java.name, shelf!!.component!!.className)
        assertTrue(shelf!!.getBooleanExtra("is_need_sync_data", false))
        assertTrue(AppContext.appDataSource().userLogined())
        assertEquals("13800000001", AppContext.appDataSource().user().phoneNumber)
        assertEquals("the visitor's course is the user's now", 101L, BookUtils.findCourseByCode("YW2024A001")!!.courseId)

        // the shelf opened with the sync flag puts the local courses on the user's server shelf first
        Robolectric.buildActivity(BookActivity::class.java, shelf).setup()
        // The wait ends once the server lists exactly one course on the user's shelf: the one
        // added as a visitor before login.
        TestApp.waitUntil {
            TestApp.post("course/bookshelf/myself/list", "", AppContext.appDataSource().appToken())!!.asJsonArray.size() == 1
        }
    }

    @Test
    fun emptyCodeIsRefused() {
        TestApp.visitor()
        val activity = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.checkbox_login).isChecked = true
        activity.findViewById<EditText>(R.id.edtMobileNum).setText("13800000002")
        activity.findViewById<Button>(R.id.btnMobileLogin).performClick()
        // With the agreement ticked and a number entered, leaving the code empty is refused with a
        // toast.
        assertEquals("请输入验证码", TestApp.lastToast())
    }
}
