package com.velvonia.sdk.base.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.Fragments
import com.android.network.NetContext
import com.velvonia.sdk.base.R

/**
 * Loads url_key (a relative one on the server) in a WebView, with a header showing web_title when show_header is set, and
 * hands the page's bridge calls to the app's actions.
 */
open class BaseWebFragment : BaseFragment() {

    lateinit var webView: WebView
        private set

    override fun provideLayout() = R.layout.fragment_base_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        val args = arguments ?: Bundle()
        val title = view.findViewById<TextView>(R.id.web_title)
        title.visibility = if (args.getBoolean(SHOW_HEADER)) View.VISIBLE else View.GONE
        title.text = args.getString(WEB_TITLE)
        webView = view.findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(JsBridgeHandler(this), BRIDGE_NAME)
        args.getString(URL_KEY)?.let { url ->
            webView.loadUrl(if (url.contains("://")) url else NetContext.get().baseUrl() + url)
        }
    }

    fun runOnUiThread(action: () -> Unit) {
        activity?.runOnUiThread(action)
    }

    fun evaluateJavascript(script: String) {
        webView.evaluateJavascript(script, null)
    }

    /** Leaves the page. */
    fun exit() = Fragments.exitFragment(this)

    override fun onBackPressed(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    companion object {
        const val URL_KEY = "url_key"
        const val SHOW_HEADER = "show_header"
        const val WEB_TITLE = "web_title"
        const val BRIDGE_NAME = "yjxy"
    }
}
