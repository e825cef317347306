/*
 * Host activity whose content is the book shelf fragment, added to the default container on a
 * fresh start.
 */
package com.velvonia.home.main

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.kotlin.ifNull
import com.velvonia.book.BookFragment
import com.velvonia.home.R
import com.velvonia.sdk.base.app.InjectorAppBaseActivity

class MainActivity  : InjectorAppBaseActivity() {

    override fun layout() = R.layout.app_base_activity

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        // The shelf fragment, as BookActivity shows it; its injector comes from BookInternalModule.
        val bookFragment = BookFragment.getInstance(1)
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the earlier BookFragment and adding another would stack a
        // second copy. In that case the instance built above is discarded.
        savedInstanceState ifNull {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addWithDefaultContainer(bookFragment)
            transaction.commit()
        }
    }
}
