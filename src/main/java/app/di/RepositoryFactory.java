/*
 * Builds a UserIdManager from the PreferenceGateway, the RandomIdGateway and a StringEventSubject.
 * get() resolves the three providers on every call and returns a new instance through
 * newUserIdManager. ConfigManagerFactory and SessionBuilder both take a UserIdManager.
 */
package app.di;

import app.di.providers.StringEventSubject;
import sdk.core.gateway.PreferenceGateway;
import sdk.core.gateway.RandomIdGateway;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<UserIdManager> {
  private final javax.inject.Provider<PreferenceGateway> deviceInfo;

  private final javax.inject.Provider<RandomIdGateway> config;

  private final javax.inject.Provider<StringEventSubject> queue;

  public RepositoryFactory(
      javax.inject.Provider<PreferenceGateway> deviceInfo,
      javax.inject.Provider<RandomIdGateway> config,
      javax.inject.Provider<StringEventSubject> queue) {
    this.deviceInfo = deviceInfo;
    this.config = config;
    this.queue = queue;
  }

  @Override
  public UserIdManager get() {
    // No provider is resolved before this point, so a failing binding surfaces on the first get()
    // and not at create().
    return newUserIdManager(deviceInfo.get(), config.get(), queue.get());
  }

  public static RepositoryFactory create(
      javax.inject.Provider<PreferenceGateway> deviceInfo,
      javax.inject.Provider<RandomIdGateway> config,
      javax.inject.Provider<StringEventSubject> queue) {
    return new RepositoryFactory(deviceInfo, config, queue);
  }

  public static UserIdManager newUserIdManager(
      PreferenceGateway deviceInfo, RandomIdGateway config, StringEventSubject queue) {
    return new UserIdManager(deviceInfo, config, queue);
  }
}
