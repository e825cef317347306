/*
 * Exercises the account screens against the test app's server: the info screen's rows, a phone
 * change confirmed by SMS code, the third-party textbook account bind and unbind, and account
 * cancellation. Each test sets a visitor and usually logs a number in through TestApp. It then
 * clicks through real activities, following each launch with next and open. Results are checked on
 * the local user and, through detail, on the fetched user detail.
 */
package com.melvinor.language.accountinfo

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvinor.language.R
import com.melvinor.language.cancelaccount.CancelAccountActivity
import com.melvinor.language.changephone.ChangeNumConfirmActivity
import com.melvinor.language.changephone.ChangePhoneNumActivity
import com.melvinor.language.changeusername.ChangeUserNameActivity
import com.melvinor.language.changeyj.ChangeYjBindActivity
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.web.BaseWebFragment
import com.velvonia.sdk.base.web.BrowserActivity
import com.velvonia.sdk.base.web.JsBridgeHandler
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountInfoTest : AppTestBase() {

    /**
     * Takes the next activity launch recorded for the application, so each launch is read only
     * once.
     */
    private fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Blocks on the first value emitted by the data source's user detail flow and returns its
     * data.
     */
    private fun detail() = runBlocking { AppContext.appDataSource().getUserDetail().first() }.data

    @Test
    fun rowsNeedALoggedInUser() {
        // With only a visitor present, tapping the phone row shows a toast and starts nothing.
        TestApp.visitor()
        val activity = open(AccountInfoActivity::class.java)
        activity.findViewById<RelativeLayout>(R.id.linePhoneNum).performClick()
        assertEquals("请先登录", TestApp.lastToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun showsTheUserAndItsRowsOpenTheirScreens() {
        TestApp.visitor()
        TestApp.login("13800000051")
        val activity = open(AccountInfoActivity::class.java)
        // Both texts derive from the logged-in number. The name ends with the number's last four
        // digits, and the shown number keeps its first three and last four digits around four
        // asterisks.
        assertEquals("用户0051", activity.findViewById<TextView>(R.id.tvAccountInfoUser).text.toString())
        assertEquals("138****0051", activity.findViewById<TextView>(R.id.tvAccountInfoNum).text.toString())
        activity.findViewById<RelativeLayout>(R.id.lineUserName).performClick()
        assertEquals(ChangeUserNameActivity::class.java.name, next().component!!.className)
        activity.findViewById<RelativeLayout>(R.id.LineLogOff).performClick()
        // The cancel row asks for confirmation first, and only its OK button leads on to the
        // cancellation screen.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOk).performClick()
        assertEquals(CancelAccountActivity::class.java.name, next().component!!.className)

        activity.findViewById<RelativeLayout>(R.id.linePhoneNum).performClick()
        val change = open(ChangePhoneNumActivity::class.java, next())
        change.findViewById<Button>(R.id.btnToChange).performClick()
        val confirm = open(ChangeNumConfirmActivity::class.java, next().also {
            assertEquals(ChangeNumConfirmActivity::class.java.name, it.component!!.className)
        })
        // Sending a code while the number field is still empty is refused with a toast.
        confirm.findViewById<TextView>(R.id.tvSendCode).performClick()
        assertEquals("请输入手机号", TestApp.lastToast())
        confirm.findViewById<EditText>(R.id.edtMobileNum).setText("13800000052")
        confirm.findViewById<TextView>(R.id.tvSendCode).performClick()
        // The code is read from the test server's record for the new number, so the test waits
        // until the request has reached the server.
        TestApp.waitUntil { TestApp.server.smsCodes.containsKey("13800000052") }
        confirm.findViewById<CheckBox>(R.id.checkbox_login).isChecked = true
        // A login attempt with no code entered gets a toast, and the screen stays open.
        confirm.findViewById<Button>(R.id.btnMobileLogin).performClick()
        assertEquals("请输入验证码", TestApp.lastToast())
        confirm.findViewById<EditText>(R.id.edtMobileCode).setText(TestApp.server.smsCodes["13800000052"])
        confirm.findViewById<Button>(R.id.btnMobileLogin).performClick()
        TestApp.waitUntil { confirm.isFinishing }
        // The new number must appear both in the locally stored user and in the fetched detail.
        assertEquals("13800000052", AppContext.appDataSource().user().phoneNumber)
        assertEquals("13800000052", detail().phoneNumber)
    }

    @Test
    fun aUserWithoutAStoredPhoneSeesNoNumber() {
        TestApp.visitor()
        TestApp.login("13800000055")
        AppContext.appDataSource().user().phoneNumber = null
        // With the stored number cleared, each of the three screens shows empty text in its place.
        assertEquals("", open(AccountInfoActivity::class.java).findViewById<TextView>(R.id.tvAccountInfoNum).text.toString())
        assertEquals("", open(CancelAccountActivity::class.java).findViewById<TextView>(R.id.tvCurrentNumVaule).text.toString())
        assertEquals("", open(ChangePhoneNumActivity::class.java).findViewById<TextView>(R.id.tvCurrentVaule).text.toString())
    }

    @Test
    fun thirdPartyAccountIsBoundOnItsPageAndUnbound() {
        TestApp.visitor()
        TestApp.login("13800000054")
        val userId = AppContext.appDataSource().user().userId!!
        val info = open(AccountInfoActivity::class.java)
        info.findViewById<RelativeLayout>(R.id.LineYjxy).performClick()
        val page = next()
        assertTrue(page.getStringExtra("url_key")!!.endsWith("isRefresh=1"))
        val browser = open(BrowserActivity::class.java, page)
        // the authorisation page: its user signs in there, then it hands the app its login
        TestApp.post("oauth2/gdtextbookAuthorize", "{\"userId\":\"$userId\",\"gdtextbookId\":\"gd-2024\"}")
        val fragment = browser.supportFragmentManager.fragments.filterIsInstance<BaseWebFragment>().single()
        val login = JSONObject().put("token", AppContext.appDataSource().appToken()).put("userId", userId).put("isBindPhone", true)
        // The login travels as a JSON string inside a JSON array. On success the browser finishes
        // and a toast reports the bind.
        JsBridgeHandler(fragment).callNative("yjxyLogin", JSONArray().put(login.toString()).toString(), null)
        TestApp.waitUntil { browser.isFinishing }
        assertEquals("gd-2024", AppContext.appDataSource().user().gdtextbookId)
        assertEquals("绑定成功", TestApp.lastToast())

        // With an id now bound, the same row opens ChangeYjBindActivity, which shows that id and
        // unbinds it.
        info.findViewById<RelativeLayout>(R.id.LineYjxy).performClick()
        val unbind = open(ChangeYjBindActivity::class.java, next())
        assertEquals("gd-2024", unbind.findViewById<TextView>(R.id.tvCurrentVaule).text.toString())
        unbind.findViewById<Button>(R.id.btnToChange).performClick()
        TestApp.waitUntil { unbind.isFinishing }
        // Unbinding clears the id both locally and in the fetched detail.
        assertNull(AppContext.appDataSource().user().gdtextbookId)
        assertNull(detail().gdtextbookId)
    }

    @Test
    fun cancellingTheAccountNeedsTheCodeSentToTheBoundPhone() {
        TestApp.visitor("v-before")
        TestApp.login("13800000053")
        val activity = open(CancelAccountActivity::class.java)
        val code = activity.findViewById<EditText>(R.id.edtCode)
        activity.findViewById<Button>(R.id.btnCancelAccount).performClick()
        assertEquals("验证码不能为空", TestApp.lastToast())
        // Logging in may already have left a code for this number on the server. It is removed
        // first, so the wait below only passes once a new code has been sent.
        TestApp.server.smsCodes.remove("13800000053")
        activity.findViewById<TextView>(R.id.sendCode).performClick()
        TestApp.waitUntil { TestApp.server.smsCodes.containsKey("13800000053") }
        code.setText(TestApp.server.smsCodes["13800000053"])
        activity.findViewById<Button>(R.id.btnCancelAccount).performClick()
        TestApp.waitUntil { activity.isFinishing }
        // Cancelling logs the user out and replaces the visitor id with a fresh one that still
        // begins with v.
        assertFalse(AppContext.appDataSource().userLogined())
        assertNotEquals("v-before", AppContext.appDataSource().visitorUserId)
        assertTrue(AppContext.appDataSource().visitorUserId.startsWith("v"))
    }
}
