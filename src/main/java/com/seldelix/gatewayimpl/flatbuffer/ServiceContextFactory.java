package com.seldelix.gatewayimpl.flatbuffer;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import sdk.analytics.core.data.service.Service;

/**
 * Service and Context are read from their providers at the moment get() is called.
 */
public final class ServiceContextFactory implements Factory<ServiceContext> {
  private final Provider<Service> serviceProvider;

  private final Provider<Context> contextProvider;

  public ServiceContextFactory(Provider<Service> serviceProvider, Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceContext get() {
    // Builds a new ServiceContext on every call, with the service passed first and the context
    // second.
    return newServiceContext(serviceProvider.get(), contextProvider.get());
  }

  public static ServiceContextFactory create(
      Provider<Service> serviceProvider, Provider<Context> contextProvider) {
    return new ServiceContextFactory(serviceProvider, contextProvider);
  }

  /** Proxies {@link ServiceContext#ServiceContext(Service, Context)}. */
  public static ServiceContext newServiceContext(Service service, Context context) {
    return new ServiceContext(service, context);
  }
}
