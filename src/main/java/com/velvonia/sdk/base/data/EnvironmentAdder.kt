/*
 * Declares one callback that files an Environment under a category name.
 */
package com.velvonia.sdk.base.data

interface EnvironmentAdder {
    fun add(category: String, env: Environment)
}
