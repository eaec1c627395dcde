package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds only the provider and reads the Context from it on each get() call.
 */
public final class ContextGatewayFactory implements Factory<ContextGateway> {
  private final Provider<Context> contextProvider;

  public ContextGatewayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextGateway get() {
    return newContextGateway(contextProvider.get());
  }

  public static ContextGatewayFactory create(Provider<Context> contextProvider) {
    return new ContextGatewayFactory(contextProvider);
  }

  /** Proxies {@link ContextGateway#ContextGateway(Context)}. */
  public static ContextGateway newContextGateway(Context context) {
    return new ContextGateway(context);
  }
}
