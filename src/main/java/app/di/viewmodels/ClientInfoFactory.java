/*
 * Stateless factory that constructs a new ProfileEventBuilder on each get(). UploadWorkerFactory
 * consumes that type through a provider.
 */
package app.di.viewmodels;

import dagger.internal.Factory;

public final class ClientInfoFactory implements Factory<ProfileEventBuilder> {
  @Override
  public ProfileEventBuilder get() {
    return newInstance();
  }

  public static ClientInfoFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ProfileEventBuilder newInstance() {
    return new ProfileEventBuilder();
  }

  /**
   * INSTANCE is built once, on the first getInstance() call.
   */
  private static final class SingletonHolder {
    private static final ClientInfoFactory INSTANCE = new ClientInfoFactory();
  }
}
