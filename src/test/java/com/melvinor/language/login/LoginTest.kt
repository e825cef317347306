/*
 * Checks the login screen. The agreement check box gates the sign-in button, which opens the
 * authorisation page in a browser with the visitor's id in its URL. The phone-login image opens
 * MobileLoginActivity. Entering the screen records one enter_login_page statistic row for the
 * visitor, and the agreement text carries two links that open web pages.
 */
package com.melvinor.language.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.melvinor.language.R
import com.melvinor.language.mobilelogin.MobileLoginActivity
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.web.BrowserActivity
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {

    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun agreementEnablesSignInWhichOpensTheAuthorisationPage() {
        TestApp.visitor("v-login")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val agree = activity.findViewById<CheckBox>(R.id.checkbox_login_normal)
        val signIn = activity.findViewById<Button>(R.id.btn_login_Normal)
        signIn.performClick()
        assertNull("the agreement is not ticked", next())

        agree.isChecked = true
        // Ticking the box enables the button, and unticking it below disables it again.
        assertTrue(signIn.isEnabled)
        signIn.performClick()
        val page = next()!!
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        // The visitor id is the first query parameter, with further parameters following it.
        assertTrue(page.getStringExtra("url_key")!!.startsWith("oauth2/gdtextbootAuthorize/index.html?userId=v-login&"))
        assertEquals("粤教翔云授权登录", page.getStringExtra("web_title"))
        agree.isChecked = false
        assertFalse(signIn.isEnabled)

        activity.findViewById<ImageView>(R.id.imgMobileLogin).performClick()
        assertEquals(MobileLoginActivity::class.java.name, next()!!.component!!.className)
        val rows = DbUtil.getDaoSession().statisticDataBeanTableDao.loadAll()
        // Comparing against a one-element list proves that exactly one such row was written, under
        // the visitor's id.
        assertEquals(listOf("v-login"), rows.filter { it.actionType == "enter_login_page" }.map { it.userId })
    }

    @Test
    fun agreementTextLinksOpenTheAgreementAndPrivacyPages() {
        TestApp.visitor()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.tv_Login_CbText)
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, spans.size)
        val titles = spans.map { span ->
            span.onClick(text)
            next()!!.also { assertEquals(BrowserActivity::class.java.name, it.component!!.className) }.getStringExtra("web_title")
        }
        assertEquals(setOf("用户协议", "隐私政策"), titles.toSet())
    }
}
