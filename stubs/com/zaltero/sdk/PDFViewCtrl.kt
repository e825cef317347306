// Stand-in for the proprietary PDF SDK (com.zaltero), a renderer that is not rebuilt: the document and its outline are read with Apache PDFBox; a page shows as a plain view with its number.
package com.zaltero.sdk

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.zaltero.sdk.pdf.PDFDoc

/** The document view: shows the current page's number; gotoPage moves between pages. */
class PDFViewCtrl(context: Context?) : FrameLayout(context!!) {

    /** The extensions that drive this view. */
    interface UIExtensionsManager

    private val pageView = TextView(context).apply { gravity = Gravity.CENTER }
    private var uiExtensionsManager: UIExtensionsManager? = null
    private var pageListener: ((Int, Int) -> Unit)? = null

    var doc: PDFDoc? = null
        private set

    var currentPage: Int = 0
        private set

    /** 1 single page, 3 facing pages. */
    var pageLayoutMode: Int = 1

    val pageCount: Int get() = doc?.pageCount ?: 0

    init {
        addView(pageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setUIExtensionsManager(manager: UIExtensionsManager) {
        uiExtensionsManager = manager
    }

    fun getAttachedActivity(): Activity? = context as? Activity

    internal fun openDoc(doc: PDFDoc, onPageChanged: (Int, Int) -> Unit) {
        this.doc = doc
        pageListener = onPageChanged
        currentPage = 0
        showPage()
    }

    /** Goes to the 0-based page; a page outside the document is refused. */
    fun gotoPage(page: Int): Boolean {
        if (page < 0 || page >= pageCount) return false
        val old = currentPage
        currentPage = page
        showPage()
        if (old != page) pageListener?.invoke(old, page)
        return true
    }

    private fun showPage() {
        pageView.text = if (pageCount == 0) "" else "${currentPage + 1} / $pageCount"
    }
}
