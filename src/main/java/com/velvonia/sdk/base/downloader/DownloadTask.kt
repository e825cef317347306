/*
 * Runs a package download for one code as a UI task: run starts the checker's download, and the
 * checker's end callback finishes the task.
 */
package com.velvonia.sdk.base.downloader

import com.velvonia.sdk.base.utils.SequentialUITaskExecutor
import com.velvonia.sdk.base.utils.UITask

import timber.log.Timber

class DownloadTask(val code: String, val url: String) : UITask(code, SequentialUITaskExecutor.POLICY_IGNORE_SAME_ID, url) {

    private val downloadChecker: PackageDownloadChecker = PackageDownloadChecker(code)

    override fun run() {
        Timber.d("DownloadTask code = $code")
        downloadChecker.download()
    }

    /**
     * It is an inner class so that it can call the enclosing task's finished method.
     */
    private inner class PackageDownloadChecker(code: String = "") : DownloadChecker(code) {
        override fun onCheckEnd(success: Boolean) {
            finished(true)

        }
    }

}
