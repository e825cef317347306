/*
 * Describes one media item linked to a catalogue entry through catalogueId; every field has a
 * default value.
 */
package com.velvonia.book.bean

/**
 * The mutable isSelect flag takes part in equals().
 */
data class BookResource (
    /**资源所属标题id*/
    var catalogueId: String = "",
    var id: String = "",
    var name: String = "",
    var size: Int = 0,
    var sort: Int = 0,
    /*** 1:音频 2:视频 */
    var type: Int = 0,
    var url: String = "",
    var urlId: String? = null,
    var isSelect: Boolean = false
)
