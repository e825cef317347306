/*
 * Builds a flow body that emits all locally stored courses once, shaped by sourcePage and
 * swipeRefresh. When sourcePage is 1, courses whose userDelFlag is not 0 are dropped. Except on a
 * swipe refresh, each course's downloadStatus is refreshed from its stored relation. The list is
 * then sorted newest first before it is emitted.
 */
package com.velvonia.book.data

import com.blankj.utilcode.util.TimeUtils
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils
import kotlinx.coroutines.flow.FlowCollector

private class LoadLocalCourseFlow(
    private val sourcePage: Int,
    private val swipeRefresh: Boolean,
) : suspend FlowCollector<List<Course>>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Course>>) {
        //本地存储的所有课程
        var localCourseList: List<Course> = BookUtils.allLocalCourse()
        //如果是查询已读，则只让显示未删除的课程
        if (sourcePage == 1) {
            localCourseList =localCourseList.filter { it.userDelFlag == 0 }
        }
        //如果不是下拉刷新，从本地关系表同步课程的下载状态
        if (!swipeRefresh) {
            localCourseList.forEach {
                val findRelation =
                    BookUtils.findBookRelation(it.courseId!!)
                // A course with no stored relation gets the INVALIDATE code, so it never keeps a
                // stale status from the course table.
                it.downloadStatus =
                    findRelation?.downloadStatus ?: DownloadStatus.INVALIDATE.code
            }
        }
        //排序
        localCourseList = localCourseList.sortedWith { o1, o2 ->
            compareValues(
                if (sourcePage == 1) {
                    // Page 1 sorts by lastCloseTime and other pages by activationTime, with o2's
                    // key passed first for descending order. Keys 3000 and 1000 put the 3000
                    // course first, and blank times count as 0, so they sink to the end.
                    if (o2.lastCloseTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(o2.lastCloseTime)
                } else {
                    if (o2.activationTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(o2.activationTime)
                },
                if (sourcePage == 1) {
                    if (o1.lastCloseTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(
                        o1.lastCloseTime)
                } else {
                    if (o1.activationTime.isNullOrBlank()) 0L else TimeUtils.string2Millis(o1.activationTime)
                }
            )
        }
        collector.emit(localCourseList)
    }

}

internal fun loadLocalCourseBlock(sourcePage: Int, swipeRefresh: Boolean): suspend FlowCollector<List<Course>>.() -> Unit =
    LoadLocalCourseFlow(sourcePage, swipeRefresh)
