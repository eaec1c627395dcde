/*
 * Dagger factory that builds an AdvertisingIdGatewayImpl from a Context and an RxJava Scheduler,
 * both pulled from providers held since construction. get() delegates to the static
 * newContextScheduler, which callers can also use directly with values they already have.
 */
package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() call builds a new AdvertisingIdGatewayImpl; nothing here caches the instance.
 */
public final class ContextSchedulerFactory implements Factory<AdvertisingIdGatewayImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  public ContextSchedulerFactory(
      Provider<Context> contextProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    // The providers are stored but not resolved here, so nothing is built until get() runs.
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AdvertisingIdGatewayImpl get() {
    // Java evaluates arguments left to right, so the Context is fetched before the scheduler, in
    // constructor parameter order.
    return newContextScheduler(contextProvider.get(), schedulerProvider.get());
  }

  public static ContextSchedulerFactory create(
      Provider<Context> contextProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    return new ContextSchedulerFactory(contextProvider, schedulerProvider);
  }

  /** Proxies {@link AdvertisingIdGatewayImpl#AdvertisingIdGatewayImpl(Context, io.reactivex.Scheduler)}. */
  public static AdvertisingIdGatewayImpl newContextScheduler(
      Context context, io.reactivex.Scheduler scheduler) {
    return new AdvertisingIdGatewayImpl(context, scheduler);
  }
}
