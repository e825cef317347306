/*
 * Refuses a course that is already stored locally by always throwing a TipsException; the message
 * is local_has_book when userDelFlag is 0 and local_has_book_del otherwise.
 */
package com.velvonia.book.data

import com.android.base.utils.ResourceUtils
import com.android.network.exception.TipsException
import com.velvonia.book.R
import com.velvonia.sdk.base.db.table.Course

/**
 * 本地已有该课程时直接抛出提示异常，区分课程是否被用户删除过
 */
 internal  object ActivateCourseCheck : (Course) -> Nothing {

    override fun invoke(localCourse: Course): Nothing {
        if (localCourse.userDelFlag == 0) {
            throw TipsException(ResourceUtils.getString(R.string.local_has_book))
        } else {
            throw TipsException(ResourceUtils.getString(R.string.local_has_book_del))
        }
    }

}
