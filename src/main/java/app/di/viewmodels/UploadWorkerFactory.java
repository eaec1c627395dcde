/*
 * Dagger factory for ProfileUpdateInteractor, built from a ProfileStore, a ProfileDiffer, an
 * EventBuilderGateway and a ProfileEventBuilder. TokenStoreFactory and ClientInfoFactory build the
 * differ and builder types. The resulting interactor is one of the inputs ProfileSyncerFactory
 * hands to ProfileEventHandler.
 */
package app.di.viewmodels;

import sdk.core.gateway.EventBuilderGateway;
import sdk.core.gateway.ProfileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadWorkerFactory implements Factory<ProfileUpdateInteractor> {
  private final Provider<ProfileStore> profileStore;

  private final Provider<ProfileDiffer> profileDiffer;

  private final Provider<EventBuilderGateway> eventBuilderGateway;

  private final Provider<ProfileEventBuilder> profileEventBuilder;

  /**
   * Keeps the four providers unresolved, so building this factory never triggers construction of
   * its inputs.
   */
  public UploadWorkerFactory(
      Provider<ProfileStore> profileStore,
      Provider<ProfileDiffer> profileDiffer,
      Provider<EventBuilderGateway> eventBuilderGateway,
      Provider<ProfileEventBuilder> profileEventBuilder) {
    this.profileStore = profileStore;
    this.profileDiffer = profileDiffer;
    this.eventBuilderGateway = eventBuilderGateway;
    this.profileEventBuilder = profileEventBuilder;
  }

  @Override
  public ProfileUpdateInteractor get() {
    // Resolves the providers in store, differ, gateway, builder order. When ClientInfoFactory
    // backs the last provider, each call gets its own ProfileEventBuilder, since that factory
    // always constructs a new one.
    return newInstance(
        profileStore.get(),
        profileDiffer.get(),
        eventBuilderGateway.get(),
        profileEventBuilder.get());
  }

  public static UploadWorkerFactory create(
      Provider<ProfileStore> profileStore,
      Provider<ProfileDiffer> profileDiffer,
      Provider<EventBuilderGateway> eventBuilderGateway,
      Provider<ProfileEventBuilder> profileEventBuilder) {
    return new UploadWorkerFactory(
        profileStore, profileDiffer, eventBuilderGateway, profileEventBuilder);
  }

  /**
   * Passes the resolved instances to the ProfileUpdateInteractor constructor unchanged, in the
   * same order.
   */
  public static ProfileUpdateInteractor newInstance(
      ProfileStore profileStore,
      ProfileDiffer profileDiffer,
      EventBuilderGateway eventBuilderGateway,
      ProfileEventBuilder profileEventBuilder) {
    return new ProfileUpdateInteractor(
        profileStore, profileDiffer, eventBuilderGateway, profileEventBuilder);
  }
}
