package com.seldelix.gatewayimpl;

import dagger.internal.Factory;

/**
 * It has no state, so a single shared instance is enough, while get() still returns a new
 * ProfilePropertiesMapper on every call.
 */
public final class NoArgGatewayFactory implements Factory<ProfilePropertiesMapper> {
  @Override
  public ProfilePropertiesMapper get() {
    return newNoArgGateway();
  }

  public static NoArgGatewayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is only loaded on the first create() call, which makes the single instance
   * lazy and thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final NoArgGatewayFactory INSTANCE = new NoArgGatewayFactory();
  }

  /** Proxies {@link ProfilePropertiesMapper#ProfilePropertiesMapper()}. */
  public static ProfilePropertiesMapper newNoArgGateway() {
    return new ProfilePropertiesMapper();
  }
}
