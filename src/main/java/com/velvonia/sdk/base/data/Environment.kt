package com.velvonia.sdk.base.data

/**
 * A named server environment (its base URL) that an [EnvironmentAdder] registers.
 */
class Environment(val name: String, val baseUrl: String)
