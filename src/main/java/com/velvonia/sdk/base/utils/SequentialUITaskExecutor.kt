package com.velvonia.sdk.base.utils

import timber.log.Timber

/**
 * Runs UITasks one at a time, in the order they came; a task reports its end with finished().
 */
object SequentialUITaskExecutor {

    /** Always queued. */
    const val POLICY_ENQUEUE = 1

    /** Dropped when a task with the same id is queued or running. */
    const val POLICY_IGNORE_SAME_ID = 2

    private val queue = ArrayDeque<UITask>()
    private var running: UITask? = null

    @Synchronized
    fun execute(task: UITask) {
        if (task.schedulePolicy == POLICY_IGNORE_SAME_ID &&
            (running?.id == task.id || queue.any { it.id == task.id })) {
            Timber.d("ignored $task")
            return
        }
        queue.addLast(task)
        runNext()
    }

    @Synchronized
    fun finished(task: UITask, success: Boolean) {
        Timber.d("finished $task success=$success")
        queue.remove(task)
        if (running === task) {
            running = null
            runNext()
        }
    }

    @Synchronized
    fun finished(id: String, success: Boolean) {
        running?.takeIf { it.id == id }?.let { finished(it, success) }
    }

    @Synchronized
    fun hasRunningTask(): Boolean = running != null

    @Synchronized
    fun removeTask(id: String) {
        queue.removeAll { it.id == id }
    }

    fun schedulePolicyName(policy: Int): String = when (policy) {
        POLICY_ENQUEUE -> "ENQUEUE"
        POLICY_IGNORE_SAME_ID -> "IGNORE_SAME_ID"
        else -> "UNKNOWN($policy)"
    }

    private fun runNext() {
        if (running != null) return
        val next = queue.removeFirstOrNull() ?: return
        running = next
        if (next.isCanceled) {
            finished(next, true)
        } else {
            next.run()
        }
    }
}
