/*
 * Routes every project event to the base class's user-initiated processing path. The constructor
 * arguments go to the base interactor unchanged.
 */
package app.di.presenters

import app.di.EventBuilder
import app.di.EventSender
import app.di.SeldeLixBaseEventInteractor
import app.di.SettingsValidationInteractor
import seldelix.event.SeldeLixProjectEvent
import io.reactivex.Scheduler

/**
 * Passes each project event straight on to the base interactor's processing.
 */
class ValidatedEventProcessor(
    scheduler: Scheduler,
    settingsValidationInteractor: SettingsValidationInteractor,
    eventInQueueInteractor: EventSender,
    eventCommonDataInteractor: EventBuilder
) : SeldeLixBaseEventInteractor(
        scheduler,
        settingsValidationInteractor,
        eventInQueueInteractor,
        eventCommonDataInteractor
    ) {

    private val scheduler3: Scheduler = scheduler

    /**
     * Adds no checks or filtering of its own. The event reaches processUserInitiatedEvent exactly
     * as received.
     */
    override fun handleProjectEvent(seldeLixProjectEvent: SeldeLixProjectEvent) {
        processUserInitiatedEvent(seldeLixProjectEvent)
    }
}
