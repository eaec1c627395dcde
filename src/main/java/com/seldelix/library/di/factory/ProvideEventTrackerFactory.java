/*
 * Supplies GrowthPreference from ProvidersModule.provideRequestFactory, which takes no arguments,
 * so this factory holds only the module. Each get() calls the module again, and a null result
 * raises NullPointerException in provideEventTracker.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cache.storage.growth.GrowthPreference;

public final class ProvideEventTrackerFactory implements Factory<GrowthPreference> {
  private final ProvidersModule module;

  public ProvideEventTrackerFactory(ProvidersModule module) {
    this.module = module;
  }

  public static ProvideEventTrackerFactory create(ProvidersModule module) {
    return new ProvideEventTrackerFactory(module);
  }

  public static GrowthPreference provideEventTracker(ProvidersModule instance) {
    // Delegates to provideRequestFactory on the module, the method that yields GrowthPreference
    // here.
    return Preconditions.checkNotNull(instance.provideRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GrowthPreference get() {
    return provideEventTracker(module);
  }
}
