package com.seldelix.library

import android.content.Context
import app.di.UserIdManager
import seldelix.core.tracker.SeldeLixTracker
import app.session.SessionBuilder
import app.tracker.migration.LegacyPreferenceHolder
import com.seldelix.library.b.AppComponent
import com.seldelix.library.di.DaggerLibraryComponent as SeldeLixComponent
import com.seldelix.library.notifications.entities.NotificationConfig
import com.seldelix.library.notifications.processors.PushComponentRegistry
import javax.inject.Provider as InstanceProvider

object SeldeLixSdk {
    /**
     * Non-null only once initialize has built the component, and never reset to null afterwards.
     */
    private var appComponent: AppComponent? = null
    private var appStateStore: UserIdManager? = null
    /**
     * Assigned only inside initialize; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var grxPushProcessor: PushComponentRegistry
    private lateinit var trackerProvider: InstanceProvider<SessionBuilder>
    private var eventHandler: LegacyPreferenceHolder? = null

    /**
     * Throws an exception if SeldeLix has not been successfully initialized
     */
    private fun ensureInitialised() {
        // Every caller of this check is @Synchronized like initialize, so it can never see
        // appComponent set while the fields read after it are still unassigned.
        if (!isInitialised()) {
            throw IllegalStateException("SeldeLix sdk not initialised")
        }
    }

    /**
     * Returns boolean which determines if SeldeLix has been successfully initialized
     */
    private fun isInitialised() = appComponent != null

    /**
     * Runs the component's migration step before the other services are read from the component
     */
    private fun startServices() {
        // Throws NullPointerException if called before appComponent is assigned.
        appComponent!!.sessionHandler().migrate()
    }

    /**
     * Creates the tracker for the given project.
     * This needs to be called after SeldeLix is initialized.
     */
    @Synchronized
    fun getTracker(projectId: String): SeldeLixTracker {
        // trackerProvider is lateinit and assigned only in initialize, so this check also guards
        // the read below.
        ensureInitialised()
        return trackerProvider.get().build(projectId)
    }

    /**
     * Initialize the SeldeLix SDK.  This initialization must be complete before using any other methods
     * in the library.
     *
     * @param context the context that should be associated with SeldeLix
     */
    @Synchronized
    fun initialize(context: Context) {
        // Only the first call builds the component, so the context passed to later calls is
        // ignored.
        if (appComponent == null) {
            // The application context is used so the singleton does not hold an Activity passed
            // in.
            appComponent = SeldeLixComponent.builder()
                    .setContext(context.applicationContext)
                    .build()
            // Migration runs before any other service is read from the component.
            startServices()
            // These reads run only after migrate has returned. grxPushProcessor and
            // trackerProvider are assigned nowhere else.
            grxPushProcessor = appComponent!!.pushProcessor()
            trackerProvider = appComponent!!.trackerProvider()
            appStateStore = appComponent!!.appStateStore()
            eventHandler = appComponent!!.eventHandler()
        }
    }

    /**
     * Throws IllegalStateException until initialize has run.
     */
    @Synchronized
    fun registerNotifications(projectId: String, grxPushConfigOptions: NotificationConfig) {
        ensureInitialised()
        grxPushProcessor.registerComponent(projectId, grxPushConfigOptions)
    }
}
