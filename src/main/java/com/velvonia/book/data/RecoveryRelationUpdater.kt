/*
 * Copies a fetched course detail into an existing relation row when the release times differ. The
 * row takes the new JSON and release time, is marked UPDATE and is saved through BookUtils. When
 * the release times are equal, the row is left untouched and nothing is written.
 */
package com.velvonia.book.data

import com.blankj.utilcode.util.GsonUtils
import com.velvonia.book.bean.BookRelation
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils

private class RecoveryRelationUpdater(private val courseDetail: HttpResult<BookRelation>) :
    (TBBookRelation) -> Unit {
    override fun invoke(findBookRelation: TBBookRelation) {
        if (findBookRelation.releaseTime != courseDetail.data.releaseTime) {
            findBookRelation.relationJson = GsonUtils.toJson(courseDetail.data)
            findBookRelation.releaseTime = courseDetail.data.releaseTime
            findBookRelation.downloadStatus = DownloadStatus.UPDATE.code
            BookUtils.updateBookRelation(findBookRelation)
        }
    }
}
