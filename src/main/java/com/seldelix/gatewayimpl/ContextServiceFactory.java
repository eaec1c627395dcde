/*
 * Dagger factory that holds one Context provider. get() resolves it and passes the Context to the
 * static newContextService, which constructs the UploadUrlProvider.
 */
package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call reads the Context and returns a new UploadUrlProvider.
 */
public final class ContextServiceFactory implements Factory<UploadUrlProvider> {
  /**
   * This is held rather than resolved, so the Context is looked up lazily at each get().
   */
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadUrlProvider get() {
    return newContextService(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  /** Proxies {@link UploadUrlProvider#UploadUrlProvider(Context)}. */
  public static UploadUrlProvider newContextService(Context context) {
    return new UploadUrlProvider(context);
  }
}
