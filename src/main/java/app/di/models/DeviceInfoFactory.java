/*
 * Builds a GdprProjectEventFilter for Dagger by taking one GdprProfilePropertiesFilter from the
 * injected provider and passing it to the filter's constructor through the static newInstance.
 */
package app.di.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<GdprProjectEventFilter> {
  private final Provider<GdprProfilePropertiesFilter> source;

  public DeviceInfoFactory(Provider<GdprProfilePropertiesFilter> source) {
    this.source = source;
  }

  @Override
  public GdprProjectEventFilter get() {
    // Each call asks the provider again and constructs a new filter, so this factory caches
    // nothing.
    return newInstance(source.get());
  }

  public static DeviceInfoFactory create(Provider<GdprProfilePropertiesFilter> source) {
    return new DeviceInfoFactory(source);
  }

  public static GdprProjectEventFilter newInstance(GdprProfilePropertiesFilter source) {
    return new GdprProjectEventFilter(source);
  }
}
