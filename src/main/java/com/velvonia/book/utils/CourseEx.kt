/*
 * Copies a BookRelation onto a Course record and collects resource URLs from a tree of
 * DigitalAudio nodes. createCourse always overwrites most fields and stamps the current user id.
 * It keeps the stored activation data and close time unless the relation supplies values.
 * dfsCourseResource walks the tree depth first and appends to the caller's list.
 */
package com.velvonia.book.utils

import com.android.base.kotlin.ifNonNull
import com.blankj.utilcode.util.TimeUtils
import com.velvonia.book.bean.BookRelation
import com.velvonia.book.bean.BookResource
import com.velvonia.book.bean.DigitalAudio
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.db.table.Course

/**
 * The same copy, called with the course as an argument.
 */
@JvmName("createCourseOf")
fun createCourse(course: Course, bookRelation: BookRelation) = course.createCourse(bookRelation)

fun Course.createCourse(bookRelation: BookRelation) {

    courseId = bookRelation.courseId
    courseName = bookRelation.courseName
    coverImageUrl = bookRelation.textbookCoverImageUrl
    fascicule = bookRelation.fascicule
    fasciculeStr = bookRelation.fasciculeStr
    grade = bookRelation.grade
    gradeStr = bookRelation.gradeStr
    isTestBook = bookRelation.isTestBook
    publisher = bookRelation.publisher
    publisherStr = bookRelation.publisherStr
    releaseTime = bookRelation.releaseTime
    stage = bookRelation.stage
    stageStr = bookRelation.stageStr
    subject = bookRelation.subject
    subjectStr = bookRelation.subjectStr
    textbookUrl = bookRelation.textbookUrl
    textBookSize = bookRelation.textbookSize
    packageSize = bookRelation.packageSize
    packageResUrl = bookRelation.zipUrl
    userId = AppContext.appDataSource().user().userId


    // Zero or blank values in the relation leave the stored activation limit, count, time and code
    // as they are, so a relation without them does not wipe earlier values.
    if (bookRelation.activationMaxNum != 0) {
        activationMaxNum = bookRelation.activationMaxNum
    }

    if (bookRelation.activationNum != 0) {
        activationNum = bookRelation.activationNum
    }

    if (!bookRelation.activationTime.isNullOrBlank()) {
        activationTime = bookRelation.activationTime
    }

    if (!bookRelation.code.isNullOrBlank()) {
        code = bookRelation.code
    }


    // An existing close time is kept. When it is empty, it takes the activation time, or the
    // current time formatted by TimeUtils if that is blank too.
    if (lastCloseTime.isNullOrBlank()) {
        if (bookRelation.activationTime.isNullOrBlank())
            lastCloseTime = TimeUtils.millis2String(System.currentTimeMillis())
        else
            lastCloseTime = bookRelation.activationTime
    }


    releaseState = bookRelation.releaseState


}

/**
 * Children are visited before the node's own resources, so a node's URLs land after all of its
 * descendants' URLs. A null node adds nothing.
 */
fun dfsCourseResource(digitalAudio: DigitalAudio?, urls: ArrayList<String>) {
    digitalAudio?.let {
        it.childList.ifNonNull {
            forEach { child ->
                dfsCourseResource(child, urls)
            }
        }
        it.resourceList.ifNonNull {
            forEach { resource: BookResource ->
                urls.add(resource.url)
            }
        }
    } ?: return
}
