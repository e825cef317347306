/*
 * Binds each Course row into the item layout. It picks the ProgressButton's label, icon and
 * progress from the course's download status, and marks the row readable or unreadable by whether
 * the textbook file exists locally. It also uses sourcePage to choose which of two panels to show.
 * The two public fields isShowDelBtn and sourcePage are read on every bind, so the caller must
 * redraw rows after changing them. Inside convert the steps run in order, and the final sourcePage
 * 2 block overrides the button text, icon and visibility set earlier by the status branches.
 */
package com.velvonia.book

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.kotlin.gone
import com.android.base.kotlin.invisible
import com.android.base.kotlin.visible
import com.android.base.utils.BaseUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.downloader.ratio
import com.velvonia.sdk.base.widget.MyRadioButton
import com.velvonia.sdk.base.widget.ProgressButton

class BookAdapter(data: ArrayList<Course>?) : BaseQuickAdapter<Course, BaseViewHolder>(R.layout.layout_item_book, data) {
    /**
     * When true and sourcePage is 1, each row shows its delete radio button and hides the progress
     * button.
     */
    var isShowDelBtn: Boolean = false
    /**
     * Only the values 1 and 2 are tested; any other value takes the non-1 branches but skips the
     * final override block.
     */
    var sourcePage = 1
    /**
     * Recycled views keep whatever a previous item set, which is why each branch sets text, icon
     * and status itself; a status code matching no branch leaves the earlier text and icon in
     * place.
     */
    override fun convert(holder: BaseViewHolder, item: Course) {
        val pb = holder.getView<ProgressButton>(R.id.progressBtn);
        val drawable = BaseUtils.getResources().getDrawable(R.drawable.icon_updates)
        // The button is hidden when the course is done, or when delete mode is on with sourcePage
        // 1; otherwise it is shown, though the DONE branch below hides it again.
        if ((isShowDelBtn && sourcePage == 1) || item.downloadStatus == DownloadStatus.DONE.code) {
            invisible(pb)
        } else {
            visible(pb)
        }
        when {
            item.downloadStatus == DownloadStatus.UPDATE.code -> {
                pb.text = "更新"
                // Bounds must be set before setCompoundDrawables, because that call draws with the
                // drawable's own bounds rather than its intrinsic size.
                drawable!!.setBounds(0, 0, 30, 31)
                pb.setCompoundDrawables(drawable, null, null, null)
                pb.setStatus(ProgressButton.Status.NORMAL)
            }
            item.downloadStatus == DownloadStatus.DONE.code -> {
                //已完成
                invisible(pb)
            }
            item.downloadStatus == DownloadStatus.RUNNABLE.code -> {
                //队列
                pb.text = "队列"
                val drawable = BaseUtils.getResources().getDrawable(R.drawable.icon_lineups)
                drawable!!.setBounds(0, 0, 30, 31)
                pb.setCompoundDrawables(drawable, null, null, null)
                pb.setStatus(ProgressButton.Status.NORMAL)
            }
            item.downloadStatus == DownloadStatus.INVALIDATE.code -> {
                //初始状态
                pb.text = "下载"
                val drawable = BaseUtils.getResources().getDrawable(R.drawable.icon_downloads)
                drawable!!.setBounds(0, 0, 30, 31)
                pb.setCompoundDrawables(drawable, null, null, null)
                pb.setStatus(ProgressButton.Status.NORMAL)
            }
            item.downloadStatus == DownloadStatus.PAUSE.code -> {
                //暂停
                pb.text = "继续"
                val drawable = BaseUtils.getResources().getDrawable(R.drawable.icon_downloads)
                drawable!!.setBounds(0, 0, 30, 31)
                pb.setCompoundDrawables(drawable, null, null, null)
                pb.setStatus(ProgressButton.Status.NORMAL)
            }
            item.downloadStatus == DownloadStatus.RUNNING.code -> {
                //下载中
                pb.setCompoundDrawables(null, null, null, null)
                // Progress falls back to 0 when either size is missing; otherwise toInt truncates
                // the ratio value, so 42.7 becomes 42.
                if (item.downloadSize != null && item.packageSize != null) {
                    pb.updateProgress(ratio(item.downloadSize!!, item.packageSize!!).toInt())
                } else {
                    pb.updateProgress(0)
                }
                // HIGHLIGHT is set only for the running state; every other branch resets the
                // button to NORMAL.
                pb.setStatus(ProgressButton.Status.HIGHLIGHT)
            }
        }

        val tvBookName = holder.getView<TextView>(R.id.tvBookName);
        tvBookName.text = item.courseName;

        val tvTime = holder.getView<TextView>(R.id.tvTime);
        tvTime.text = item.lastCloseTime

        val tvIsRead = holder.getView<TextView>(R.id.tvIsRead);

        val imgCoverbg = holder.getView<ImageView>(R.id.imgCoverbg);

        // The local path is built from the course id and the file name taken from the remote URL;
        // readability depends only on whether that file exists.
        val textbookName = FileUtils.getFileName(item.textbookUrl)
        val textbookLocalAddress = DirectoryManager.createBookPath(item.courseId, textbookName)
        if (FileUtils.isFileExists(textbookLocalAddress)) {
            // With sourcePage 1, an existing file always shows as readable; otherwise userDelFlag
            // 1 greys the row and shows the cover overlay even though the file exists.
            if (sourcePage == 1) {
                //可阅读
                tvBookName.setTextColor(ContextCompat.getColor(context, R.color.black))
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
                tvIsRead.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
                tvIsRead.text = "可阅读"
                gone(imgCoverbg)
            } else {
                if (item.userDelFlag == 1) {
                    //不可阅读
                    tvBookName.setTextColor(ContextCompat.getColor(context, R.color.gray_level4))
                    tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray_level4))
                    tvIsRead.setTextColor(ContextCompat.getColor(context, R.color.red_main))
                    tvIsRead.text = "不可阅"
                    visible(imgCoverbg)
                } else {
                    //可阅读
                    tvBookName.setTextColor(ContextCompat.getColor(context, R.color.black))
                    tvTime.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
                    tvIsRead.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
                    tvIsRead.text = "可阅读"
                    gone(imgCoverbg)
                }
            }
        } else {
            // A missing textbook file greys the row and marks it unreadable, whatever sourcePage
            // or userDelFlag is.
            tvBookName.setTextColor(ContextCompat.getColor(context, R.color.gray_level4))
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.gray_level4))
            tvIsRead.setTextColor(ContextCompat.getColor(context, R.color.red_main))
            tvIsRead.text = "不可阅"
            visible(imgCoverbg)
        }

        val imgCover = holder.getView<ImageView>(R.id.imgCover);
        val coverImageName = FileUtils.getFileName(item.coverImageUrl)
        val coverImageLocalAddress = DirectoryManager.createBookPath(item.courseId, coverImageName)
        // The cover is loaded from the same per-course folder when the file is present, otherwise
        // from coverImageUrl directly.
        if (FileUtils.isFileExists(coverImageLocalAddress)) {
            ImageLoaderFactory.getImageLoader().display(imgCover, coverImageLocalAddress)
        } else {
            ImageLoaderFactory.getImageLoader().display(imgCover, item.coverImageUrl)
        }

        val llBookShell = holder.getView<LinearLayout>(R.id.llBookShell)
        val llHisActivate = holder.getView<LinearLayout>(R.id.llHisActivate)
        val tvHisBookName = holder.getView<TextView>(R.id.tvHisBookName)
        val tvActivateNum = holder.getView<TextView>(R.id.tvActivateNum)
        val tvActivateDate = holder.getView<TextView>(R.id.tvActivateDate)
        val tvActivateCode = holder.getView<TextView>(R.id.tvActivateCode)
        // sourcePage 1 shows the llBookShell panel with the delete button, whose checked state
        // mirrors userDelFlag 1; any other value shows the activation details panel instead.
        if (1 == sourcePage) {
            val delBtn = holder.getView<MyRadioButton>(R.id.delBtn)
            if (isShowDelBtn) {
                visible(delBtn)
            } else {
                gone(delBtn)
            }
            delBtn.isChecked = item.userDelFlag == 1
            visible(llBookShell)
            gone(llHisActivate)
        } else {
            gone(llBookShell)
            visible(llHisActivate)
            tvHisBookName.text = item.courseName
            // The counts render as used over max, e.g. activationNum 2 and activationMaxNum 5 give
            // (2/5).
            tvActivateNum.text = "激活次数：(${item.activationNum}/${item.activationMaxNum})"
            tvActivateDate.text = "激活时间：${item.activationTime}"
            tvActivateCode.text = "激活码：${item.code}"
        }

        // This runs after the status branches, so for a flagged row on sourcePage 2 it replaces
        // any status text and icon with a restore or activate label chosen by login state.
        if (sourcePage == 2 && item.userDelFlag == 1) {
            var drawable: Drawable? = null
            if (AppContext.appDataSource().userLogined()) {
                pb.text = "恢复"
                drawable = BaseUtils.getResources().getDrawable(R.drawable.icon_recovery)
            } else {
                pb.text = "激活"
                drawable = BaseUtils.getResources().getDrawable(R.drawable.icon_active)
            }

            drawable!!.setBounds(0, 0, 30, 31)
            pb.setCompoundDrawables(drawable, null, null, null)
            pb.setStatus(ProgressButton.Status.NORMAL)

            // The button is hidden only when activations are used up and no user is logged in;
            // with 5 of 5 used, a logged-in user still sees restore.
            if (item.activationNum == item.activationMaxNum && !AppContext.appDataSource().userLogined()) {
                invisible(pb)
            } else {
                visible(pb)
            }
        }
    }
}
