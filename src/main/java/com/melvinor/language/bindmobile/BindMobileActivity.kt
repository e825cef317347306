/*
 * Binds a phone number to the user's account: the user requests an SMS code, then submits the
 * number, the code and mH5UserId to BindMobileViewModel, but only after ticking the privacy
 * checkbox. onCreate wires up the click handlers and the privacy text, then subscribes to the view
 * model's two Resource streams. A successful code request starts a 60-second countdown that locks
 * the send-code label. A successful bind shows a toast and routes to the book screen in a fresh
 * task, passing mIsNeedSyncData along. The injector class in this package fills mH5UserId and
 * mIsNeedSyncData from intent extras.
 */
package com.melvinor.language.bindmobile

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.dagger.ActivityScope
import com.android.base.data.Resource
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.utils.UIKit
import com.velvonia.sdk.base.widget.TipsManager

import javax.inject.Inject

import com.melvinor.language.R

import timber.log.Timber

/**
 * viewModelFactory is lateinit, so it must be injected before bindMobileViewModel is first read,
 * or that first read throws.
 */
@ActivityScope
class BindMobileActivity : InjectorAppBaseActivity(), View.OnClickListener {

    @Inject
    protected lateinit var appRouter: AppRouter
    /**
     * A plain public field so the injector can assign it directly; it stays false when the intent
     * carries no matching extra.
     */
    @JvmField
    var mIsNeedSyncData = false
    override fun layout(): Any = R.layout.activity_bind_mobile

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on the first read, which happens in subscribeViewModel; ViewModelProvider then returns
     * the same instance for this activity's scope.
     */
    private val bindMobileViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(BindMobileViewModel::class.java)
    }

    /**
     * Passed unchanged to bindPhoneNum; the injector may replace the empty default with null when
     * the intent lacks the extra.
     */
    @JvmField
    var mH5UserId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initPrivatePolicy()
        // Must come after setupViews and initPrivatePolicy only for view wiring; this is the first
        // access that creates the view model.
        subscribeViewModel()
        Timber.d("mH5UserId=" + mH5UserId)
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this@BindMobileActivity)
        findViewById<TextView>(R.id.tvSendCode).setOnClickListener(this@BindMobileActivity)
        findViewById<Button>(R.id.btnMobileLogin).setOnClickListener(this@BindMobileActivity)
        findViewById<TextView>(R.id.common_Title_Text).text = getString(R.string.str_title_bind_mobile)
    }

    /**
     * A null view or an unknown id matches no branch, so the click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.common_Img_Back -> finish()
            R.id.tvSendCode -> {
                val phoneNum = findViewById<EditText>(R.id.edtMobileNum).text.toString()
                // A whitespace-only entry counts as empty; otherwise the trimmed text is sent, so
                // "  12 " becomes "12".
                if (TextUtils.isEmpty(phoneNum.trim())) {
                    TipsManager.showMessage(getString(R.string.common_str_phonenum_error_notice))
                } else {
                    bindMobileViewModel.getSmsCode(
                        findViewById<EditText>(R.id.edtMobileNum).text.toString().trim()
                    )
                }

            }
            // Checks run in order: consent, then number, then code. An empty number and an empty
            // code show the same notice.
            R.id.btnMobileLogin -> {
                val isChecked = findViewById<CheckBox>(R.id.checkbox_login).isChecked
                // Checked again here because the checkbox listener only updates the button when
                // the state changes, not for the initial state.
                if (isChecked) {
                    val phoneNum = findViewById<EditText>(R.id.edtMobileNum).text.toString().trim()
                    if (TextUtils.isEmpty(phoneNum)) {
                        TipsManager.showMessage(getString(R.string.phonenum_confirm_context_notice))
                    } else {
                        val code =
                            findViewById<EditText>(R.id.edtMobileCode).text.toString().trim()
                        if (TextUtils.isEmpty(code.trim())) {
                            TipsManager.showMessage(getString(R.string.phonenum_confirm_context_notice))
                        } else {
                            bindMobileViewModel.bindPhoneNum(
                                findViewById<EditText>(R.id.edtMobileNum).text.toString().trim(),
                                findViewById<EditText>(R.id.edtMobileCode).text.toString().trim(),
                                mH5UserId
                            )
                        }
                    }
                } else {
                    TipsManager.showMessage(getString(R.string.str_please_agree_privacy_first))
                }
            }
        }
    }

    /**
     * Holds the most recent countdown so onDestroy can cancel it; it stays null until a code
     * request succeeds.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun countDownTime() {
        // Runs for 60 000 ms with 1000 ms ticks; the label shows whole seconds by integer
        // division, e.g. 59 999 ms left gives 59.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(l: Long) {
                findViewById<TextView>(R.id.tvSendCode).text = "${l / 1000}s后重试"
                // Reset on every tick so the label cannot request another code until onFinish
                // makes it clickable again.
                findViewById<TextView>(R.id.tvSendCode).isClickable = false
                findViewById<TextView>(R.id.tvSendCode).setTextColor(resources.getColor(R.color.gray_level4))
            }

            // Restores the label text, clickability and colour so the user can request a new code.
            override fun onFinish() {
                findViewById<TextView>(R.id.tvSendCode).text = "获取验证码"
                findViewById<TextView>(R.id.tvSendCode).isClickable = true
                findViewById<TextView>(R.id.tvSendCode).setTextColor(
                    resources.getColor(R.color.mobilelogin_sendcode_content)
                )
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from touching views after the activity is destroyed.
        countDownTimer?.cancel()
    }

    private fun subscribeViewModel() {
        // Only the success state starts the countdown, so after an error the user can tap
        // send-code again at once.
        bindMobileViewModel.getGetSmsCode().observe(this@BindMobileActivity, Observer<Resource<Any?>> {
            it?.run {
                if (isLoading()) {
                    orElse(null)
                }
                if (isError()) {
                    error()
                }
                if (isSuccess()) {
                    orElse(null)
                    countDownTime()
                }
            }
        })
        bindMobileViewModel.getBindPhoneNum().observe(this@BindMobileActivity, Observer<Resource<Any?>> {
            it?.run {
                if (isLoading()) {
                    orElse(null)
                }
                if (isError()) {
                    error()
                }
                if (isSuccess()) {
                    orElse(null)
                    TipsManager.showMessage("登录成功")
                    // CLEAR_TASK combined with NEW_TASK starts the book route in a new task that
                    // replaces the current one, so Back cannot return here.
                    ARouter.getInstance().build("/module_book/BookFragment").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withBoolean("is_need_sync_data", mIsNeedSyncData).navigation()
                }
            }
        })
    }

    private fun initPrivatePolicy() {
        findViewById<TextView>(R.id.tv_Login_CbText).text =
            UIKit.providePrivatePolicy(getString(R.string.str_common_privacy_bindmobile))
        // Without LinkMovementMethod, link spans in the policy text would not respond to taps.
        findViewById<TextView>(R.id.tv_Login_CbText).movementMethod = LinkMovementMethod.getInstance()
        // Keeps the login button's enabled state and text colour in step with consent: white when
        // checked, grey when unchecked.
        findViewById<CheckBox>(R.id.checkbox_login).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<Button>(R.id.btnMobileLogin).isEnabled = isChecked
            if (isChecked) {
                findViewById<Button>(R.id.btnMobileLogin).setTextColor(
                    resources.getColor(R.color.white)
                )
            } else {
                findViewById<Button>(R.id.btnMobileLogin).setTextColor(
                    resources.getColor(R.color.gray_level4)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
