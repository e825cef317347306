/*
 * Shows the currently bound phone number in masked form and offers two ways out: close the screen,
 * or open the confirm step through the router. Opening the confirm step also finishes this screen
 * at once. onActivityResult closes it when a result arrives with both codes equal to 10001.
 */
package com.melvinor.language.changephone

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import com.melvinor.language.R
import kotlinx.android.synthetic.main.activity_change_phone_num.*
import javax.inject.Inject

@ActivityScope
class ChangePhoneNumActivity : InjectorAppBaseActivity(), View.OnClickListener {
    @Inject
    protected lateinit var appRouter: AppRouter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun layout(): Any {
        return R.layout.activity_change_phone_num
    }

    private fun setupViews() {
        common_Img_Back.setOnClickListener(this)
        btnToChangeBack.setOnClickListener(this)
        btnToChange.setOnClickListener(this)
        common_Title_Text.text = "换绑手机"
        tvCurrentKey.text = "当前绑定手机号"
        btnToChange.text = "更改绑定手机号"
        // Reads the logged-in user from the app data source. Its phone number may be null, which
        // the masking below handles.
        val userInfo = AppContext.appDataSource().user()
        var userPhoneNum = userInfo.phoneNumber
        // The phone number is masked by keeping the first three characters and everything from
        // index 7, e.g. "13812345678" becomes "138****5678". A missing number or one shorter than
        // seven characters shows empty.
        tvCurrentVaule.text = userPhoneNum?.takeIf { it.length >= 7 }?.replaceRange(3, 7, "****") ?: ""
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_Img_Back -> finish()
            R.id.btnToChangeBack -> finish()
            R.id.btnToChange ->
            {
                // Routes by path with request code 10001, the same number onActivityResult checks.
                appRouter.build("/module_main/ChangeBindingNumConfirm").navigation(this,10001)
                finish()
            }
        }
    }

    /**
     * Only a result whose request and result codes are both 10001 closes this screen. Any other
     * result goes to super and is otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==10001 && resultCode==10001){
            finish()
        }
    }
}
