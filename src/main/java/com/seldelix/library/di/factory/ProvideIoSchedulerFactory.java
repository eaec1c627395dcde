/*
 * Supplies a Scheduler from ProvidersModule.provideNetworkScheduler, which needs no inputs. get()
 * calls the module each time through provideIoScheduler, which rejects null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final ProvidersModule module;

  public ProvideIoSchedulerFactory(ProvidersModule module) {
    this.module = module;
  }

  public static ProvideIoSchedulerFactory create(ProvidersModule module) {
    return new ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(ProvidersModule instance) {
    // Delegates to provideNetworkScheduler on the module; a null Scheduler is thrown as
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideNetworkScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }
}
