// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.data

/** A loading, success or error state with its data or throwable. Both isX and isX() forms are called. */
class Resource<T> private constructor(
    private val state: Int,
    private val mData: T?,
    private val mError: Throwable?
) {
    @get:JvmName("loadingState")
    val isLoading: Boolean get() = state == LOADING
    @get:JvmName("errorState")
    val isError: Boolean get() = state == ERROR
    @get:JvmName("successState")
    val isSuccess: Boolean get() = state == SUCCESS

    fun isLoading(): Boolean = isLoading
    fun isError(): Boolean = isError
    fun isSuccess(): Boolean = isSuccess

    fun orElse(elseValue: T?): T? = mData ?: elseValue

    fun error(): Throwable? = mError

    fun ifLoading(block: (T?) -> Unit): Resource<T> = apply { if (isLoading) block(mData) }

    fun ifError(block: Throwable.() -> Unit): Resource<T> = apply { if (isError) mError?.block() }

    fun ifSuccess(block: (T?) -> Unit): Resource<T> = apply { if (isSuccess) block(mData) }

    companion object {
        private const val LOADING = 0
        private const val SUCCESS = 1
        private const val ERROR = 2

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(LOADING, null, null)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: Throwable): Resource<T> = Resource(ERROR, null, error)
    }
}
