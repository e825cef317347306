/*
 * Shows the account id currently bound for the user and lets them cancel that binding. onCreate
 * wires the click handlers and fixed texts, then observes the view model's unbind result. Pressing
 * btnToChange asks the view model to unbind. The LiveData it publishes returns here as Resource
 * states, and only the success state shows a message and closes the screen. The view model comes
 * from the injected factory, so it must not be read before injection has filled viewModelFactory.
 */
package com.melvinor.language.changeyj

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R
import javax.inject.Inject

@ActivityScope
class ChangeYjBindActivity :  InjectorAppBaseActivity(),View.OnClickListener {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    protected lateinit var appRouter: AppRouter
    /**
     * Lazy, so the factory is first read on the first click or subscribe, after injection.
     * ViewModelProvider returns the same instance to this activity across configuration changes.
     */
    private val changeBindYjViewModel: ChangeYjBindViewModel by lazy {
        ViewModelProvider(this,viewModelFactory).get(ChangeYjBindViewModel::class.java)
    }

    override fun layout() = R.layout.activity_change_yj_bind



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        subscribeViewModel()

    }

    private fun setupViews(){
        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this)
        findViewById<Button>(R.id.btnToChange).setOnClickListener(this)
        findViewById<Button>(R.id.btnToChangeBack).setOnClickListener(this)
        // These are fixed literals that replace whatever the layout holds, so the shared layout
        // can serve this unbind screen.
        findViewById<TextView>(R.id.common_Title_Text).text = "解绑粤教翔云账号"
        findViewById<TextView>(R.id.tvCurrentKey).text = "当前绑定账号"
        findViewById<Button>(R.id.btnToChange).text = "取消绑定账号"
        findViewById<ImageView>(R.id.imgChangeBindIcon).setImageResource(R.drawable.main_login_icon)
        // Read once when the views are set up, so the id shown is not refreshed while the screen
        // stays open.
        findViewById<TextView>(R.id.tvCurrentVaule).text = AppContext.appDataSource().user().gdtextbookId
    }

    /**
     * The back icon and btnToChangeBack both just close the screen; only btnToChange starts a
     * request. A null view or any other id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.common_Img_Back ->{
                finish()
            }
            R.id.btnToChangeBack -> {
                finish()
            }
            R.id.btnToChange ->{
                changeBindYjViewModel.cancelYjxyBind()
            }
        }
    }

    private fun subscribeViewModel(){
        // The activity is the lifecycle owner, so updates arrive only while it is started. Loading
        // and error states change nothing visible here.
        changeBindYjViewModel.cancelYjxyBind.observe(this, Observer {
            it?.let { resource->
                if(resource.isLoading()){
                    resource.orElse(null)
                }
                if(resource.isError()){
                    resource.error()
                }
                if(resource.isSuccess()){
                    resource.orElse(null)
                    // Shown before finish, so the message is queued while this activity is still
                    // open.
                    TipsManager.showMessage("解绑成功")
                    finish()
                }
            }
        })
    }
    private fun clearWebCookie() {
        val cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie();
    }
}
