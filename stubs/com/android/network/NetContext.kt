// Stand-in for the outside network library (com.android.network), which no registry serves: own code written from its callers.
package com.android.network

import com.android.network.provider.GlobeNetHandler
import com.android.network.service.ServiceFactory
import okhttp3.OkHttpClient

/** The app's network setup: set up once by the application with the API base URL and an OkHttpClient. */
class NetContext private constructor() {

    class NetProvider internal constructor(private val globeNetHandler: GlobeNetHandler) {
        fun globeHandler(): GlobeNetHandler = globeNetHandler
    }

    private var baseUrl: String? = null
    private var serviceFactory: ServiceFactory? = null
    private var httpClient: OkHttpClient? = null
    private var netProvider: NetProvider? = null

    fun init(baseUrl: String, client: OkHttpClient, globeNetHandler: GlobeNetHandler = GlobeNetHandler.NONE) {
        this.baseUrl = baseUrl
        httpClient = client
        serviceFactory = ServiceFactory(baseUrl, client)
        netProvider = NetProvider(globeNetHandler)
    }

    /** The server's base URL, which pages opened by a relative path resolve against. */
    fun baseUrl(): String = checkNotNull(baseUrl) { "NetContext is not set up" }

    fun serviceFactory(): ServiceFactory = checkNotNull(serviceFactory) { "NetContext is not set up" }

    fun httpClient(): OkHttpClient = checkNotNull(httpClient) { "NetContext is not set up" }

    fun netProvider(): NetProvider = checkNotNull(netProvider) { "NetContext is not set up" }

    companion object {
        private val INSTANCE = NetContext()

        @JvmStatic
        fun get(): NetContext = INSTANCE
    }
}
