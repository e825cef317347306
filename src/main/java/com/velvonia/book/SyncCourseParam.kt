/*
 * Carries one course's sync values; every property defaults to zero or an empty string.
 */
package com.velvonia.book

data class SyncCourseParam(
    var courseId: Long = 0,
    var code: String = "",
    var createTime: String = "",
    var isTop: Int = 0,
    var lastCloseTime: String = "",
    var sort: Int = 0,
    var userDelFlag: Int = 0
)
