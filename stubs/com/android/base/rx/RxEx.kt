// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.rx

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

fun <T> Observable<T>.subscribeIgnoreError(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { Timber.w(it) })

fun <T> Maybe<T>.subscribeIgnoreError(onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { Timber.w(it) })

@JvmName("subscribeMaybeIgnoreError")
fun <T> subscribeIgnoreError(maybe: Maybe<T>, onSuccess: (T) -> Unit): Disposable =
    maybe.subscribeIgnoreError(onSuccess)
