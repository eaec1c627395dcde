/*
 * Dagger factory for ValidatedEventProcessor. It holds four providers (an RxJava Scheduler, a
 * SettingsValidationInteractor, an EventSender and an EventBuilder). On each get() it resolves all
 * four and hands them to the static newInstance, which calls the constructor. create() and the
 * public constructor are two equivalent ways to build the factory from the same providers.
 */
package app.di.presenters;

import app.di.EventBuilder;
import app.di.EventSender;
import app.di.SettingsValidationInteractor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<ValidatedEventProcessor> {
  private final Provider<Scheduler> scheduler;

  private final Provider<SettingsValidationInteractor> profileStore;

  private final Provider<EventSender> eventLogger;

  private final Provider<EventBuilder> config;

  public SessionManagerFactory(
      Provider<Scheduler> scheduler,
      Provider<SettingsValidationInteractor> profileStore,
      Provider<EventSender> eventLogger,
      Provider<EventBuilder> config) {
    this.scheduler = scheduler;
    this.profileStore = profileStore;
    this.eventLogger = eventLogger;
    this.config = config;
  }

  @Override
  public ValidatedEventProcessor get() {
    // Arguments are evaluated left to right, so the providers are asked in this order, and each
    // call yields a new processor.
    return newInstance(scheduler.get(), profileStore.get(), eventLogger.get(), config.get());
  }

  public static SessionManagerFactory create(
      Provider<Scheduler> scheduler,
      Provider<SettingsValidationInteractor> profileStore,
      Provider<EventSender> eventLogger,
      Provider<EventBuilder> config) {
    return new SessionManagerFactory(scheduler, profileStore, eventLogger, config);
  }

  public static ValidatedEventProcessor newInstance(
      Scheduler scheduler,
      SettingsValidationInteractor profileStore,
      EventSender eventLogger,
      EventBuilder config) {
    return new ValidatedEventProcessor(scheduler, profileStore, eventLogger, config);
  }
}
