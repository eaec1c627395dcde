/*
 * Stateless factory that returns a new StringEventSubject per get(). NotificationPresenterFactory
 * takes StringEventSubject through a provider.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class SyncManagerFactory implements Factory<StringEventSubject> {
  @Override
  public StringEventSubject get() {
    return newInstance();
  }

  public static SyncManagerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static StringEventSubject newInstance() {
    return new StringEventSubject();
  }

  /**
   * The shared factory is created lazily when this holder class is first initialized.
   */
  private static final class SingletonHolder {
    private static final SyncManagerFactory INSTANCE = new SyncManagerFactory();
  }
}
