/*
 * Collects the repository's download check for one course and posts each stage to the view model's
 * download-check holder: loading at start, then either an error or each emitted result.
 */
package com.velvonia.book

import com.android.base.data.Resource
import com.velvonia.sdk.base.db.table.Course
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Checks the download state of [course] and posts loading, error and success states as [Resource]s.
 */
internal class CheckDownloadAction(private val model: BookViewModel, private val course: Course) {
    suspend fun run() {
        model.bookRepository.checkDownload(course)
            .onStart { model._checkDownload.postValue(Resource.loading()) }
            .catch {
                // Catches only upstream failures, including any thrown in onStart; the flow then
                // ends without a success post.
                model._checkDownload.postValue(Resource.error(it))
            }.flowOn(Dispatchers.Main)
            .collectLatest { model._checkDownload.postValue(Resource.success(it)) }
    }
}
