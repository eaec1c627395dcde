package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import sdk.analytics.gateway.Source;

/**
 * Three dependencies, each read from its provider only when get() is called.
 */
public final class ContextSourceSchedulerFactory implements Factory<ContextSourceScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<Source> sourceProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  public ContextSourceSchedulerFactory(
      Provider<Context> contextProvider,
      Provider<Source> sourceProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ContextSourceScheduler get() {
    // The argument order must be context, source, scheduler to match the constructor; all three
    // types differ, so a wrong order fails to compile.
    return newContextSourceScheduler(
        contextProvider.get(),
        sourceProvider.get(),
        schedulerProvider.get());
  }

  public static ContextSourceSchedulerFactory create(
      Provider<Context> contextProvider,
      Provider<Source> sourceProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider) {
    return new ContextSourceSchedulerFactory(contextProvider, sourceProvider, schedulerProvider);
  }

  /**
   * Proxies {@link ContextSourceScheduler#ContextSourceScheduler(Context, Source, io.reactivex.Scheduler)}.
   */
  public static ContextSourceScheduler newContextSourceScheduler(
      Context context, Source source, io.reactivex.Scheduler scheduler) {
    return new ContextSourceScheduler(context, source, scheduler);
  }
}
