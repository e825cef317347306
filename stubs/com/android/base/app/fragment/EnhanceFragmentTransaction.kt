// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.android.base.R

/** Adds fragments into the default container of the app_base_activity layout. */
class EnhanceFragmentTransaction(
    private val fragmentManager: FragmentManager,
    private val transaction: FragmentTransaction
) {
    fun addWithDefaultContainer(fragment: Fragment): EnhanceFragmentTransaction {
        transaction.add(R.id.base_container_id, fragment, fragment.javaClass.name)
        return this
    }
}
