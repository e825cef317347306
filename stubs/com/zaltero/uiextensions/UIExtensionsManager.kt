// Stand-in for the proprietary PDF SDK (com.zaltero), a renderer that is not rebuilt: the document and its outline are read with Apache PDFBox; a page shows as a plain view with its number.
package com.zaltero.uiextensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zaltero.sdk.PDFException
import com.zaltero.sdk.PDFViewCtrl
import com.zaltero.sdk.pdf.PDFDoc
import com.zaltero.uiextensions.config.Config
import com.zaltero.uiextensions.modules.OutlineModule
import timber.log.Timber

/** Opens documents into its PDFViewCtrl and reports page events; holds the outline module. */
class UIExtensionsManager(
    context: Context?,
    private val pdfViewCtrl: PDFViewCtrl,
    val config: Config
) : PDFViewCtrl.UIExtensionsManager {

    private var attachedActivity: Activity? = null
    private var pageEventListener: MyIPageEventListener? = null
    private var doc: PDFDoc? = null

    var outlineModule: OutlineModule = OutlineModule(null)
        private set

    val contentView: View get() = pdfViewCtrl

    fun setAttachedActivity(activity: Activity?) {
        attachedActivity = activity
    }

    fun onCreate(activity: Activity?, pdfViewCtrl: PDFViewCtrl, savedInstanceState: Bundle?) {
        attachedActivity = activity
    }

    fun setMyPageEventListener(listener: MyIPageEventListener) {
        pageEventListener = listener
    }

    /** Opens the file; the page events follow once the document is loaded. */
    fun openDocument(path: String, password: ByteArray?) {
        val opened = try {
            PDFDoc(path)
        } catch (e: PDFException) {
            Timber.e(e)
            return
        }
        doc = opened
        outlineModule = OutlineModule(opened)
        Handler(Looper.getMainLooper()).post {
            pdfViewCtrl.openDoc(opened) { old, new ->
                pageEventListener?.onPageInvisible(old)
                pageEventListener?.onPageChanged(old, new)
                pageEventListener?.onPageVisible(new)
            }
            pageEventListener?.onPageVisible(0)
            pageEventListener?.openPdfSuccess()
        }
    }

    fun onDestroy(activity: Activity?) {
        doc?.close()
        doc = null
        attachedActivity = null
    }
}
