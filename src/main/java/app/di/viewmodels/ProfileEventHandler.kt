/*
 * Runs each incoming project event through ProfileUpdateInteractor first, and continues only when
 * that step reports success. The event that step returns, not the original, is what moves on. It
 * goes through GdprProjectEventFilter when the preference gateway reports settings compliance, and
 * is passed on unchanged otherwise. routeEvent then picks one of two processing paths inherited
 * from SeldeLixBaseEventInteractor, based on the base event's isAutoCollectedEvent flag.
 */
package app.di.viewmodels

import io.reactivex.Scheduler
import app.di.SeldeLixBaseEventInteractor
import seldelix.event.SeldeLixProjectEvent

class ProfileEventHandler(
    private val scheduler: Scheduler,
    settingsValidationInteractor: app.di.SettingsValidationInteractor,
    eventInQueueInteractor: app.di.EventSender,
    private val profileCreationAndEventInteractor: ProfileUpdateInteractor,
    private val preferenceGateway: sdk.core.gateway.PreferenceGateway,
    private val gdprProfileDataFilterInteractor: app.di.models.GdprProjectEventFilter,
    eventCommonDataInteractor: app.di.EventBuilder
) : SeldeLixBaseEventInteractor(scheduler, settingsValidationInteractor, eventInQueueInteractor,eventCommonDataInteractor) {

    private fun routeEvent(seldeLixProjectEvent: SeldeLixProjectEvent) {
        val seldeLixBaseEvent = seldeLixProjectEvent.seldeLixBaseEvent
        if (seldeLixBaseEvent.isAutoCollectedEvent) {
            processAutoCollectedEvent(seldeLixProjectEvent)
        } else {
            processUserInitiatedEvent(seldeLixProjectEvent)
        }
    }

    override fun handleProjectEvent(seldeLixProjectEvent: SeldeLixProjectEvent) {
        val profileEventResponse =
            profileCreationAndEventInteractor.handleProfileEvent(seldeLixProjectEvent)
        // A failed profile update drops the event: nothing is routed and nothing is returned to
        // the caller.
        if (profileEventResponse.isSuccess) {
            if (preferenceGateway.isSettingsCompliant()) {
                routeEvent(gdprProfileDataFilterInteractor.filterProjectEvent(profileEventResponse.data!!))
            } else {
                routeEvent(profileEventResponse.data!!)
            }
        }
    }

}
