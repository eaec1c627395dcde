/*
 * Uploads queued events in batches while the tracker is started. Uploads are triggered either by a
 * repeating timer or by explicit requests on the integer event subject. Both triggers lead to
 * startUploadProcess on the background scheduler, which takes the queued events and hands them to
 * the publisher gateway. The readyToUpload flag blocks a new batch while one is pending.
 * processNetworkResponse sets the flag again, removes the sent events on success and, if an
 * explicit request arrived during the upload, starts another one. The timer and all subscriptions
 * are started in the constructor.
 */
package app.di

import app.di.providers.IntegerEventSubject
import app.di.providers.TrackerStateSubject
import app.platform.model.NetworkResponse
import com.seldelix.entity.keys.TrackerState
import seldelix.core.logging.SeldeLixLogger
import sdk.core.gateway.EventPublisherGateway
import sdk.core.gateway.PreferenceGateway
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import stub.observers.StubObserver
import java.util.concurrent.TimeUnit

/**
 * [NetworkInteractor] sends queued events to the server, either periodically
 * on a timer or when an upload is requested, while the tracker is started
 *
 * Once response of network processed, do some flag reset for next requests
 */
internal class NetworkInteractor(
    private val backgroundThreadScheduler: Scheduler,
    private val networkGateway: EventPublisherGateway,
    private val eventInQueueInteractor: EventSender,
    private val eventNetworkCommunicator: IntegerEventSubject,
    configuration: TrackerStateSubject,
    preferenceGateway: PreferenceGateway
) {

    /**
     * Cleared when a batch is taken from the queue and set again when its response is processed or
     * the batch is empty; while false, every trigger does nothing.
     */
    private var readyToUpload = true
    /**
     * Set by explicit upload requests and cleared when a request is sent, so a request arriving
     * during an upload causes one follow-up upload after the response.
     */
    private var uploadRequested = false
    /**
     * Only STARTED and STOPPED change this flag; it starts false, so nothing is uploaded until a
     * STARTED state is observed.
     */
    private var trackerStarted = false
    private val uploadSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Must be declared before uploadTimer, because the timer's initializer reads it through
     * getTimerIntervalMillis; if declared later it would still be 0 there and the clamp would give
     * 10000.
     */
    private val timerIntervalMillis: Long = preferenceGateway.getTimeSyncInMillis()
    /**
     * First tick comes after 10 seconds, then one per clamped interval; each tick pushes 0 into
     * uploadSubject.
     */
    private val uploadTimer = Observable.interval(
        10000L,
        getTimerIntervalMillis(), TimeUnit.MILLISECONDS
    )

    init {
        startUploadTimer()
        observeTrackerState(configuration)
        observeNetworkUploadRequest()
        observeTimerUploadRequest()
    }

    // the stored interval is never used below 10 seconds
    private fun getTimerIntervalMillis(): Long {
      // Example: a stored 3000 gives 10000, while a stored 60000 is used unchanged.
      return  if (timerIntervalMillis < 10000L) {
            10000L
        } else {
             timerIntervalMillis
        }
    }

    fun stop() {
    }

    private fun makeNetworkRequest(dataSources:ArrayList<ByteArray>) {
        SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: makeNetworkRequest")
        // Cleared before sending so that only requests arriving after this point trigger the
        // follow-up upload in processNetworkResponse.
        uploadRequested = false
        networkGateway
            .publishEvents(dataSources)
            .observeOn(backgroundThreadScheduler)
            .subscribe(object :
                StubObserver<NetworkResponse>() {
                override fun onNext(responseQueue: NetworkResponse) {
                    SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: makeNetworkRequest response")

                    processNetworkResponse(responseQueue)

                    // Only the first response is processed; the observer then calls dispose on
                    // itself.
                    dispose()

                }
            })
    }

    private fun startUploadTimer(): StubObserver<Long> {
        return uploadTimer.subscribeWith(object : StubObserver<Long>() {
            override fun onNext(aLong: Long) {
                uploadSubject.onNext(0)
            }
        })
    }

    private fun observeNetworkUploadRequest() {
        eventNetworkCommunicator.subject
            .observeOn(backgroundThreadScheduler)
            .subscribe(object : StubObserver<Int>() {
                override fun onNext(numberOfEvents: Int) {
                    SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: observeNetworkUploadRequest")
                    // The emitted count is not used; any emission counts as an explicit request.
                    uploadRequested = true
                    startUploadProcess()
                }
            })
    }

    private fun observeTimerUploadRequest() {
        uploadSubject
            .observeOn(backgroundThreadScheduler)
            .subscribe(object : StubObserver<Int>() {
                override fun onNext(numberOfEvents: Int) {
                    SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: timerUploadRequest")
                    // Timer ticks do not set uploadRequested, so they never cause a follow-up
                    // upload after the response.
                    startUploadProcess()
                }
            })
    }

    private fun observeTrackerState(configuration: TrackerStateSubject) {
        // No observeOn here, so state changes are handled on whatever thread the subject emits on.
        configuration.subject
            .subscribe(object : StubObserver<TrackerState>() {
                override fun onNext(trackerState: TrackerState) {
                    SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: trackerState")
                    if (trackerState === TrackerState.STARTED) {
                        trackerStarted = true
                    } else if (trackerState === TrackerState.STOPPED) {
                        trackerStarted = false
                    }
                }
            })
    }

    private fun processNetworkResponse(networkResponse: NetworkResponse) {
        SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: makeNetworkRequest processNetworkResponse: " + networkResponse.isSuccess)


        // On failure nothing is removed from the queue, so the same events are still queued for a
        // later attempt.
        if (networkResponse.isSuccess) {
            eventInQueueInteractor.removeSentEvents(networkResponse.count)
        }
        // Set again whether or not the upload succeeded.
        readyToUpload = true
        if (uploadRequested) {
            startUploadProcess()
        }
    }

    private fun startUploadProcess() {
        SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: startUploadProcess")
        // All three must hold: no pending upload, a non-empty queue and a started tracker;
        // otherwise nothing happens here, though an explicit request made during a pending upload
        // is retried from processNetworkResponse.
        if (readyToUpload
            && (eventInQueueInteractor.getQueueSize()) > 0
            && trackerStarted
        ) {
            SeldeLixLogger.log("SeldeLixEvent", "NetworkInteractor: startUploadProcess started")

            readyToUpload = false
            val packet = eventInQueueInteractor.getQueuedEvents()
            // If the returned packet is empty, readyToUpload is restored so later triggers are not
            // blocked.
            if (packet.size > 0) {
                makeNetworkRequest(packet)
            }else{
                readyToUpload=true
            }
        }
    }
}
