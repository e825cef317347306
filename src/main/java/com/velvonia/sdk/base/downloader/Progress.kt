package com.velvonia.sdk.base.downloader

/**
 * A download's progress for the course whose activation code is [tag].
 */
class Progress(val downloadSize: Long, val totalSize: Long, code: String) {
    /**
     * Same value as the code argument. It identifies the download by its course's activation code.
     */
    val tag = code
}

/**
 * The percentage of [done] in [total], 0 when the total is not known.
 */
fun ratio(done: Long, total: Long): Double = if (total <= 0) 0.0 else done * 100.0 / total
