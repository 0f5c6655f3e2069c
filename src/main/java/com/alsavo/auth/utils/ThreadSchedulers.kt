package com.alsavo.auth.utils

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object ThreadSchedulers {
    /** Work on the io threads, results on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(): Observable.Transformer<T, T> =
            Observable.Transformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}
