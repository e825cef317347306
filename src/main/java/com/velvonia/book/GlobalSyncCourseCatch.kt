/*
 * Suspending BookViewModel extension that takes a Throwable and returns at once.
 */
package com.velvonia.book

suspend fun BookViewModel.globalSyncCourseCatch(error: Throwable) {
}
