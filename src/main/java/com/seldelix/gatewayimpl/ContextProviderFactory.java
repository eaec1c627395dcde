package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Reads the Context lazily on every get() call, returning a new DeviceInfoProvider each time.
 */
public final class ContextProviderFactory implements Factory<DeviceInfoProvider> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    return newContextProvider(contextProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  /** Proxies {@link DeviceInfoProvider#DeviceInfoProvider(Context)}. */
  public static DeviceInfoProvider newContextProvider(Context context) {
    return new DeviceInfoProvider(context);
  }
}
