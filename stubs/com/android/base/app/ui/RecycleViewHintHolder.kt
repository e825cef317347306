// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The empty and error views of a RecyclerView, inflated from their layouts with their click listeners. */
class RecycleViewHintHolder private constructor(val noDataView: View, val errorView: View) {

    class Builder {
        private var context: Context? = null
        private var recyclerView: RecyclerView? = null
        private var emptyViewRes = 0
        private var errorViewRes = 0
        private var noDataListener: View.OnClickListener? = null
        private var errorViewListener: View.OnClickListener? = null

        fun context(context: Context?) = apply { this.context = context }
        fun recycleView(recyclerView: RecyclerView) = apply { this.recyclerView = recyclerView }
        fun emptyViewRes(layout: Int) = apply { emptyViewRes = layout }
        fun errorViewRes(layout: Int) = apply { errorViewRes = layout }
        fun noDataListener(listener: View.OnClickListener) = apply { noDataListener = listener }
        fun errorViewListener(listener: View.OnClickListener) = apply { errorViewListener = listener }

        fun build(): RecycleViewHintHolder {
            val parent = requireNotNull(recyclerView) { "recycleView is required" }
            val inflater = LayoutInflater.from(context ?: parent.context)
            val empty = inflater.inflate(emptyViewRes, parent, false).apply { setOnClickListener(noDataListener) }
            val error = inflater.inflate(errorViewRes, parent, false).apply { setOnClickListener(errorViewListener) }
            return RecycleViewHintHolder(empty, error)
        }
    }
}
