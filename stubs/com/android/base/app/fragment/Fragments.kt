// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object Fragments {

    /** Pops the fragment's back stack, or finishes its activity when there is nothing to pop. */
    @JvmStatic
    fun exitFragment(fragment: Fragment) {
        exitFragment(fragment.requireActivity(), false)
    }

    @JvmStatic
    fun exitFragment(activity: FragmentActivity, immediate: Boolean) {
        val manager = activity.supportFragmentManager
        when {
            manager.backStackEntryCount == 0 -> activity.finish()
            immediate -> manager.popBackStackImmediate()
            else -> manager.popBackStack()
        }
    }
}

fun Fragment.exitFragment() = Fragments.exitFragment(this)
