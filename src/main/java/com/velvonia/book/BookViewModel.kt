package com.velvonia.book

import com.android.base.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class BookViewModel {
    private suspend fun courseList(swipeRefresh: Boolean) {
        // Upstream failures are swallowed by the empty catch, so observers of _book get no error
        // state from this overload.
        bookRepository.activateHistory(swipeRefresh)
            .onStart { }
            .catch { }
            .flowOn(Dispatchers.Main)
            .collectLatest {
                _book.postValue(Resource.success(it))
            }
    }

    /**
     * Unlike the other overload, this one reports loading before collection starts and posts
     * upstream failures as an error, so observers of _book see loading, then success or error.
     */
    private suspend fun courseList(sourePage : Int,swipeRefresh: Boolean) {
        bookRepository.loadLocalCourseAndUpdateCourse(sourePage,swipeRefresh)
            .onStart {
                _book.postValue(Resource.loading())
            }
            .catch {
                _book.postValue(Resource.error(it))
            }
            .flowOn(Dispatchers.Main)
            .collectLatest {
                _book.postValue(Resource.success(it))
            }

    }
}
