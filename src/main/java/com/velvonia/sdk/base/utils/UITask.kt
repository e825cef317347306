/*
 * Defines a unit of UI work: subclasses implement run(), and finished() reports the task and its
 * outcome to SequentialUITaskExecutor.
 */
package com.velvonia.sdk.base.utils

abstract class UITask(
    val id: String,
    val schedulePolicy: Int,
    var tag: String = "",
) {
    private var cancel = false
    abstract fun run()

    fun finished(success: Boolean = true) {
        SequentialUITaskExecutor.finished(this, success)
    }

    /**
     * Cancelling also reports completion, with success defaulting to true.
     */
    fun cancel() {
        cancel = true
        finished()
    }

    val isCanceled get() = cancel

    override fun toString(): String =
        "SequentialAction(id='$id', schedulePolicy=${SequentialUITaskExecutor.schedulePolicyName(schedulePolicy)}, isCanceled=$cancel)"
}
