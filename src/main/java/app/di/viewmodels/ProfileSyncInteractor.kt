/*
 * Queues profile events in storage and flushes them once a one-second timer passes with no newer
 * event. Each handled event restarts the timer before it is serialized into the queue, so a burst
 * of events is flushed together one second after the last one. The flush reads every queued entry,
 * restores the entries into project events, removes that many entries and passes each event to the
 * event handler to be tracked. A user-id creation signal carrying a project code yields an empty
 * auto-collected profile, which goes through the same queue.
 */
package app.di.viewmodels

import app.di.EventBuilder
import app.di.EventSender
import app.di.SeldeLixBaseEventInteractor
import app.di.SettingsValidationInteractor
import app.di.providers.StringEventSubject
import com.seldelix.entity.keys.SeldeLixEventTypes
import seldelix.core.logging.SeldeLixLogger as GrowthRxLogger
import sdk.core.gateway.EventQueueStore
import sdk.core.gateway.ProfileGateway
import seldelix.event.SeldeLixProjectEvent
import seldelix.event.UserProfile as SeldeLixUserProfile
import io.reactivex.Observable
import io.reactivex.Scheduler
import stub.observers.StubObserver
import java.util.concurrent.TimeUnit

class ProfileSyncInteractor(private val scheduler: Scheduler,
                            private val addProfileEventInteractor: ProfileEventHandler,
                            private val profileInQueueGateway: EventQueueStore,
                            private val profileToByteArrayGateway: ProfileGateway,
                            private val mergeQueuedProfileEventsToSingleEventInteractor: SavedProfileEventRestorer,
                            private val userIdCreationCommunicator: StringEventSubject,
                            settingsValidationInteractor: SettingsValidationInteractor,
                            eventInQueueInteractor: EventSender,
                            eventCommonDataInteractor: EventBuilder) :
        SeldeLixBaseEventInteractor(scheduler, settingsValidationInteractor, eventInQueueInteractor, eventCommonDataInteractor) {
    /**
     * Holds the pending one-shot timer; it is null only before the first start, and each restart
     * replaces it.
     */
    private var profileSyncTimer: StubObserver<Long>? = null

    /**
     * Starting the timer here means any entries already in the queue are flushed one second after
     * construction.
     */
    init {

        observeProfileSync()
        observeUserIdCreation()
    }

    private fun createProfileAutoEvent(projectCode: String) {
        GrowthRxLogger.log("SeldeLixEvent", "createProfileAutoEvent")
        val seldeLixProjectEvent =
                SeldeLixProjectEvent.create(projectCode, SeldeLixUserProfile.builder().setAutoCollectedEvent(true).build(), SeldeLixEventTypes.PROFILE)
        handleProjectEvent(seldeLixProjectEvent)
    }

    private fun disposeSyncTimer() {
        // Leaves a null or already disposed timer as it is, so disposing is never repeated.
        if (profileSyncTimer != null && !profileSyncTimer!!.isDisposed()) {
            profileSyncTimer!!.dispose()
        }
    }

    private fun observeProfileSync() {

        // Disposing first cancels any pending tick, so only the newest timer can fire and each
        // call pushes the flush back.
        disposeSyncTimer()

        // on the first tick, stop the timer and flush any queued profiles
        profileSyncTimer = Observable
                .timer(1, TimeUnit.SECONDS, scheduler)
                .subscribeWith(object : StubObserver<Long>() {
                    override fun onNext(state: Long) {
                        GrowthRxLogger.log("observeProfileSync", "state: $state")
                        // The timer emits only once, so this mainly clears it; the count check
                        // skips reading when nothing is stored.
                        disposeSyncTimer()
                        if (profileInQueueGateway.getEventCount() > 0) {
                            readProfilesFromFileAndMerge()
                        }

                    }
                })


    }

    private fun observeUserIdCreation() {
        GrowthRxLogger.log("SeldeLixEvent", "observerUserIdCreation")
        // Each project code emitted by the subject produces one auto-collected profile event on
        // the scheduler.
        userIdCreationCommunicator.subject
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(object :StubObserver<String>(){
                    override fun onNext(projectCode: String) {
                        createProfileAutoEvent(projectCode)
                    }
                })


    }


    private fun readProfilesFromFileAndMerge() {
        GrowthRxLogger.log("SeldeLixEvent", "QueueProfileInteractor: readProfilesFromFileAndMerge ")

        val events = profileInQueueGateway.getEvents()

        val listProjectEvents = mergeQueuedProfileEventsToSingleEventInteractor.restoreEvents(events)
        // Removal uses the count of entries read rather than the entries themselves.
        profileInQueueGateway.removeEvents(events.size)
        GrowthRxLogger.log(
                "SeldeLixEvent",
                "QueueProfileInteractor: readProfilesFromFileAndMerge size: ${listProjectEvents.size}"
        )
        // Each restored event is tracked with the PROFILE type under its own project id.
        listProjectEvents.forEach {
            addProfileEventInteractor.trackEvent(
                it.projectId,
                    it.seldeLixBaseEvent,
                SeldeLixEventTypes.PROFILE
            )
        }
    }


    /**
     * The cast throws ClassCastException if the base event is not a SeldeLixUserProfile.
     */
    private fun saveProfileToFile(seldeLixProjectEvent: SeldeLixProjectEvent) {
        GrowthRxLogger.log(
            "SeldeLixEvent",
            "QueueProfileInteractor: saveProfileToFile ${
                (seldeLixProjectEvent.seldeLixBaseEvent as SeldeLixUserProfile).firstName
            } projectID: ${seldeLixProjectEvent.projectId}"
        )
        // The project id is passed to serialization along with the profile, and the result is
        // added to the queue.
        profileInQueueGateway.addEvent(profileToByteArrayGateway
                .serializeProfile(seldeLixProjectEvent.seldeLixBaseEvent as SeldeLixUserProfile
                    ,seldeLixProjectEvent.projectId))
    }


    override fun handleProjectEvent(seldeLixProjectEvent: SeldeLixProjectEvent) {
        // Restarting the timer before saving schedules this event's flush for one second after it
        // arrives.
        observeProfileSync()
        saveProfileToFile(seldeLixProjectEvent)
    }
}
