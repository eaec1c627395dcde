package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A new ContextStore is built on each get() call, so state held inside one instance is not shared
 * between calls.
 */
public final class ContextStoreFactory implements Factory<ContextStore> {
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextStore get() {
    return newContextStore(contextProvider.get());
  }

  public static ContextStoreFactory create(Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  /** Proxies {@link ContextStore#ContextStore(Context)}. */
  public static ContextStore newContextStore(Context context) {
    return new ContextStore(context);
  }
}
