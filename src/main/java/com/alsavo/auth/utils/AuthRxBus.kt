package com.alsavo.auth.utils

import rx.Observable
import rx.subjects.PublishSubject

/** The library's event bus: events go to those subscribed when they are posted. */
class AuthRxBus {
    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    /**
     * ofType also casts, so a subscriber sees only eventClass and its subclasses.
     */
    fun <T> filteredObservable(eventClass: Class<T>): Observable<T> = bus.ofType(eventClass)
}
