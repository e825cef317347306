/*
 * Suspending extension that writes a fixed debug tag through Timber and ignores the passed value.
 */
package com.velvonia.book

import timber.log.Timber

suspend fun BookViewModel.logGlobalSyncCourse(value: Any?) {
    Timber.d("globalSyncCourse")
}
