/*
 * Hosts a BookFragment created with argument 2 inside the shared base activity layout, adding it
 * only on a fresh start.
 */
package com.velvonia.book

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.kotlin.ifNull
import com.velvonia.sdk.base.app.InjectorAppBaseActivity

class HistoryCourseActivity : InjectorAppBaseActivity() {

    override fun layout(): Any {
        return R.layout.app_base_activity
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the existing fragment, so a
        // second copy is not added.
        savedInstanceState.ifNull {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addWithDefaultContainer(BookFragment.getInstance(2))
            transaction.commit()
        }

    }


}
