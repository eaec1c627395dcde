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

/**
 * Dagger factory that hands the raw providers to SessionBuilder; nothing is resolved until
 * SessionBuilder.build is called.
 */
public final class SessionBuilderFactory implements Factory<SessionBuilder> {
  private final g.a.a_2<AppLaunchInteractor> tracker;

  private final g.a.a_2<ProfileSyncInteractor> userProfile;

  private final g.a.a_2<ValidatedEventProcessor> eventStore;

  private final g.a.a_2<NetworkInteractor> eventQueue;

  private final g.a.a_2<AutoEventsInteractor> autoEventSource;

  private final g.a.a_2<UserIdManager> repository;

  private final g.a.a_2<SessionIdInteractor> sessionInfo;

  private final g.a.a_2<TrackerStateSubject> sessionPolicy;

  public SessionBuilderFactory(
      g.a.a_2<AppLaunchInteractor> tracker,
      g.a.a_2<ProfileSyncInteractor> userProfile,
      g.a.a_2<ValidatedEventProcessor> eventStore,
      g.a.a_2<NetworkInteractor> eventQueue,
      g.a.a_2<AutoEventsInteractor> autoEventSource,
      g.a.a_2<UserIdManager> repository,
      g.a.a_2<SessionIdInteractor> sessionInfo,
      g.a.a_2<TrackerStateSubject> sessionPolicy) {
    this.tracker = tracker;
    this.userProfile = userProfile;
    this.eventStore = eventStore;
    this.eventQueue = eventQueue;
    this.autoEventSource = autoEventSource;
    this.repository = repository;
    this.sessionInfo = sessionInfo;
    this.sessionPolicy = sessionPolicy;
  }

  /**
   * Returns a new SessionBuilder on every call.
   */
  @Override
  public SessionBuilder get() {
    // Passes providers, not their values; a null provider makes the SessionBuilder constructor
    // throw with its argument index.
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
   * Equivalent to the constructor; the static form lets generated components create the factory
   * without naming the constructor.
   */
  public static SessionBuilderFactory create(
      g.a.a_2<AppLaunchInteractor> tracker,
      g.a.a_2<ProfileSyncInteractor> userProfile,
      g.a.a_2<ValidatedEventProcessor> eventStore,
      g.a.a_2<NetworkInteractor> eventQueue,
      g.a.a_2<AutoEventsInteractor> autoEventSource,
      g.a.a_2<UserIdManager> repository,
      g.a.a_2<SessionIdInteractor> sessionInfo,
      g.a.a_2<TrackerStateSubject> sessionPolicy) {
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
   * Builds the instance directly from providers without going through a factory object, for
   * example when a component already holds them.
   */
  public static SessionBuilder newSessionBuilder(
      g.a.a_2<AppLaunchInteractor> tracker,
      g.a.a_2<ProfileSyncInteractor> userProfile,
      g.a.a_2<ValidatedEventProcessor> eventStore,
      g.a.a_2<NetworkInteractor> eventQueue,
      g.a.a_2<AutoEventsInteractor> autoEventSource,
      g.a.a_2<UserIdManager> repository,
      g.a.a_2<SessionIdInteractor> sessionInfo,
      g.a.a_2<TrackerStateSubject> sessionPolicy) {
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
