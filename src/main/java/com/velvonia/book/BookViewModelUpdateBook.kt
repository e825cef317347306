/*
 * Updates a single course through the repository and posts its progress to _update: a loading
 * Resource with a message on start, an error on failure, and a success for each emitted value.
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
 * @Description : 更新单本书籍
 */
suspend fun BookViewModel.updateBook(course: Course) {
    bookRepository.updateBook(course)
        .onStart {
            _update.postValue(Resource.loading("更新中..."))
        }.catch {
            _update.postValue(Resource.error(it))
        }.flowOn(Dispatchers.Main)
        .collectLatest {
            _update.postValue(Resource.success(it))
        }
}
