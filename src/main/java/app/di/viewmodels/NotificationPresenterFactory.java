/*
 * Dagger factory that builds a ProfileSyncInteractor from nine dependencies: an RxJava Scheduler,
 * a ProfileEventHandler, an EventQueueStore, a ProfileGateway, a SavedProfileEventRestorer, a
 * StringEventSubject, a SettingsValidationInteractor, an EventSender and an EventBuilder. Every
 * dependency is held as a Provider and resolved only when get() runs, so the factory can be wired
 * before its inputs exist. Three inputs are types built by other factories here:
 * ProfileEventHandler by ProfileSyncerFactory, SavedProfileEventRestorer by EventQueueFactory and
 * StringEventSubject by SyncManagerFactory.
 */
package app.di.viewmodels;

import app.di.EventBuilder;
import app.di.EventSender;
import app.di.SettingsValidationInteractor;
import app.di.providers.StringEventSubject;
import sdk.core.gateway.EventQueueStore;
import sdk.core.gateway.ProfileGateway;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<ProfileSyncInteractor> {
  /**
   * Provider fields are stored as given and never replaced. They match the constructor parameters
   * one to one.
   */
  private final Provider<Scheduler> scheduler;

  private final Provider<ProfileEventHandler> profileEventHandler;

  private final Provider<EventQueueStore> eventQueueStore;

  private final Provider<ProfileGateway> profileGateway;

  private final Provider<SavedProfileEventRestorer> savedProfileEventRestorer;

  private final Provider<StringEventSubject> stringEventSubject;

  private final Provider<SettingsValidationInteractor> settingsValidationInteractor;

  private final Provider<EventSender> eventSender;

  private final Provider<EventBuilder> eventBuilder;

  public NotificationPresenterFactory(
      Provider<Scheduler> scheduler,
      Provider<ProfileEventHandler> profileEventHandler,
      Provider<EventQueueStore> eventQueueStore,
      Provider<ProfileGateway> profileGateway,
      Provider<SavedProfileEventRestorer> savedProfileEventRestorer,
      Provider<StringEventSubject> stringEventSubject,
      Provider<SettingsValidationInteractor> settingsValidationInteractor,
      Provider<EventSender> eventSender,
      Provider<EventBuilder> eventBuilder) {
    this.scheduler = scheduler;
    this.profileEventHandler = profileEventHandler;
    this.eventQueueStore = eventQueueStore;
    this.profileGateway = profileGateway;
    this.savedProfileEventRestorer = savedProfileEventRestorer;
    this.stringEventSubject = stringEventSubject;
    this.settingsValidationInteractor = settingsValidationInteractor;
    this.eventSender = eventSender;
    this.eventBuilder = eventBuilder;
  }

  @Override
  public ProfileSyncInteractor get() {
    // The nine providers are evaluated left to right in field order. If one throws, the later ones
    // are never asked and no interactor is built.
    return newInstance(
        scheduler.get(),
        profileEventHandler.get(),
        eventQueueStore.get(),
        profileGateway.get(),
        savedProfileEventRestorer.get(),
        stringEventSubject.get(),
        settingsValidationInteractor.get(),
        eventSender.get(),
        eventBuilder.get());
  }

  /**
   * Static counterpart of the constructor. It adds no checks, so a null provider only surfaces
   * when get() dereferences it.
   */
  public static NotificationPresenterFactory create(
      Provider<Scheduler> scheduler,
      Provider<ProfileEventHandler> profileEventHandler,
      Provider<EventQueueStore> eventQueueStore,
      Provider<ProfileGateway> profileGateway,
      Provider<SavedProfileEventRestorer> savedProfileEventRestorer,
      Provider<StringEventSubject> stringEventSubject,
      Provider<SettingsValidationInteractor> settingsValidationInteractor,
      Provider<EventSender> eventSender,
      Provider<EventBuilder> eventBuilder) {
    return new NotificationPresenterFactory(
        scheduler,
        profileEventHandler,
        eventQueueStore,
        profileGateway,
        savedProfileEventRestorer,
        stringEventSubject,
        settingsValidationInteractor,
        eventSender,
        eventBuilder);
  }

  /**
   * Lets callers that already hold resolved instances bypass the providers. The parameters are
   * passed to the ProfileSyncInteractor constructor in exactly this sequence.
   */
  public static ProfileSyncInteractor newInstance(
      Scheduler scheduler,
      ProfileEventHandler profileEventHandler,
      EventQueueStore eventQueueStore,
      ProfileGateway profileGateway,
      SavedProfileEventRestorer savedProfileEventRestorer,
      StringEventSubject stringEventSubject,
      SettingsValidationInteractor settingsValidationInteractor,
      EventSender eventSender,
      EventBuilder eventBuilder) {
    return new ProfileSyncInteractor(
        scheduler,
        profileEventHandler,
        eventQueueStore,
        profileGateway,
        savedProfileEventRestorer,
        stringEventSubject,
        settingsValidationInteractor,
        eventSender,
        eventBuilder);
  }
}
