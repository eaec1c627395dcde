/*
 * Builds a SessionIdInteractor from the PreferenceGateway, a SessionProjectIdSubject and the
 * RandomIdGateway. get() resolves all three providers on each call and passes them to
 * newSessionIdInteractor. The result is an input to both ConfigManagerFactory and SessionBuilder.
 */
package app.di;

import app.di.providers.SessionProjectIdSubject;
import sdk.core.gateway.PreferenceGateway;
import sdk.core.gateway.RandomIdGateway;
import dagger.internal.Factory;

public final class ProcessorFactory implements Factory<SessionIdInteractor> {
  private final javax.inject.Provider<PreferenceGateway> deviceInfo;

  private final javax.inject.Provider<SessionProjectIdSubject> logger;

  private final javax.inject.Provider<RandomIdGateway> config;

  public ProcessorFactory(
      javax.inject.Provider<PreferenceGateway> deviceInfo,
      javax.inject.Provider<SessionProjectIdSubject> logger,
      javax.inject.Provider<RandomIdGateway> config) {
    this.deviceInfo = deviceInfo;
    this.logger = logger;
    this.config = config;
  }

  @Override
  public SessionIdInteractor get() {
    // The argument order is preference gateway, subject, then random-id gateway, which matches
    // newSessionIdInteractor and the constructor.
    return newSessionIdInteractor(deviceInfo.get(), logger.get(), config.get());
  }

  public static ProcessorFactory create(
      javax.inject.Provider<PreferenceGateway> deviceInfo,
      javax.inject.Provider<SessionProjectIdSubject> logger,
      javax.inject.Provider<RandomIdGateway> config) {
    return new ProcessorFactory(deviceInfo, logger, config);
  }

  public static SessionIdInteractor newSessionIdInteractor(
      PreferenceGateway deviceInfo, SessionProjectIdSubject logger, RandomIdGateway config) {
    return new SessionIdInteractor(deviceInfo, logger, config);
  }
}
