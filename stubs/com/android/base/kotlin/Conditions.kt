// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.kotlin

/** The result of [ifNonNull]: [WithData] with the block's result, or [Otherwise] when the value was null. */
sealed class Ext<out T>

class WithData<out T>(val data: T) : Ext<T>()

object Otherwise : Ext<Nothing>()

/** Runs [block] with the value as receiver and as argument when it is not null. */
inline fun <T, R> T?.ifNonNull(block: T.(T) -> R): Ext<R> =
    if (this != null) WithData(block(this, this)) else Otherwise

inline fun <T> ifNonNull(value: T?, block: (T) -> Unit) {
    if (value != null) block(value)
}

inline infix fun <T> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}

/** The block's result when [ifNonNull] saw null, else the data. */
inline fun <T> Ext<T>.otherwise(block: () -> T): T = when (this) {
    is WithData -> data
    is Otherwise -> block()
}
