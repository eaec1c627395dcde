/*
 * Binds EventCodec by letting ProvidersModule wrap a FlatBufferUserProfileCodec. get() fetches the
 * codec from its Provider and then calls the static provideEventCodec, which insists on a non-null
 * result. create does nothing beyond calling the constructor.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.flatbuffer.FlatBufferUserProfileCodec;
import sdk.core.gateway.EventCodec;
import javax.inject.Provider;

public final class ProvideEventCodecFactory implements Factory<EventCodec> {
  private final ProvidersModule module;

  /**
   * The codec is not touched at construction, only when get() runs, so building the factory does
   * not build a codec.
   */
  private final Provider<FlatBufferUserProfileCodec> provider;

  public ProvideEventCodecFactory(ProvidersModule module, Provider<FlatBufferUserProfileCodec> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static EventCodec provideEventCodec(ProvidersModule instance,
      FlatBufferUserProfileCodec flatBufferUserProfileCodec) {
    // A null from provideEventCodec becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideEventCodec(flatBufferUserProfileCodec), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideEventCodecFactory create(ProvidersModule module,
      Provider<FlatBufferUserProfileCodec> provider) {
    return new ProvideEventCodecFactory(module, provider);
  }

  @Override
  public EventCodec get() {
    return provideEventCodec(module, provider.get());
  }
}
