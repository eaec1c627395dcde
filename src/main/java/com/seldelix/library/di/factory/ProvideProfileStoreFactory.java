/*
 * Binds ProfileStore to what ProvidersModule.provideProfileStore builds from a
 * FileUserProfileStore. Each get() resolves the file-backed store from its Provider, then calls
 * the static helper. That helper throws NullPointerException if the module returns null.
 */
package com.seldelix.library.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.seldelix.gatewayimpl.FileUserProfileStore;
import sdk.core.gateway.ProfileStore;
import javax.inject.Provider;

public final class ProvideProfileStoreFactory implements Factory<ProfileStore> {
  private final ProvidersModule module;

  /**
   * Not read at construction; each get() call requests a FileUserProfileStore from it.
   */
  private final Provider<FileUserProfileStore> provider;

  public ProvideProfileStoreFactory(ProvidersModule module, Provider<FileUserProfileStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideProfileStoreFactory create(ProvidersModule module,
      Provider<FileUserProfileStore> provider) {
    return new ProvideProfileStoreFactory(module, provider);
  }

  public static ProfileStore provideProfileStore(ProvidersModule instance,
      FileUserProfileStore fileUserProfileStore) {
    // A null ProfileStore from the module surfaces here as NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideProfileStore(fileUserProfileStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileStore get() {
    return provideProfileStore(module, provider.get());
  }
}
