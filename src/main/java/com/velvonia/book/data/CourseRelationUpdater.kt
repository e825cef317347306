/*
 * Refreshes a local course from a freshly fetched BookRelation, but only when its release time
 * differs from the stored relation's. Download caches are deleted only for the textbook or package
 * URL that actually changed. The course is then rebuilt through createCourse. Finally the relation
 * row is saved with the new release time, the serialized data and the UPDATE status.
 */
package com.velvonia.book.data

import com.blankj.utilcode.util.GsonUtils
import com.velvonia.book.bean.BookRelation
import com.velvonia.book.utils.createCourse
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils

private class CourseRelationUpdater(
    private val course: Course,
    private val findBookRelation: TBBookRelation?,
    private val activate: HttpResult<BookRelation>
) : (TBBookRelation) -> Unit {

    override fun invoke(bookRelation: TBBookRelation) {
        // A missing stored relation gives null here, so it takes this branch whenever the fetched
        // release time is not null.
        if (findBookRelation?.releaseTime != activate.data.releaseTime) {
            // Compares the course's current URL with the new one, so a file whose URL is unchanged
            // keeps its cached download.
            if (course.textbookUrl != activate.data.textbookUrl) {
                BookUtils.deleteDownloadCache(
                    course.courseId,
                    course.textbookUrl,
                    true
                )
            }
            if (course.packageResUrl != activate.data.zipUrl) {
                BookUtils.deleteDownloadCache(
                    course.courseId,
                    course.packageResUrl,
                    true
                )
            }
            createCourse(
                course,
                activate.data
            )
            findBookRelation?.releaseTime = activate.data.releaseTime
            findBookRelation?.relationJson = GsonUtils.toJson(activate.data)
            findBookRelation?.downloadStatus = DownloadStatus.UPDATE.code
            BookUtils.updateBookRelation(findBookRelation!!)
        }
    }
}
