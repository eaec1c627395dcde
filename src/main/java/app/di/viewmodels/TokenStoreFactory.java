/*
 * Produces a ProfileDiffer for Dagger, wrapping the PreferenceGateway that its single provider
 * yields.
 */
package app.di.viewmodels;

import sdk.core.gateway.PreferenceGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStoreFactory implements Factory<ProfileDiffer> {
  private final Provider<PreferenceGateway> preferenceGateway;

  public TokenStoreFactory(Provider<PreferenceGateway> preferenceGateway) {
    this.preferenceGateway = preferenceGateway;
  }

  @Override
  public ProfileDiffer get() {
    // The gateway is fetched on every get(), and a new differ is made each time.
    // UploadWorkerFactory takes ProfileDiffer through its own provider.
    return newInstance(preferenceGateway.get());
  }

  public static TokenStoreFactory create(Provider<PreferenceGateway> preferenceGateway) {
    return new TokenStoreFactory(preferenceGateway);
  }

  public static ProfileDiffer newInstance(PreferenceGateway preferenceGateway) {
    return new ProfileDiffer(preferenceGateway);
  }
}
