package app.session;

import app.di.AppLaunchInteractor;
import app.di.NetworkInteractor;
import app.di.SessionIdInteractor;
import app.di.UserIdManager;
import app.di.presenters.ValidatedEventProcessor;
import app.di.providers.TrackerStateSubject;
import app.di.viewmodels.ProfileSyncInteractor;
import com.seldelix.interactor.autoEvents.AutoEventsInteractor;

/**
 * Holds providers rather than values, so dependencies are resolved again on every build call, not
 * once at construction.
 */
public final class SessionBuilder {
    private final g.a.a_2<AppLaunchInteractor> tracker;
    private final g.a.a_2<ProfileSyncInteractor> userProfile;
    private final g.a.a_2<ValidatedEventProcessor> eventStore;
    private final g.a.a_2<NetworkInteractor> eventQueue;
    private final g.a.a_2<AutoEventsInteractor> autoEventSource;
    private final g.a.a_2<UserIdManager> repository;
    private final g.a.a_2<SessionIdInteractor> sessionInfo;
    private final g.a.a_2<TrackerStateSubject> sessionPolicy;

    public SessionBuilder(
            g.a.a_2<AppLaunchInteractor> tracker,
            g.a.a_2<ProfileSyncInteractor> userProfile,
            g.a.a_2<ValidatedEventProcessor> eventStore,
            g.a.a_2<NetworkInteractor> eventQueue,
            g.a.a_2<AutoEventsInteractor> autoEventSource,
            g.a.a_2<UserIdManager> repository,
            g.a.a_2<SessionIdInteractor> sessionInfo,
            g.a.a_2<TrackerStateSubject> sessionPolicy) {
        // Only the providers are checked here; a provider that later yields null is caught in
        // build.
        this.tracker = checkNotNull(tracker, 1);
        this.userProfile = checkNotNull(userProfile, 2);
        this.eventStore = checkNotNull(eventStore, 3);
        this.eventQueue = checkNotNull(eventQueue, 4);
        this.autoEventSource = checkNotNull(autoEventSource, 5);
        this.repository = checkNotNull(repository, 6);
        this.sessionInfo = checkNotNull(sessionInfo, 7);
        this.sessionPolicy = checkNotNull(sessionPolicy, 8);
    }

    // Rejects a null argument, reporting its position in the factory call.
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        // The index is the 1-based argument position, so a report of index 9 means projectName.
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                    + argumentIndex);
        }
        return reference;
    }

    public EventTracker build(String projectName) {
        // Arguments are evaluated left to right, so the first null throws before the later get
        // calls run.
        return new EventTracker(
                checkNotNull(tracker.get(), 1),
                checkNotNull(userProfile.get(), 2),
                checkNotNull(eventStore.get(), 3),
                checkNotNull(eventQueue.get(), 4),
                checkNotNull(autoEventSource.get(), 5),
                checkNotNull(repository.get(), 6),
                checkNotNull(sessionInfo.get(), 7),
                checkNotNull(sessionPolicy.get(), 8),
                checkNotNull(projectName, 9));
    }

}
