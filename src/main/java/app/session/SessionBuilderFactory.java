/*
 * Supplies SessionBuilder instances by passing its eight providers through unresolved, so each
 * build(String) call fetches the dependencies at that time. Creation of the AppLaunchInteractor,
 * NetworkInteractor and the rest is therefore deferred until a project name is given. The null
 * checks live in the SessionBuilder constructor, so a null provider passed to create() fails only
 * when get() or newSessionBuilder runs.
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
import dagger.internal.Factory;

public final class SessionBuilderFactory implements Factory<SessionBuilder> {
  /**
   * The eight fields keep the same order as SessionBuilder's constructor, which numbers them 1 to
   * 8 in its null-check messages.
   */
  private final javax.inject.Provider<AppLaunchInteractor> tracker;

  private final javax.inject.Provider<ProfileSyncInteractor> userProfile;

  private final javax.inject.Provider<ValidatedEventProcessor> eventStore;

  private final javax.inject.Provider<NetworkInteractor> eventQueue;

  private final javax.inject.Provider<AutoEventsInteractor> autoEventSource;

  private final javax.inject.Provider<UserIdManager> repository;

  private final javax.inject.Provider<SessionIdInteractor> sessionInfo;

  private final javax.inject.Provider<TrackerStateSubject> sessionPolicy;

  public SessionBuilderFactory(
      javax.inject.Provider<AppLaunchInteractor> tracker,
      javax.inject.Provider<ProfileSyncInteractor> userProfile,
      javax.inject.Provider<ValidatedEventProcessor> eventStore,
      javax.inject.Provider<NetworkInteractor> eventQueue,
      javax.inject.Provider<AutoEventsInteractor> autoEventSource,
      javax.inject.Provider<UserIdManager> repository,
      javax.inject.Provider<SessionIdInteractor> sessionInfo,
      javax.inject.Provider<TrackerStateSubject> sessionPolicy) {
    // No null check happens here, and the values reach SessionBuilder unchanged.
    this.tracker = tracker;
    this.userProfile = userProfile;
    this.eventStore = eventStore;
    this.eventQueue = eventQueue;
    this.autoEventSource = autoEventSource;
    this.repository = repository;
    this.sessionInfo = sessionInfo;
    this.sessionPolicy = sessionPolicy;
  }

  @Override
  public SessionBuilder get() {
    // Passes the Provider objects themselves rather than calling get() on them. SessionBuilder
    // takes providers so that it can resolve them afresh on each build() call.
    return newSessionBuilder(
        tracker,
        userProfile,
        eventStore,
        eventQueue,
        autoEventSource,
        repository,
        sessionInfo,
        sessionPolicy);
  }

  /**
   * Only stores the providers, and nothing is resolved or checked.
   */
  public static SessionBuilderFactory create(
      javax.inject.Provider<AppLaunchInteractor> tracker,
      javax.inject.Provider<ProfileSyncInteractor> userProfile,
      javax.inject.Provider<ValidatedEventProcessor> eventStore,
      javax.inject.Provider<NetworkInteractor> eventQueue,
      javax.inject.Provider<AutoEventsInteractor> autoEventSource,
      javax.inject.Provider<UserIdManager> repository,
      javax.inject.Provider<SessionIdInteractor> sessionInfo,
      javax.inject.Provider<TrackerStateSubject> sessionPolicy) {
    return new SessionBuilderFactory(
        tracker,
        userProfile,
        eventStore,
        eventQueue,
        autoEventSource,
        repository,
        sessionInfo,
        sessionPolicy);
  }

  /**
   * Each call creates a new SessionBuilder. A null provider here throws a NullPointerException
   * from the SessionBuilder constructor that reports the argument's index.
   */
  public static SessionBuilder newSessionBuilder(
      javax.inject.Provider<AppLaunchInteractor> tracker,
      javax.inject.Provider<ProfileSyncInteractor> userProfile,
      javax.inject.Provider<ValidatedEventProcessor> eventStore,
      javax.inject.Provider<NetworkInteractor> eventQueue,
      javax.inject.Provider<AutoEventsInteractor> autoEventSource,
      javax.inject.Provider<UserIdManager> repository,
      javax.inject.Provider<SessionIdInteractor> sessionInfo,
      javax.inject.Provider<TrackerStateSubject> sessionPolicy) {
    return new SessionBuilder(
        tracker,
        userProfile,
        eventStore,
        eventQueue,
        autoEventSource,
        repository,
        sessionInfo,
        sessionPolicy);
  }
}
