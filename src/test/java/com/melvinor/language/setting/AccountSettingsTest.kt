/*
 * Drives the account and settings screens under Robolectric and checks three things: changing the
 * user name, logging out, and where each settings row leads. Each test first becomes a visitor
 * through TestApp.visitor. The tests that need an account then log in with a phone number. Screens
 * are built with Robolectric.buildActivity and driven by clicking their views. Started activities
 * are popped from the shadow application's queue. Stored user state is read back through
 * AppContext.appDataSource().
 */
package com.melvinor.language.setting

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melvinor.language.R
import com.melvinor.language.about.AboutUsActivity
import com.melvinor.language.bindyj.BindYjActivity
import com.melvinor.language.help.HelpCenterActivity
import com.melvinor.language.login.LoginActivity
import com.melvinor.language.protecteye.ProtectEyeActivity
import com.velvonia.book.HistoryCourseActivity
import com.velvonia.sdk.base.router.RouterPath
import com.velvonia.sdk.base.web.BrowserActivity
import com.melvinor.language.changeusername.ChangeUserNameActivity
import com.velvonia.sdk.base.AppContext
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : AppTestBase() {

    @Test
    fun changeUserNameRefusesABlankName() {
        // A visitor identity is set up before logging in, and both account tests keep this order.
        TestApp.visitor()
        TestApp.login("13800000011")
        val activity = Robolectric.buildActivity(ChangeUserNameActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.edtNewUserName)
        val confirm = activity.findViewById<Button>(R.id.btnConfirmChangeName)
        // A name made only of spaces must be refused as blank. The refusal shows up as the toast
        // read back through TestApp.lastToast.
        name.setText("   ")
        confirm.performClick()
        assertEquals("用户名不能为空", TestApp.lastToast())

        // A real name is accepted, and the screen finishes once the change is done. That happens
        // asynchronously, so the test polls isFinishing instead of asserting at once.
        name.setText("小明")
        confirm.performClick()
        TestApp.waitUntil { activity.isFinishing }
        // first() takes the first emission of the user-detail flow. It must already carry the new
        // name, so the change has been stored.
        val detail = runBlocking { AppContext.appDataSource().getUserDetail().first() }
        assertEquals("小明", detail.data.realName)
    }

    @Test
    fun loggingOutAsksThenClearsTheUser() {
        TestApp.visitor()
        TestApp.login("13800000012")
        // While logged in, the login row's label reads as the log-out action.
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val login = activity.findViewById<TextView>(R.id.tvLogin)
        assertEquals("退出账号", login.text.toString())
        // Tapping the row only opens a confirmation dialog. The user stays logged in until the
        // dialog's quit row is clicked.
        activity.findViewById<RelativeLayout>(R.id.SettingRelaLogin).performClick()
        ShadowDialog.getLatestDialog().findViewById<RelativeLayout>(R.id.relaDialodQuit).performClick()
        // Log-out completes asynchronously, so the test polls until the label shows the login
        // text. Only then does it check that the data source has dropped the login flag and
        // emptied the token.
        TestApp.waitUntil { login.text.toString() == "登录" }
        assertFalse(AppContext.appDataSource().userLogined())
        assertTrue(AppContext.appDataSource().appToken().isEmpty())
    }

    @Test
    fun eachSettingsRowOpensItsScreenOrPage() {
        // Only a visitor here, with no login. So the account-info row must refuse, and the login
        // row must open the login screen.
        TestApp.visitor()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Clicks a row and pops the next started activity from the shadow application, or returns
        // null when the click started none. Each call consumes one queued intent, so a later tap
        // sees only its own.
        fun tap(row: Int): Intent? {
            activity.findViewById<RelativeLayout>(row).performClick()
            return shadowOf(app).nextStartedActivity
        }
        // For a visitor the account-info row starts nothing and shows the please-log-in toast
        // instead.
        assertNull(tap(R.id.SettingRelaAccountInfo))
        assertEquals("请先登录", TestApp.lastToast())
        assertEquals("登录", activity.findViewById<TextView>(R.id.tvLogin).text.toString())
        assertEquals(LoginActivity::class.java.name, tap(R.id.SettingRelaLogin)!!.component!!.className)
        assertEquals(HistoryCourseActivity::class.java.name, tap(R.id.SettingRelaActivation)!!.component!!.className)
        assertEquals(ProtectEyeActivity::class.java.name, tap(R.id.SettingRelaSet)!!.component!!.className)
        // The help, agreement and policy rows all open BrowserActivity and differ only in their
        // web_title extra. The titles are collected here in row order.
        val pages = listOf(R.id.SettingRelaHelp, R.id.SettingRelaAgreement, R.id.SettingRelaPolicy).map { row ->
            tap(row)!!.also { assertEquals(BrowserActivity::class.java.name, it.component!!.className) }.getStringExtra("web_title")
        }
        assertEquals(listOf("帮助中心", "用户协议", "隐私政策"), pages)
        // The about row's intent is used to build AboutUsActivity, whose version text is then
        // checked.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, tap(R.id.SettingRelaAbout)).setup().get()
        assertEquals("v1.3.2", about.findViewById<TextView>(R.id.tvCurrentVer).text.toString())

        // Navigating by ARouter path must resolve to the help-centre and bind screens. Each
        // started intent is taken from the shadow application and used to build its activity,
        // whose common title shows the heading.
        ARouter.getInstance().build(RouterPath.HelperCenter.PATH).navigation()
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("帮助中心", help.findViewById<TextView>(R.id.common_Title_Text).text.toString())
        ARouter.getInstance().build(RouterPath.BindYj.PATH).navigation()
        val bindYj = Robolectric.buildActivity(BindYjActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("绑定第三方账号", bindYj.findViewById<TextView>(R.id.common_Title_Text).text.toString())
    }
}
