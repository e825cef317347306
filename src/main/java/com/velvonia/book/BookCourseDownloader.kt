/*
 * Queues a course package download on the sequential UI task executor, first posting a refresh
 * event with the runnable status when another task is already running.
 */
package com.velvonia.book

import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.downloader.DownloadTask
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.utils.SequentialUITaskExecutor

internal object BookCourseDownloader : (Course) -> Unit {
    override fun invoke(course: Course) {
        if(SequentialUITaskExecutor.hasRunningTask()){
            //别的任务
            EventBusManager.getInstance().post(RefreshEvent(DownloadStatus.RUNNABLE.code,course.code))
        }
        // Enqueued in both cases; course.code!! throws if the course has no code.
        SequentialUITaskExecutor.execute(DownloadTask(course.code!!,course.packageResUrl))
    }
}
