/*
 * Holds one record of textbook, course, package and activation fields. Each field is a mutable
 * property with a default, so an instance can be built with no arguments and filled in field by
 * field.
 */
package com.velvonia.book.bean

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property.
 * releaseState defaults to 1, while every other numeric field starts at 0 and digitalAudioList
 * starts empty.
 */
data class BookRelation(
    var activationMaxNum: Int = 0,
    var activationNum: Int = 0,
    var activationTime: String = "",
    var code: String = "",
    var courseId: Long = 0,
    var courseName: String = "",
    var digitalAudioList: List<DigitalAudio> = listOf(),
    var fascicule: Int = 0,
    var fasciculeStr: String = "",
    var grade: Int = 0,
    var gradeStr: String = "",
    var isTestBook: Int = 0,
    var packageId: Long = 0,
    var packageSize: Long = 0,
    var publisher: String = "",
    var publisherStr: String = "",
    var releaseTime: String = "",
    var stage: Int = 0,
    var stageStr: String = "",
    var subject: Int = 0,
    var subjectStr: String = "",
    var textbookCoverImageUrl: String = "",
    var textbookCoverImageUrlId: String = "",
    var textbookId: Long = 0,
    var textbookUrl: String = "",
    var textbookSize: Long = 0,
    var textbookUrlId: String = "",
    var zipUrl: String = "",
    var success: Boolean = false,
    var message: String = "",
    var releaseState: Int = 1
)
