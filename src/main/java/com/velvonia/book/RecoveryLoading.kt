/*
 * Posts a loading state that carries the given tip text to _recover.
 */
package com.velvonia.book

import com.android.base.data.Resource

suspend fun BookViewModel.recoveryLoading(tipsStr: String) {
    _recover.postValue(Resource.loading(tipsStr))
}
