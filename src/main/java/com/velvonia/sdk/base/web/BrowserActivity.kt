package com.velvonia.sdk.base.web

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.velvonia.sdk.base.R
import com.velvonia.sdk.base.app.AppBaseActivity

/**
 * The in-app browser: a [BaseWebFragment] with the route's extras (url_key, show_header,
 * web_title) as its arguments.
 */
class BrowserActivity : AppBaseActivity() {

    override fun layout() = R.layout.app_base_activity

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addWithDefaultContainer(BaseWebFragment().apply { arguments = intent.extras })
            transaction.commit()
        }
    }
}
