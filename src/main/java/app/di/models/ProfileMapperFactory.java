/*
 * Supplies Dagger with GdprEventModelFilterCopy objects, each wrapped around a
 * GdprEventPropertiesFilter that is taken from the injected provider only when get() runs.
 */
package app.di.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMapperFactory implements Factory<GdprEventModelFilterCopy> {
  private final Provider<GdprEventPropertiesFilter> eventLogger;

  public ProfileMapperFactory(Provider<GdprEventPropertiesFilter> eventLogger) {
    this.eventLogger = eventLogger;
  }

  @Override
  public GdprEventModelFilterCopy get() {
    // The provider is queried on every get(), so the dependency's lifetime follows its own
    // binding, while the returned filter is always newly constructed.
    return newInstance(eventLogger.get());
  }

  public static ProfileMapperFactory create(Provider<GdprEventPropertiesFilter> eventLogger) {
    return new ProfileMapperFactory(eventLogger);
  }

  public static GdprEventModelFilterCopy newInstance(GdprEventPropertiesFilter eventLogger) {
    return new GdprEventModelFilterCopy(eventLogger);
  }
}
