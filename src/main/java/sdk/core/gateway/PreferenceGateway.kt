/*
 * Declares paired getters and setters over persisted values; implementations elsewhere do the
 * storing. setPrefsMigrated takes no argument, so through this interface the migrated flag can
 * only be set, never cleared. isSettingsCompliant has no setter here at all.
 */
package sdk.core.gateway

/**
 * The SDK's stored settings and ids: session, user, opt-out, GDPR and auto-event flags.
 */
interface PreferenceGateway {
    fun getAppUpdateTime(): Long
    fun setAppUpdateTime(appUpdateTime: Long)
    fun setAutoCollectionDisabled(disabled: Boolean)
    fun isAutoCollectionDisabled(): Boolean
    fun isPrefsMigrated(): Boolean
    fun setPrefsMigrated()
    fun isSettingsCompliant(): Boolean
    fun isUserOptedOut(): Boolean
    fun setUserOptOut(value: Boolean)
    fun getAppVersionName(): String
    fun setAppVersionName(appVersionName: String)
    fun getSessionId(): String
    fun setSessionId(sessionID: String)
    fun getUserId(): String
    fun setUserId(userID: String)
    fun getLatestEventTime(): Long
    fun setLatestEventTime(value: Long)
    fun getSessionDuration(): Long
    fun setSessionDuration(sessionDuration: Long)
    fun getTimeSyncInMillis(): Long
    fun setTimeSyncInMillis(syncInMillis: Long)
    /**
     * Together with isAppUpdateEvent, this records whether that event has fired, so callers can
     * check it before firing again.
     */
    fun isAppInstallEvent(): Boolean
    fun setAppInstallEvent(hasEventFired: Boolean)
    fun isAppUpdateEvent(): Boolean
    fun setAppUpdateEvent(hasEventFired: Boolean)
}
