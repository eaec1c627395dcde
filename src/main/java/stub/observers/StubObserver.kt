package stub.observers

import io.reactivex.observers.DisposableObserver

/**
 * An observer that only needs onNext: errors and completion are ignored, so one failed
 * emission does not surface to the subscriber.
 */
abstract class StubObserver<T> : DisposableObserver<T>() {
    /**
     * Errors are only printed; the stream still ends after onError.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
