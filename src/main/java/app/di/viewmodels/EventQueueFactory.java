/*
 * Dagger factory that assembles a SavedProfileEventRestorer from three gateways: profile, event
 * builder and preference. The gateways arrive as providers and are resolved only when get() runs.
 * They then go through the static newInstance, which can also be called directly with
 * already-resolved gateways.
 */
package app.di.viewmodels;

import sdk.core.gateway.EventBuilderGateway;
import sdk.core.gateway.PreferenceGateway;
import sdk.core.gateway.ProfileGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventQueueFactory implements Factory<SavedProfileEventRestorer> {
  private final Provider<ProfileGateway> profileGateway;

  private final Provider<EventBuilderGateway> eventBuilderGateway;

  private final Provider<PreferenceGateway> preferenceGateway;

  public EventQueueFactory(
      Provider<ProfileGateway> profileGateway,
      Provider<EventBuilderGateway> eventBuilderGateway,
      Provider<PreferenceGateway> preferenceGateway) {
    this.profileGateway = profileGateway;
    this.eventBuilderGateway = eventBuilderGateway;
    this.preferenceGateway = preferenceGateway;
  }

  @Override
  public SavedProfileEventRestorer get() {
    // Each get() resolves all three providers again, in profile, event builder, preference order,
    // and always returns a new restorer. Whether the gateways are shared depends on how they are
    // bound.
    return newInstance(profileGateway.get(), eventBuilderGateway.get(), preferenceGateway.get());
  }

  public static EventQueueFactory create(
      Provider<ProfileGateway> profileGateway,
      Provider<EventBuilderGateway> eventBuilderGateway,
      Provider<PreferenceGateway> preferenceGateway) {
    return new EventQueueFactory(profileGateway, eventBuilderGateway, preferenceGateway);
  }

  public static SavedProfileEventRestorer newInstance(
      ProfileGateway profileGateway,
      EventBuilderGateway eventBuilderGateway,
      PreferenceGateway preferenceGateway) {
    return new SavedProfileEventRestorer(profileGateway, eventBuilderGateway, preferenceGateway);
  }
}
