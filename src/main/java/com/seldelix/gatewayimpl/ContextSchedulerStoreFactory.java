/*
 * Dagger factory for LocationProvider that keeps a Context provider and a Scheduler provider. On
 * each get() it resolves both and passes them to the static newContextSchedulerStore, which calls
 * the LocationProvider constructor. Every call yields a new instance, and create is another way to
 * build the factory itself.
 */
package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextSchedulerStoreFactory implements Factory<LocationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<io.reactivex.Scheduler> schedulerStoreProvider;

  public ContextSchedulerStoreFactory(
      Provider<Context> contextProvider, Provider<io.reactivex.Scheduler> schedulerStoreProvider) {
    this.contextProvider = contextProvider;
    this.schedulerStoreProvider = schedulerStoreProvider;
  }

  @Override
  public LocationProvider get() {
    // The arguments resolve left to right: the Context first, then the Scheduler.
    return newContextSchedulerStore(
        contextProvider.get(),
        schedulerStoreProvider.get());
  }

  public static ContextSchedulerStoreFactory create(
      Provider<Context> contextProvider, Provider<io.reactivex.Scheduler> schedulerStoreProvider) {
    return new ContextSchedulerStoreFactory(contextProvider, schedulerStoreProvider);
  }

  /** Proxies {@link LocationProvider#LocationProvider(Context, io.reactivex.Scheduler)}. */
  public static LocationProvider newContextSchedulerStore(
      Context context, io.reactivex.Scheduler schedulerStore) {
    return new LocationProvider(context, schedulerStore);
  }
}
