/*
 * Binds ByteArrayGateway by passing an EventDetailEncoder to
 * ProvidersModule.provideByteArrayGateway. The constructor and create only store the module and
 * the encoder Provider, and no encoder is requested until get() runs. Each get() asks the Provider
 * again and delegates to the static method.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.flatbuffer.EventDetailEncoder;
import sdk.core.gateway.ByteArrayGateway;
import javax.inject.Provider;

public final class ProvideByteArrayGatewayFactory implements Factory<ByteArrayGateway> {
  private final ProvidersModule module;

  /**
   * Resolved only inside get(), so whether the same encoder comes back each time depends on how
   * this Provider is scoped.
   */
  private final Provider<EventDetailEncoder> provider;

  public ProvideByteArrayGatewayFactory(ProvidersModule module, Provider<EventDetailEncoder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideByteArrayGatewayFactory create(ProvidersModule module,
      Provider<EventDetailEncoder> provider) {
    return new ProvideByteArrayGatewayFactory(module, provider);
  }

  public static ByteArrayGateway provideByteArrayGateway(ProvidersModule instance,
      EventDetailEncoder eventDetailEncoder) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideByteArrayGateway(eventDetailEncoder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ByteArrayGateway get() {
    return provideByteArrayGateway(module, provider.get());
  }
}
