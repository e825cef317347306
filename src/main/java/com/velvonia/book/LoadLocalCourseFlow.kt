/*
 * Feeds the repository's local course flow into _book as loading, error and success Resource
 * states.
 */
package com.velvonia.book

import com.android.base.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun BookViewModel.loadLocalCourseFlow(
    sourcePage: Int,
    swipeRefresh: Boolean
) {
    // Each state goes through postValue, so values set off the main thread are still delivered. An
    // upstream throw becomes Resource.error. collectLatest drops an older list once a newer one
    // arrives.
    bookRepository.loadLocalCourse(sourcePage, swipeRefresh)
        .onStart { _book.postValue(Resource.loading()) }
        .catch { e ->
            _book.postValue(Resource.error(e))
        }
        .flowOn(Dispatchers.Main)
        .collectLatest { list ->
            _book.postValue(Resource.success(list))
        }
}
