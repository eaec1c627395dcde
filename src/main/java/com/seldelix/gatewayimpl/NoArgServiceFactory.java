package com.seldelix.gatewayimpl;

import dagger.internal.Factory;

/**
 * Stateless, so one shared factory serves all callers, while get() still builds a new TimeAndIdProvider
 * each time.
 */
public final class NoArgServiceFactory implements Factory<TimeAndIdProvider> {
  @Override
  public TimeAndIdProvider get() {
    return newNoArgService();
  }

  public static NoArgServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Loaded on the first create() call, which gives lazy, thread-safe creation of the single
   * instance.
   */
  private static final class InstanceHolder {
    private static final NoArgServiceFactory INSTANCE = new NoArgServiceFactory();
  }

  /** Proxies {@link TimeAndIdProvider#TimeAndIdProvider()}. */
  public static TimeAndIdProvider newNoArgService() {
    return new TimeAndIdProvider();
  }
}
