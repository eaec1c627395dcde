/*
 * Holds one hot String stream, so late subscribers miss earlier values.
 */
package app.di.providers

import io.reactivex.subjects.PublishSubject

class StringEventSubject {
    val subject: PublishSubject<String> = PublishSubject.create()
}
