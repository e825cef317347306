/*
 * Restores a soft-deleted course by refreshing it from the server and clearing its delete flag,
 * then emits once on success to signal completion. Guest users go through the activate call, whose
 * counts and release state are copied onto the course, and a failed activation saves those values
 * and throws. Logged-in users fetch the course detail, keep the local activation values on the
 * returned data, drop download caches whose URLs changed, and rebuild the course from it. Both
 * paths upsert a cached relation row holding the response JSON, save the course and record a
 * statistic. recoveryBlock adapts this to a Course flow.
 */
package com.velvonia.book.data

import com.android.base.kotlin.ifNonNull
import com.android.base.kotlin.otherwise
import com.android.network.exception.TipsException
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvonia.book.ActivateParam
import com.velvonia.book.IdParam
import com.velvonia.book.utils.createCourse
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.statistic.StatisticTimeTracker
import com.velvonia.sdk.base.utils.BookUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single null only after every database write succeeds; a failed guest activation throws
 * before any emit.
 */
suspend fun FlowCollector<Any?>.recoverCourse(repository: BookRepository, course: Course, param: ActivateParam) {
    if (!repository.appDataSource.userLogined()) {
        //游客状态
        val result = repository.bookApi.activate(param)
        repository.parseHttpResult(result)
        course.activationMaxNum = result.data.activationMaxNum
        course.activationNum = result.data.activationNum
        course.releaseState = result.data.releaseState
        // The new counts and release state are still saved before throwing, so the stored course
        // reflects the server even though it stays deleted.
        if (!result.data.success) {
            BookUtils.update(course)
            throw TipsException(result.data.message)
        }
        // Upsert: an existing relation gets the new JSON and release time; otherwise a new row is
        // inserted for this course.
        val relation = BookUtils.findBookRelation(course.courseId)
        relation.ifNonNull {
            it.relationJson = GsonUtils.toJson(result.data)
            it.releaseTime = course.releaseTime
            BookUtils.updateBookRelation(it)
        }.otherwise {
            //插入缓存
            TBBookRelation().let { relation ->
                relation.courseId = course.courseId
                relation.relationJson = GsonUtils.toJson(result.data)
                relation.releaseTime = course.releaseTime
                BookUtils.saveBookRelation(relation)
            }
        }
        course.activationTime = result.data.activationTime
        // The close time comes from the server's activation time here, while the logged-in branch
        // uses the device clock.
        course.lastCloseTime = result.data.activationTime
        course.userDelFlag = 0 //关掉软删除
        BookUtils.update(course)
        StatisticTimeTracker.recordActivationOrDeleteStatistic("visitor_activate_deleted_course", course.courseId, course.subject, result.data.textbookId)
    } else {
        //已登录
        val idParam = IdParam(course.courseId.toString())
        val result = repository.bookApi.getCourseDetailById(idParam)
        repository.parseHttpResult(result)
        // Local activation values replace the fetched ones before serialization, so the relation
        // JSON carries the device's counts, time and code.
        result.data.activationMaxNum = course.activationMaxNum //导入的时候都更新下激活次数
        result.data.activationNum = course.activationNum
        result.data.activationTime = course.activationTime
        result.data.code = course.code
        course.releaseState = result.data.releaseState
        //判断url是否相同,不相同就清掉缓存
        if (course.textbookUrl != result.data.textbookUrl) {
            BookUtils.deleteDownloadCache(course.courseId, course.textbookUrl, true)
        }
        if (course.packageResUrl != result.data.zipUrl) {
            BookUtils.deleteDownloadCache(course.courseId, course.packageResUrl, true)
        }
        course.createCourse(result.data)
        // Unlike the guest branch, an existing relation keeps its old release time and only its
        // JSON is refreshed.
        BookUtils.findBookRelation(course.courseId).ifNonNull {
            it.relationJson = GsonUtils.toJson(result.data)
            BookUtils.updateBookRelation(it)
        }.otherwise {
            //插入缓存
            TBBookRelation().let { relation ->
                relation.courseId = course.courseId
                relation.relationJson = GsonUtils.toJson(result.data)
                relation.releaseTime = course.releaseTime
                BookUtils.saveBookRelation(relation)
            }
        }
        course.userDelFlag = 0 //关掉软删除
        course.lastCloseTime = TimeUtils.millis2String(System.currentTimeMillis())
        BookUtils.update(course)
        StatisticTimeTracker.recordActivationOrDeleteStatistic("not_visitor_recovery_deleted_course", course.courseId, course.subject, result.data.textbookId)
    }
    emit(null)
}

/**
 * Wraps the Course collector in an Any? collector: a Course value passes through, while null or
 * any other value becomes the given course. The completion null therefore reaches collectors as
 * the course itself.
 */
internal fun recoveryBlock(repository: BookRepository, course: Course, param: ActivateParam): suspend FlowCollector<Course>.() -> Unit = {
    val courses = this
    object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) = courses.emit(value as? Course ?: course)
    }.recoverCourse(repository, course, param)
}
