/*
 * Supplies a Scheduler from ProvidersModule.provideIoScheduler, which takes no arguments. Each
 * get() calls the module again, and a null result fails with NullPointerException.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class ProvideSchedulerFactory implements Factory<Scheduler> {
  private final ProvidersModule module;

  public ProvideSchedulerFactory(ProvidersModule module) {
    this.module = module;
  }

  public static Scheduler provideScheduler(ProvidersModule instance) {
    // Calls provideIoScheduler, while ProvideIoSchedulerFactory in this package calls
    // provideNetworkScheduler instead.
    return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSchedulerFactory create(ProvidersModule module) {
    return new ProvideSchedulerFactory(module);
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }
}
