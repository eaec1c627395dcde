/*
 * Assembles a SeldeLixTracker for a given project name from eight injected providers. The
 * constructor checks every provider for null and stores it. build() then resolves each provider,
 * checks each resolved instance and the project name for null, and passes all nine values to the
 * tracker constructor. Providers are resolved only inside build(), so each call sees whatever
 * those bindings return at that moment.
 */
package app.session;

import app.di.AppLaunchInteractor;
import app.di.NetworkInteractor;
import app.di.SessionIdInteractor;
import app.di.UserIdManager;
import app.di.presenters.ValidatedEventProcessor;
import app.di.providers.TrackerStateSubject;
import app.di.viewmodels.ProfileSyncInteractor;
import com.seldelix.interactor.autoEvents.AutoEventsInteractor;
import seldelix.core.tracker.SeldeLixTracker;

public final class SessionBuilder {
    private final javax.inject.Provider<AppLaunchInteractor> tracker;
    private final javax.inject.Provider<ProfileSyncInteractor> userProfile;
    private final javax.inject.Provider<ValidatedEventProcessor> eventStore;
    private final javax.inject.Provider<NetworkInteractor> eventQueue;
    private final javax.inject.Provider<AutoEventsInteractor> autoEventSource;
    private final javax.inject.Provider<UserIdManager> repository;
    private final javax.inject.Provider<SessionIdInteractor> sessionInfo;
    private final javax.inject.Provider<TrackerStateSubject> sessionPolicy;

    public SessionBuilder(
            javax.inject.Provider<AppLaunchInteractor> tracker,
            javax.inject.Provider<ProfileSyncInteractor> userProfile,
            javax.inject.Provider<ValidatedEventProcessor> eventStore,
            javax.inject.Provider<NetworkInteractor> eventQueue,
            javax.inject.Provider<AutoEventsInteractor> autoEventSource,
            javax.inject.Provider<UserIdManager> repository,
            javax.inject.Provider<SessionIdInteractor> sessionInfo,
            javax.inject.Provider<TrackerStateSubject> sessionPolicy) {
        // Indices 1 to 8 follow the constructor's parameter order, so a message naming index 4,
        // for example, points at eventQueue.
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
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                    + argumentIndex);
        }
        return reference;
    }

    public SeldeLixTracker build(String projectName) {
        // Every call resolves all eight providers again and builds a new SeldeLixTracker. The
        // indices reuse the constructor's numbering with projectName as 9, so a null returned by
        // tracker.get() and a null tracker provider both report index 1.
        return new SeldeLixTracker(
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
