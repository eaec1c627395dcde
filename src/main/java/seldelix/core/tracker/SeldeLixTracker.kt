package seldelix.core.tracker

import app.di.AppLaunchInteractor
import app.di.NetworkInteractor
import app.di.SessionIdInteractor
import app.di.UserIdManager
import app.di.presenters.ValidatedEventProcessor
import app.di.providers.TrackerStateSubject
import app.di.viewmodels.ProfileSyncInteractor
import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.keys.TrackerState
import com.seldelix.interactor.autoEvents.AutoEventsInteractor
import seldelix.event.SeldeLixEvent
import seldelix.event.UserProfile

/**
 * The tracker of one project. Events and profiles are handed to the SDK's interactors, which build,
 * filter, queue and upload them; uploads run only while the tracker is started.
 */
class SeldeLixTracker internal constructor(
    @Suppress("unused") private val appLaunchInteractor: AppLaunchInteractor,
    private val profileSyncInteractor: ProfileSyncInteractor,
    private val eventProcessor: ValidatedEventProcessor,
    private val networkInteractor: NetworkInteractor,
    private val autoEventsInteractor: AutoEventsInteractor,
    private val userIdManager: UserIdManager,
    private val sessionIdInteractor: SessionIdInteractor,
    private val trackerStateSubject: TrackerStateSubject,
    private val projectId: String
) {

    /**
     * Starts (or continues) the session, which sends app_launch for a new one, sends the
     * install/update events that are due and lets queued events upload.
     */
    fun start() {
        // STARTED is published before the session is fetched, so events sent by the session start
        // may upload.
        trackerStateSubject.subject.onNext(TrackerState.STARTED)
        sessionIdInteractor.getSessionId(projectId)
        autoEventsInteractor.publishProjectCode(projectId)
    }

    /**
     * After stop, trackEvent and trackProfile still accept input; nothing here checks the state,
     * and uploads resume after the next start.
     */
    fun stop() {
        trackerStateSubject.subject.onNext(TrackerState.STOPPED)
        networkInteractor.stop()
    }

    fun trackEvent(event: SeldeLixEvent) {
        eventProcessor.trackEvent(projectId, event, SeldeLixEventTypes.EVENT)
    }

    fun trackProfile(userProfile: UserProfile) {
        profileSyncInteractor.trackEvent(projectId, userProfile, SeldeLixEventTypes.PROFILE)
    }

    /** The id this install is known by; created and stored on first use. */
    fun getUuid(): String = userIdManager.getUserId(projectId)
}
