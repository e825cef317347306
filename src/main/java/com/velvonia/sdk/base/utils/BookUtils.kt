/*
 * Queries and updates the local database for Course and TBBookRelation rows through the shared DAO
 * session from DbUtil, and also clears download records and files and turns PDF bookmarks into an
 * outline tree. Most course lookups filter on the signed-in user's id read from AppContext at call
 * time, so results change when the user changes. deleteDownloadCache uses the download tag as the
 * key for both the RxDownload entry and the SQLite download record, then optionally removes files
 * under the course's book directory. dfsBookmarkTree recursively fills OutlineModule items with
 * bookmark titles, levels and page indexes.
 */
package com.velvonia.sdk.base.utils

import com.android.base.kotlin.ifNonNull
import com.android.base.rx.subscribeIgnoreError
import com.android.network.gson.GsonUtils
import com.blankj.utilcode.util.FileUtils
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.data.DataContext
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.gen.CourseDao
import com.velvonia.sdk.base.gen.TBBookRelationDao
import com.zaltero.sdk.pdf.Bookmark
import com.zaltero.sdk.pdf.PDFDoc
import com.zaltero.uiextensions.modules.OutlineModule
import timber.log.Timber
import zlc.season.rxdownload3.RxDownload
import java.io.File

object BookUtils {

    /**
     * 判断是否存在同名激活码的数据
     */
    fun isBookExistByCode(code: String): Course? {
        // Filters on the current user's id and the code, and gives back one matching Course or
        // null when none matches.
        return DbUtil.getDaoSession().courseDao
            .queryBuilder()
            .where(
                CourseDao.Properties.UserId.eq(AppContext.appDataSource().user().userId),
                CourseDao.Properties.Code.eq(code)
            )
            .unique()
    }


    /**
     * 判断是否存在同课程ID的数据
     */
    fun isBookExistByCourseId(courseId: Long): Course? {
        // Uses the same user scoping as the code lookup, but matches on CourseId instead.
        return DbUtil.getDaoSession().courseDao
            .queryBuilder()
            .where(
                CourseDao.Properties.UserId.eq(AppContext.appDataSource().user().userId),
                CourseDao.Properties.CourseId.eq(courseId)
            )
            .unique()
    }



    /**
     * 查找课程
     */
    fun findCourseByCode(activateCode: String): Course? {
        val userId = AppContext.appDataSource().user().userId
        Timber.e(" findCourseByCode $activateCode userId = $userId")
        // Runs the same query as isBookExistByCode and also logs the code and user id.
        return DbUtil.getDaoSession().courseDao.queryBuilder()
            .where(
                CourseDao.Properties.UserId.eq(userId),
                CourseDao.Properties.Code.eq(activateCode)
            )
            .unique()
    }

    /**
     * 根据ID查找课程 不限用户
     */
    fun findCourseByIdNonUserId(courseId: Long): MutableList<Course> {
        Timber.e(" findCourseByIdNonUserId $courseId")
        // Has no user filter, so the list can hold rows from several users; it is empty when none
        // match.
        return DbUtil.getDaoSession().courseDao.queryBuilder()
            .where(
                CourseDao.Properties.CourseId.eq(courseId)
            )
            .list()
    }

    /**
     * 根据ID查找课程
     */
    fun findCourseById(courseId: Long): MutableList<Course> {
        Timber.e(" findCourseById $courseId")
        val userId = AppContext.appDataSource().user().userId
        // Uses list() rather than unique(), so every row of this user with this courseId is
        // returned.
        return DbUtil.getDaoSession().courseDao.queryBuilder()
            .where(
                CourseDao.Properties.UserId.eq(userId),
                CourseDao.Properties.CourseId.eq(courseId)
            )
            .list()
    }

    /**
     * 本地所有课程
     */
    fun allLocalCourse(): MutableList<Course> {
        Timber.d(" allLocalCourse ${AppContext.appDataSource().user().userId}")
        // Returns every course row of the signed-in user, or an empty list.
        return DbUtil.getDaoSession().courseDao.queryBuilder()
            .where(
                CourseDao.Properties.UserId.eq(AppContext.appDataSource().user().userId)
            )
            .list()
    }

    /**
     * 根据用户ID查找所有课程
     */
    fun allLocalCourseByUserId(userId: String): MutableList<Course> {
        Timber.d(" allLocalCourseByUserId $userId")
        // Takes the user id from the caller, so it can read rows of a user other than the current
        // one.
        return DbUtil.getDaoSession().courseDao.queryBuilder()
            .where(CourseDao.Properties.UserId.eq(userId))
            .list()
    }


    /**
     *更新数据
     */
    fun update(course: Course) {
        DbUtil.getDaoSession().courseDao.update(course)
    }

    fun updateInTx(courses: List<Course>) {
        // Writes all given rows in one transaction instead of one update per row.
        DbUtil.getDaoSession().courseDao.updateInTx(courses)
    }

    /**
     * 删除课程
     */
    fun deleteCourses(courses: List<Course>) {
        // Logs the whole list as JSON before the rows are removed.
        Timber.e(" deleteCourses ${GsonUtils.gson().toJson(courses)}")
        DbUtil.getDaoSession().courseDao.deleteInTx(courses)
    }

    /**
     * 用户删除的时候 , 清空所有book信息, book文件可以不进行删除
     */
    fun deleteBookByUserId(userId: String) {
        Timber.e("delete $userId course")
        val allLocalCourseByUserId = allLocalCourseByUserId(userId)
        // Removes only Course rows; TBBookRelation rows for those courses stay in their table.
        DbUtil.getDaoSession().courseDao.deleteInTx(allLocalCourseByUserId)
    }

    /**
     * 插入书籍关系表
     */
    fun saveBookRelation(tbBookRelation: TBBookRelation) {
        Timber.d("saveBookRelation ${GsonUtils.gson().toJson(tbBookRelation)}")
        DbUtil.getDaoSession().tbBookRelationDao.insert(tbBookRelation)
    }

    /**
     * 查询书关联信息
     */
    fun findBookRelation(courseId: Long): TBBookRelation? {
        Timber.d("findBookRelation $courseId")
        // Matches on CourseId alone, with no user filter.
        return DbUtil.getDaoSession().tbBookRelationDao.queryBuilder()
            .where(TBBookRelationDao.Properties.CourseId.eq(courseId))
            .unique()
    }

    /**
     * 删除书籍关系表
     */
    fun deleteBookRelation(tbBookRelation: TBBookRelation) {
        DbUtil.getDaoSession().tbBookRelationDao.delete(tbBookRelation)
    }

    /**
     * 删除当前用户该激活码的课程
     */
    fun removeCourse(code: String) {
        // Does nothing when the current user has no course with this code.
        findCourseByCode(code)?.let { deleteCourses(listOf(it)) }
    }

    fun updateBookRelation(tbBookRelation: TBBookRelation) {
        // The DAO update returns Unit, so this return passes nothing back.
        return DbUtil.getDaoSession().tbBookRelationDao.update(tbBookRelation)
    }

    /**
     * 删除下载缓存
     */
    fun deleteDownloadCache(
        courseId: Long,
        tag: String?,
        deleteFile: Boolean = false
    ) {
        // A null or blank tag stops here, before any record or file is touched, even when
        // deleteFile is true.
        if (tag.isNullOrBlank()) {
            Timber.e("deleteDownloadCache $courseId tag is null")
            return
        }
        Timber.e("deleteDownloadCache $courseId tag $tag")
        // 数据库删除数据
        tag.let {
            // The tag is the key for both the RxDownload entry and the SQLite download row.
            RxDownload.clear(it).subscribeIgnoreError { Timber.d("删除 set $tag") }
            DataContext.getInstance().downloadSQLiteActor.deleteByUrl(it)
        }

        if (deleteFile) {
            // With a tag whose file name is book.pdf, the three files checked are
            // bookDir/.TMP/book.pdf.tmp, bookDir/book.pdf and bookDir/book.pdf.download.
            val tmpPath =
                DirectoryManager.createBookDir(courseId) + File.separator + ".TMP"
            var fileName = FileUtils.getFileName(tag)
            var tmpFilePath = tmpPath + File.separator + fileName + ".tmp"
            if (FileUtils.isFileExists(tmpFilePath)) {
                FileUtils.delete(tmpFilePath)
            }

            // fileName is reused here to hold the full path of the finished file.
            fileName = DirectoryManager.createBookDir(courseId) +
                    File.separator + fileName
            tmpFilePath = fileName + ".download"

            if (FileUtils.isFileExists(fileName)) {
                FileUtils.delete(fileName)
            }

            if (FileUtils.isFileExists(tmpFilePath)) {
                FileUtils.delete(tmpFilePath)
            }
        }
    }


    /**
    递归方式实现遍历书签
     */
    fun dfsBookmarkTree(
        bookmark: Bookmark?,
        currOutlineItem: OutlineModule.OutlineItem,
        level: Int,
        doc: PDFDoc?
    ) {
        // Each call handles one sibling list, starting at bookmark, and adds one item per sibling
        // to currOutlineItem; child lists are filled by recursion at level + 1. With siblings A, B
        // and C, pass one adds A with its children and then B with its own; pass two skips the
        // copy of B and adds C; pass three skips C and stops, which leaves [A, B, C].
        if (bookmark == null || bookmark.isEmpty) return
        try {

            // The first bookmark's children are collected here and handed to its item below.
            val firstItem = OutlineModule.OutlineItem()
            dfsBookmarkTree(bookmark.firstChild, firstItem, level + 1, doc)

            var currentBookmark: Bookmark = bookmark
            while (true) {
                var bookmarkTitle = currentBookmark.title
                if (currOutlineItem.mChildren == null)
                    currOutlineItem.mChildren = ArrayList()

                var hasBookMark = false
                // The bookmark's hashCode, stored in mNdkAddr, is the identity key used to find an
                // item that was already added.
                currOutlineItem.mChildren.find {
                    it.mNdkAddr == currentBookmark.hashCode().toLong()
                }.ifNonNull { hasBookMark = true }

                val newItem = OutlineModule.OutlineItem()
                newItem.mTitle = bookmarkTitle
                newItem.mNdkAddr = currentBookmark.hashCode().toLong()
                newItem.mLevel = level
                newItem.mChildren = firstItem.mChildren
                val bookmarkDest = currentBookmark.destination
                if (bookmarkDest != null && !bookmarkDest.isEmpty) {
                    // mPageIndex is set only when the destination exists and is not empty;
                    // otherwise the item keeps its default.
                    newItem.mPageIndex = bookmarkDest.getPageIndex(doc)
                }
                // For every sibling after the first, the item built in the previous pass already
                // holds its children and was added first, so this copy is skipped as a duplicate.
                if (!hasBookMark) {
                    currOutlineItem.mChildren.add(newItem)
                }

                // A null or empty next sibling ends the loop.
                val nextBookMark = currentBookmark.nextSibling
                if (nextBookMark != null && !nextBookMark.isEmpty) {
                    currentBookmark = nextBookMark
                    val nextBookMarkDest = currentBookmark.destination
                    val nextBookMarkItem = OutlineModule.OutlineItem()
                    nextBookMarkItem.mTitle = currentBookmark.title
                    nextBookMarkItem.mLevel = level
                    nextBookMarkItem.mNdkAddr = currentBookmark.hashCode().toLong()

                    if (nextBookMarkDest != null && !nextBookMarkDest.isEmpty) {
                        nextBookMarkItem.mPageIndex = nextBookMarkDest.getPageIndex(doc)
                    }

                    // The sibling's children go into its own item, so it is added complete before
                    // the next pass builds its copy.
                    dfsBookmarkTree(
                        currentBookmark.firstChild,
                        nextBookMarkItem,
                        level + 1,
                        doc
                    )

                    hasBookMark = false
                    currOutlineItem.mChildren.find {
                        it.mNdkAddr == currentBookmark.hashCode().toLong()
                    }.ifNonNull { hasBookMark = true }

                    if (!hasBookMark) {
                        currOutlineItem.mChildren.add(nextBookMarkItem)
                    }
                } else {
                    break
                }

            }
        } catch (e: Exception) {
            // Any exception ends the walk; items added before the failure stay in the tree, and
            // the error is only printed.
            e.printStackTrace()
        }
    }

}
