package com.rensabex.saathi.extensions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the call on the IO scheduler and delivers its result on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("applySchedulersTo")
fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()
