/*
 * Implements ErrorHandler by logging each throwable with Timber and showing a message through
 * TipsManager. When the throwable's cause is a LoginExpiredException, it shows the login-expired
 * string and logs the user out through AppContext's data source. Global error codes are acted on
 * only while a user is logged in, and that work is posted to the UI scheduler.
 */
package com.velvonia.sdk.base.data.app

import android.app.Dialog

import com.android.base.app.BaseKit
import com.android.base.utils.ResourceUtils
import com.android.network.errorhandler.ErrorMessageFactory
import com.android.network.exception.LoginExpiredException
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.R
import com.velvonia.sdk.base.widget.TipsManager

import java.lang.ref.WeakReference

import timber.log.Timber

class AppErrorHandler: ErrorHandler {
    private var showingDialog: WeakReference<Dialog>? = null
    override fun createMessage(throwable: Throwable): CharSequence {
        return ErrorMessageFactory.createMessage(throwable)
    }

    override fun handleError(throwable: Throwable) {
        Timber.e("throwable=$throwable")
        // Only the direct cause is checked, so a LoginExpiredException thrown as the throwable
        // itself gets the generic message.
        if (throwable.cause is LoginExpiredException) {
            TipsManager.showMessage(ResourceUtils.getString(R.string.error_login_expired))
            reLogin()
        } else TipsManager.showMessage(createMessage(throwable))
    }

    override fun handleError(throwable: Throwable, processor: (CharSequence) -> Unit) {

    }

    override fun handleGlobalError(code: Int) {
        if (AppContext.appDataSource().userLogined()) {
            // Posted to the UI scheduler because dialog work must run on the main thread.
            AppContext.schedulerProvider().ui().scheduleDirect { showReLoginDialog(code) }
        }
    }

    private fun showReLoginDialog(code: Int): Boolean {
        // Returns false when no activity is on top.
        val activity = BaseKit.get().topActivity ?: return false
        if (showingDialog?.get() != null) {

        }
        return true
    }

    fun reLogin() {
        AppContext.appDataSource().logout()
    }
}
