/*
 * Republishes session project id models, letting at most one through every twenty minutes.
 */
package app.di.providers

import app.platform.model.SessionProjectIdModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SessionProjectIdSubject {
    private val subject: PublishSubject<SessionProjectIdModel> =
        PublishSubject.create()
    private var lastEmitTime: Long = 0

    fun getSessionProjectIdObservable(): Observable<SessionProjectIdModel> {
        return subject
    }

    fun emitIfSessionExpired(sessionProjectIdModel: SessionProjectIdModel) {
        // The first call always emits. Later calls emit only after more than 1,200,000 ms, and
        // models that are skipped are discarded.
        if (lastEmitTime == 0L || System.currentTimeMillis() - lastEmitTime > 20 * 60 * 1000) {
            lastEmitTime = System.currentTimeMillis()
            subject.onNext(sessionProjectIdModel)
        }
    }
}
