package com.seldelix.gatewayimpl.flatbuffer;

import dagger.internal.Factory;

/**
 * Stateless, so one shared factory instance serves all callers, while get() returns a new EventDetailEncoder
 * on every call.
 */
public final class NoArgSessionFactory implements Factory<EventDetailEncoder> {
  @Override
  public EventDetailEncoder get() {
    return newSession();
  }

  public static NoArgSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final NoArgSessionFactory INSTANCE = new NoArgSessionFactory();
  }

  /** Proxies {@link EventDetailEncoder#EventDetailEncoder()}. */
  public static EventDetailEncoder newSession() {
    return new EventDetailEncoder();
  }
}
