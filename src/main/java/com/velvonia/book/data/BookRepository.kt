/*
 * Keeps a user's course (book) library in step between the remote book API, the local course
 * database and per-course files on disk. Every public method returns a cold Flow whose body runs
 * on Dispatchers.IO only when collected. Each server reply goes through parseHttpResult before its
 * data is read. Activation and history sync insert new Course rows, download cover images and
 * store a TBBookRelation that holds the server detail as JSON. Detail checks refresh that
 * relation, clear stale downloads and rebuild the Course in place, while deletion and list loading
 * push SyncCourseParam lists to the server after local changes.
 */
package com.velvonia.book.data

import com.android.base.dagger.ActivityScope
import com.android.base.kotlin.Otherwise
import com.android.base.kotlin.WithData
import com.android.base.kotlin.ifNonNull
import com.android.network.exception.TipsException
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvonia.book.ActivateParam
import com.velvonia.book.IdParam
import com.velvonia.book.SyncCourseParam
import com.velvonia.book.bean.BookRelation
import com.velvonia.book.utils.createCourse
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.config.AppSettings
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.data.app.AppDataSource
import com.velvonia.sdk.base.data.app.Repository
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.downloader.OKHttpDownloader
import com.velvonia.sdk.base.utils.BookUtils.allLocalCourse
import com.velvonia.sdk.base.utils.BookUtils.allLocalCourseByUserId
import com.velvonia.sdk.base.utils.BookUtils.deleteBookRelation
import com.velvonia.sdk.base.utils.BookUtils.deleteDownloadCache
import com.velvonia.sdk.base.utils.BookUtils.findBookRelation
import com.velvonia.sdk.base.utils.BookUtils.findCourseByCode
import com.velvonia.sdk.base.utils.BookUtils.isBookExistByCode
import com.velvonia.sdk.base.utils.BookUtils.saveBookRelation
import com.velvonia.sdk.base.utils.BookUtils.update
import com.velvonia.sdk.base.utils.BookUtils.updateBookRelation
import com.velvonia.sdk.base.utils.BookUtils.updateInTx
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Activity-scoped repository; both dependencies are internal rather than private, and the helper
 * blocks used by recovery, bookList and loadLocalCourseAndUpdateCourse receive this instance.
 */
@ActivityScope
class BookRepository @Inject constructor(
    internal val bookApi: BookApi,
    internal val appDataSource: AppDataSource
) : Repository() {

    /**
     * 激活图书
     */
    suspend fun activate(param: ActivateParam): Flow<Course> = flow {
        // The trimmed code is written back into param, so the API call below also receives the
        // trimmed value.
        param.code = param.code.trim()
        // Dashes are removed only for the local lookup; the server still gets the dashed code,
        // e.g. " AB-12" is sent as "AB-12" but looked up as "AB12".
        val courseByCode: Course? = isBookExistByCode(param.code.replace("-", ""))
        // A matching local course is handed to ActivateCourseCheck before any network call; with
        // no match the check is skipped.
        courseByCode.ifNonNull {
            ActivateCourseCheck(this)
        }
        val result = bookApi.activate(param)
        parseHttpResult(result)
        // Assumes data is non-null once parseHttpResult has run; a null data would throw a
        // NullPointerException here.
        if (result.data!!.success) {
            val course = Course()
            // createCourse fills the empty Course from the response, so courseId, coverImageUrl
            // and releaseTime below all come from the server.
            createCourse(course, result.data)
            val imgName = FileUtils.getFileName(course.coverImageUrl)
            // The cover path is built from courseId plus the file name taken from the cover URL.
            val bookPath = DirectoryManager.createBookPath(course.courseId, imgName)
            val coverImageUrl = course.coverImageUrl
            OKHttpDownloader.downloadImage(coverImageUrl, File(bookPath))
            val daoSession = DbUtil.getDaoSession()
            // A plain insert; the local lookup above only feeds ActivateCourseCheck, and this code
            // never updates an existing row.
            daoSession.courseDao.insert(course)
            val tBBookRelation: TBBookRelation? = findBookRelation(course.courseId)
            // An existing relation is left untouched, not refreshed; only when none exists is a
            // new one saved with the full response as JSON.
            when (val ext = tBBookRelation.ifNonNull {
                WithData(this@ifNonNull)
            }) {
                is WithData -> ext.data
                is Otherwise -> {
                    val bookRelation = TBBookRelation().apply {
                        this.courseId = course.courseId
                        this.relationJson = GsonUtils.toJson(result.data)
                        this.releaseTime = course.releaseTime
                    }
                    saveBookRelation(bookRelation)
                }
            }
            emit(course)
        } else {
            // A reply with success false ends the flow with a TipsException carrying the server
            // message.
            throw TipsException(result.data!!.message)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 找回图书
     */
    suspend fun recovery(param: ActivateParam, course: Course): Flow<Course> =
        flow(recoveryBlock(this@BookRepository, course, param))
            .flowOn(Dispatchers.IO)

    /**
     * 下载之前主动获取最新的图书信息
     */
    suspend fun checkDownload(course: Course): Flow<Course> = flow {
        // Logged-out users query by activation code with userId (empty string when null);
        // logged-in users query by course id.
        val idParam = IdParam(course.courseId.toString())
        val activateParam = ActivateParam(
            userId = this@BookRepository.appDataSource.user().userId ?: "",
            code = course.code
        )
        val result =
            if (!this@BookRepository.appDataSource.userLogined()) bookApi.getCourseDetailByCode(
                activateParam
            ) else bookApi.getCourseDetailById(idParam)
        parseHttpResult(result)
        val tBBookRelation: TBBookRelation? = findBookRelation(course.courseId)
        // Only a changed releaseTime triggers a refresh, e.g. local 2 vs server 3 refreshes, 3 vs
        // 3 emits the course unchanged. With no stored relation the left side is null, so the
        // course is still rebuilt while no relation is written.
        if (tBBookRelation?.releaseTime != result.data!!.releaseTime) {
            tBBookRelation?.relationJson = GsonUtils.toJson(result.data)
            tBBookRelation?.releaseTime = result.data!!.releaseTime
            tBBookRelation?.let { updateBookRelation(it) }
            val imgName = FileUtils.getFileName(result.data!!.textbookCoverImageUrl)
            val bookPath = DirectoryManager.createBookPath(course.courseId, imgName)
            // The cover is downloaded only when missing; a new file name in the URL gives a new
            // path and so a new download.
            if (!FileUtils.isFileExists(bookPath)) {
                OKHttpDownloader.downloadImage(
                    result.data!!.textbookCoverImageUrl,
                    File(bookPath)
                )
            }
            // The old URLs must be compared before createCourse overwrites them; afterwards the
            // cache for the old file could no longer be located.
            if (course.textbookUrl != result.data!!.textbookUrl) {
                deleteDownloadCache(course.courseId, course.textbookUrl, true)
            }

            if (course.packageResUrl != result.data!!.zipUrl) {
                deleteDownloadCache(course.courseId, course.packageResUrl, true)
            }
            // The same Course instance is rebuilt and persisted, so the caller's object reflects
            // the new detail.
            createCourse(course, result.data)
            update(course)
        }
        emit(course)
    }.flowOn(Dispatchers.IO)

    /**
     * 更新版本，有版本升级时检查后再更新版本,不考虑当前下载状态，不考虑userId是否一致
     */
    suspend fun updateBook(course: Course): Flow<Course?> = flow {
        val idParam = IdParam(course.courseId.toString())
        val activateParam = ActivateParam(
            userId = this@BookRepository.appDataSource.user().userId ?: "",
            code = course.code
        )
        val result =
            if (!this@BookRepository.appDataSource.userLogined()) bookApi.getCourseDetailByCode(
                activateParam
            ) else bookApi.getCourseDetailById(idParam)

        parseHttpResult(result)
        val tBBookRelation: TBBookRelation? = findBookRelation(course.courseId)
        // Unlike checkDownload there is no releaseTime comparison: whenever a relation exists
        // everything is refreshed; without one the course is left unchanged and null is emitted.
        tBBookRelation?.apply {
            releaseTime = result.data!!.releaseTime
            relationJson = GsonUtils.toJson(result.data)
            updateBookRelation(this)
            val imgName = FileUtils.getFileName(result.data!!.textbookCoverImageUrl)
            val bookPath = DirectoryManager.createBookPath(course.courseId, imgName)
            if (!FileUtils.isFileExists(bookPath)) {
                OKHttpDownloader.downloadImage(
                    result.data!!.textbookCoverImageUrl,
                    File(bookPath)
                )
            }

            if (course.textbookUrl != result.data!!.textbookUrl) {
                deleteDownloadCache(course.courseId, course.textbookUrl, true)
            }

            if (course.packageResUrl != result.data!!.zipUrl) {
                deleteDownloadCache(course.courseId, course.packageResUrl, true)
            }
            //同步数据成功后，再更新数据库
            createCourse(course, result.data)
            update(course)
            // Runs inside apply but still emits through the enclosing flow collector.
            emit(course)
        } ?: emit(null)
    }.flowOn(Dispatchers.IO)

    /**
     * 删除课程
     */
    suspend fun deleteCourses(
        delCourses: List<Course>,
        shellList: List<Course>
    ): Flow<Any> {
        return flow {
            val params = ArrayList<SyncCourseParam>()
            for (course in delCourses) {
                // Deletion is a soft delete: the row stays, flagged by userDelFlag 1, with size
                // reset and status INVALIDATE.
                course.userDelFlag = 1
                course.downloadSize = 0
                course.downloadStatus = DownloadStatus.INVALIDATE.code
                val syncCourseParam = SyncCourseParam()
                syncCourseParam.courseId = course.courseId
                syncCourseParam.code = course.code
                syncCourseParam.userDelFlag = course.userDelFlag
                // A blank close time is sent as an empty string here, whereas bookList substitutes
                // the current time.
                syncCourseParam.lastCloseTime = if (course.lastCloseTime.isNullOrBlank()) {
                    ""
                } else {
                    course.lastCloseTime
                }
                params.add(syncCourseParam)
                //这里可以多判断一下有没有同样共享的VR壳书课程 如果没有 才允许删除
                val shellCourse = shellList.find { it.courseId == course.courseId }
                // When the same courseId is also in shellList, files and relation are kept and
                // only the flags change.
                if (null == shellCourse) {
                    // Cleanup errors are logged and swallowed so the remaining courses are still
                    // processed and the server sync still runs.
                    try {
                        deleteDownloadCache(course.courseId, course.textbookUrl, true)
                        Timber.d("删除" + "pdf" + "成功")
                        deleteDownloadCache(course.courseId, course.packageResUrl, true)
                        Timber.d("删除" + "资源" + "成功")
                        findBookRelation(course.courseId).ifNonNull {
                            deleteBookRelation(this)
                        }
                        //删除本地文件夹
                        FileUtils.delete(DirectoryManager.createBookDir(course.courseId))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e(e.message)
                    }
                }
            }
            // Local rows are updated in one transaction before the server call, so the local flags
            // are already saved when the sync result is checked.
            updateInTx(delCourses)
            val result = bookApi.syncCourse(params)
            parseHttpResult(result)
            emit(true)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取激活历史记录
     */
    suspend fun activateHistory(swipeRefresh: Boolean): Flow<List<Course>> = flow {
        // When logged out the server is skipped and only local courses are returned.
        if (this@BookRepository.appDataSource.userLogined()) {
            //读取服务器历史记录,把控数据同步
            val result = bookApi.activateHistory()
            parseHttpResult(result)
            //把根据服务器的历史记录把对应组件塞进去
            for (course in result.data!!) {
                var localCourse: Course? = findCourseByCode(course.code)
                if (null == localCourse) {
                    // Unreleased courses (releaseState 0) get no detail request; they are only
                    // tagged with the current userId.
                    if (0 != course.releaseState) {
                        val idParam = IdParam(course.courseId.toString())
                        //非本地，获取最新的courseDetail
                        val detailResult = bookApi.getCourseDetailById(idParam)
                        parseHttpResult(detailResult)
                        val bookRelation = detailResult.data!!
                        // Activation fields from the history entry are copied onto the detail
                        // first, because createCourse fills the course from that detail.
                        bookRelation.activationMaxNum = course.activationMaxNum
                        bookRelation.activationNum = course.activationNum
                        bookRelation.activationTime = course.activationTime
                        bookRelation.code = course.code
                        createCourse(course, bookRelation)
                    } else {
                        course.userId = this@BookRepository.appDataSource.user().userId
                    }
                    // Courses restored from history are inserted with userDelFlag 1.
                    course.userDelFlag = 1
                    //下载封面
                    val imgName = FileUtils.getFileName(course.coverImageUrl)
                    val bookPath = DirectoryManager.createBookPath(course.courseId, imgName)
                    OKHttpDownloader.downloadImage(course.coverImageUrl, File(bookPath))
                    //插入数据
                    val daoSession = DbUtil.getDaoSession()
                    daoSession.courseDao.insert(course)
                } else {
                    //更新信息
                    localCourse!!.activationMaxNum = course.activationMaxNum
                    localCourse!!.activationNum = course.activationNum
                    localCourse!!.code = course.code
                    localCourse!!.activationTime = course.activationTime
                    localCourse!!.releaseState = course.releaseState
                    localCourse!!.packageSize = course.packageSize
                    // A changed releaseTime marks the local course for update, except during a
                    // swipe refresh, which leaves downloadStatus as it is.
                    if (localCourse!!.releaseTime != course.releaseTime && !swipeRefresh) {
                        localCourse!!.downloadStatus = DownloadStatus.UPDATE.code
                    }
                    update(localCourse!!)
                }
            }

        }
        // All local courses are returned, not only synced ones, sorted newest activation first.
        val all = allLocalCourse()
        //按时间倒序排序
        emit(all.sortedByDescending { it.activationTime })
    }.flowOn(Dispatchers.IO)

    //同步好数据之后查询书籍列表
    @Throws(Throwable::class)
    suspend fun bookList(
        isSync: Boolean,
        swipeRefresh: Boolean
    ): Flow<List<Course>?> {
        return flow {
            // Syncing happens only when the user is logged in and the caller asked for it.
            if (AppContext.appDataSource().userLogined() && isSync) {
                // On first login the visitor id finds courses created as a visitor; after syncing
                // they are reassigned to the real userId.
                val userId =
                    if (AppSettings.isFirst("app_is_first_login_in")) AppContext.appDataSource()
                        .user().visitorUserId else AppContext.appDataSource().user().userId
                val localCourse = allLocalCourseByUserId(userId ?: "")
                if (!localCourse.isNullOrEmpty()) {
                    val params = ArrayList<SyncCourseParam>()
                    for (course in localCourse) {
                        val syncCourseParam = SyncCourseParam()
                        syncCourseParam.courseId = course.courseId
                        syncCourseParam.code = course.code
                        syncCourseParam.userDelFlag = course.userDelFlag
                        // A blank close time is replaced by the current time, formatted by
                        // TimeUtils.
                        syncCourseParam.lastCloseTime =
                            if (course.lastCloseTime.isNullOrBlank()) TimeUtils.millis2String(
                                System.currentTimeMillis()
                            ) else course.lastCloseTime

                        params.add(syncCourseParam)
                    }
                    val result = bookApi.syncCourse(params)
                    parseHttpResult(result)
                    for (course in localCourse) {
                        // Reassigning userId after the sync moves visitor courses to the logged-in
                        // account before the transactional update.
                        course.userId = AppContext.appDataSource().user().userId
                    }
                    updateInTx(localCourse)
                }
            }
            // The null only triggers the chain: bookListTransform and then bookListRefresh produce
            // the list the collector receives.
            emit(null)
        }.flatMapMerge(
            transform = bookListTransform(this@BookRepository)
        ).flatMapMerge(
            transform = bookListRefresh(this@BookRepository, swipeRefresh)
        ).flowOn(Dispatchers.IO)
    }

    /**
     * 本地加载课程
     */
    suspend fun loadLocalCourse(
        sourcePage: Int,
        swipeRefresh: Boolean
    ): Flow<List<Course>> = flow(
        loadLocalCourseBlock(
            sourcePage, swipeRefresh
        )
    ).flowOn(Dispatchers.IO)

    /**
     * 本地加载课程并更新课程
     */
    suspend fun loadLocalCourseAndUpdateCourse(
        sourcePage: Int,
        swipeRefresh: Boolean
    ): Flow<List<Course>> {
        return flow(
            loadLocalCourseAndUpdateBlock(
                this@BookRepository,
                sourcePage, swipeRefresh
            )
        ).flowOn(Dispatchers.IO)
    }

    suspend fun syncCourse(params: MutableList<SyncCourseParam>): Flow<Any> = flow {
        // Logged out or offline, an empty HttpResult is emitted instead of calling the API, so
        // collectors receive a result either way.
        if (!this@BookRepository.appDataSource.userLogined() || !NetworkUtils.isConnected()) {
            emit(HttpResult<Boolean>())
        } else {
            val result = bookApi.syncCourse(params)
            parseHttpResult(result)
            emit(result)
        }
    }.flowOn(Dispatchers.IO)
}
