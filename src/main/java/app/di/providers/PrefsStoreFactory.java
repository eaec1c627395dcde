/*
 * Stateless factory that builds a new TrackerStateSubject on each get(), with one shared factory
 * object from getInstance().
 */
package app.di.providers;

import dagger.internal.Factory;

public final class PrefsStoreFactory implements Factory<TrackerStateSubject> {
  @Override
  public TrackerStateSubject get() {
    return newInstance();
  }

  public static PrefsStoreFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static TrackerStateSubject newInstance() {
    return new TrackerStateSubject();
  }

  /**
   * The nested class delays creating INSTANCE until getInstance() is first called.
   */
  private static final class SingletonHolder {
    private static final PrefsStoreFactory INSTANCE = new PrefsStoreFactory();
  }
}
