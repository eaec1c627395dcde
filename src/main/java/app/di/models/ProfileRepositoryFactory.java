/*
 * Supplies Dagger with GdprEventModelFilter objects, each built from a GdprEventPropertiesFilter
 * that the single provider yields at call time.
 */
package app.di.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<GdprEventModelFilter> {
  private final Provider<GdprEventPropertiesFilter> eventLogger;

  public ProfileRepositoryFactory(Provider<GdprEventPropertiesFilter> eventLogger) {
    this.eventLogger = eventLogger;
  }

  @Override
  public GdprEventModelFilter get() {
    // A new GdprEventModelFilter comes back on every call. Whether the wrapped properties filter
    // is shared depends on how its provider is bound, not on this class.
    return newInstance(eventLogger.get());
  }

  public static ProfileRepositoryFactory create(Provider<GdprEventPropertiesFilter> eventLogger) {
    return new ProfileRepositoryFactory(eventLogger);
  }

  public static GdprEventModelFilter newInstance(GdprEventPropertiesFilter eventLogger) {
    return new GdprEventModelFilter(eventLogger);
  }
}
