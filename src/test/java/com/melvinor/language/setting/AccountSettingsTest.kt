package com.melvinor.language.setting

import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvinor.language.R
import com.melvinor.language.changeusername.ChangeUserNameActivity
import com.velvonia.sdk.base.AppContext
import com.velvonia.study.AppTestBase
import com.velvonia.study.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : AppTestBase() {

    @Test
    fun changeUserNameRefusesABlankName() {
        TestApp.visitor()
        TestApp.login("13800000011")
        val activity = Robolectric.buildActivity(ChangeUserNameActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.edtNewUserName)
        val confirm = activity.findViewById<Button>(R.id.btnConfirmChangeName)
        name.setText("   ")
        confirm.performClick()
        assertEquals("用户名不能为空", TestApp.lastToast())

        name.setText("小明")
        confirm.performClick()
        TestApp.waitUntil { activity.isFinishing }
        val detail = runBlocking { AppContext.appDataSource().getUserDetail().first() }
        assertEquals("小明", detail.data.realName)
    }

    @Test
    fun loggingOutAsksThenClearsTheUser() {
        TestApp.visitor()
        TestApp.login("13800000012")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val login = activity.findViewById<TextView>(R.id.tvLogin)
        assertEquals("退出账号", login.text.toString())
        activity.findViewById<RelativeLayout>(R.id.SettingRelaLogin).performClick()
        ShadowDialog.getLatestDialog().findViewById<RelativeLayout>(R.id.relaDialodQuit).performClick()
        TestApp.waitUntil { login.text.toString() == "登录" }
        assertFalse(AppContext.appDataSource().userLogined())
        assertTrue(AppContext.appDataSource().appToken().isEmpty())
    }
}
