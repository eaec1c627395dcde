package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A new ProfileQueueBuffer is built on each get() call, so state held inside one instance is not shared
 * between calls.
 */
public final class ContextStoreFactory implements Factory<ProfileQueueBuffer> {
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileQueueBuffer get() {
    return newContextStore(contextProvider.get());
  }

  public static ContextStoreFactory create(Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  /** Proxies {@link ProfileQueueBuffer#ProfileQueueBuffer(Context)}. */
  public static ProfileQueueBuffer newContextStore(Context context) {
    return new ProfileQueueBuffer(context);
  }
}
