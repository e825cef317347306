/*
 * Follows a user signed in through the textbook authorisation page, who is then sent on to bind a
 * phone number and reaches the shelf. The test server's authorisation call, posted with only a
 * textbook id, returns the signed-in user. That user is handed to the page's JS bridge as
 * yjxyLogin, and the launch that follows is built as BindMobileActivity.
 */
package com.melvinor.language.bindmobile

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.melvinor.language.R
import com.velvonia.book.BookActivity
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.web.BaseWebFragment
import com.velvonia.sdk.base.web.BrowserActivity
import com.velvonia.sdk.base.web.JsBridgeHandler
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.json.JSONArray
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
class BindMobileTest : AppTestBase() {

    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun thirdPartyUserWithoutAPhoneBindsOneAndReachesTheShelf() {
        TestApp.visitor()
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("url_key", "oauth2/gdtextbootAuthorize/index.html").putExtra("IS_LOGIN_PAGE", true)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val signedIn = TestApp.post("oauth2/gdtextbookAuthorize", "{\"gdtextbookId\":\"gd-7\"}")!!.asJsonObject
        val fragment = browser.supportFragmentManager.fragments.filterIsInstance<BaseWebFragment>().single()
        JsBridgeHandler(fragment).callNative("yjxyLogin", JSONArray().put(signedIn.toString()).toString(), null)
        TestApp.waitUntil { true }
        // BindMobileActivity is built from the intent the bridge login started, so its extras
        // carry over.
        val bind = Robolectric.buildActivity(BindMobileActivity::class.java, next()).setup().get()

        bind.findViewById<EditText>(R.id.edtMobileNum).setText("13800000041")
        bind.findViewById<TextView>(R.id.tvSendCode).performClick()
        TestApp.waitUntil { TestApp.server.smsCodes.containsKey("13800000041") }
        bind.findViewById<EditText>(R.id.edtMobileCode).setText(TestApp.server.smsCodes["13800000041"])
        val done = bind.findViewById<Button>(R.id.btnMobileLogin)
        done.performClick()
        // Without the agreement ticked, the bind is refused with a toast and nobody is logged in.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", TestApp.lastToast())
        assertFalse(AppContext.appDataSource().userLogined())

        bind.findViewById<CheckBox>(R.id.checkbox_login).isChecked = true
        done.performClick()
        var shelf: Intent? = null
        // The shelf is started asynchronously, so started intents are polled until one arrives.
        TestApp.waitUntil { next()?.also { shelf = it } != null }
        assertEquals(BookActivity::class.java.name, shelf!!.component!!.className)
        assertTrue(AppContext.appDataSource().userLogined())
        assertEquals("13800000041", AppContext.appDataSource().user().phoneNumber)
        // After binding, the user holds the bound number, the textbook id from the authorisation,
        // and the userId the server returned for it.
        assertEquals("gd-7", AppContext.appDataSource().user().gdtextbookId)
        assertEquals(signedIn.get("userId").asString, AppContext.appDataSource().user().userId)
    }
}
