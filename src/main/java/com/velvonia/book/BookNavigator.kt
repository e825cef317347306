package com.velvonia.book

import android.content.Intent
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import javax.inject.Inject

@ActivityScope
class BookNavigator @Inject constructor(private val appRouter: AppRouter) {

    /**
     * Despite the name, this starts an activity, not a fragment, with no extras.
     */
    fun openAddBookFragment(hostActivity: InjectorAppBaseActivity) {
        hostActivity.startActivity(Intent(hostActivity,AddBookActivity::class.java))
    }


    fun openAddBookDetailFragment(hostActivity: InjectorAppBaseActivity,param:AddBookDetailParam) {
          val it = Intent(hostActivity,AddBookDetailActivity::class.java)
          // The receiving activity reads this extra under the key "param", so both sides must use
          // the same key.
          it.putExtra("param",param)
          hostActivity.startActivity(it)
    }

    fun openPdfReadFragment(hostActivity: InjectorAppBaseActivity,param:CommonParam) {
        val it = Intent(hostActivity,ReadHomeActivity::class.java)
        // Same "param" key as the detail screen; the receiving activity must read it under that
        // name.
        it.putExtra("param",param)
        hostActivity.startActivity(it)
    }

}
