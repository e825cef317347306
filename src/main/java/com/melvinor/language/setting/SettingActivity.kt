/*
 * Settings screen where each row is registered in setupViews and routed through onClick to an
 * AppRouter path, a web page or the logout sheet. The text of the login row also records login
 * state: onResume writes it from the app data source, and onClick reads it to choose between the
 * logout sheet and the login route. Confirming in the sheet calls the view model's loginOut. The
 * LiveData observed in subscribeViewModel reports the result, and on success it resets the label
 * and clears the local session.
 */
package com.melvinor.language.setting

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.android.base.dagger.ActivityScope
import com.android.base.data.Resource
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.debug.Debug
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R

import javax.inject.Inject

import timber.log.Timber

@ActivityScope
class SettingActivity : InjectorAppBaseActivity(), View.OnClickListener {

    /**
     * Most recently built logout sheet, kept so reLogin and onDestroy can dismiss it; it stays
     * null until the logout label is tapped.
     */
    var dialog: Dialog? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved on first use, in subscribeViewModel during onCreate; a ViewModelProvider scoped to
     * this activity returns the same instance across configuration changes.
     */
    private val settingViewModel: SettingViewModel by lazy {
        viewModelFactory?.let { ViewModelProvider(this, it).get(SettingViewModel::class.java) }
            ?: ViewModelProvider(this).get(SettingViewModel::class.java)
    }
    @Inject
    protected lateinit var appRouter: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        subscribeViewModel()
    }

    override fun layout(): Any {
        return R.layout.activity_setting
    }

    private fun setupViews() {
        this.findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this)
        this.findViewById<TextView>(R.id.common_Title_Text).text = "设置"
        this.findViewById<RelativeLayout>(R.id.SettingRelaAccountInfo).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.SettingRelaActivation).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.SettingRelaSet).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.SettingRelaHelp).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.SettingRelaAgreement).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.SettingRelaPolicy).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.SettingRelaAbout).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.SettingRelaLogin).setOnClickListener(this)
    }

    /**
     * Millisecond timestamp of the last tap recorded by continuousClick; because it starts at 0,
     * the first call only records its time.
     */
    private var exitTime = 0L

    /**
     * Dispatches on the tapped view's id; a null view gives a null id, which matches no branch and
     * does nothing.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.common_Img_Back) {
            finish()
        } else if (viewId == R.id.SettingRelaAccountInfo) {
            // Account info opens only for a logged-in user; otherwise a prompt asks the user to
            // log in first.
            if (AppContext.appDataSource().userLogined()) {
                appRouter.build("/module_main/AccountInfo").navigation()
            } else {
                TipsManager.showMessage(getString(R.string.login_text_please_login_first))
            }
        } else if (viewId == R.id.SettingRelaActivation) {
            appRouter.build("/module_book/history").navigation()
        } else if (viewId == R.id.SettingRelaSet) {
            appRouter.build("/module_main/ProtectEye").navigation()
        } else if (viewId == R.id.SettingRelaHelp) {
            // The help, agreement and policy rows open the same browser route with identical flags
            // and differ only in URL and page title.
            appRouter
                .build("/example_browser/browser")
                .withString("url_key", getHelpCenterUrl())
                .withBoolean("show_header", true)
                .withString("web_title", "帮助中心")
                .withBoolean("cache_enable", true)
                .withBoolean("IS_LOGIN_PAGE", true)
                .navigation()
        } else if (viewId == R.id.SettingRelaAgreement) {
            appRouter
                .build("/example_browser/browser")
                .withString("url_key", getAgreementUrl())
                .withBoolean("show_header", true)
                .withString("web_title", "用户协议")
                .withBoolean("cache_enable", true)
                .withBoolean("IS_LOGIN_PAGE", true)
                .navigation()
        } else if (viewId == R.id.SettingRelaPolicy) {
            appRouter
                .build("/example_browser/browser")
                .withString("url_key", getPolicyUrl())
                .withBoolean("show_header", true)
                .withString("web_title", "隐私政策")
                .withBoolean("cache_enable", true)
                .withBoolean("IS_LOGIN_PAGE", true)
                .navigation()
        } else if (viewId == R.id.SettingRelaAbout) {
            appRouter
                .build("/module_main/AboutUs")
                .navigation()
        } else if (viewId == R.id.SettingRelaLogin) {
            val btnName = findViewById<TextView>(R.id.tvLogin)
            // onResume sets the label from login state: a logged-in non-visitor sees the logout
            // text, so the tap opens the confirm sheet; any other label goes to the login page.
            if (btnName.text.equals("退出账号")) {
                showDailog()
            } else {
                appRouter
                    .build("/module_main/login")
                    .navigation()
            }
        }
    }

    /**
     * Observes the Resource for the logout request with this activity as owner, so updates stop
     * once it is destroyed.
     */
    private fun subscribeViewModel() {
        settingViewModel.getLoginOut().observe(
            this,
            Observer<Resource<Any>> { res ->
                if (res == null) return@Observer
                if (res.isLoading) {
                    res.orElse(null)
                }
                // An error changes the label only when its message contains 401; any other error
                // leaves the label, session and sheet as they are.
                if (res.isError) {
                    val error = res.error()!!
                    if (error.message != null && !TextUtils.isEmpty(error.message)) {
                        if (error.message!!.contains("401")) {
                            val btnTxt = findViewById<TextView>(R.id.tvLogin)
                            btnTxt.text = "登录"
                        }
                    }

                }
                // On success the label is reset first, then reLogin clears the local session and
                // closes the sheet.
                if (res.isSuccess) {
                    res.orElse(null)
                    TipsManager.showMessage("退出成功")
                    val btnTxt = findViewById<TextView>(R.id.tvLogin)
                    btnTxt.text = "登录"

                    reLogin()
                }
            })
    }

    private fun reLogin() {
        AppContext.appDataSource().logout()
        dialog?.dismiss()
    }

    /**
     * Each call builds a new sheet and replaces the field, so reLogin dismisses the latest one;
     * Quit calls loginOut on the view model, and the result comes back through the observer in
     * subscribeViewModel.
     */
    private fun showDailog() {
        dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        val inflater = LayoutInflater.from(this)
        // 得到加载view
        val v = inflater.inflate(R.layout.loginout_dialog_layout, null)
        val Out = v.findViewById<View>(R.id.relaDialodQuit)
        val Cancel = v.findViewById<View>(R.id.relaDialodCancel)

        dialog?.setContentView(v)
        // The window gets full width and content height before it is shown, so the sheet spans the
        // screen from edge to edge.
        val dialogWindow = dialog!!.window!!
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.BOTTOM) //设置dialog在屏幕底部
        Out.setOnClickListener(View.OnClickListener { settingViewModel.loginOut() })
        Cancel.setOnClickListener(View.OnClickListener { dialog?.dismiss() })
        dialog?.show()
    }

    /**
     * Runs on every return to this screen, for example after the login page, so the label tracks
     * the current session; a visitor account counts as logged out here.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("islogined=${AppContext.appDataSource().userLogined()}")
        if (AppContext.appDataSource().userLogined() && AppContext.appDataSource().user().isVisitor.not()) {
            val btnTxt = findViewById<TextView>(R.id.tvLogin)
            btnTxt.text = "退出账号"
        } else {
            val btnTxt = findViewById<TextView>(R.id.tvLogin)
            btnTxt.text = "登录"
        }
    }

    /**
     * Dismissing here keeps the sheet's window from outliving the activity that owns it.
     */
    override fun onDestroy() {
        dialog?.run {
            if (dialog != null) {
                dialog?.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * Two calls within 500 ms open the debug page: taps at 1000 and 1300 ms differ by 300, so the
     * second one navigates; exitTime is not updated then, so a third tap at 1400 also navigates.
     */
    fun continuousClick() {
        if (System.currentTimeMillis() - exitTime > 500) {
            exitTime = System.currentTimeMillis()
        } else {
            appRouter.build("/example_test/debug")
                .navigation()
        }
    }

    /**
     * Each URL getter picks the test or production page by Debug.isOpenDebug, so turning debug on
     * switches all three pages to their test copies.
     */
    fun getHelpCenterUrl(): String {
        if (Debug.isOpenDebug()) {
            return "https://static.example/test/protocol/HelpCenter/protocol.html"
        } else {
            return "https://static.example/prod/protocol/HelpCenter/protocol.html"
        }
    }

    fun getAgreementUrl(): String {
        if (Debug.isOpenDebug()) {
            return "https://static.example/test/protocol/UserAgreement/protocol.html"
        } else {
            return "https://static.example/prod/protocol/UserAgreement/protocol.html"
        }
    }

    fun getPolicyUrl(): String {
        if (Debug.isOpenDebug()) {
            return "https://static.example/test/protocol/PrivacyAgreement/protocol.html"
        } else {
            return "https://static.example/prod/protocol/PrivacyAgreement/protocol.html"
        }
    }
}
