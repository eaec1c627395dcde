package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Reads the Context on every call and returns a new ContextManager each time.
 */
public final class ContextManagerFactory implements Factory<ContextManager> {
  private final Provider<Context> contextProvider;

  public ContextManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextManager get() {
    return newContextManager(contextProvider.get());
  }

  public static ContextManagerFactory create(Provider<Context> contextProvider) {
    return new ContextManagerFactory(contextProvider);
  }

  /** Proxies {@link ContextManager#ContextManager(Context)}. */
  public static ContextManager newContextManager(Context context) {
    return new ContextManager(context);
  }
}
