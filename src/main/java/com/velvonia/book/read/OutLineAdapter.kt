/*
 * Shows a nested outline as a flat list of rows. The adapter walks the tree depth first and lists
 * an item's children only while that item is expanded. It indents each row by its level and passes
 * title taps and expand taps to the two listeners.
 */
package com.velvonia.book.read

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvonia.book.ItemClickListener
import com.velvonia.book.R
import com.zaltero.uiextensions.modules.OutlineModule

/**
 * The outline tree: one row per visible item, children shown under an expanded item. Tapping a
 * title goes to its page; the arrow expands or collapses its children.
 */
class OutLineAdapter(
    private val outline: List<OutlineModule.OutlineItem>?,
    private val onItemClickListener: ItemClickListener<OutlineModule.OutlineItem>,
    private val onExpandClickListener: ItemClickListener<OutlineModule.OutlineItem>
) : RecyclerView.Adapter<OutLineAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_outline_title)
        val expand: TextView = view.findViewById(R.id.tv_outline_expand)
    }

    private val visibleItems = ArrayList<OutlineModule.OutlineItem>()

    /**
     * Depth first, parent before children. For A (expanded, children A1 and A2) followed by B
     * (collapsed, child B1), the rows are A, A1, A2, B. A null list or null children add nothing.
     */
    private fun collect(items: List<OutlineModule.OutlineItem>?) {
        items?.forEach {
            visibleItems.add(it)
            if (it.mIsExpanded) collect(it.mChildren)
        }
    }

    /**
     * The visible list is rebuilt on every count, so onBindViewHolder's positions match the tree
     * as it was at the last count.
     */
    override fun getItemCount(): Int {
        visibleItems.clear()
        collect(outline)
        return visibleItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.read_item_outline, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = visibleItems[position]
        holder.title.text = item.mTitle
        // Each level indents 32 pixels, so a level-2 item starts 64 pixels in.
        holder.title.setPadding(item.mLevel * 32, 0, 0, 0)
        holder.title.setOnClickListener { onItemClickListener.clickItem(item) }
        val hasChildren = !item.mChildren.isNullOrEmpty()
        // INVISIBLE rather than GONE keeps the arrow's space, so leaf titles line up with their
        // siblings.
        holder.expand.visibility = if (hasChildren) View.VISIBLE else View.INVISIBLE
        holder.expand.text = if (item.mIsExpanded) "−" else "+"
        // Only the tap is reported; mIsExpanded is not changed here, so the rows change only after
        // the caller updates the item and the list is laid out again.
        holder.expand.setOnClickListener { onExpandClickListener.clickItem(item) }
    }
}
