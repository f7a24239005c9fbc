/*
 * Relays every published object to current subscribers filtered by class; being a PublishSubject,
 * it replays nothing to later subscribers.
 */
package com.rensabex.saathi.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {
    private val publisher = PublishSubject.create<Any>()
    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }
}
