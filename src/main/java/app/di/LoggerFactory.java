/*
 * Builds a SettingsValidationInteractor whose only dependency is the PreferenceGateway. get()
 * resolves that provider on each call and returns a new instance, and ManagerFactory takes this
 * type as its clock argument.
 */
package app.di;

import sdk.core.gateway.PreferenceGateway;
import dagger.internal.Factory;

public final class LoggerFactory implements Factory<SettingsValidationInteractor> {
  private final javax.inject.Provider<PreferenceGateway> deviceInfo;

  public LoggerFactory(javax.inject.Provider<PreferenceGateway> deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  @Override
  public SettingsValidationInteractor get() {
    return newSettingsValidationInteractor(deviceInfo.get());
  }

  public static LoggerFactory create(
      javax.inject.Provider<PreferenceGateway> deviceInfo) {
    return new LoggerFactory(deviceInfo);
  }

  public static SettingsValidationInteractor newSettingsValidationInteractor(
      PreferenceGateway deviceInfo) {
    return new SettingsValidationInteractor(deviceInfo);
  }
}
