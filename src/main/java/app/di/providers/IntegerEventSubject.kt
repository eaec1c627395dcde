/*
 * Holds one hot Int stream that delivers only values emitted after subscribing.
 */
package app.di.providers

import io.reactivex.subjects.PublishSubject

class IntegerEventSubject {
    val subject: PublishSubject<Int> = PublishSubject.create()
}
