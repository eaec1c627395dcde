/*
 * Dagger factory for FileUserProfileStore that holds three providers: a Context, an EventCodec and
 * an RxJava Scheduler. get() resolves all three in that order and hands them to the static
 * newContextSourceScheduler, which calls the constructor, so each call yields a new store. create
 * builds the factory from the same three providers.
 */
package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import sdk.core.gateway.EventCodec;

public final class ContextSourceSchedulerFactory implements Factory<FileUserProfileStore> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the EventCodec that is passed as the store's second constructor argument.
   */
  private final Provider<EventCodec> sourceProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  public ContextSourceSchedulerFactory(
      Provider<Context> contextProvider,
      Provider<EventCodec> sourceProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FileUserProfileStore get() {
    return newContextSourceScheduler(
        contextProvider.get(),
        sourceProvider.get(),
        schedulerProvider.get());
  }

  public static ContextSourceSchedulerFactory create(
      Provider<Context> contextProvider,
      Provider<EventCodec> sourceProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider) {
    // The provider order here must match the constructor: context, codec, scheduler.
    return new ContextSourceSchedulerFactory(contextProvider, sourceProvider, schedulerProvider);
  }

  /**
   * Proxies {@link FileUserProfileStore#FileUserProfileStore(Context, EventCodec, io.reactivex.Scheduler)}.
   */
  public static FileUserProfileStore newContextSourceScheduler(
      Context context, EventCodec source, io.reactivex.Scheduler scheduler) {
    return new FileUserProfileStore(context, source, scheduler);
  }
}
