/*
 * Dagger factory for ProfileEventHandler, combining a Scheduler, a SettingsValidationInteractor,
 * an EventSender, a ProfileUpdateInteractor, a PreferenceGateway, a GdprProjectEventFilter and an
 * EventBuilder. The ProfileUpdateInteractor and GdprProjectEventFilter types are built by
 * UploadWorkerFactory and DeviceInfoFactory, so when those factories back the providers, resolving
 * this handler pulls their inputs too. The handler it yields is itself an input of
 * ProfileSyncInteractor through NotificationPresenterFactory.
 */
package app.di.viewmodels;

import app.di.EventBuilder;
import app.di.EventSender;
import app.di.SettingsValidationInteractor;
import app.di.models.GdprProjectEventFilter;
import sdk.core.gateway.PreferenceGateway;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileSyncerFactory implements Factory<ProfileEventHandler> {
  private final Provider<Scheduler> scheduler;

  private final Provider<SettingsValidationInteractor> settingsValidationInteractor;

  private final Provider<EventSender> eventSender;

  private final Provider<ProfileUpdateInteractor> profileUpdateInteractor;

  private final Provider<PreferenceGateway> preferenceGateway;

  private final Provider<GdprProjectEventFilter> gdprProjectEventFilter;

  private final Provider<EventBuilder> eventBuilder;

  /**
   * Only stores the seven providers. None is queried until get(), so a failing dependency shows up
   * at resolution time, not when the factory is built.
   */
  public ProfileSyncerFactory(
      Provider<Scheduler> scheduler,
      Provider<SettingsValidationInteractor> settingsValidationInteractor,
      Provider<EventSender> eventSender,
      Provider<ProfileUpdateInteractor> profileUpdateInteractor,
      Provider<PreferenceGateway> preferenceGateway,
      Provider<GdprProjectEventFilter> gdprProjectEventFilter,
      Provider<EventBuilder> eventBuilder) {
    this.scheduler = scheduler;
    this.settingsValidationInteractor = settingsValidationInteractor;
    this.eventSender = eventSender;
    this.profileUpdateInteractor = profileUpdateInteractor;
    this.preferenceGateway = preferenceGateway;
    this.gdprProjectEventFilter = gdprProjectEventFilter;
    this.eventBuilder = eventBuilder;
  }

  @Override
  public ProfileEventHandler get() {
    // Providers are queried left to right, so profileUpdateInteractor.get() runs before the
    // preference gateway, filter and builder are asked for. Each call returns a new handler.
    return newInstance(
        scheduler.get(),
        settingsValidationInteractor.get(),
        eventSender.get(),
        profileUpdateInteractor.get(),
        preferenceGateway.get(),
        gdprProjectEventFilter.get(),
        eventBuilder.get());
  }

  public static ProfileSyncerFactory create(
      Provider<Scheduler> scheduler,
      Provider<SettingsValidationInteractor> settingsValidationInteractor,
      Provider<EventSender> eventSender,
      Provider<ProfileUpdateInteractor> profileUpdateInteractor,
      Provider<PreferenceGateway> preferenceGateway,
      Provider<GdprProjectEventFilter> gdprProjectEventFilter,
      Provider<EventBuilder> eventBuilder) {
    return new ProfileSyncerFactory(
        scheduler,
        settingsValidationInteractor,
        eventSender,
        profileUpdateInteractor,
        preferenceGateway,
        gdprProjectEventFilter,
        eventBuilder);
  }

  /**
   * Takes resolved instances in the same order as the ProfileEventHandler constructor and passes
   * them straight through.
   */
  public static ProfileEventHandler newInstance(
      Scheduler scheduler,
      SettingsValidationInteractor settingsValidationInteractor,
      EventSender eventSender,
      ProfileUpdateInteractor profileUpdateInteractor,
      PreferenceGateway preferenceGateway,
      GdprProjectEventFilter gdprProjectEventFilter,
      EventBuilder eventBuilder) {
    return new ProfileEventHandler(
        scheduler,
        settingsValidationInteractor,
        eventSender,
        profileUpdateInteractor,
        preferenceGateway,
        gdprProjectEventFilter,
        eventBuilder);
  }
}
