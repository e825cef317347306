/*
 * Downloads a course's textbook PDF and then its content zip through RxDownload, posting Progress
 * and RefreshEvent objects on the event bus and finishing with onCheckEnd. The course is resolved
 * from activateCode at construction. download() reads the stored relation row: a DONE status ends
 * the check at once; otherwise it parses the relation JSON into bookRelation and picks the
 * PDF-then-zip path, or the zip alone when the PDF file already exists. Progress totals add the
 * textbook size to the package size, so one bar spans both files. When the zip arrives it is
 * extracted on the IO scheduler, the row status is persisted, and the result is posted on the main
 * thread. courseId, bookRelation and findBookRelation are filled in by download() and read by the
 * later steps.
 */
package com.velvonia.sdk.base.downloader

import com.android.base.kotlin.ifNonNull
import com.android.base.rx.subscribeIgnoreError
import com.android.base.utils.ResourceUtils
import com.android.network.gson.GsonUtils
import com.blankj.utilcode.util.FileUtils

import com.velvonia.book.RefreshEvent
import com.velvonia.book.bean.BookRelation
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.R
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.widget.TipsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import zlc.season.rxdownload3.RxDownload
import zlc.season.rxdownload3.core.Deleted
import zlc.season.rxdownload3.core.Downloading
import zlc.season.rxdownload3.core.Failed
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.Succeed
import zlc.season.rxdownload3.core.Suspend
import zlc.season.rxdownload3.core.Waiting
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * 基础数据模型下载,包含教材和附件的下载
 */
abstract class DownloadChecker(var activateCode: String = "") {
    /**
     * Set once in init from activateCode; null means no course matches, and download() then ends
     * immediately.
     */
    var course: Course? = null
    /**
     * Copied from course inside download(); it is 0 until then and keys the book directory and the
     * cache cleanup.
     */
    var courseId: Long = 0
    /**
     * Parsed from the stored relation JSON and left null when that JSON is blank; its URLs and
     * sizes drive both downloads.
     */
    var bookRelation: BookRelation? = null

    /**
     * Stored row for the course: its downloadStatus is read to skip finished work and written
     * after extraction.
     */
    private var findBookRelation: TBBookRelation? = null

    /**
     * Runs only at construction, so assigning activateCode later does not reload course.
     */
    init {
        course = BookUtils.findCourseByCode(activateCode)
    }

    /**
     * Hook for subclasses, reached on every path that ends a check.
     */
    open fun onCheckEnd(success: Boolean) {}

    fun download() {
        if (course == null) {
            Timber.d("course == null")
            onCheckEnd(true)
            return
        }
        // Falls back to 0 only if course were null, which the guard above has excluded.
        courseId = course?.courseId ?: 0
        findBookRelation = BookUtils.findBookRelation(courseId)
        // 之前已经下载完成则不需要再下载
        findBookRelation?.let {
            if (it.downloadStatus == DownloadStatus.DONE.code) {
                onCheckEnd(true)
                Timber.d("之前已经下载完成")
                // A 100/100 progress is posted so listeners show a full bar even though nothing is
                // downloaded.
                EventBusManager.getInstance()
                    .post(Progress(100, 100, code = course?.code ?: ""))
                // Returning here keeps a finished course from being parsed and fetched again.
                return
            }
        }

        findBookRelation?.let {relation->
            relation.relationJson.let {bookjson->
                if(!bookjson.isNullOrBlank()){
                    bookRelation = GsonUtils.gson().fromJson(bookjson,BookRelation::class.java)
                }
            }
        }
        // The PDF is looked up by the last segment of its URL under the course's book path.
        val fileName = FileUtils.getFileName(bookRelation?.textbookUrl)
        if (!FileUtils.isFileExists(
                DirectoryManager.createBookPath(
                    course?.courseId,
                    fileName
                )
            )
        ) {
            // The PDF download continues into downloadPackage on success, so both files are
            // fetched in order.
            downloadPdfAndPackage()
        } else {
            //如果pdf存在,直接下载package
            downloadPackage()
        }

    }

    /**
     * 下载pdf和package
     */
    private fun downloadPdfAndPackage() {
        val fileName = FileUtils.getFileName(bookRelation?.textbookUrl)
        val saveFilePath = DirectoryManager.createBookDir(courseId)

        val textbookUrl = bookRelation?.textbookUrl ?: ""
        val mission = Mission(textbookUrl, fileName, saveFilePath)
        // This subscription only logs; it does not decide whether the mission below is created.
        RxDownload.isExists(mission)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.d("mission ${bookRelation?.textbookUrl} isExists $it")
            }

        RxDownload.create(mission, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is Failed -> {
                        Timber.e("下载错误 ${it.throwable.message}")
                        // Error handling, including onCheckEnd, runs for every failure, with or
                        // without a message.
                        TipsManager.showMessage(ResourceUtils.getString(R.string.error_net_error))
                        // The error refresh and onCheckEnd run in the callback that follows
                        // clearing the mission.
                        subscribeIgnoreError(RxDownload.clear(mission)) {
                            Timber.d("下载错误")
                            EventBusManager.getInstance()
                                .post(
                                    RefreshEvent(
                                        DownloadStatus.ERROR.code,
                                        activateCode = course?.code ?: ""
                                    )
                                )
                            onCheckEnd(true)
                        }
                    }
                    is Succeed -> {
                        //文件下载成功

                        var progress: Long = bookRelation?.textbookSize!!
                        // The denominator covers both files: with a 40 MB textbook and a 60 MB
                        // package, 20 MB of PDF reads as 20 of 100.
                        progress += bookRelation?.packageSize!!
                        EventBusManager.getInstance()
                            .post(
                                Progress(
                                    it.downloadSize,
                                    progress,
                                    code = course?.code ?: ""
                                )
                            )
                        // Continues the chain to the zip only after the PDF has fully arrived.
                        downloadPackage()
                    }
                    is Downloading -> {
                        var progress: Long = bookRelation?.textbookSize!!
                        progress += bookRelation?.packageSize!!
                        EventBusManager.getInstance()
                            .post(
                                Progress(
                                    it.downloadSize,
                                    progress,
                                    code = course?.code ?: ""
                                )
                            )
                    }
                    is Suspend -> {
                        Timber.d("Suspend")
                        // A suspended mission is restarted at once, so a pause does not stall the
                        // check.
                        RxDownload.start(mission).subscribeIgnoreError { }
                    }
                }
            }

    }

    fun downloadPackage() {
        // A missing relation gives an empty URL and an empty file name.
        val zipUrl = bookRelation?.zipUrl ?: ""
        val fileName = FileUtils.getFileName(zipUrl)
        val saveFilePath = DirectoryManager.createBookDir(courseId)
        val mission = Mission(zipUrl, fileName, saveFilePath)
        RxDownload.isExists(mission)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.d("mission ${zipUrl} isExists $it")
            }
        RxDownload.create(mission, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is Downloading -> {
                        // Offsetting by the textbook size continues the bar from where the PDF
                        // left it: 40 MB textbook and 30 of 60 MB zip posts 70 of 100.
                        EventBusManager.getInstance()
                            .post(
                                Progress(
                                    it.downloadSize + bookRelation?.textbookSize!!,
                                    it.totalSize + bookRelation?.textbookSize!!,
                                    code = course?.code ?: ""
                                )
                            )
                    }
                    is Failed -> {
                        Timber.e("下载错误 ${it.throwable.message}")

                        TipsManager.showMessage(ResourceUtils.getString(R.string.error_net_error))
                        // Clearing here is keyed by the zip URL rather than the Mission object.
                        RxDownload.clear(zipUrl)
                            .subscribe {
                                Timber.d("下载错误")
                                EventBusManager.getInstance()
                                    .post(
                                        RefreshEvent(
                                            DownloadStatus.ERROR.code,
                                            activateCode = course?.code ?: ""
                                        )
                                    )
                                onCheckEnd(true)
                            }
                    }
                    is Succeed -> {
                        //文件下载成功
                        val succeed = it
                        // Extraction runs on the IO scheduler; the relation is marked DONE, the full
                        // progress posted and the check ended only once unzipping has finished.
                        runOnIO(Runnable {
                            // 需要检查解压,删除zip
                            val path = saveFilePath + fileName
                            // The full progress on success, the error refresh on failure.
                            val event: Any = try {
                                // Extracts into the same directory that holds the zip; any
                                // IOException, including a rejected entry, takes the catch branch.
                                unzipInto(path, saveFilePath)
                                // 删除zip
                                FileUtils.delete(path)
                                // Cache entries for both URLs are removed only after extraction
                                // has succeeded.
                                BookUtils.deleteDownloadCache(
                                    courseId,
                                    bookRelation?.textbookUrl ?: ""
                                )

                                Timber.d("删除pdf成功")
                                BookUtils.deleteDownloadCache(courseId, zipUrl)
                                Timber.d("删除zip成功")
                                // 更新状态
                                findBookRelation.ifNonNull {
                                    // DONE is what lets the next download() call return early.
                                    downloadStatus = DownloadStatus.DONE.code
                                    BookUtils.updateBookRelation(this)
                                }
                                // The try's last expression becomes the event to post.
                                Progress(succeed.downloadSize, succeed.totalSize, code = course?.code ?: "")
                            } catch (e: Exception) {
                                // 失效
                                findBookRelation.ifNonNull {
                                    // On extraction failure the row is set to INVALIDATE, so it is
                                    // not treated as finished next time.
                                    downloadStatus = DownloadStatus.INVALIDATE.code
                                    BookUtils.updateBookRelation(this)
                                }
                                Timber.e("解压失败 ${e.message}")
                                BookUtils.deleteDownloadCache(courseId, zipUrl, true)
                                e.printStackTrace()
                                RefreshEvent(DownloadStatus.ERROR.code, activateCode = course?.code ?: "")
                            }
                            // Posting and onCheckEnd are moved back to the main thread, matching
                            // the other status handlers.
                            AndroidSchedulers.mainThread().scheduleDirect {
                                EventBusManager.getInstance().post(event)
                                onCheckEnd(true)
                            }
                        })
                    }
                    is Suspend -> {
                        Timber.d("Suspend")
                        RxDownload.start(mission).subscribeIgnoreError { }
                    }
                    is Deleted -> {
                        // Deleted, Waiting and any other status are only logged and do not end the
                        // check.
                        Timber.d("Deleted status")
                    }
                    is Waiting -> {
                        Timber.d("Waiting status")
                    }
                    else -> {
                        Timber.d("other status")
                    }
                }
            }

    }

    fun runOnIO(runnable: Runnable) {
        // Runs the task on the app's IO scheduler without waiting for it.
        AppContext.schedulerProvider().io().scheduleDirect(runnable)
    }

    /**
     * Writes every entry under destDir, comparing canonical paths so that ".." segments and
     * symbolic links are resolved before the check.
     */
    private fun unzipInto(zipPath: String, destDir: String) {
        val dest = File(destDir).canonicalFile
        ZipFile(zipPath).use { zip ->
            for (entry in zip.entries().asSequence()) {
                val target = File(dest, entry.name).canonicalFile
                // The appended separator stops a sibling such as "books2" from passing as inside
                // "books"; an entry "../x" canonicalizes to the parent and is rejected.
                if (target != dest && !target.path.startsWith(dest.path + File.separator)) {
                    throw IOException("Entry outside target dir: ${entry.name}")
                }
                // Directory entries only create folders and have no data to copy.
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // Parents are created for file entries because an archive need not list a
                    // file's folders before the file.
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        target.outputStream().use { output -> input.copyTo(output) }
                    }
                }
            }
        }
    }
}
