/*
 * Provides a shared path from tracked events to the event queue for its subclasses. trackEvent
 * wraps its arguments into a project event and pushes it into a private subject, whose subscriber
 * on the given scheduler passes it to the subclass's handleProjectEvent. Subclasses route each
 * event to processAutoCollectedEvent or processUserInitiatedEvent. Each of those checks the
 * matching setting, then builds the stored event with the event builder and saves it through the
 * sender. Events that fail the setting check are dropped.
 */
package app.di

import com.seldelix.entity.keys.SeldeLixEventTypes
import seldelix.core.logging.SeldeLixLogger
import seldelix.event.SeldeLixBaseEvent
import seldelix.event.SeldeLixProjectEvent
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import stub.observers.StubObserver

/**
 * [SeldeLixBaseEventInteractor] receives tracked events through a [PublishSubject]
 * and hands them to [handleProjectEvent] on the given scheduler
 */
abstract class SeldeLixBaseEventInteractor(
    private val scheduler: Scheduler,
    private val settingsValidationInteractor: SettingsValidationInteractor,
    private val eventInQueueInteractor: EventSender,
    private val eventCommonDataInteractor: EventBuilder
) {

    /**
     * Declared above the init block so it already exists when init subscribes to it; as a
     * PublishSubject it delivers only to that subscription, which is in place before trackEvent
     * can run.
     */
    private val subject = PublishSubject.create<SeldeLixProjectEvent>()

    init {
        subscribeToProjectEvents()
    }

    private fun subscribeToProjectEvents() {
        // observeOn moves handleProjectEvent onto the scheduler, so trackEvent returns without
        // waiting for the event to be built or saved.
        subject.observeOn(scheduler)
            .subscribe(
                object : StubObserver<SeldeLixProjectEvent>() {
                    override fun onNext(event: SeldeLixProjectEvent) {
                        val seldeLixEvent = event.seldeLixBaseEvent
                        SeldeLixLogger.log(
                            "SeldeLixEvent",
                            "SeldeLixBaseEventInteractor: onNext" + seldeLixEvent.eventName
                        )
                        handleProjectEvent(event)
                    }
                }
            )
    }

    protected abstract fun handleProjectEvent(projectEvent: SeldeLixProjectEvent)

    /**
     * this method builds the data of a [SeldeLixProjectEvent]
     * and enqueues it to the buffer
     */
    private fun enqueueProjectEvent(projectEvent: SeldeLixProjectEvent) {
        // Uses buildEvent, unlike the other paths, which use buildProfileEvent; only DEDUPE events
        // reach this method.
        val projectEvents = eventCommonDataInteractor.buildEvent(projectEvent)
        eventInQueueInteractor.saveEvent(projectEvents)
    }

    /**
     * this method publishes a tracked event
     * to the subscribed observer
     */
    fun trackEvent(projectId: String, seldeLixBaseEvent: SeldeLixBaseEvent, eventType: SeldeLixEventTypes) {
        SeldeLixLogger.log(
            "SeldeLixEvent",
            "SeldeLixBaseEventInteractor: " + seldeLixBaseEvent.eventName +
                " projectID: " + projectId
        )
        subject.onNext(
            SeldeLixProjectEvent.create(projectId, seldeLixBaseEvent, eventType)
        )
    }

    /**
     * this method process auto collected events from [SeldeLixProjectEvent]
     */
    protected fun processAutoCollectedEvent(projectEvent: SeldeLixProjectEvent) {
        val pushEvent = projectEvent.seldeLixBaseEvent
        SeldeLixLogger.log("SeldeLixEvent", "SeldeLixBaseEventInteractor: processAutoCollectedEvent" + pushEvent.eventName)
        // When auto collection is disabled, the event is discarded after the log line.
        if (settingsValidationInteractor.isAutoCollectionEnabled()) {
            val event1 = eventCommonDataInteractor.buildProfileEvent(projectEvent)
            eventInQueueInteractor.saveEvent(event1)
        }
    }

    /**
     * this method process user initiated event data from [SeldeLixProjectEvent]
     * and save it to queue buffer
     */
    protected fun processUserInitiatedEvent(projectEvent: SeldeLixProjectEvent) {
        val pushEvent = projectEvent.seldeLixBaseEvent
        SeldeLixLogger.log("SeldeLixEvent", "SeldeLixBaseEventInteractor: processUserInitiatedEvent" + pushEvent.eventName)
        if (settingsValidationInteractor.isUserInitiatedEnabled()) {
            // DEDUPE events are built with buildEvent; every other type, including EVENT, is built
            // with buildProfileEvent.
            if (projectEvent.eventType == SeldeLixEventTypes.DEDUPE) {
                enqueueProjectEvent(projectEvent)
            } else {
                val seldeLixProjectEvent = eventCommonDataInteractor.buildProfileEvent(
                    projectEvent
                )
                eventInQueueInteractor.saveEvent(seldeLixProjectEvent)
            }
        }
    }
}
