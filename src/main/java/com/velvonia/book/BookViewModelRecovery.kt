/*
 * Runs a book recovery through the repository flow, reporting its start, failure and each result
 * to the view model's recoveryLoading, recoveryError and recoverySuccess hooks.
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
 * @Description : recovery 恢复书籍
 */
suspend fun BookViewModel.recovery(param: ActivateParam, course: Course, tipsStr: String) {
    bookRepository.recovery(param, course)
        .onStart {
            recoveryLoading(tipsStr)
        }
        .catch {
            // Only errors thrown upstream, including any from onStart, reach here; an exception
            // thrown by recoverySuccess is not caught.
            recoveryError(it)
        }
        .flowOn(Dispatchers.Main)
        .collectLatest {
            recoverySuccess(it)
        }
}
