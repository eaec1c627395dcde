package com.seldelix.gatewayimpl.flatbuffer;

import dagger.internal.Factory;

/**
 * Shared single factory instance, while every get() call still returns a new FlatBufferUserProfileCodec.
 */
public final class NoArgTrackerFactory implements Factory<FlatBufferUserProfileCodec> {
  @Override
  public FlatBufferUserProfileCodec get() {
    return newTracker();
  }

  public static NoArgTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final NoArgTrackerFactory INSTANCE = new NoArgTrackerFactory();
  }

  /** Proxies {@link FlatBufferUserProfileCodec#FlatBufferUserProfileCodec()}. */
  public static FlatBufferUserProfileCodec newTracker() {
    return new FlatBufferUserProfileCodec();
  }
}
