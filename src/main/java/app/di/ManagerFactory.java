/*
 * Builds an AppLaunchInteractor from a Scheduler, a SessionProjectIdSubject and three types built
 * by sibling factories. Those three are SettingsValidationInteractor from LoggerFactory,
 * EventSender from StorageFactory and EventBuilder from ConfigManagerFactory. get() resolves the
 * five providers on each call and passes them to newAppLaunchInteractor, while create() resolves
 * nothing.
 */
package app.di;

import app.di.providers.SessionProjectIdSubject;
import dagger.internal.Factory;

public final class ManagerFactory implements Factory<AppLaunchInteractor> {
  private final javax.inject.Provider<io.reactivex.Scheduler> scheduler;

  /**
   * clock supplies the SettingsValidationInteractor, storage the EventBuilder and logger the
   * SessionProjectIdSubject, in the constructor's order.
   */
  private final javax.inject.Provider<SettingsValidationInteractor> clock;

  private final javax.inject.Provider<EventSender> transport;

  private final javax.inject.Provider<EventBuilder> storage;

  private final javax.inject.Provider<SessionProjectIdSubject> logger;

  public ManagerFactory(
      javax.inject.Provider<io.reactivex.Scheduler> scheduler,
      javax.inject.Provider<SettingsValidationInteractor> clock,
      javax.inject.Provider<EventSender> transport,
      javax.inject.Provider<EventBuilder> storage,
      javax.inject.Provider<SessionProjectIdSubject> logger) {
    this.scheduler = scheduler;
    this.clock = clock;
    this.transport = transport;
    this.storage = storage;
    this.logger = logger;
  }

  @Override
  public AppLaunchInteractor get() {
    // Each call yields a new AppLaunchInteractor. Whether the pieces inside it are shared depends
    // on the providers' own bindings.
    return newAppLaunchInteractor(
        scheduler.get(), clock.get(), transport.get(), storage.get(), logger.get());
  }

  public static ManagerFactory create(
      javax.inject.Provider<io.reactivex.Scheduler> scheduler,
      javax.inject.Provider<SettingsValidationInteractor> clock,
      javax.inject.Provider<EventSender> transport,
      javax.inject.Provider<EventBuilder> storage,
      javax.inject.Provider<SessionProjectIdSubject> logger) {
    return new ManagerFactory(scheduler, clock, transport, storage, logger);
  }

  public static AppLaunchInteractor newAppLaunchInteractor(
      io.reactivex.Scheduler scheduler,
      SettingsValidationInteractor clock,
      EventSender transport,
      EventBuilder storage,
      SessionProjectIdSubject logger) {
    return new AppLaunchInteractor(scheduler, clock, transport, storage, logger);
  }
}
