/*
 * Marks a stored book relation for update when an activation response shows a new release. The
 * relation comes from the constructor. If its releaseTime differs from the response's, the status
 * becomes UPDATE, the new releaseTime and the response data as JSON are copied in, and the
 * relation is saved.
 */
package com.velvonia.book.data

import com.blankj.utilcode.util.GsonUtils
import com.velvonia.book.bean.BookRelation
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils

private class UpdateLocalBookRelation(
    private val findBookRelation: TBBookRelation?, private val activate: HttpResult<*>,

    ) : (TBBookRelation) -> Unit {

    override fun invoke(relation: TBBookRelation) {
        // A null stored relation or equal release times leave everything untouched. activate.data
        // must be a BookRelation, or the cast throws ClassCastException.
        if (findBookRelation != null && findBookRelation.releaseTime != (activate.data as BookRelation).releaseTime) {
            findBookRelation.downloadStatus = DownloadStatus.UPDATE.code
            findBookRelation.releaseTime = (activate.data as BookRelation).releaseTime
            findBookRelation.relationJson = GsonUtils.toJson(activate.data)
            BookUtils.updateBookRelation(findBookRelation)
        }
    }
}
