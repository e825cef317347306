// Stand-in for the proprietary PDF SDK (com.zaltero), a renderer that is not rebuilt: the document and its outline are read with Apache PDFBox; a page shows as a plain view with its number.
package com.zaltero.uiextensions

interface MyIPageEventListener {
    fun onPageVisible(page: Int)
    fun onPageInvisible(page: Int)
    fun onPageChanged(oldPage: Int, newPage: Int)
    fun openPdfSuccess()
}
