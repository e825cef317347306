package com.velvonia.book.data

import com.blankj.utilcode.util.GsonUtils
import com.velvonia.book.bean.BookRelation
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.db.table.TBBookRelation
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.utils.BookUtils

class UpdateCourseRelation(private val courseDetail: HttpResult<*>) : (TBBookRelation) -> Unit {

    /**
     * Changes are made on the relation itself, so the caller's object also shows the new status and JSON.
     */
    override fun invoke(relation: TBBookRelation) {
        //发布时间与本地不一致时标记为需要更新
        if (relation.releaseTime != (courseDetail.data as BookRelation).releaseTime) {
            relation.downloadStatus = DownloadStatus.UPDATE.code
            relation.releaseTime = (courseDetail.data as BookRelation).releaseTime
            // The whole response data is stored as JSON so the local copy matches the release just
            // compared.
            relation.relationJson = GsonUtils.toJson(courseDetail.data)
            BookUtils.updateBookRelation(relation)
        }
    }
}
