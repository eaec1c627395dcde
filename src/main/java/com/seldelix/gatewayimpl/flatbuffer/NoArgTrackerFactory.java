package com.seldelix.gatewayimpl.flatbuffer;

import dagger.internal.Factory;

/**
 * Shared single factory instance, while every get() call still returns a new Tracker.
 */
public final class NoArgTrackerFactory implements Factory<Tracker> {
  @Override
  public Tracker get() {
    return newTracker();
  }

  public static NoArgTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final NoArgTrackerFactory INSTANCE = new NoArgTrackerFactory();
  }

  /** Proxies {@link Tracker#Tracker()}. */
  public static Tracker newTracker() {
    return new Tracker();
  }
}
