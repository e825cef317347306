/*
 * Tests web login through the JS bridge. signIn gets a token and userId from TestApp.server with
 * an SMS code, and openBrowser starts BrowserActivity with a URL, header and title and returns its
 * only BaseWebFragment. callFromPage hands a JSON payload to JsBridgeHandler.callNative as page
 * script would. The test then expects BookActivity to start and the token and phone to be stored
 * in AppContext's data source.
 */
package com.velvonia.sdk.base.web

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.velvonia.book.BookActivity
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.R
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserTest : AppTestBase() {

    /** What the third-party sign-in page gets from the server: a token for a phone's user. */
    private fun signIn(phone: String): Pair<String, String> {
        // loginBySms reads the code the server saved in smsCodes for this phone, so the SMS
        // request must come first.
        TestApp.post("auth/sendSmsCaptcha", "{\"phoneNumber\":\"$phone\"}")
        // The !! fails the test when the answer carries no data element.
        val data = TestApp.post("auth/loginBySms", "{\"phoneNumber\":\"$phone\",\"code\":\"${TestApp.server.smsCodes[phone]}\"}")!!.asJsonObject
        return data.get("token").asString to data.get("userId").asString
    }

    private fun openBrowser(): BaseWebFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("url_key", "oauth2/gdtextbootAuthorize/index.html").putExtra("show_header", true).putExtra("web_title", "登录")
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val header = activity.findViewById<TextView>(R.id.web_title)
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals("登录", header.text.toString())
        // single fails if the activity holds none or more than one BaseWebFragment.
        return activity.supportFragmentManager.fragments.filterIsInstance<BaseWebFragment>().single()
    }

    private fun callFromPage(fragment: BaseWebFragment, json: JSONObject) =
        JsBridgeHandler(fragment).callNative("yjxyLogin", JSONArray().put(json.toString()).toString(), null)

    @Test
    fun pageLoginWithABoundPhoneSavesTheTokenAndOpensTheShelf() {
        TestApp.visitor()
        val (token, userId) = signIn("13800000031")
        val fragment = openBrowser()
        callFromPage(fragment, JSONObject().put("token", token).put("userId", userId).put("isBindPhone", true).put("isSyncData", true))
        var next: Intent? = null
        // The start follows asynchronous work, so the application's next intent is polled and kept
        // in next, since each read consumes it.
        TestApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        assertEquals(BookActivity::class.java.name, next!!.component!!.className)
        assertEquals(token, AppContext.appDataSource().appToken())
        assertEquals("13800000031", AppContext.appDataSource().user().phoneNumber)
    }
}
