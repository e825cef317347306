// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.rx

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}
