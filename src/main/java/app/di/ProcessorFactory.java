package app.di;

import app.di.providers.SessionProjectIdSubject;
import app.gateway.PreferenceGateway;
import app.gateway.RandomIdGateway;
import dagger.internal.Factory;

/**
 * Dagger factory for SessionIdInteractor.
 */
public final class ProcessorFactory implements Factory<SessionIdInteractor> {
  private final g.a.a_2<PreferenceGateway> deviceInfo;

  private final g.a.a_2<SessionProjectIdSubject> logger;

  private final g.a.a_2<RandomIdGateway> config;

  public ProcessorFactory(
      g.a.a_2<PreferenceGateway> deviceInfo,
      g.a.a_2<SessionProjectIdSubject> logger,
      g.a.a_2<RandomIdGateway> config) {
    this.deviceInfo = deviceInfo;
    this.logger = logger;
    this.config = config;
  }

  @Override
  public SessionIdInteractor get() {
    // Resolves all three providers on each call and returns a new interactor.
    return newSessionIdInteractor(deviceInfo.get(), logger.get(), config.get());
  }

  public static ProcessorFactory create(
      g.a.a_2<PreferenceGateway> deviceInfo,
      g.a.a_2<SessionProjectIdSubject> logger,
      g.a.a_2<RandomIdGateway> config) {
    return new ProcessorFactory(deviceInfo, logger, config);
  }

  /**
   * Builds from resolved values without null checks.
   */
  public static SessionIdInteractor newSessionIdInteractor(
      PreferenceGateway deviceInfo, SessionProjectIdSubject logger, RandomIdGateway config) {
    return new SessionIdInteractor(deviceInfo, logger, config);
  }
}
