// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.mvvm

import androidx.lifecycle.ViewModel
import timber.log.Timber

open class BaseViewModel : ViewModel() {
    /** Logs a failure that the view model's flow caught. */
    protected fun handlerError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
