/*
 * Opens the added-course detail screen by handing the intent's AddBookDetailParam to a new
 * AddBookDetailFragment.
 */
package com.velvonia.book

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.kotlin.ifNull
import com.velvonia.sdk.base.app.InjectorAppBaseActivity

/**
 * Hosts the detail of a course just added, with the AddBookDetailParam passed as "param".
 */
class AddBookDetailActivity : InjectorAppBaseActivity() {
    override fun layout(): Any {
        return R.layout.app_base_activity
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // When the "param" extra is missing, an empty AddBookDetailParam is used, so the fragment
        // always gets a non-null value.
        val param = intent.getParcelableExtra<AddBookDetailParam>("param") ?: AddBookDetailParam()
        // The fragment is added only when there is no saved state, so a restored activity does not
        // get a duplicate.
        savedInstanceState.ifNull {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addWithDefaultContainer(AddBookDetailFragment.getInstance(param))
            transaction.commit()
        }
    }
}
