package com.velvonia.book

/**
 * The kinds of page resource, by the code BookResource.type carries.
 */
enum class ResourceType(val code: Int) {
    /**
     * These codes are compared with BookResource.type. Renumbering one changes which resources
     * match.
     */
    AUDIO(1),
    VIDEO(2),
    PIC(3)
}
