/*
 * Turns each new session announced on the session subject into an "app_launch" event and queues
 * it. The subscription is made in the constructor, after the base class has set up its own event
 * subject. Every emitted session model goes straight to createAppLaunchEvent, which passes the
 * event to handleProjectEvent directly instead of going through trackEvent.
 */
package app.di

import app.di.providers.SessionProjectIdSubject
import app.platform.model.SessionProjectIdModel
import com.seldelix.entity.keys.SeldeLixEventTypes
import seldelix.core.logging.SeldeLixLogger
import seldelix.event.SeldeLixEvent
import seldelix.event.SeldeLixProjectEvent
import io.reactivex.Scheduler
import stub.observers.StubObserver

/**
 * [AppLaunchInteractor] creates an app launch event as soon as
 * a new session is generated
 */
internal class AppLaunchInteractor constructor(
    private val scheduler: Scheduler,
    settingsValidationInteractor: SettingsValidationInteractor,
    eventInQueueInteractor: EventSender,
    eventCommonDataInteractor: EventBuilder,
    private val sessionIdCreationCommunicator: SessionProjectIdSubject,
) : SeldeLixBaseEventInteractor(
    scheduler,
    settingsValidationInteractor,
    eventInQueueInteractor, eventCommonDataInteractor
) {

    init {
        observeSessionProjectIds()
    }

    private fun createAppLaunchEvent(projectId: SessionProjectIdModel) {
        SeldeLixLogger.log("SeldeLixEvent", "created App launch event")
        // The event is marked as not auto-collected, so handleProjectEvent always sends it down
        // the user-initiated path, where it is saved only while the user has not opted out.
        val appLaunchEvent = SeldeLixEvent.builder()
            .setEventName("app_launch")
            .setBackgroundEvent(true)
            .setAutoCollectedEvent(false)
            .build()

        // Built with type EVENT rather than DEDUPE, so the base class stores it via
        // buildProfileEvent; only the model's project id is read.
        val eventData = SeldeLixProjectEvent.create(
            projectId.projectId,
            appLaunchEvent,
            SeldeLixEventTypes.EVENT
        )
        handleProjectEvent(eventData)
    }

    private fun observeSessionProjectIds() {
        SeldeLixLogger.log("SeldeLixEvent", "subscribed App launch event")
        // Subscription and delivery both run on the injected scheduler, and each emission produces
        // exactly one app launch event.
        sessionIdCreationCommunicator.getSessionProjectIdObservable()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(object : StubObserver<SessionProjectIdModel>() {
                override fun onNext(projectId: SessionProjectIdModel) {
                    SeldeLixLogger.log("SeldeLixEvent", "received App launch event")

                    createAppLaunchEvent(projectId)
                }
            })
    }

    /**
     * Routes on the event's auto-collected flag: auto-collected events are gated by the
     * auto-collection setting, all others by the user opt-out setting.
     */
    override fun handleProjectEvent(projectEvent: SeldeLixProjectEvent) {
        val appLaunchEvent = projectEvent.seldeLixBaseEvent
        if (appLaunchEvent.isAutoCollectedEvent) {
            processAutoCollectedEvent(projectEvent)
        } else {
            processUserInitiatedEvent(projectEvent)
        }
    }
}
