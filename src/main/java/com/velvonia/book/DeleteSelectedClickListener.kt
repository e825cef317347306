/*
 * Deletes every book row whose userDelFlag is 1, after the user confirms in a dialog, and does
 * nothing when no row is marked. On confirm, the marked rows are first removed from the adapter's
 * list and the list state is redrawn. Each removed course then has its download fields reset, gets
 * a SyncCourseParam, and is released from the download executor. Its local files are deleted if no
 * remaining row shares its courseId. Finally the changed courses are saved together and the sync
 * list is passed to the view model.
 */
package com.velvonia.book

import android.view.View
import android.widget.ImageView
import com.android.base.kotlin.gone
import com.android.base.kotlin.ifNonNull
import com.blankj.utilcode.util.FileUtils
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.utils.SequentialUITaskExecutor
import com.velvonia.sdk.base.widget.Dialogs
import com.velvonia.sdk.base.widget.MyRadioButton
import com.velvonia.sdk.base.widget.TipsManager
import timber.log.Timber

class DeleteSelectedClickListener(private val fragment: BookFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val selectedList = fragment.bookAdapter.data.filter { it.userDelFlag == 1 }
        if (selectedList.isEmpty()) {
            return
        }
        Dialogs.showConfirmDialog(fragment.requireContext()) {
            setMessage("确定删除选中课本?")
            setPositiveText("确认")
            setNegativeText("取消")
            setPositiveListener{ dialog ->
                val bookList = arrayListOf<Course>()
                // Removing through the list's own iterator drops the marked rows in one pass while
                // collecting them into bookList, before the adapter is told the data changed.
                fragment.bookAdapter.data.iterator().let { mutableIterator ->
                    while (mutableIterator.hasNext()) {
                        val course = mutableIterator.next()
                        if (course.userDelFlag == 1) {
                            bookList.add(course)
                            mutableIterator.remove()
                        }
                    }
                }
                // Once no rows remain, the no-data view is shown and the add-book image is hidden.
                if (fragment.bookAdapter.data.isNullOrEmpty()) {
                    fragment.bookAdapter.setEmptyView(fragment.mHintHolder.noDataView)
                    fragment.requireView().findViewById<ImageView>(R.id.imgAddBook).gone()
                }
                fragment.allSelectChecked = false
                fragment.requireView().findViewById<MyRadioButton>(R.id.allSelectBtn).isChecked = fragment.allSelectChecked
                fragment.bookAdapter.notifyDataSetChanged()

                val syncList = arrayListOf<SyncCourseParam>()
                bookList.forEach { course ->
                    course.userDelFlag = 1
                    // The saved course keeps userDelFlag 1, and downloadSize is reset to 0.
                    course.downloadSize = 0
                    syncList.add(
                        SyncCourseParam().apply {
                            courseId = course.courseId
                            code = course.code
                            userDelFlag = course.userDelFlag
                            // A null or blank value is sent as an empty string, so "  " becomes
                            // "", while "12:00" is sent unchanged.
                            lastCloseTime = if (course.lastCloseTime.isNullOrBlank()) {
                                ""
                            } else {
                                course.lastCloseTime
                            }
                        }
                    )

                    // A running download is finished in the executor and a queued (RUNNABLE) one
                    // is removed from its queue, while other states need no executor call.
                    if (course.downloadStatus == DownloadStatus.RUNNING.code) {
                        SequentialUITaskExecutor.finished(course.code, true)
                    } else if (course.downloadStatus == DownloadStatus.RUNNABLE.code) {
                        SequentialUITaskExecutor.removeTask(course.code)
                    }
                    // INVALIDATE is the status the progress button handles through checkDownload,
                    // so a restored course is checked before it downloads again.
                    course.downloadStatus = DownloadStatus.INVALIDATE.code
                    // Local files are only removed when no remaining item refers to the same course
                    if (fragment.bookAdapter.data.firstOrNull { it.courseId == course.courseId } == null) {
                        // The steps run in order (pdf cache, resource cache, relation status, book
                        // directory), and an exception skips the rest for this course only, while
                        // the loop goes on to the next course.
                        try {
                            BookUtils.deleteDownloadCache(course.courseId, course.textbookUrl, true)
                            Timber.d("删除pdf成功")
                            BookUtils.deleteDownloadCache(course.courseId, course.packageResUrl, true)
                            Timber.d("删除资源成功")
                            BookUtils.findBookRelation(course.courseId).ifNonNull {
                                downloadStatus = DownloadStatus.INVALIDATE.code
                                BookUtils.updateBookRelation(this)
                            }
                            FileUtils.delete(DirectoryManager.createBookDir(course.courseId))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e(e.message)
                        }

                    }
                }
                // The courses are saved in one call after the loop, and the sync request is sent
                // even if some file deletion failed.
                BookUtils.updateInTx(bookList)
                TipsManager.showMessage("删除成功")
                fragment.bookViewModel.globalSyncCourse(syncList)
            }
            setNegativeListener{ dialog ->
                dialog.dismiss()
            }
        }
    }

}
