/*
 * Opens the book screens from a host activity: each method builds an explicit Intent for its
 * target activity and starts it, passing any parameter object under the "param" extra.
 */
package com.velvonia.book

import android.content.Intent
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.router.AppRouter
import javax.inject.Inject

@ActivityScope
class BookNavigator @Inject constructor(private val appRouter: AppRouter) {

    fun openAddBookFragment(hostActivity: InjectorAppBaseActivity) {
        hostActivity.startActivity(Intent(hostActivity,AddBookActivity::class.java))
    }


    fun openAddBookDetailFragment(hostActivity: InjectorAppBaseActivity,param:AddBookDetailParam) {
          val intent = Intent(hostActivity,AddBookDetailActivity::class.java)
          // The same "param" key is used by openPdfReadFragment, and the param must match one of
          // Intent's putExtra overloads, such as Parcelable or Serializable.
          intent.putExtra("param",param)
          hostActivity.startActivity(intent)
    }

    fun openPdfReadFragment(hostActivity: InjectorAppBaseActivity,param:CommonParam) {
        val intent = Intent(hostActivity,ReadHomeActivity::class.java)
        intent.putExtra("param",param)
        hostActivity.startActivity(intent)
    }

}
