/*
 * Loads all local courses, fetches release info for their ids and syncs each matching course
 * before emitting one sorted list to the collector. When a course's release time has moved, its
 * relation row is marked UPDATE with the new time. The stored relation JSON, patched with the
 * course's activation fields, is applied back through createCourse. Package size and release state
 * are copied from the server. The list is then filtered and given download statuses according to
 * the page and refresh flag.
 */
package com.velvonia.book.data

import com.android.network.gson.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvonia.book.bean.BookRelation
import com.velvonia.book.utils.createCourse
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<Course>>.loadLocalCourseAndUpdateCourse(
    repository: BookRepository,
    sourcePage: Int,
    swipeRefresh: Boolean
) {
    val localCourses: List<Course> = BookUtils.allLocalCourse()
    val releaseInfoByIds = repository.bookApi.releaseInfoByIds(localCourses.map { it.courseId })
    repository.parseHttpResult(releaseInfoByIds)
    releaseInfoByIds.data.forEach { releaseInfo ->
        val filter = localCourses.filter { course -> course.courseId == releaseInfo.courseId }
        val findBookRelation = BookUtils.findBookRelation(releaseInfo.courseId)
        filter.forEach { course ->
            if (findBookRelation?.releaseTime != releaseInfo.releaseTime) {
                findBookRelation?.downloadStatus = DownloadStatus.UPDATE.code
                findBookRelation?.releaseTime = releaseInfo.releaseTime
                findBookRelation?.let { BookUtils.updateBookRelation(it) }
            }

            // Parses the stored JSON after the release-time update above. Gson returns null for a
            // null string, so a course without a relation row only gets the log line.
            val fromJson: BookRelation? =
                GsonUtils.gson().fromJson(
                    findBookRelation?.relationJson,
                    BookRelation::class.java
                )
            if (fromJson != null) {
                fromJson.activationMaxNum = course.activationMaxNum
                fromJson.activationNum = course.activationNum
                fromJson.activationTime = course.activationTime ?: ""
                fromJson.code = course.code
                createCourse(course, fromJson)
            } else {
                Timber.d("book is null ${course.code}")
            }
            course.packageSize = releaseInfo.packageSize
            course.releaseState = releaseInfo.releaseState
            BookUtils.update(course)
        }
    }

    // Source page 1 drops courses whose userDelFlag is not 0, while every other page keeps all
    // local courses.
    val localCourse = if (sourcePage == 1) {
        localCourses.filter { it.userDelFlag == 0 }
    } else {
        localCourses
    }
    // A swipe refresh keeps downloadStatus as loaded. Otherwise it is read from the relation row,
    // and a course with no row becomes INVALIDATE.
    if (!swipeRefresh) {
        localCourse.forEach { course ->
            course.downloadStatus = BookUtils.findBookRelation(course.courseId)?.downloadStatus
                ?: DownloadStatus.INVALIDATE.code
        }
    }
    // Newest first by last close time (source page 1) or activation time; blank times count as 0
    val list =
        localCourse.sortedByDescending {
            if (sourcePage == 1) {
                if (it.lastCloseTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(it.lastCloseTime)
            } else {
                if (it.activationTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(it.activationTime)
            }
        }
    emit(list)
}

/**
 * Captures the arguments in a lambda so the loader can later run against any FlowCollector of
 * course lists.
 */
internal fun loadLocalCourseAndUpdateBlock(
    repository: BookRepository,
    sourcePage: Int,
    swipeRefresh: Boolean
): suspend FlowCollector<List<Course>>.() -> Unit = { loadLocalCourseAndUpdateCourse(repository, sourcePage, swipeRefresh) }
