/*
 * Hosts a BookFragment, created with argument 1, in the base activity layout. It also queues an
 * app upgrade check each time the activity is created.
 */
package com.velvonia.book

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.kotlin.ifNull
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.upgrade.AppUpgradeTask
import com.velvonia.sdk.base.utils.SequentialUITaskExecutor

class BookActivity : InjectorAppBaseActivity() {

    override fun layout() = R.layout.app_base_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs through SequentialUITaskExecutor, which queues the task there rather than running
        // it directly here.
        SequentialUITaskExecutor.execute(AppUpgradeTask())
    }


    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would create a duplicate.
        savedInstanceState.ifNull {

            supportFragmentManager.beginTransaction().apply {
                EnhanceFragmentTransaction(supportFragmentManager, this).addWithDefaultContainer(
                    BookFragment.getInstance(
                        1
                    )
                )
            }.commit()
        }
    }

}
