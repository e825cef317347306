// Stand-in for the outside network library (com.android.network), which no registry serves: own code written from its callers.
package com.android.network.exception

/** A failure whose message is meant for the user. */
class TipsException(message: String?) : RuntimeException(message)
