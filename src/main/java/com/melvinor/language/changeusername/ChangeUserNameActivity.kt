/*
 * Lets the user edit a user name and submit it through ChangeUserNameViewModel. onCreate first
 * wires the views, filling the name field with the real name from AppContext's user data, then
 * subscribes to the view model's LiveData. All three clickable views share one onClick: back
 * closes the screen, clear empties the field, and confirm sends the trimmed text only when it is
 * not blank. A success resource from the view model shows a message and finishes the activity.
 */
package com.melvinor.language.changeusername

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.base.dagger.ActivityScope
import com.android.base.data.Resource
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R
import javax.inject.Inject

/**
 * description:  更改用户名
 *
 */
@ActivityScope
class ChangeUserNameActivity: InjectorAppBaseActivity(), View.OnClickListener {

    @Inject
    protected lateinit var appRouter: AppRouter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, so that access must come after viewModelFactory has been set; reading
     * an unset lateinit throws.
     */
    private val changeUserNameViewModel: ChangeUserNameViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangeUserNameViewModel::class.java)

    }
    override fun layout() = R.layout.activity_change_user_name
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        subscribeViewModel()
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this)
        findViewById<TextView>(R.id.common_Title_Text).text = "用户名"
        findViewById<ImageView>(R.id.imgClear).setOnClickListener(this)
        findViewById<Button>(R.id.btnConfirmChangeName).setOnClickListener(this)
        /**
         * 实名认证 显示用户真实姓名
         */
        findViewById<EditText>(R.id.edtNewUserName).setText(AppContext.appDataSource().user().realName)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            /**返回*/
            R.id.common_Img_Back -> {
                finish()
            }
            /**清空*/
            R.id.imgClear -> {
                findViewById<EditText>(R.id.edtNewUserName).setText("")

            }
            /**确定修改*/
            R.id.btnConfirmChangeName -> {
                val userName = findViewById<EditText>(R.id.edtNewUserName).text.toString()
                // Blank input is rejected locally: "   " trims to an empty string and shows the
                // tip, while " abc " passes.
                if(!TextUtils.isEmpty(userName.trim())){
                    // The field is read again and trimmed, so " abc " is sent as "abc", the same
                    // value as userName.trim().
                    changeUserNameViewModel.changeUserName(findViewById<EditText>(R.id.edtNewUserName).text.toString().trim())
                }else {
                    TipsManager.showMessage("用户名不能为空")
                }
            }
        }
    }

    private fun subscribeViewModel() {

        changeUserNameViewModel.changeUserName.observe(this, Observer { resource ->
            if (resource == null) return@Observer
            when {
                resource.isLoading() -> {
                    resource.orElse(null)
                }
                resource.isError() -> {
                        resource.error()

                }
                // Only this branch reacts visibly; on success the screen closes, returning to
                // whatever screen launched it.
                resource.isSuccess() -> {
                        resource.orElse(null)
                    TipsManager.showMessage("更改成功")
                    finish()
                }
            }
        })
    }
}
