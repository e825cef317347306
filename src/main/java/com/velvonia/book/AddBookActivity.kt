/*
 * Opens the add-book screen by placing an AddBookFragment in the shared base activity layout.
 */
package com.velvonia.book

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.kotlin.ifNull
import com.velvonia.sdk.base.app.InjectorAppBaseActivity

/**
 * Hosts the add-book screen, where an activation code adds a course to the shelf.
 */
class AddBookActivity : InjectorAppBaseActivity() {
    override fun layout(): Any {
        return R.layout.app_base_activity
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // The fragment is added only on a fresh start; on a rebuild from saved state, the fragment
        // manager restores its own fragments, so adding again would stack a second copy.
        savedInstanceState.ifNull {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addWithDefaultContainer(AddBookFragment())
            transaction.commit()
        }
    }
}
