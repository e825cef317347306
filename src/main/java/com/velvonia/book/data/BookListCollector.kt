/*
 * Merges a course list from the server into the local course database and then emits the courses
 * the user has not removed. Activation history is fetched once, then each incoming course is
 * matched to a local course by code and to a history entry by code. New courses are fetched,
 * stored with a relation row, given a cover image and inserted. Existing courses are refreshed
 * from the network when their release time changed, otherwise from the stored relation JSON.
 * Finally all local courses are re-read, filtered, optionally given a download status, sorted and
 * emitted once.
 */
package com.velvonia.book.data

import com.android.network.gson.GsonUtils
import com.blankj.utilcode.util.FileUtils
import com.velvonia.book.IdParam
import com.velvonia.book.bean.BookRelation
import com.velvonia.book.utils.createCourse
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.downloader.OKHttpDownloader
import com.velvonia.sdk.base.utils.BookUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * The swipeRefresh flag only decides whether emitted courses get their downloadStatus filled from
 * relation rows; courseList is the server's list merged into the database.
 */
class BookListCollector(
    private val repository: BookRepository,
    private val swipeRefresh: Boolean,
    private val courseList: List<Course>
) {
    /**
     * Network and database calls run one after another inside the loop, and the collector receives
     * exactly one list at the end.
     */
    suspend fun collect(collector: FlowCollector<List<Course>>) {
        val api = repository.bookApi
        // History is requested once before the loop so every course can look up its activation
        // data without another request.
        val historyResult = api.activateHistory()
        repository.parseHttpResult(historyResult)
        courseList.forEach { item ->
            val local = BookUtils.findCourseByCode(item.code)
            // A course with no matching history entry gets empty activationTime and zero
            // activation counts in the assignments below.
            val history = historyResult.data.find {
                it.code == item.code
            }
            // No local course with this code means the course is new on this device, so it is
            // inserted at the end of this branch.
            if (local == null) {
                // A releaseState of 0 skips the detail request, the relation row and cache
                // cleanup; the course is then only bound to the current user before being
                // inserted.
                if (item.releaseState != 0) {
                    val param = IdParam(item.courseId.toString())
                    val result = api.getCourseDetailById(param)
                    repository.parseHttpResult(result)
                    val relation = result.data
                    relation.activationTime = history?.activationTime ?: ""
                    relation.activationNum = history?.activationNum ?: 0
                    relation.activationMaxNum = history?.activationMaxNum ?: 0
                    relation.code = item.code
                    // When the detail reports a different URL than the list, the download cache
                    // for the list's URL is deleted. For example, if the list has "a.pdf" and the
                    // detail has "b.pdf", the cache for "a.pdf" is removed.
                    if (item.textbookUrl != relation.textbookUrl) {
                        BookUtils.deleteDownloadCache(
                            item.courseId,
                            item.textbookUrl,
                            true
                        )
                    }
                    if (item.packageResUrl != relation.zipUrl) {
                        BookUtils.deleteDownloadCache(
                            item.courseId,
                            item.packageResUrl,
                            true
                        )
                    }
                    // 生成储存信息
                    createCourse(item, relation)

                    // An existing relation row is updated in place, otherwise a new row is saved.
                    // Both keep the detail JSON and the releaseTime that later refreshes compare
                    // against.
                    BookUtils.findBookRelation(item.courseId)?.apply {
                        this.releaseTime = item.releaseTime
                        relationJson = com.blankj.utilcode.util.GsonUtils.toJson(result.data)
                        BookUtils.updateBookRelation(this)
                    } ?: run {
                        val bookRelation = TBBookRelation()
                        bookRelation.apply {
                            courseId = item.courseId
                            relationJson = com.blankj.utilcode.util.GsonUtils.toJson(result.data)
                            releaseTime = item.releaseTime
                            // The row is saved inside apply, after all three fields are assigned.
                            BookUtils.saveBookRelation(bookRelation)
                        }
                    }
                } else {
                    // 绑定用户id
                    item.userId = AppContext.appDataSource().user().userId
                }
                // The cover is saved in the course's book directory under the file name taken from
                // its URL.
                val fileName = FileUtils.getFileName(item.coverImageUrl)
                val path = DirectoryManager.createBookPath(item.courseId, fileName)
                val file = File(path)
                OKHttpDownloader.downloadImage(item.coverImageUrl, file)
                // The insert runs for both releaseState cases, so even unreleased courses appear
                // locally.
                DbUtil.getDaoSession().courseDao.insert(item)
            } else {
                // The relation row is looked up by the local course's id. It decides which of the
                // three update paths runs.
                val relation = BookUtils.findBookRelation(local.courseId)
                if (relation != null) {

                    // A different releaseTime is the only signal that the course changed and needs
                    // a fresh detail request.
                    if (relation.releaseTime != item.releaseTime) { // 课本有更新
                        if (item.releaseState != 0) {
                            val param = IdParam(item.courseId.toString())
                            val result = api.getCourseDetailById(param)
                            repository.parseHttpResult(result)
                            val detail = result.data
                            detail.activationTime = history?.activationTime ?: ""
                            detail.activationNum = history?.activationNum ?: 0
                            detail.activationMaxNum = history?.activationMaxNum ?: 0
                            detail.code = local.code
                            if (local.textbookUrl != detail.textbookUrl) {
                                BookUtils.deleteDownloadCache(
                                    local.courseId,
                                    local.textbookUrl,
                                    true
                                )
                            }
                            if (local.packageResUrl != detail.zipUrl) {
                                BookUtils.deleteDownloadCache(
                                    local.courseId,
                                    local.packageResUrl,
                                    true
                                )
                            }
                            // 生成储存信息
                            createCourse(local, detail)
                            relation.releaseTime = item.releaseTime
                            // Setting UPDATE here is what the non-swipe path copies onto the
                            // emitted course.
                            relation.downloadStatus = DownloadStatus.UPDATE.code
                            relation.relationJson = com.blankj.utilcode.util.GsonUtils.getGson().toJson(result.data)
                            BookUtils.updateBookRelation(relation)
                        }

                        // The release fields are copied even when releaseState is 0, so the next
                        // refresh compares against the new time.
                        local.releaseTime = item.releaseTime
                        local.releaseState = item.releaseState
                        BookUtils.update(local)
                    } else { // 课本无更新，直接更新本地课本
                        // When nothing changed, the detail is rebuilt from the stored JSON instead
                        // of the network. Only activation data and the code are refreshed from
                        // history and the list.
                        val r = GsonUtils.gson()
                            .fromJson(relation.relationJson, BookRelation::class.java)

                        r.activationMaxNum = history?.activationMaxNum ?: 0
                        r.activationNum = history?.activationNum ?: 0
                        r.activationTime = history?.activationTime ?: ""
                        r.code = item.code
                        local.releaseState = item.releaseState
                        local.releaseTime = item.releaseTime
                        local.packageSize = item.packageSize
                        createCourse(local, r)
                        BookUtils.update(local)
                    }
                } else { // 数据表没数据
                    // With releaseState 0 no relation row is created, so the next refresh takes
                    // this path again.
                    if (item.releaseState != 0) {
                        val param = IdParam(item.courseId.toString())
                        val result = api.getCourseDetailById(param)
                        repository.parseHttpResult(result)
                        val relation = result.data
                        relation.activationTime = history?.activationTime ?: ""
                        relation.activationNum = history?.activationNum ?: 0
                        relation.activationMaxNum = history?.activationMaxNum ?: 0
                        relation.code = local.code
                        if (local.textbookUrl != relation.textbookUrl) {
                            BookUtils.deleteDownloadCache(
                                local.courseId,
                                local.textbookUrl,
                                true
                            )
                        }
                        if (local.packageResUrl != relation.zipUrl) {
                            BookUtils.deleteDownloadCache(
                                local.courseId,
                                local.packageResUrl,
                                true
                            )
                        }
                        // 生成储存信息
                        createCourse(local, relation)
                        val bookRelation = TBBookRelation()
                        bookRelation.apply {
                            courseId = item.courseId
                            relationJson = com.blankj.utilcode.util.GsonUtils.toJson(result.data)
                            releaseTime = item.releaseTime
                            BookUtils.saveBookRelation(bookRelation)
                        }
                    }
                }
                // These two fields are applied to every existing course, whichever path ran above.
                // userDelFlag decides visibility when the list is built.
                local.userDelFlag = item.userDelFlag
                // A blank server value keeps the local lastCloseTime rather than clearing it.
                if (!item.lastCloseTime.isNullOrBlank()) {
                    local.lastCloseTime = item.lastCloseTime
                }
                // This runs after the updates in the branches above, and persists userDelFlag and
                // lastCloseTime.
                BookUtils.update(local)
            }
        }
        // All stored courses are read, not only those in courseList, so local courses missing from
        // the server list are still emitted unless flagged.
        val courses = BookUtils.allLocalCourse()
        val nonCloseCourses = courses.filter {
            it.userDelFlag == 0
        }
        if (!swipeRefresh) {
            nonCloseCourses.forEach {
                val bookRelation = BookUtils.findBookRelation(it.courseId)
                // Courses without a relation row are shown as INVALIDATE.
                it.downloadStatus = bookRelation?.downloadStatus ?: DownloadStatus.INVALIDATE.code
            }
        }
        // The newest lastCloseTime comes first; courses with a null lastCloseTime end up last.
        val result = nonCloseCourses.sortedByDescending { it.lastCloseTime }
        collector.emit(result)
    }
}

/**
 * Returns a flow builder block that creates a new collector and runs the whole merge, including
 * all network requests, each time the flow is collected.
 */
internal fun BookListRefreshFlow(
    repository: BookRepository,
    swipeRefresh: Boolean,
    courseList: List<Course>
): suspend FlowCollector<List<Course>>.() -> Unit = { BookListCollector(repository, swipeRefresh, courseList).collect(this) }
