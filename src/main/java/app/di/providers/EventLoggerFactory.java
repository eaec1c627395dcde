/*
 * Stateless factory that constructs a new SessionProjectIdSubject on every get(), reached through
 * a single shared factory instance from getInstance().
 */
package app.di.providers;

import dagger.internal.Factory;

public final class EventLoggerFactory implements Factory<SessionProjectIdSubject> {
  @Override
  public SessionProjectIdSubject get() {
    return newInstance();
  }

  public static EventLoggerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static SessionProjectIdSubject newInstance() {
    return new SessionProjectIdSubject();
  }

  /**
   * INSTANCE is created on first access to this holder class, not when EventLoggerFactory loads.
   */
  private static final class SingletonHolder {
    private static final EventLoggerFactory INSTANCE = new EventLoggerFactory();
  }
}
