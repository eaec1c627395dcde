/*
 * Stores SDK state as typed key-value pairs in a private SharedPreferences file whose name comes
 * from a string resource. Each public getter and setter pairs with one companion key constant and
 * goes through a small read or write helper, so a missing key returns that getter's default
 * instead of failing. The installation gateway and AutoEventsInteractor share the install flag,
 * update time, update flag and version name entries kept here.
 */
package com.seldelix.gatewayimpl.preferences

import android.content.Context
import android.content.SharedPreferences
import com.seldelix.gatewayimpl.R
import sdk.core.gateway.PreferenceGateway

class PreferenceGatewayImpl(private val context: Context) : PreferenceGateway {

    /**
     * Assigned in init through initPreferences, so it is set before any getter or setter can run.
     */
    private lateinit var sharePreference: SharedPreferences

    init {
        initPreferences()
    }

    override fun getAppUpdateTime(): Long {
        // The -1 default means nothing is recorded yet; package update timestamps are epoch
        // milliseconds, so a stored -1 never matches a real update time.
        return readLong(APP_UPDATE_TIME, -1)
    }

    override fun setAutoCollectionDisabled(disabled: Boolean) {
        return writeBoolean(KEY_AUTO_COLLECTION_DISABLED, disabled)
    }

    override fun isPrefsMigrated(): Boolean = readBoolean(KEY_PREFS_MIGRATED_VALUE)

    override fun isSettingsCompliant(): Boolean = readBoolean(KEY_GDPR_COMPLIANT)

    override fun isUserOptedOut(): Boolean = readBoolean(KEY_USER_OPT_OUT)

    override fun getAppVersionName(): String = readString(APP_VERSION_NAME)

    override fun setAppVersionName(appVersionName: String) {
        writeString(APP_VERSION_NAME, appVersionName)
    }

    override fun setPrefsMigrated() {
        writeBoolean(KEY_PREFS_MIGRATED_VALUE, true)
    }

    override fun setSessionId(sessionID: String) {
        writeString(KEY_SESSION_ID, sessionID)
    }

    override fun setUserId(userID: String) {
        writeString(KEY_USER_ID, userID)
    }

    override fun getUserId(): String {
        return readString(KEY_USER_ID)
    }

    override fun setAppUpdateTime(appUpdateTime: Long) {
        writeLong(APP_UPDATE_TIME, appUpdateTime)
    }

    override fun getSessionId(): String = readString(KEY_SESSION_ID)

    override fun setUserOptOut(value: Boolean) {
        writeBoolean(KEY_USER_OPT_OUT, value)
    }

    override fun setLatestEventTime(value: Long) {
        writeLong(KEY_LATEST_EVENT_TIME, value)
    }

    /**
     * Not every long defaults to -1: latest event time falls back to 0, session duration to 30 and
     * time sync to 1000.
     */
    override fun getLatestEventTime(): Long = readLong(KEY_LATEST_EVENT_TIME, 0)

    override fun getSessionDuration(): Long {
        return readLong(KEY_SESSION_DURATION, 30)
    }

    override fun setSessionDuration(sessionDuration: Long) {
        writeLong(KEY_SESSION_DURATION, sessionDuration)
    }

    override fun getTimeSyncInMillis(): Long {
        return readLong(KEY_TIME_SYNC_IN_MILLIS, 1000)
    }

    override fun setTimeSyncInMillis(syncInMillis: Long) {
        writeLong(KEY_TIME_SYNC_IN_MILLIS, syncInMillis)
    }

    override fun isAutoCollectionDisabled(): Boolean {
        return readBoolean(KEY_AUTO_COLLECTION_DISABLED)
    }

    override fun isAppInstallEvent(): Boolean {
        return readBoolean(KEY_APP_INSTALL_EVENT)
    }

    override fun setAppInstallEvent(hasEventFired: Boolean) {
        return writeBoolean(KEY_APP_INSTALL_EVENT, hasEventFired)
    }

    override fun setAppUpdateEvent(hasEventFired: Boolean) {
        return writeBoolean(KEY_APP_UPDATE_EVENT, hasEventFired)
    }

    override fun isAppUpdateEvent(): Boolean {
        return readBoolean(KEY_APP_UPDATE_EVENT)
    }

    private fun edit(): SharedPreferences.Editor {
        return sharePreference.edit()
    }

    /**
     * apply updates the in-memory values at once and writes to disk asynchronously, so a read
     * right after a write sees the new value, but a process crash can lose it.
     */
    private fun writeString(key: String, value: String) {
        edit().putString(key, value).apply()
    }

    private fun readString(key: String, default: String = ""): String {
        // getString can return null when null was stored, so null is turned into an empty string;
        // callers therefore test for emptiness, not null.
        return sharePreference.getString(key, default) ?: ""
    }

    private fun writeLong(key: String, value: Long) {
        edit().putLong(key, value).apply()
    }

    private fun readLong(key: String, default: Long = -1): Long {
        return sharePreference.getLong(key, default)
    }

    private fun writeBoolean(key: String, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }

    private fun readBoolean(key: String, default: Boolean = false): Boolean {
        return sharePreference.getBoolean(key, default)
    }

    /**
     * Public and safe to call again; each call reopens the same named MODE_PRIVATE file, which
     * only this app can read.
     */
    fun initPreferences() {
        sharePreference = context.getSharedPreferences(
            context.getString(R.string.grx_prefs_key),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Stored data lives under these exact strings, so renaming one hides existing values and the
     * getter falls back to its default.
     */
    companion object {
        private const val APP_VERSION_NAME = "app_version_name"
        private const val APP_UPDATE_TIME = "app_update_time"
        private const val KEY_GDPR_COMPLIANT = "gdpr_compliant"
        private const val KEY_PREFS_MIGRATED_VALUE = "prefs_migration"
        private const val KEY_USER_ID = "seldeLix_user_id"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_USER_OPT_OUT = "user_opt_out"
        private const val KEY_LATEST_EVENT_TIME = "latest_event_time"
        private const val KEY_SESSION_DURATION = "session_duration"
        private const val KEY_TIME_SYNC_IN_MILLIS = "time_sync_in_millis"
        private const val KEY_AUTO_COLLECTION_DISABLED = "auto_collection_disabled"
        private const val KEY_APP_INSTALL_EVENT = "app_install_event"
        private const val KEY_APP_UPDATE_EVENT = "app_update_event"
    }
}
