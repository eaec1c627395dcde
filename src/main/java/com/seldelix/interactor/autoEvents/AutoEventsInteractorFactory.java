/*
 * Supplies AutoEventsInteractor instances from five providers: a Scheduler, a
 * ValidatedEventProcessor, a SettingsValidationInteractor, an InstallationGateway and a
 * PreferenceGateway. create() only stores the providers, and nothing is resolved until get().
 * get() reads each provider once, in declaration order, and hands the results to newInstance.
 */
package com.seldelix.interactor.autoEvents;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import sdk.core.gateway.InstallationGateway;
import sdk.core.gateway.PreferenceGateway;
import app.di.presenters.ValidatedEventProcessor;
import app.di.SettingsValidationInteractor;

public final class AutoEventsInteractorFactory implements Factory<AutoEventsInteractor> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ValidatedEventProcessor> eventRepositoryProvider;

  private final Provider<SettingsValidationInteractor> eventSessionProvider;

  private final Provider<InstallationGateway> installationProvider;

  private final Provider<PreferenceGateway> jsonProvider;

  public AutoEventsInteractorFactory(Provider<Scheduler> schedulerProvider,
      Provider<ValidatedEventProcessor> eventRepositoryProvider, Provider<SettingsValidationInteractor> eventSessionProvider,
      Provider<InstallationGateway> installationProvider, Provider<PreferenceGateway> jsonProvider) {
    this.schedulerProvider = schedulerProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.eventSessionProvider = eventSessionProvider;
    this.installationProvider = installationProvider;
    this.jsonProvider = jsonProvider;
  }

  public static AutoEventsInteractorFactory create(Provider<Scheduler> schedulerProvider,
      Provider<ValidatedEventProcessor> eventRepositoryProvider, Provider<SettingsValidationInteractor> eventSessionProvider,
      Provider<InstallationGateway> installationProvider, Provider<PreferenceGateway> jsonProvider) {
    return new AutoEventsInteractorFactory(schedulerProvider, eventRepositoryProvider, eventSessionProvider, installationProvider, jsonProvider);
  }

  public static AutoEventsInteractor newInstance(Scheduler scheduler, ValidatedEventProcessor eventRepository,
      SettingsValidationInteractor eventSession, InstallationGateway installation, PreferenceGateway json) {
    // The argument positions follow the AutoEventsInteractor constructor, and create() takes its
    // providers positionally, so the constructor, get() and every create() caller must keep the
    // same order.
    return new AutoEventsInteractor(scheduler, eventRepository, eventSession, installation, json);
  }

  @Override
  public AutoEventsInteractor get() {
    // Returns a new interactor on every call; DaggerLibraryComponent wraps this factory in
    // DoubleCheck so that it keeps one interactor.
    return newInstance(schedulerProvider.get(), eventRepositoryProvider.get(), eventSessionProvider.get(), installationProvider.get(), jsonProvider.get());
  }
}
