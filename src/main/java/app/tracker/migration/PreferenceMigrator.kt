package app.tracker.migration

import seldelix.core.logging.SeldeLixLogger
import sdk.core.gateway.PreferenceGateway

/**
 * For old migration flow of the user who uses older version of SDK
 * Helps to migrate from older to new version only one time
 */
class PreferenceMigrator(
    private val newPreferenceGateway: PreferenceGateway,
    private val oldPreferenceGateway: PreferenceGateway
) {
    /**
     * The copy runs only when the new prefs are not yet marked migrated and the old app version
     * name is non-empty. Otherwise it only logs.
     */
    fun migrate() {
        if (needsMigration().not()) {
            SeldeLixLogger.log(TAG, "Prefs migration started")
            newPreferenceGateway.run {
                setAppVersionName(oldPreferenceGateway.getAppVersionName())
                setUserId(oldPreferenceGateway.getUserId())
                setSessionId(oldPreferenceGateway.getSessionId())
                setLatestEventTime(oldPreferenceGateway.getLatestEventTime())
                setTimeSyncInMillis(oldPreferenceGateway.getTimeSyncInMillis())
                setSessionDuration(oldPreferenceGateway.getSessionDuration())
                setAppUpdateEvent(oldPreferenceGateway.isAppUpdateEvent())
                setAppUpdateTime(oldPreferenceGateway.getAppUpdateTime())
                setAppInstallEvent(oldPreferenceGateway.isAppInstallEvent())
                setAutoCollectionDisabled(oldPreferenceGateway.isAutoCollectionDisabled())
                setUserOptOut(oldPreferenceGateway.isUserOptedOut())
                // The flag is set after all eleven values are copied. If a setter throws first,
                // the flag stays unset and the next call copies again.
                setPrefsMigrated()
            }
        } else {
            SeldeLixLogger.log(TAG, "Prefs migration done already")
        }
    }

    // True when the new prefs are already migrated or the old prefs hold nothing to copy.
    private fun needsMigration() = newPreferenceGateway.isPrefsMigrated() ||
        oldPreferenceGateway.getAppVersionName().isEmpty()

    companion object {
        private const val TAG = "SeldeLix"
    }
}
