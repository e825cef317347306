/*
 * Deletes the account after SMS-code confirmation. The screen shows the bound phone number masked,
 * asks the view model to send a code, then submits the typed code for deletion. onCreate
 * subscribes to two view model LiveData streams. A successful code request starts a 60-second
 * countdown that locks the send-code view. A successful deletion shows a tip and closes the
 * screen. The timer is kept in a field so onDestroy can cancel it.
 */
package com.melvinor.language.cancelaccount

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.base.dagger.ActivityScope
import com.android.base.data.Resource
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R
import javax.inject.Inject

@ActivityScope
class CancelAccountActivity : InjectorAppBaseActivity(), View.OnClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val cancelAccountViewModel: CancelAccountViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CancelAccountViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        subscribeViewModel()
    }

    override fun layout(): Any {
        return R.layout.activity_cancel_account
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this)
        findViewById<TextView>(R.id.sendCode).setOnClickListener(this)
        findViewById<Button>(R.id.btnCancelAccount).setOnClickListener(this)

        findViewById<TextView>(R.id.common_Title_Text).text =
            getString(R.string.str_title_cancel_account)
        findViewById<TextView>(R.id.tvCurrentNumKey).text = "当前绑定手机号"
        val phoneNumber =
            AppContext.appDataSource().user().phoneNumber
        // Keeps the first three and the characters from index 7 on. For example, 12345678901
        // becomes 123****8901. A missing number or one shorter than seven characters shows empty.
        findViewById<TextView>(R.id.tvCurrentNumVaule).text =
            phoneNumber?.takeIf { it.length >= 7 }?.replaceRange(3, 7, "****") ?: ""
    }

    /**
     * Holds the running countdown so onDestroy can stop it. It stays null until the first
     * successful code request.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun countDownTime() {
        // The countdown runs for 60000 ms and ticks every 1000 ms. The label uses integer
        // division, so a millisUntilFinished of 42300 shows 42s.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.sendCode).text =
                    "${millisUntilFinished / 1000}s后重试"
                // Making the view unclickable on every tick blocks another code request during the
                // countdown. onFinish restores clickability and the original text and colour.
                findViewById<TextView>(R.id.sendCode).isClickable = false
                findViewById<TextView>(R.id.sendCode).setTextColor(
                    resources.getColor(
                        R.color.gray_level4
                    )
                )
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.sendCode).text = "获取验证码"
                findViewById<TextView>(R.id.sendCode).isClickable = true
                findViewById<TextView>(R.id.sendCode).setTextColor(
                    resources.getColor(
                        R.color.mobilelogin_sendcode_content
                    )
                )
            }

        }.start()
    }

    /**
     * Cancelling stops further onTick and onFinish calls, which would otherwise keep touching this
     * activity's views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_Img_Back -> {
                finish()
            }
            // This click is only delivered while the view is clickable, so it is blocked during a
            // countdown.
            R.id.sendCode -> {
                cancelAccountViewModel.getSmsCodeByToken()
            }
            R.id.btnCancelAccount -> {
                // The code is trimmed both before the emptiness check and before it is sent.
                // Whitespace-only input therefore shows the empty-code tip, and input such as "
                // 1234 " is submitted as "1234".
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edtCode).text.toString().trim())) {
                    cancelAccountViewModel.deleteAccount(findViewById<EditText>(R.id.edtCode).text.toString().trim())
                } else
                    TipsManager.showMessage("验证码不能为空")
            }
        }
    }

    private fun subscribeViewModel() {
        // Only a success result starts the countdown. A loading or failed request leaves the
        // send-code view clickable, so the user can tap it again.
        cancelAccountViewModel.getSmsCodeByToken.observe(
            this,
            androidx.lifecycle.Observer<Resource<Any>> { it ->
                if (it != null) {
                    if (it.isLoading()) {
                        it.orElse(null)
                    }
                    if (it.isError()) {
                        it.error()
                    }
                    if (it.isSuccess()) {
                        it.orElse(null)
                        //开启倒计时
                        countDownTime()
                    }
                }
            })

        cancelAccountViewModel.deleteAccount.observe(
            this,
            androidx.lifecycle.Observer<Resource<Any>> { it ->
                if (it != null) {
                    if (it.isLoading()) {
                        it.orElse(null)
                    }
                    if (it.isError()) {
                        it.error()
                    }
                    // Only success acts here: it shows the tip and then finishes, returning to the
                    // previous screen. Loading and error results leave the screen unchanged.
                    if (it.isSuccess()) {
                        it.orElse(null)
                        //注销成功
                        TipsManager.showMessage("注销成功")
                        finish()
                    }
                }
            })
    }
}
