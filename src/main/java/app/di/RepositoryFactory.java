package app.di;

import app.di.providers.StringEventSubject;
import app.gateway.PreferenceGateway;
import app.gateway.RandomIdGateway;
import dagger.internal.Factory;

/**
 * Dagger factory for UserIdManager.
 */
public final class RepositoryFactory implements Factory<UserIdManager> {
  private final g.a.a_2<PreferenceGateway> deviceInfo;

  private final g.a.a_2<RandomIdGateway> config;

  private final g.a.a_2<StringEventSubject> queue;

  public RepositoryFactory(
      g.a.a_2<PreferenceGateway> deviceInfo,
      g.a.a_2<RandomIdGateway> config,
      g.a.a_2<StringEventSubject> queue) {
    this.deviceInfo = deviceInfo;
    this.config = config;
    this.queue = queue;
  }

  @Override
  public UserIdManager get() {
    // Resolves all three providers on every call and returns a new UserIdManager.
    return newUserIdManager(deviceInfo.get(), config.get(), queue.get());
  }

  public static RepositoryFactory create(
      g.a.a_2<PreferenceGateway> deviceInfo,
      g.a.a_2<RandomIdGateway> config,
      g.a.a_2<StringEventSubject> queue) {
    return new RepositoryFactory(deviceInfo, config, queue);
  }

  /**
   * Argument order is fixed by the distinct parameter types, so a swap will not compile.
   */
  public static UserIdManager newUserIdManager(
      PreferenceGateway deviceInfo, RandomIdGateway config, StringEventSubject queue) {
    return new UserIdManager(deviceInfo, config, queue);
  }
}
