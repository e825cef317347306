/*
 * Models a catalogue tree: childList nests child nodes, and each node carries its own BookResource
 * list.
 */
package com.velvonia.book.bean

/**
 * isExpand takes part in equals() and hashCode().
 */
data class DigitalAudio (
    var childList: List<DigitalAudio>? = null,
    /**标题id*/
    var id: String = "",
    /**第几级目录*/
    var level: Int = 0,
    /**标题名称*/
    var name: String = "",
    /**页码*/
    var pageNum: Int = 0,
    /**父级id （如果 为空，则它是最外层节点）*/
    var parentId: String = "",
    var resourceList: List<BookResource> = emptyList(),
    var sort: Int = 0,
    var isExpand: Boolean = false
)
