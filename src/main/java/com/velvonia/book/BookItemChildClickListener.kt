/*
 * Turns taps on a book row's progress and delete buttons into actions on the fragment's view
 * model, the sequential download executor and the list adapter. The progress button restores a row
 * flagged for deletion; otherwise it branches on the row's downloadStatus to update the book,
 * pause the active download, check a new download or resume a paused one. The delete button
 * toggles the row's deletion flag and then redraws the delete label and the select-all button from
 * the flags of all rows. Rows are the adapter's Course objects, changed in place and redrawn with
 * notifyItemChanged.
 */
package com.velvonia.book

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.base.utils.ResourceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.downloader.DownloadTask
import com.velvonia.sdk.base.utils.SequentialUITaskExecutor
import com.velvonia.sdk.base.widget.MyRadioButton
import com.velvonia.sdk.base.widget.TipsManager
import timber.log.Timber
import zlc.season.rxdownload3.RxDownload

/**
 * Handles the per-row buttons of the book list.
 */
class BookItemChildClickListener(private val fragment: BookFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter data directly, and later status changes are written
        // onto this same object.
        val course = fragment.bookAdapter.data[position]
        when (view.id) {
            R.id.progressBtn -> {
                Timber.d("downloadStatus ${course.downloadStatus}")
                // A userDelFlag of 1 is the mark the delete button sets, so pressing progress on a
                // marked row calls recovery instead of starting any download action.
                if (course.userDelFlag == 1) {
                    fragment.bookViewModel.recovery(course)
                } else {
                    // Releases in state 0 are blocked with a message, but only while the delete
                    // buttons are hidden.
                    if (course.releaseState == 0 && !fragment.showDeleteBtn) {
                        TipsManager.showMessage("书籍正在准备中，请稍后重试")
                        return
                    }

                    when {
                        // Each branch tests the same status value, so at most one runs, and
                        // statuses not listed fall through to the empty else.
                        course.downloadStatus == DownloadStatus.UPDATE.code -> {
                            fragment.bookViewModel.updateBook(course)
                        }
                        course.downloadStatus == DownloadStatus.RUNNING.code -> {
                            fragment.isLoading = true
                            val fileName: String = FileUtils.getFileName(course.textbookUrl)
                            // Pause the pdf download until the pdf file exists, then the resource package
                            if (!FileUtils.isFileExists(DirectoryManager.createBookPath(course.courseId, fileName))) {
                                // The UI change is posted with runOnUiThread, and it is skipped if
                                // the fragment has no activity, while the executor is still told
                                // the task for course.code is finished.
                                RxDownload.clear(course.textbookUrl).subscribe({
                                    fragment.activity?.runOnUiThread {
                                        course.downloadStatus = DownloadStatus.PAUSE.code
                                        fragment.bookAdapter.notifyItemChanged(position)
                                    }
                                    Timber.d("暂停成功pdf")
                                    SequentialUITaskExecutor.finished(course.code, true)
                                }, {
                                    // On failure the row keeps its RUNNING status and the executor
                                    // is not notified, so the button can be pressed again to retry
                                    // the pause.
                                    TipsManager.showMessage("暂停失败，请重试")
                                    Timber.e(it, "Kotlin subscribe: ")
                                })
                            } else {
                                RxDownload.clear(course.packageResUrl).subscribe({
                                    fragment.activity?.runOnUiThread {
                                        course.downloadStatus = DownloadStatus.PAUSE.code
                                        fragment.bookAdapter.notifyItemChanged(position)
                                    }
                                    Timber.d("暂停成功zip")
                                    SequentialUITaskExecutor.finished(course.code, true)
                                }, {
                                    TipsManager.showMessage("暂停失败，请重试")
                                    Timber.e(it, "Kotlin subscribe: ")
                                })
                            }
                            fragment.isLoading = false

                        }
                        course.downloadStatus == DownloadStatus.INVALIDATE.code || course.downloadStatus == DownloadStatus.PAUSE.code -> {

                            // The connection check runs before both the INVALIDATE and the PAUSE
                            // branches, so neither checkDownload nor a resume is attempted
                            // offline.
                            if (!NetworkUtils.isConnected()) {
                                TipsManager.showMessage(ResourceUtils.getString(R.string.error_net_error))
                                Timber.d(ResourceUtils.getString(R.string.error_net_error))
                                return
                            }
                            // INVALIDATE is handed to the view model's checkDownload, while PAUSE
                            // is resumed here by queuing the resource package download.
                            if (course.downloadStatus == DownloadStatus.INVALIDATE.code) {
                                fragment.bookViewModel.checkDownload(course)
                            } else {
                                // When another task is already running, the row is shown as
                                // RUNNABLE (queued); otherwise its status is left as it is before
                                // execute is called.
                                if (SequentialUITaskExecutor.hasRunningTask()) {
                                    course.downloadStatus = DownloadStatus.RUNNABLE.code
                                    fragment.bookAdapter.notifyItemChanged(position)
                                }
                                // The task is keyed by course.code, the same key that finished and
                                // removeTask use elsewhere.
                                SequentialUITaskExecutor.execute(
                                    DownloadTask(course.code, course.packageResUrl)
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }

            }
            R.id.delBtn -> {
                // Any value other than 1 becomes 1, and 1 becomes 0.
                course.userDelFlag = if (course.userDelFlag == 1) 0 else 1
                fragment.bookAdapter.notifyItemChanged(position)
                // The selection is rebuilt from every row after each toggle, not tracked
                // incrementally.
                val selectedList = fragment.bookAdapter.data.filter { it.userDelFlag == 1 }
                if (selectedList.isEmpty()) {
                    // The delete label is grey when nothing is marked and red as soon as one row
                    // is.
                    fragment.requireView().findViewById<TextView>(R.id.tvDelete).setTextColor(ContextCompat.getColor(fragment.activity!!, R.color.gray_level4))
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.tvDelete).setTextColor(ContextCompat.getColor(fragment.activity!!, R.color.red_main))
                }
                // Select-all is checked only when every row is marked: with 3 rows, 3 marked gives
                // true and 2 marked gives false.
                fragment.allSelectChecked = selectedList.size == fragment.bookAdapter.data.size
                fragment.requireView().findViewById<MyRadioButton>(R.id.allSelectBtn).isChecked = fragment.allSelectChecked
            }
        }
    }
}
