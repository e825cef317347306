package com.velvonia.sdk.base.web

import android.webkit.JavascriptInterface
import com.velvonia.sdk.base.web.action.doAction
import org.json.JSONArray

/**
 * The page's bridge: "callNative(method, argsJson, callbackName)" runs [doAction] and answers
 * the page's callback through a [ResultReceiver].
 */
class JsBridgeHandler(private val fragment: BaseWebFragment) {

    @JavascriptInterface
    fun callNative(method: String, argsJson: String?, callback: String?) {
        val args = argsJson?.let { json -> JSONArray(json).let { array -> Array(array.length()) { array.getString(it) } } }
        fragment.runOnUiThread {
            doAction(method, args, callback?.let { ResultReceiver(fragment, it) }, fragment, this)
        }
    }
}
