package com.velvonia.home.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.kotlin.ifNull
import com.velvonia.home.R
import com.velvonia.sdk.base.app.InjectorAppBaseActivity

class MainActivity  : InjectorAppBaseActivity() {

    override fun layout() = R.layout.app_base_activity

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        // The book fragment is resolved by route, so the home module needs no compile-time
        // dependency on it.
        val bookFragment: Fragment = ARouter.getInstance().build("/module_book/BookFragment").navigation() as Fragment
        // After recreation the fragment manager restores the earlier fragment itself, so adding it
        // again would stack a duplicate.
        savedInstanceState ifNull {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addWithDefaultContainer(bookFragment)
            transaction.commit()
        }
    }
}
