// Stand-in for the outside network library (com.android.network), which no registry serves: own code written from its callers.
package com.android.network.provider

/** The app-wide handler that the network setup hands out; the app only passes it on. */
interface GlobeNetHandler {
    companion object {
        @JvmField
        val NONE: GlobeNetHandler = object : GlobeNetHandler {}
    }
}
