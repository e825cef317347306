// Stand-in for the outside network library (com.android.network), which no registry serves: own code written from its callers.
package com.android.network.exception

class NetworkErrorException(message: String? = null) : RuntimeException(message)
