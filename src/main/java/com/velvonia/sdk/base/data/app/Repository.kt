/*
 * Base class for repositories, giving shared error routing to BaseKit's error classifier and a
 * check that throws when an HttpResult code is not a success.
 */
package com.velvonia.sdk.base.data.app

import com.android.base.app.BaseKit
import com.velvonia.sdk.base.data.api.ApiHelper
import com.velvonia.sdk.base.data.api.HttpResult

open class Repository {
    fun handlerError(e: Throwable) {
        BaseKit.get().errorClassifier().httpError(e)
    }

    /**
     * 检查返回值,出错抛出异常
     */
    fun parseHttpResult(result: HttpResult<*>) {
        // Both checks throw the same RuntimeException carrying result.message.
        if (ApiHelper.isLoginExpired(result.code)) {
            throw RuntimeException(result.message)
        }
        if (!ApiHelper.isSuccess(result.code)) {
            throw RuntimeException(result.message)
        }
    }


}
