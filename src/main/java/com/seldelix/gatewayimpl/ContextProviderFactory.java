package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Reads the Context lazily on every get() call, returning a new ContextProvider each time.
 */
public final class ContextProviderFactory implements Factory<ContextProvider> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextProvider get() {
    return newContextProvider(contextProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  /** Proxies {@link ContextProvider#ContextProvider(Context)}. */
  public static ContextProvider newContextProvider(Context context) {
    return new ContextProvider(context);
  }
}
