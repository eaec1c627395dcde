package com.seldelix.gatewayimpl.flatbuffer;

import dagger.internal.Factory;

/**
 * Stateless, so one shared factory instance serves all callers, while get() returns a new Session
 * on every call.
 */
public final class NoArgSessionFactory implements Factory<Session> {
  @Override
  public Session get() {
    return newSession();
  }

  public static NoArgSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final NoArgSessionFactory INSTANCE = new NoArgSessionFactory();
  }

  /** Proxies {@link Session#Session()}. */
  public static Session newSession() {
    return new Session();
  }
}
