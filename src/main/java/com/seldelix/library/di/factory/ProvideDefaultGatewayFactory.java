/*
 * Converts a DefaultGateway into a Gateway through the module method provideer, throwing
 * NullPointerException if that returns null. The class is abstract and defines no get(), so it
 * offers only this static call.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.gateway.Gateway;
import com.seldelix.gatewayimpl.gateway.defaults.DefaultGateway;

public abstract class ProvideDefaultGatewayFactory implements Factory<Gateway> {
  public static Gateway provideDefaultGateway(ProvidersModule instance, DefaultGateway defaultGateway) {
    return Preconditions.checkNotNull(instance.provideer(defaultGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
