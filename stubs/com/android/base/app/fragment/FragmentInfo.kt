// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.fragment

import androidx.fragment.app.Fragment

/** One page of a [TabManager]: its fragment class, tag, whether it goes on the back stack, and its id. */
class FragmentInfo private constructor(
    val clazz: Class<out Fragment>,
    val tag: String,
    val toStack: Boolean,
    val pagerId: Int
) {
    class PageBuilder {
        private var clazz: Class<out Fragment>? = null
        private var tag: String? = null
        private var toStack = false
        private var pagerId = 0

        fun clazz(clazz: Class<out Fragment>) = apply { this.clazz = clazz }
        fun tag(tag: String) = apply { this.tag = tag }
        fun toStack(toStack: Boolean) = apply { this.toStack = toStack }
        fun pagerId(pagerId: Int) = apply { this.pagerId = pagerId }
        fun build(): FragmentInfo {
            val type = requireNotNull(clazz) { "clazz is required" }
            return FragmentInfo(type, tag ?: type.name, toStack, pagerId)
        }
    }
}
