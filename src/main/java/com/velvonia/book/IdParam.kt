/*
 * Wraps a single string id, defaulting to empty.
 */
package com.velvonia.book

data class IdParam(
    var id:String=""
)
