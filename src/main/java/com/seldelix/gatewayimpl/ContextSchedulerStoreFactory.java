package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import di.inject.Provider;

/**
 * Each get() call reads the Context and the scheduler provider again and builds a new store from
 * them.
 */
public final class ContextSchedulerStoreFactory implements Factory<ContextSchedulerStore> {
  private final Provider<Context> contextProvider;

  private final Provider<io.reactivex.p> schedulerStoreProvider;

  public ContextSchedulerStoreFactory(
      Provider<Context> contextProvider, Provider<io.reactivex.p> schedulerStoreProvider) {
    this.contextProvider = contextProvider;
    this.schedulerStoreProvider = schedulerStoreProvider;
  }

  @Override
  public ContextSchedulerStore get() {
    // The arguments go to the constructor in the order context, then scheduler; both parameter
    // types are distinct, so a swap would not compile.
    return newContextSchedulerStore(
        contextProvider.get(),
        schedulerStoreProvider.get());
  }

  public static ContextSchedulerStoreFactory create(
      Provider<Context> contextProvider, Provider<io.reactivex.p> schedulerStoreProvider) {
    return new ContextSchedulerStoreFactory(contextProvider, schedulerStoreProvider);
  }

  /** Proxies {@link ContextSchedulerStore#ContextSchedulerStore(Context, io.reactivex.p)}. */
  public static ContextSchedulerStore newContextSchedulerStore(
      Context context, io.reactivex.p schedulerStore) {
    return new ContextSchedulerStore(context, schedulerStore);
  }
}
