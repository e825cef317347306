/*
 * Syncs one course by wrapping the param in a single-element list for the repository, then posts
 * loading, error and success Resource states to _book.
 */
package com.velvonia.book

import com.android.base.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * @Description : 同步书籍数据
 */
suspend fun BookViewModel.syncCourse(param: SyncCourseParam) {
    bookRepository.syncCourse(arrayListOf(param))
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
