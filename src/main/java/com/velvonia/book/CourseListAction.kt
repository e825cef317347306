/*
 * Loads the course list with the given sync and swipe-refresh flags and posts loading, error and
 * each emitted list to the view model's book holder.
 */
package com.velvonia.book

import com.android.base.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Loads the course list and posts loading, error and success states as [Resource]s.
 */
internal class CourseListAction(
    private val model: BookViewModel,
    private val isSync: Boolean,
    private val swipeRefresh: Boolean
) {
    suspend fun run() {
        // Because they sit upstream of flowOn, the repository flow and both handlers run on
        // Dispatchers.Main.
        model.bookRepository.bookList(isSync, swipeRefresh)
            .onStart(courseListOnStart(model))
            .catch(courseListOnError(model))
            .flowOn(Dispatchers.Main)
            .collectLatest { model._book.postValue(Resource.success(it)) }
    }
}
