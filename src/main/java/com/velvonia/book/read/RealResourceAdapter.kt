/*
 * Binds each BookResource into a list row that shows its name with a leading icon, and hands taps
 * on that text to the supplied listener. Each bind also asks DirectoryManager to create a book
 * path from courseId and the file name taken from the resource URL, so callers should set courseId
 * before rows bind.
 */
package com.velvonia.book.read

import android.widget.TextView
import com.android.base.kotlin.leftDrawable
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvonia.book.ItemClickListener
import com.velvonia.book.R
import com.velvonia.book.bean.BookResource
import com.velvonia.sdk.base.config.DirectoryManager

class RealResourceAdapter(data: ArrayList<BookResource>, var level: Int = 0, var onItemClickListener: ItemClickListener<BookResource>) :
    BaseQuickAdapter<BookResource, BaseViewHolder>(R.layout.read_item_real_resource, data) {

    /**
     * Stays 0 until the caller assigns it, so rows bound before that pass 0 to createBookPath.
     */
    var courseId: Long = 0
    override fun convert(holder: BaseViewHolder, item: BookResource) {
        item.run {

            holder.getView<TextView>(R.id.tv_resource).run {
                leftDrawable(R.drawable.icon_yuan)
                compoundDrawablePadding = SizeUtils.dp2px(9f)
                text = name

                val fileName = FileUtils.getFileName(item.url)
                DirectoryManager.createBookPath(courseId, fileName)
                setOnClickListener {
                    onItemClickListener.clickItem(item)
                }
            }
        }

    }
}
