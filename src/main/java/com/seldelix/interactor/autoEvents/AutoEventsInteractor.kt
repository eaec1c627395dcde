/*
 * Turns project codes into automatically collected install or update events. publishProjectCode
 * pushes a code into a PublishSubject, which is subscribed in init and observed on the injected
 * scheduler. As a result, dispatch runs on that scheduler and only codes published after
 * construction are seen. For each code it checks auto collection, asks the gateway what kind of
 * launch this is, updates the related preferences and hands the event to the tracking interactor.
 */
package com.seldelix.interactor.autoEvents

import com.seldelix.entity.keys.EventProperties
import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.keys.SeldeLixPredefinedEvents
import seldelix.event.SeldeLixEvent
import sdk.core.gateway.InstallationGateway as AppInstallationStatusGateway
import sdk.core.gateway.PreferenceGateway
import app.di.presenters.ValidatedEventProcessor as RequestAddEventInteractor
import app.di.SettingsValidationInteractor
import seldelix.core.logging.Logger
import stub.observers.StubObserver as DefaultObserver
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class AutoEventsInteractor(
    private val scheduler: Scheduler,
    private val requestAddEventInteractor: RequestAddEventInteractor,
    private val settingsValidationInteractor: SettingsValidationInteractor,
    private val appInstallationStatusGateway: AppInstallationStatusGateway,
    private val preferenceGateway: PreferenceGateway
) {

    private val projectCodeSubject: PublishSubject<String> = PublishSubject.create()

    init {
        subscribeToProjectCodes()
    }

    private fun dispatchAutoEvent(projectCode: String) {
        // Returning here also skips the gateway call, so no update time is recorded and a pending
        // update is still detected once collection is enabled.
        if (!settingsValidationInteractor.isAutoCollectionEnabled()) return
        // The gateway's enum type differs from this package's, so the constants are matched by name
        when (appInstallationStatusGateway.fetchInstallationEventType().name) {
            InstallationEventType.APP_INSTALL.name -> handleAppInstall(projectCode)
            InstallationEventType.APP_UPDATE.name -> handleAppUpdate(projectCode)
            else -> {
            }
        }
    }

    private fun handleAppUpdate(projectCode: String) {
        // The gateway clears this flag whenever it records a new update time, which limits update
        // events to one per detected update.
        if (!isUpdateEventSent()) {
            val oldVersionName = preferenceGateway.getAppVersionName()
            val newVersionName = appInstallationStatusGateway.getVersionName()
            // Example: stored 1.0 and installed 1.1 sends APP_UPDATED with new 1.1 and old 1.0. An
            // empty or unchanged version sends nothing and leaves the flag false.
            if (newVersionName.isNotEmpty() && newVersionName != oldVersionName) {
                preferenceGateway.setAppUpdateEvent(true)
                preferenceGateway.setAppVersionName(newVersionName)
                sendEvent(buildAppUpdatedEvent(oldVersionName, newVersionName), projectCode)
            }
        }
    }

    private fun buildAppUpdatedEvent(oldVersionName: String, newVersionName: String): SeldeLixEvent {
        val builder = SeldeLixEvent
            .builder()
            .setAutoCollectedEvent(true)
            .setPredefinedEvent(SeldeLixPredefinedEvents.APP_UPDATED)
            .putStringProperty(EventProperties.NEW_VERSION_NAME.key, newVersionName)
        // If no version was stored, the old version property is left out.
        if (oldVersionName.isNotEmpty()) {
            builder.putStringProperty(EventProperties.OLD_VERSION_NAME.key, oldVersionName)
        }
        return builder.build()
    }

    private fun buildPredefinedEvent(seldeLixPredefinedEvents: SeldeLixPredefinedEvents): SeldeLixEvent {
        return SeldeLixEvent.builder()
            .setAutoCollectedEvent(true)
            .setPredefinedEvent(seldeLixPredefinedEvents)
            .build()
    }

    private fun isUpdateEventSent(): Boolean {
        return preferenceGateway.isAppUpdateEvent()
    }

    fun publishProjectCode(projectCode: String) {
        projectCodeSubject.onNext(projectCode)
    }

    private fun subscribeToProjectCodes() {
        projectCodeSubject.observeOn(scheduler).subscribe(object : DefaultObserver<String>() {
            override fun onNext(projectCode: String) {
                dispatchAutoEvent(projectCode)
            }
        })
    }

    private fun handleAppInstall(projectCode: String) {
        // The flag is set before sending, and the gateway reports APP_INSTALL only while it is
        // false, so only the first project code dispatched gets the install event.
        preferenceGateway.setAppInstallEvent(true)
        val versionName = appInstallationStatusGateway.getVersionName()
        if (versionName.isNotEmpty()) {
            preferenceGateway.setAppVersionName(versionName)
        }

        sendEvent(buildPredefinedEvent(SeldeLixPredefinedEvents.INSTALL), projectCode)
    }

    private fun sendEvent(event: SeldeLixEvent, projectCode: String) {
        Logger.log("SeldeLixEvent", "AppInstalltion: " + event.getEventName() + " projectID: " + projectCode)
        requestAddEventInteractor.trackEvent(projectCode, event, SeldeLixEventTypes.EVENT)
    }

}
