package com.velvonia.home.main

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.BaseFragment

/**
 * Holds no state of its own and only defers to BaseFragment, like its sibling tabs.
 */
class MainFragment : BaseFragment() {
    /**
     * The override only calls through. The view is prepared by BaseFragment.
     */
    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewPrepared(view, savedInstanceState)
    }
}
