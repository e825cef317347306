/*
 * Shows the user's name, masked phone number and bound textbook id. Each row tap leads to a change
 * page, a browser authorization page or an account-cancel dialog. Every row except back first
 * checks AppContext.appDataSource().userLogined(); if that fails, the row only shows a
 * please-log-in message. The fields are refilled in onResume rather than onCreate, so changes made
 * on pages opened from here appear when the user comes back.
 */
package com.melvinor.language.accountinfo

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.utils.AppUtils
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R
import timber.log.Timber
import javax.inject.Inject

@ActivityScope
class AccountInfoActivity : InjectorAppBaseActivity(), View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Every navigation from this screen is built from a plain route string, so each path must
     * match a registered target.
     */
    @Inject
    protected lateinit var appRouter: AppRouter

    /**
     * Obtained through a ViewModelProvider scoped to this activity, so it is created on first
     * access and kept across configuration changes.
     */
    private val accountInfoViewModel: AccountInfoViewModel by lazy {
        viewModelFactory?.let { factory ->
            ViewModelProvider(this@AccountInfoActivity, factory).get(AccountInfoViewModel::class.java)
        } ?: ViewModelProvider(this@AccountInfoActivity).get(AccountInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        subscribeViewModel()
    }

    override fun layout(): Any {
        return R.layout.activity_account_info
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this@AccountInfoActivity)
        findViewById<TextView>(R.id.common_Title_Text).text = "账号信息"

        findViewById<RelativeLayout>(R.id.lineUserName).setOnClickListener(this@AccountInfoActivity)
        findViewById<RelativeLayout>(R.id.linePhoneNum).setOnClickListener(this@AccountInfoActivity)
        findViewById<RelativeLayout>(R.id.LineYjxy).setOnClickListener(this@AccountInfoActivity)
        findViewById<RelativeLayout>(R.id.LineLogOff).setOnClickListener(this@AccountInfoActivity)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_Img_Back -> {
                finish()
            }
            R.id.lineUserName -> {
                if (AppContext.appDataSource().userLogined()) {
                    appRouter.build("/module_main/ChangeUserName").navigation()
                } else {
                    TipsManager.showMessage(getString(R.string.login_text_please_login_first))
                }
            }
            R.id.linePhoneNum -> {
                if (AppContext.appDataSource().userLogined()) {
                    appRouter.build("/module_main/ChangeBindingNum").navigation()
                } else {
                    TipsManager.showMessage(getString(R.string.login_text_please_login_first))
                }
            }
            R.id.LineYjxy -> {
                if (AppContext.appDataSource().userLogined()) {
                    // Read only after the login check passes, so it comes from the logged-in
                    // user's data.
                    val userGdtextbookid = AppContext.appDataSource().user().gdtextbookId
                    // No textbook account bound yet: open the authorization page in the browser
                    if (userGdtextbookid.isNullOrBlank()) {
                        val yjxyClientId = AppUtils.getYjxyWebClientId()
                        val postcard = appRouter.build("/example_browser/browser")
                        // The four %s slots are filled in order with user id, client id, the fixed
                        // client type and the refresh flag. For example, userId 42 and clientId
                        // abc give "...userId=42&clientId=abc&clientType=android&isRefresh=1".
                        // Values go in as-is, with no URL encoding, and the path has no host.
                        val str = "oauth2/gdtextbootAuthorize/index.html?userId=%s&clientId=%s&clientType=%s&isRefresh=%s"
                        val url = str.format(AppContext.appDataSource().user().userId, yjxyClientId, "android", "1")
                        // The browser page reads the URL, header, title, cache and login-page
                        // settings by these keys, so each key must match what that page expects.
                        postcard.withString("url_key", url)
                            .withBoolean("show_header", true)
                            .withString("web_title", "粤教翔云授权登录")
                            .withBoolean("cache_enable", true)
                            .withBoolean("IS_LOGIN_PAGE", false)
                            .navigation()
                    } else {
                        // An account is already bound, so the user goes to the page for changing
                        // the binding instead of authorizing again.
                        appRouter.build("/module_main/ChangeBindingYj").navigation()
                    }
                } else {
                    TipsManager.showMessage(getString(R.string.login_text_please_login_first))
                }
            }
            R.id.LineLogOff -> {
                if (AppContext.appDataSource().userLogined()) {
                    showCancelAccountDialog()
                } else {
                    TipsManager.showMessage(getString(R.string.login_text_please_login_first))
                }
            }
        }
    }

    /**
     * Refreshing here picks up edits made on the change-name, change-number and binding pages once
     * they close.
     */
    override fun onResume() {
        super.onResume()
        initData()
        Timber.d("userid=" + AppContext.appDataSource().user().userId
                + "visitid=" + AppContext.appDataSource().user().visitorUserId
                + "phoneNumber=" + AppContext.appDataSource().user().phoneNumber)
    }

    private fun initData() {
        // A null real name shows as empty rather than the text "null".
        findViewById<TextView>(R.id.tvAccountInfoUser).text = AppContext.appDataSource().user().realName ?: ""
        val userPhone = AppContext.appDataSource().user().phoneNumber
        // When logged out, the number field is cleared even if a number is still stored.
        if (AppContext.appDataSource().userLogined()) {
            // Masks the middle of the number, keeping the first three characters and everything
            // from index 7 on, so "13812345678" shows as "138****5678". A missing number or one
            // shorter than seven characters shows empty.
            findViewById<TextView>(R.id.tvAccountInfoNum).text = userPhone?.takeIf { it.length >= 7 }?.replaceRange(3, 7, "****") ?: ""
        } else {
            findViewById<TextView>(R.id.tvAccountInfoNum).text = ""
        }
        // Unlike the phone number, the textbook id is shown whatever the login state; a null id
        // shows empty.
        findViewById<TextView>(R.id.tvAccountInfoYj).text = AppContext.appDataSource().user().gdtextbookId ?: ""
    }

    /**
     * Confirming opens the cancel-account route; cancelling only closes the dialog. Both buttons
     * dismiss it, so no account change happens in this method itself.
     */
    private fun showCancelAccountDialog() {
        val dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        var view = LayoutInflater.from(this).inflate(R.layout.cancel_account_dialog_layout, null)
        var btnOk = view.findViewById<View>(R.id.btnOk)
        var btnCancel = view.findViewById<View>(R.id.btnCancel)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        // Stretches the dialog to the full screen width with wrapped height, centered.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.CENTER)
        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Navigation is started before dismissing, so the dialog closes while the
                // cancel-account page opens.
                appRouter.build("/module_main/CancelAccount").navigation()
                dialog.dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun subscribeViewModel() {
    }
}
