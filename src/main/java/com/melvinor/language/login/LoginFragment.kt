/*
 * Runs the login screen, which has a back button, a mobile-login shortcut and a normal login
 * button that is enabled or disabled as the agreement checkbox changes. Views are wired in
 * onViewPrepared, and all button clicks go to one onClick dispatcher that routes to other screens.
 * Each resume logs the current user and stores a page-visit record in the local database. A
 * separate double-tap check opens a debug route when two calls arrive within half a second.
 */
package com.melvinor.language.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.android.base.dagger.Injectable
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorBaseFragment
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.db.table.StatisticDataBeanTable
import com.velvonia.sdk.base.router.RouterPath
import com.velvonia.sdk.base.utils.AppUtils
import com.velvonia.sdk.base.utils.UIKit
import com.melvinor.language.R
import timber.log.Timber

class LoginFragment : InjectorBaseFragment(), Injectable, View.OnClickListener {
    override fun provideLayout(): Any {
        return R.layout.main_fragment_login
    }

    /**
     * Obtained lazily on first access.
     */
    private val loginViewModel: LoginViewModel by lazy {
        obtainViewModel<LoginViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        initPrivatePolicy()
    }

    private fun setupViews() {
        requireView().findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_login_Normal).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgMobileLogin).setOnClickListener(this)
        val  mTxtTitle = requireView().findViewById<TextView>(R.id.common_Title_Text)
        mTxtTitle.visibility=View.INVISIBLE


    }

    /**
     * Time of the last tap that did not navigate; starting at 0 makes the first tap only record
     * its time.
     */
    private var exitTime = 0L
    fun continuousClick() {
        // A call more than 500 ms after the recorded tap only records the new time. A call within
        // 500 ms opens the debug route without updating the time, so a third quick tap opens it
        // again. Example: taps at 1000 and 1300 ms leave a gap of 300, so the route opens.
        if ((System.currentTimeMillis() - exitTime) > 500) {
            exitTime = System.currentTimeMillis()
        } else {
            appRouter.build("/example_test/debug").navigation()


        }
    }

    /**
     * Dispatches by view id; a null view or an unhandled id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.common_Img_Back -> activity?.finish()
            R.id.imgMobileLogin -> {
                //手机号码登录
                appRouter.build("/module_main/MobileLogin").navigation()
            }
            R.id.btn_login_Normal -> {
                val  checkBoxAgree=requireView().findViewById<CheckBox>(R.id.checkbox_login_normal)
                // Login proceeds only while the agreement box is ticked; otherwise the tap is
                // ignored.
                if (checkBoxAgree.isChecked) {
                    val clientId: String = AppUtils.getYjxyWebClientId()
                    val postcard = appRouter.build("/example_browser/browser")
                    // Builds a relative authorization path from the current user id, the web
                    // client id, client type "android" and isRefresh "0". The browser screen
                    // receives it under url_key.
                    val url_key = String.format(
                        "oauth2/gdtextbootAuthorize/index.html?userId=%s&clientId=%s&clientType=%s&isRefresh=%s", AppContext.appDataSource().user().userId, clientId, "android", "0")
                    // These extras ask the browser screen to show a header with the given title,
                    // allow caching and treat the page as the login page.
                    postcard.withString("url_key", url_key)
                        .withBoolean("show_header", true)
                        .withString("web_title", "粤教翔云授权登录")
                        .withBoolean("cache_enable", true)
                        .withBoolean("IS_LOGIN_PAGE", true)
                        .navigation()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs again and inserts another
        // visit record.
        Timber.d("isLogined="+AppContext.appDataSource().userLogined()+"App_realname"+AppContext.appDataSource().user().realName+"phonenum="+AppContext.appDataSource().user().phoneNumber
                +"是否是游客="+AppContext.appDataSource().user().isVisitor+"visitorid="+AppContext.appDataSource().user().visitorUserId+"userid="+AppContext.appDataSource().user().userId)
        recordStstisticData()
    }

    /**
     * Inserts one visit-event row with the current epoch milliseconds as a string, the
     * enter_login_page action, the current user id and the finished flag set.
     */
    fun recordStstisticData() {
        var statisticDataBeanTable = StatisticDataBeanTable()
        statisticDataBeanTable.createTime = System.currentTimeMillis().toString()
        statisticDataBeanTable.actionType = "enter_login_page"
        statisticDataBeanTable.eventType = RouterPath.StatisticDataValue.EVENTTYPE_VISIT
        statisticDataBeanTable.userId = AppContext.appDataSource().user().userId
        statisticDataBeanTable.setFinishUse(true)
        var daoSession = DbUtil.getDaoSession()
        daoSession.statisticDataBeanTableDao.insert(statisticDataBeanTable)
    }
    /**
     * Sets the privacy text and ties the checkbox to the login button: ticking enables it with
     * white text, and unticking disables it with gray text.
     */
    private fun initPrivatePolicy() {
        requireView().findViewById<TextView>(R.id.tv_Login_CbText).text = UIKit.providePrivatePolicy(getString(R.string.str_common_privacy_content))
        // LinkMovementMethod lets links inside the styled text respond to taps.
        requireView().findViewById<TextView>(R.id.tv_Login_CbText).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CheckBox>(R.id.checkbox_login_normal).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<Button>(R.id.btn_login_Normal).isEnabled = isChecked
            if (isChecked) {
                requireView().findViewById<Button>(R.id.btn_login_Normal).setTextColor(resources.getColor(R.color.white))
            } else {
                requireView().findViewById<Button>(R.id.btn_login_Normal).setTextColor(resources.getColor(R.color.gray_level4))
            }
        }
    }
}
