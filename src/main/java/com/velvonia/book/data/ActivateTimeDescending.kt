/*
 * Orders courses newest activation first: each side's activationTime string becomes milliseconds,
 * with null or blank taken as 0.
 */
package com.velvonia.book.data

import com.blankj.utilcode.util.TimeUtils
import com.velvonia.sdk.base.db.table.Course

/**
 * 按激活时间降序排列，激活时间为空的视为 0
 */
private class ActivateTimeDescending : java.util.Comparator<Course> {

    override fun compare(o1: Course?, o2: Course?): Int {
        val millis1 =
            if (o2?.activationTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(
                o2?.activationTime
            )
        val millis2 =
            if (o1?.activationTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(
                o1?.activationTime
            )
        // millis1 comes from o2 and millis2 from o1, so the order is reversed: o1 at 1000 and o2
        // at 2000 give a positive result, which puts o2 first.
        return compareValues(millis1, millis2)
    }

}
