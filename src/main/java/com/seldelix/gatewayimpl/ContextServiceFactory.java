package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call reads the Context and returns a new ContextService.
 */
public final class ContextServiceFactory implements Factory<ContextService> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextService get() {
    return newContextService(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  /** Proxies {@link ContextService#ContextService(Context)}. */
  public static ContextService newContextService(Context context) {
    return new ContextService(context);
  }
}
