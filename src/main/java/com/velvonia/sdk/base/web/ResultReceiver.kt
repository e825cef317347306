package com.velvonia.sdk.base.web

import org.json.JSONObject

/**
 * Hands a result back to the page's JavaScript callback.
 */
class ResultReceiver(private val fragment: BaseWebFragment, private val callback: String) {
    fun result(value: String) {
        fragment.evaluateJavascript("$callback(${JSONObject.quote(value)})")
    }
}
