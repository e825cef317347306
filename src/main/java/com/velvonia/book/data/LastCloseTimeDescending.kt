/*
 * Orders courses by most recent close first: each side's lastCloseTime string becomes
 * milliseconds, with null or blank taken as 0.
 */
package com.velvonia.book.data

import com.blankj.utilcode.util.TimeUtils
import com.velvonia.sdk.base.db.table.Course

/**
 * 按最后关闭时间降序排列，时间为空的视为 0
 */
private class LastCloseTimeDescending : java.util.Comparator<Course> {

    override fun compare(o1: Course?, o2: Course?): Int {
        val millis1 =
            if (o2?.lastCloseTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(
                o2?.lastCloseTime
            )
        val millis2 =
            if (o1?.lastCloseTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(
                o1?.lastCloseTime
            )
        // The key from o2 is passed first, which reverses the order: o1 at 500 and o2 at 900 give
        // a positive result, so o2 sorts ahead.
        return compareValues(millis1, millis2)
    }


}
