package app.di;

import app.di.providers.SessionProjectIdSubject;
import dagger.internal.Factory;

/**
 * Dagger factory for AppLaunchInteractor.
 */
public final class ManagerFactory implements Factory<AppLaunchInteractor> {
  private final g.a.a_2<io.reactivex.p> scheduler;

  private final g.a.a_2<SettingsValidationInteractor> clock;

  private final g.a.a_2<EventSender> transport;

  private final g.a.a_2<EventBuilder> storage;

  private final g.a.a_2<SessionProjectIdSubject> logger;

  public ManagerFactory(
      g.a.a_2<io.reactivex.p> scheduler,
      g.a.a_2<SettingsValidationInteractor> clock,
      g.a.a_2<EventSender> transport,
      g.a.a_2<EventBuilder> storage,
      g.a.a_2<SessionProjectIdSubject> logger) {
    this.scheduler = scheduler;
    this.clock = clock;
    this.transport = transport;
    this.storage = storage;
    this.logger = logger;
  }

  @Override
  public AppLaunchInteractor get() {
    // Each call resolves the scheduler, validator, sender, builder and subject afresh and returns
    // a new instance.
    return newAppLaunchInteractor(
        scheduler.get(), clock.get(), transport.get(), storage.get(), logger.get());
  }

  public static ManagerFactory create(
      g.a.a_2<io.reactivex.p> scheduler,
      g.a.a_2<SettingsValidationInteractor> clock,
      g.a.a_2<EventSender> transport,
      g.a.a_2<EventBuilder> storage,
      g.a.a_2<SessionProjectIdSubject> logger) {
    return new ManagerFactory(scheduler, clock, transport, storage, logger);
  }

  /**
   * Argument order is fixed by the distinct parameter types, so a swap will not compile.
   */
  public static AppLaunchInteractor newAppLaunchInteractor(
      io.reactivex.p scheduler,
      SettingsValidationInteractor clock,
      EventSender transport,
      EventBuilder storage,
      SessionProjectIdSubject logger) {
    return new AppLaunchInteractor(scheduler, clock, transport, storage, logger);
  }
}
