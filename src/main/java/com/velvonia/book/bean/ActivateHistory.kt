package com.velvonia.book.bean

/**
 * Holds one activation record: the counts, the course, its cover and release data, and fascicule,
 * grade, stage, subject and publisher, each kept as an Int beside a matching String field.
 */
data class ActivateHistory(
    var activationMaxNum: Int = 0,
    var activationNum: Int = 0,
    var activationTime: String = "",
    var code: String = "",
    var courseId: Int = 0,
    var courseName: String = "",
    var coverImageUrl: String = "",
    var fascicule: Int = 0,
    var fasciculeStr: String = "",
    var grade: Int = 0,
    var gradeStr: String = "",
    var isTestBook: Int = 0,
    var packageLastUpdateTime: String = "",
    var publisher: String = "",
    var publisherStr: String = "",
    var releaseTime: String = "",
    var stage: Int = 0,
    var stageStr: String = "",
    var subject: Int = 0,
    var subjectStr: String = ""
)
