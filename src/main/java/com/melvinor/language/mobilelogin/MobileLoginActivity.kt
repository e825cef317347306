/*
 * Phone-number login screen that first asks for an SMS code and then signs in with the number and
 * the code. onCreate wires the click listeners, subscribes to two view-model streams and shows the
 * privacy text. A send-code click calls getSmsCode, and a success on that stream starts a
 * 60-second countdown on the send button. A login click calls mobileLogin, and a success there
 * clears RxDownload and routes to the book screen as the root of a new task.
 */
package com.melvinor.language.mobilelogin

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.utils.UIKit
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_mobile_login.*
import zlc.season.rxdownload3.RxDownload

@ActivityScope
class MobileLoginActivity : InjectorAppBaseActivity(), View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    protected lateinit var appRouter: AppRouter

    /**
     * Resolved lazily, so viewModelFactory must already be injected at first access, which is
     * subscribeViewModel inside onCreate.
     */
    private val mobileLoginViewModel: MobileLoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MobileLoginViewModel::class.java)
    }

    override fun layout(): Any {
        return R.layout.activity_mobile_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        subscribeViewModel()
        initPrivatePolicy()
    }

    private fun setupViews() {
        common_Img_Back.setOnClickListener(this)
        tvSendCode.setOnClickListener(this)
        btnMobileLogin.setOnClickListener(this)
        common_Title_Text.text = getString(R.string.str_title_mobile_login)
        checkbox_login.setOnCheckedChangeListener { buttonView, isChecked ->
            // login is only possible once the privacy terms are accepted
            btnMobileLogin.isEnabled = isChecked
            if (isChecked) {
                btnMobileLogin.setTextColor(resources.getColor(R.color.white))
            } else {
                btnMobileLogin.setTextColor(resources.getColor(R.color.gray_level4))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_Img_Back -> finish()
            R.id.tvSendCode -> {
                // Trimming makes a whitespace-only number count as empty; the number is checked
                // only for emptiness, not format.
                if (TextUtils.isEmpty(edtMobileNum.text.toString().trim())) {
                    TipsManager.showMessage(getString(R.string.common_str_phonenum_error_notice))
                } else {
                    mobileLoginViewModel.getSmsCode(edtMobileNum.text.toString().trim())
                }
            }
            R.id.btnMobileLogin -> {
                // With the box unchecked the click does nothing and shows no message.
                if (checkbox_login.isChecked) {
                    if (TextUtils.isEmpty(edtMobileNum.text.toString().trim()) || TextUtils.isEmpty(edtMobileCode.text.toString().trim())) {
                        TipsManager.showMessage(getString(R.string.phonenum_confirm_context_notice))
                        return
                    }
                    mobileLoginViewModel.mobileLogin(edtMobileNum.text.toString().trim(), edtMobileCode.text.toString().trim())
                }
            }

        }
    }

    /**
     * Kept in a field only so onDestroy can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun countDownTime() {
        // Runs 60000 ms with a tick every 1000 ms; integer division turns, for example, 59400 ms
        // left into 59 in the label.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvSendCode.text = (millisUntilFinished / 1000).toString() + "s后重试"
                // Set on every tick, so the button cannot resend a code until onFinish restores
                // it.
                tvSendCode.isClickable = false
                tvSendCode.setTextColor(resources.getColor(R.color.gray_level4))
            }

            override fun onFinish() {
                tvSendCode.text = "获取验证码"
                tvSendCode.isClickable = true
                tvSendCode.setTextColor(resources.getColor(R.color.mobilelogin_sendcode_content))
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
    }

    /**
     * 增加隐私协议
     */
    private fun initPrivatePolicy() {
        tv_Login_CbText.text = UIKit.providePrivatePolicy(getString(R.string.str_common_privacy_content))
        // Without LinkMovementMethod, the link spans in the privacy text would not respond to
        // taps.
        tv_Login_CbText.movementMethod = LinkMovementMethod.getInstance()
        tvMobileLoginBottomNotice.visibility = View.VISIBLE
    }

    /**
     *获取后台的数据，订阅相关回调事件
     */
    private fun subscribeViewModel() {
        // Only the success branch changes the screen: a delivered code starts the countdown, and
        // loading and error emissions leave the views as they are.
        mobileLoginViewModel.getSmsCode.observe(this, Observer { resource ->
            resource?.let {
                if (it.isLoading) {
                    it.orElse(null)
                }
                if (it.isError) {
                    it.error()
                }
                if (it.isSuccess) {
                    it.orElse(null)
                    countDownTime()
                }
            }
        })
        mobileLoginViewModel.mobileLogin.observe(this, Observer { resource ->
            resource?.let {
                if (it.isLoading) {
                    it.orElse(null)

                }
                if (it.isError) {
                    it.error()
                }
                if (it.isSuccess) {
                    // The `!!` below throws a NullPointerException if a success resource carries
                    // no data.
                    val data = it.orElse(null)
                    // Downloads are cleared before the book screen opens; CLEAR_TASK combined with
                    // NEW_TASK removes this activity and the rest of the back stack, so back does
                    // not return to login.
                    RxDownload.clearAll()
                    ARouter.getInstance().build("/module_book/BookFragment")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withBoolean("is_need_sync_data", data!!.isSyncData)
                            .navigation()
                    TipsManager.showMessage("登录成功")
                }
            }
        })
    }

}
