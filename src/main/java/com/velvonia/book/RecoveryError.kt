/*
 * Publishes a recovery failure to _recover as Resource.error, through postValue so any thread can
 * call it.
 */
package com.velvonia.book

import com.android.base.data.Resource

suspend fun BookViewModel.recoveryError(e: Throwable) {
    _recover.postValue(Resource.error(e))
}
