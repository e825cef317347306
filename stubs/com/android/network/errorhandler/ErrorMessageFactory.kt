// Stand-in for the outside network library (com.android.network), which no registry serves: own code written from its callers.
package com.android.network.errorhandler

import com.android.network.exception.LoginExpiredException
import com.android.network.exception.NetworkErrorException
import com.android.network.exception.TipsException
import retrofit2.HttpException
import java.io.IOException

object ErrorMessageFactory {
    /** A readable message for network, HTTP, login and tips errors. */
    @JvmStatic
    fun createMessage(throwable: Throwable): CharSequence = when (throwable) {
        is TipsException -> throwable.message ?: ""
        is LoginExpiredException -> "登录已过期，请重新登录"
        is HttpException -> "服务器错误（${throwable.code()}）"
        is IOException, is NetworkErrorException -> "网络连接失败，请检查网络"
        else -> throwable.message ?: "未知错误"
    }
}
