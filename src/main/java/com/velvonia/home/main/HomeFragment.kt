/*
 * Home tab fragment whose only added behaviour is a private timer that repeatedly uploads usage
 * statistics for its activity.
 */
package com.velvonia.home.main

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.BaseFragment
import com.velvonia.sdk.base.statistic.StatisticTimeTracker
import com.velvonia.yjxy.statistics.mvp.static_timer.StatisticTimer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class HomeFragment : BaseFragment() {

    private var subscribe: Disposable? = null

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
    }


    /**
     * The first upload fires after one StatisticTimer.mInterval, read as milliseconds, and then
     * once per interval. requireActivity throws if a tick arrives while the fragment is detached.
     */
    private fun startTimer() {
        // uploads statistics every ten minutes
        subscribe = Observable.interval(StatisticTimer.mInterval, StatisticTimer.mInterval, TimeUnit.MILLISECONDS).subscribe {
            requireActivity().let {
                StatisticTimeTracker.uploadStatistic(it)
            }
        }
    }

}
