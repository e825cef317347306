/*
 * Binds a new phone number in two steps: request a verification code for the typed number, then
 * submit the number and code together. Clicks call ChangePhoneNumViewModel, and subscribeViewModel
 * observes its getSmsCode and changePhoneNum LiveData results. A successful code request starts a
 * 60-second resend countdown, and a successful change shows a message and closes the screen. The
 * submit button follows the agreement checkbox, whose listener enables it and recolours its text.
 * onDestroy cancels the countdown.
 */
package com.melvinor.language.changephone

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.base.dagger.ActivityScope
import com.blankj.utilcode.util.StringUtils
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.utils.UIKit
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R
import kotlinx.android.synthetic.main.activity_change_num_confirm.*
import javax.inject.Inject

@ActivityScope
class ChangeNumConfirmActivity : InjectorAppBaseActivity(), View.OnClickListener {
    /**
     * Must be injected before the lazy view model below is first read; that first read happens in
     * subscribeViewModel, called from onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the click
     * handlers and the observers share one instance.
     */
    private val changePhoneNumViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangePhoneNumViewModel::class.java)
    }

    @Inject
    protected lateinit var appRouter: AppRouter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initPrivatePolicy()
        subscribeViewModel()

    }

    override fun layout(): Any {
        return R.layout.activity_change_num_confirm
    }

    private fun setupViews() {
        common_Img_Back.setOnClickListener(this)
        tvSendCode.setOnClickListener(this)
        btnMobileLogin.setOnClickListener(this)
        common_Title_Text.text = getString(R.string.str_title_change_phone_num)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_Img_Back -> {
                finish()
            }
            // The emptiness check runs on the trimmed text, so a number of only spaces is rejected
            // with a notice. The trimmed text is what gets sent.
            R.id.tvSendCode -> {
                var phoneNum = edtMobileNum.text.toString()
                if (StringUtils.isEmpty(phoneNum.trim())) {
                    TipsManager.showMessage(getString(R.string.common_str_phonenum_error_notice))
                } else {
                    changePhoneNumViewModel.getSmsCode(edtMobileNum.text.toString().trim())
                }
            }
            // An unchecked agreement box makes this click do nothing, with no message. Otherwise
            // both fields are trimmed, and if either is empty a single notice is shown and no
            // request is made.
            R.id.btnMobileLogin -> {
                if (checkbox_login.isChecked) {
                    var phoneNum = edtMobileNum.text.toString()
                    var phoneCode = edtMobileCode.text.toString()
                    if (TextUtils.isEmpty(phoneNum.trim()) || TextUtils.isEmpty(phoneCode.trim())) {
                        TipsManager.showMessage(getString(R.string.phonenum_confirm_context_notice))
                    } else {
                        changePhoneNumViewModel.changePhoneNum(
                            edtMobileNum.text.toString().trim(),
                            edtMobileCode.text.toString().trim()
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the latest countdown so onDestroy can cancel it. It stays null until the first
     * successful code request.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Counts down 60 seconds in one-second ticks, e.g. 59000 ms left shows "59s后重试". The button is
     * unclickable while ticking and clickable again when finished. The timer holds a reference to
     * this activity until onDestroy cancels it.
     */
    private fun countDownTime() {
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(l: Long) {
                tvSendCode.setText((l / 1000).toString() + "s后重试")
                tvSendCode.isClickable = false
                tvSendCode.setTextColor(this@ChangeNumConfirmActivity.getResources().getColor(R.color.gray_level4))
            }

            override fun onFinish() {
                tvSendCode.setText("获取验证码")
                tvSendCode.isClickable = true
                tvSendCode.setTextColor(this@ChangeNumConfirmActivity.getResources().getColor(R.color.mobilelogin_sendcode_content))

            }
        }.start()
    }

    /**
     * Cancelling stops further ticks from writing to the views of a destroyed activity. The safe
     * call skips the case where no code was ever requested.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun subscribeViewModel() {
        val getSmsCodeResource = changePhoneNumViewModel.getSmsCode
        getSmsCodeResource.observe(this@ChangeNumConfirmActivity, Observer { mResourse ->
            mResourse?.let {
                if (it.isLoading()) {
                    it.orElse(null).let { data ->
                    }
                }
                if (it.isError()) {
                    it.error()?.let { errorMsg ->
                    }
                }
                // Only the success state has an effect here: it starts the resend countdown. After
                // a failed request the send button therefore stays clickable at once.
                if (it.isSuccess()) {
                    it.orElse(null).let { data ->
                        countDownTime()
                    }
                }
            }
        })
        val getChangePhoneNumResult = changePhoneNumViewModel.changePhoneNum
        getChangePhoneNumResult.observe(this@ChangeNumConfirmActivity, Observer { mResourse ->
            mResourse?.let {
                if (it.isLoading()) {
                    it.orElse(null).let { data ->
                    }
                }
                if (it.isError()) {
                    it.error()?.let { errorMsg ->
                    }
                }
                // On a successful change the message is shown and this activity finishes.
                if (it.isSuccess()) {
                    it.orElse(null).let { result ->
                        TipsManager.showMessage("换绑成功")
                        finish()
                    }
                }
            }
        })
    }

    /**
     * UIKit.providePrivatePolicy builds the agreement text. LinkMovementMethod makes the links
     * inside that text respond to taps.
     */
    private fun initPrivatePolicy() {
        tv_Login_CbText.text = UIKit.providePrivatePolicy("已阅读并同意《用户协议》和《隐私政策》")
        tv_Login_CbText.setMovementMethod(LinkMovementMethod.getInstance())
        // Checking the box enables the submit button with white text, and unchecking disables it
        // with gray text. onClick also tests the box before submitting.
        checkbox_login.setOnCheckedChangeListener { compoundButton, isCheck ->
            btnMobileLogin.isEnabled = isCheck
            if (isCheck) {
                btnMobileLogin.setTextColor(resources.getColor(R.color.white))
            } else {
                btnMobileLogin.setTextColor(resources.getColor(R.color.gray_level4))
            }
        }
    }
}
