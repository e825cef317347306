// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one tab's fragment at a time in the container: the selected one is added (or shown) and
 * the others hidden. [operationType] is kept as the caller gives it.
 */
open class TabManager(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val tabs: Tabs,
    private val containerId: Int,
    private val operationType: Int
) {
    open class Tabs {
        internal val pages = ArrayList<FragmentInfo>()

        fun add(info: FragmentInfo) {
            pages.add(info)
        }
    }

    /** Selects the tab whose pagerId is [pagerId] and returns its fragment. */
    fun selectTabById(pagerId: Int): Fragment {
        val page = tabs.pages.first { it.pagerId == pagerId }
        val transaction = fragmentManager.beginTransaction()
        tabs.pages.filter { it !== page }.forEach { other ->
            fragmentManager.findFragmentByTag(other.tag)?.let { transaction.hide(it) }
        }
        val fragment = fragmentManager.findFragmentByTag(page.tag)
            ?: fragmentManager.fragmentFactory.instantiate(context.classLoader, page.clazz.name).also {
                transaction.add(containerId, it, page.tag)
            }
        transaction.show(fragment)
        if (page.toStack) transaction.addToBackStack(page.tag)
        transaction.commitNow()
        return fragment
    }
}
