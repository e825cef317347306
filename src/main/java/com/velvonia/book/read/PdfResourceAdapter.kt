/*
 * Lists a page's resource groups by name. A group whose isExpand is set shows an inner list of its
 * resources, built with a fresh RealResourceAdapter at each bind. Group taps and resource taps go
 * to the two listeners, and the course id set on this adapter is passed to every inner adapter.
 */
package com.velvonia.book.read

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvonia.book.ItemClickListener
import com.velvonia.book.R
import com.velvonia.book.bean.BookResource
import com.velvonia.book.bean.DigitalAudio

/**
 * The page's resource groups; an expanded group lists its resources with a RealResourceAdapter.
 */
class PdfResourceAdapter(
    private val groups: ArrayList<DigitalAudio>,
    private val onGroupClickListener: ItemClickListener<DigitalAudio>,
    private val onResourceClickListener: ItemClickListener<BookResource>
) : RecyclerView.Adapter<PdfResourceAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_resource_group)
        val resources: RecyclerView = view.findViewById(R.id.rv_resource_group)
    }

    /**
     * Defaults to 0; it reaches the inner adapters only when they are built at bind time, so set
     * it before the rows bind.
     */
    private var courseId: Long = 0

    fun setCourseId(courseId: Long) {
        this.courseId = courseId
    }

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.read_item_resource_group, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groups[position]
        holder.name.text = group.name
        holder.name.setOnClickListener { onGroupClickListener.clickItem(group) }
        // A collapsed group hides its inner list and leaves the old adapter in place.
        holder.resources.visibility = if (group.isExpand) View.VISIBLE else View.GONE
        if (group.isExpand) {
            holder.resources.layoutManager = LinearLayoutManager(holder.itemView.context)
            // The inner adapter gets its own ArrayList copy, so changes to it leave
            // group.resourceList untouched; group.level is passed along with the list.
            holder.resources.adapter = RealResourceAdapter(ArrayList(group.resourceList), group.level, onResourceClickListener)
                .also { it.courseId = courseId }
        }
    }
}
