/*
 * The contract for a task that StatisticTimer stores by id and regularly saves.
 */
package com.velvonia.yjxy.statistics.mvp.static_timer

interface IStatisticTask {

    val id: String

    var mIsFinish: Boolean

    fun finish()

    fun updateDb()
}
