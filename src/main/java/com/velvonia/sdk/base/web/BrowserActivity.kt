package com.velvonia.sdk.base.web

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.velvonia.sdk.base.R
import com.velvonia.sdk.base.app.AppBaseActivity
import com.velvonia.sdk.base.router.RouterPath
import com.velvonia.sdk.base.utils.AppUtils

/**
 * The in-app browser: a [BaseWebFragment] with the route's extras (url_key, show_header,
 * web_title) as its arguments; IS_LOGIN_PAGE tells the page's login call to log in or to bind.
 */
class BrowserActivity : AppBaseActivity() {

    override fun layout() = R.layout.app_base_activity

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        AppUtils.isLoginPage = intent.getBooleanExtra(RouterPath.Browser.IS_LOGIN_PAGE, true)
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addWithDefaultContainer(BaseWebFragment().apply { arguments = intent.extras })
            transaction.commit()
        }
    }
}
