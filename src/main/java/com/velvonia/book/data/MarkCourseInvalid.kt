/*
 * Sets the given relation's downloadStatus to INVALIDATE in place, then saves it with
 * BookUtils.updateBookRelation.
 */
package com.velvonia.book.data

import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils

object MarkCourseInvalid : (TBBookRelation) -> Unit {

    override fun invoke(relation: TBBookRelation) {
        relation.downloadStatus = DownloadStatus.INVALIDATE.code
        BookUtils.updateBookRelation(relation)
    }


}
