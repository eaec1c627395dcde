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
     * The copy runs only when the new prefs are not yet marked migrated and the old user UUID is
     * non-empty. Otherwise it only logs.
     */
    fun migrate() {
        if (needsMigration().not()) {
            SeldeLixLogger.log(TAG, "Prefs migration started")
            newPreferenceGateway.run {
                setUserUuid(oldPreferenceGateway.getUserUuid())
                setUserId(oldPreferenceGateway.getUserId())
                setSessionId(oldPreferenceGateway.getSessionId())
                setLatestEventTime(oldPreferenceGateway.getLatestEventTime())
                setLastActiveTime(oldPreferenceGateway.getLastActiveTime())
                setSessionCount(oldPreferenceGateway.getSessionCount())
                setAppVersionName(oldPreferenceGateway.getAppVersionName())
                setInstallTime(oldPreferenceGateway.getInstallTime())
                setPushToken(oldPreferenceGateway.getPushToken())
                setAdvertisingId(oldPreferenceGateway.getAdvertisingId())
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
        oldPreferenceGateway.getUserUuid().isEmpty()

    companion object {
        private const val TAG = "SeldeLix"
    }
}
