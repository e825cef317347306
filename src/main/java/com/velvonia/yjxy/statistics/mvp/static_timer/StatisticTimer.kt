/*
 * A process-wide timer that keeps statistic tasks in a concurrent map keyed by id and regularly
 * asks each unfinished task to save itself. An RxJava interval produces a tick right away and then
 * every three minutes. Each tick launches a coroutine on the IO dispatcher that walks the map.
 * addTask starts the timer if it is not running, and finishTask takes a task out of the map.
 * mIsStart is switched by the observer callbacks and stops a second subscription.
 */
package com.velvonia.yjxy.statistics.mvp.static_timer

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

object StatisticTimer {

    /**
     * A task added with an id that is already present replaces the old entry without calling
     * finish on the old task.
     */
    internal val mTaskMap = ConcurrentHashMap<String, IStatisticTask>()

    const val mBaseDelay = 0L

    /**
     * 每三分钟保存数据到数据库
     */
    private const val mBaseInterval = 3 * 60 * 1000L

    private val mIsStart = AtomicBoolean(false)

    /**
     * 阅读数据
     */
    const val mReadBookInterval = 5 * 1000L

    /**
     * 十分钟更新一次统计
     */
    const val mInterval = 10 * 60 * 1000L

    fun start(application: Context) {
        try {
            if (mIsStart.get()) {
                return
            }
            startTimer()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun addTask(task: IStatisticTask) {
        try {
            if (!mIsStart.get()) {
                startTimer()
            }
            // A task that is already finished is never stored, but the timer is still started.
            if (task.mIsFinish) {
                return
            }
            mTaskMap[task.id] = task
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun finishTask(taskId: String) {
        try {
            // remove returns null for an unknown id, so finish only runs for a task that was in
            // the map.
            mTaskMap.remove(taskId)?.finish()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Emits at once (delay 0) and then every three minutes; mIsStart becomes true only in
     * onSubscribe, which runs inside this synchronized call, so a second caller returns early.
     */
    @Synchronized
    private fun startTimer() {
        if (mIsStart.get()) {
            return
        }
        Observable.interval(
            StatisticTimer.mBaseDelay,
            StatisticTimer.mBaseInterval, TimeUnit.MILLISECONDS
        )
            .subscribe(mTimerObserver)
    }

    private val mDispatchersThread: CoroutineDispatcher = Dispatchers.IO
    private val mTimerObserver = object : Observer<Long> {
        override fun onNext(t: Long) {
            try {
                // launch returns at once, so the Rx timer thread is not blocked. Each tick starts
                // its own coroutine, and slow updates from one tick can run alongside the next
                // tick.
                GlobalScope.launch {
                    withContext(mDispatchersThread) {
                        // Iterating a ConcurrentHashMap allows tasks to be added or removed during
                        // the walk without throwing.
                        mTaskMap.entries.forEach {
                            if (!it.value.mIsFinish) {
                                // A failure in one task's update is logged, and the remaining
                                // tasks are still updated.
                                try {
                                    it.value.updateDb()
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Clearing the flag lets the next start or addTask subscribe a new interval.
        override fun onComplete() {
            mIsStart.set(false)
        }

        override fun onSubscribe(d: Disposable) {
            mIsStart.set(true)
        }

        override fun onError(e: Throwable) {
            Timber.e(e)
            mIsStart.set(false)
        }
    }


    /**
     * Returns the start of today in the default time zone minus mBaseInterval. For example, if
     * local midnight is at T milliseconds, the result is T − 180000.
     */
    fun getTimeStamp(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis - mBaseInterval
    }


}
