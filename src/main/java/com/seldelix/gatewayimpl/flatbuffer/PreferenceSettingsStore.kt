/*
 * Implements PreferenceGateway on a GrowthPreference object, whose folder is set and then loaded
 * when the store is constructed. Each setter opens an editor, writes one field and applies the
 * change. Each getter reads one field, and a few of them supply defaults. Gateway names map to
 * fields with different names on the preference object, for example the user id to title and the
 * session id to label, so both sides have to change together.
 */
package com.seldelix.gatewayimpl.flatbuffer

import sdk.core.gateway.PreferenceGateway
import app.cache.storage.growth.GrowthPreference
import android.content.Context
import java.io.File

/**
 * Backs PreferenceGateway with a GrowthPreference stored under filesDir/SeldeLix.
 */
class PreferenceSettingsStore(
    private val seldeLixPreferenceObject: GrowthPreference,
    private val context: Context
) : PreferenceGateway {

  init {
    initialize()
  }

  private fun getStoragePath(): String {
    return "${context.filesDir.absolutePath}/SeldeLix"
  }

  private fun ensureDirectory(path: String) {
    val directory = File(path)
    if (!directory.exists()) {
      directory.mkdirs()
    }
  }

  /**
   * The folder must exist and be set before load is called, so this order matters. initialize is
   * public, so calling it again repeats setFolder and load.
   */
  fun initialize() {
    val folderPath = getStoragePath()
    ensureDirectory(folderPath)

    seldeLixPreferenceObject.setFolder(folderPath)
    seldeLixPreferenceObject.load()
  }

  override fun setUserId(userID: String) {
    seldeLixPreferenceObject.edit().run {
      setTitle(userID)
      apply()
    }
  }

  override fun setPrefsMigrated() {

  }

  override fun setAutoCollectionDisabled(paused: Boolean) {
    seldeLixPreferenceObject.edit().run {
      setPaused(paused)
      apply()
    }
  }

  override fun isAutoCollectionDisabled(): Boolean {
    return seldeLixPreferenceObject.isPaused()
  }

  override fun setAppUpdateTime(lastUsed: Long) {
    seldeLixPreferenceObject.edit().run {
      setLastUsed(lastUsed)
      apply()
    }
  }

  override fun getAppUpdateTime(): Long {
    return seldeLixPreferenceObject.getLastUsed()
  }

  override fun setSessionDuration(version: Long) {
    seldeLixPreferenceObject.edit().run {
      setVersion(version)
      apply()
    }
  }

  override fun getSessionDuration(): Long {
    val version = seldeLixPreferenceObject.getVersion()
    // A stored value of 0 or less, such as -1, reads back as 30, while a stored 45 is returned
    // unchanged.
    return if (version <= 0) {
      30L
    } else {
      version
    }
  }

  override fun isSettingsCompliant(): Boolean {
    // Always returns false, like isPrefsMigrated, whatever has been stored.
    return false
  }

  override fun setUserOptOut(flagged: Boolean) {
    seldeLixPreferenceObject.edit().run {
      setFlagged(flagged)
      apply()
    }
  }

  override fun isUserOptedOut(): Boolean {
    return seldeLixPreferenceObject.isFlagged()
  }

  override fun getUserId(): String {
    val title = seldeLixPreferenceObject.getTitle()
    // A missing title comes back as an empty string, never null; getSessionId and
    // getAppVersionName do the same.
    return title ?: ""
  }

  override fun setAppInstallEvent(active: Boolean) {
    seldeLixPreferenceObject.edit().run {
      setActive(active)
      apply()
    }
  }

  override fun isAppInstallEvent(): Boolean {
    return seldeLixPreferenceObject.isActive()
  }

  override fun setLatestEventTime(timestamp: Long) {
    seldeLixPreferenceObject.edit().run {
      setTimestamp(timestamp)
      apply()
    }
  }

  override fun getLatestEventTime(): Long {
    val timestamp = seldeLixPreferenceObject.getTimestamp()
    // Negative timestamps are clamped to 0, so callers only ever see 0 or a positive time.
    return if (timestamp <= 0) 0 else timestamp
  }

  override fun setAppUpdateEvent(enabled: Boolean) {
    seldeLixPreferenceObject.edit().run {
      setEnabled(enabled)
      apply()
    }
  }

  override fun isAppUpdateEvent(): Boolean {
    return seldeLixPreferenceObject.isEnabled()
  }

  override fun setSessionId(sessionID: String) {
    seldeLixPreferenceObject.edit().run {
      setLabel(sessionID)
      apply()
    }
  }

  override fun getSessionId(): String {
    val label = seldeLixPreferenceObject.getLabel()
    return label ?: ""
  }

  /**
   * The time-sync value is stored in the expiry field and read back without any default.
   */
  override fun setTimeSyncInMillis(expiry: Long) {
    seldeLixPreferenceObject.edit().run {
      setExpiry(expiry)
      apply()
    }
  }

  override fun getTimeSyncInMillis(): Long {
    return seldeLixPreferenceObject.getExpiry()
  }

  override fun setAppVersionName(appVersionName: String) {
    seldeLixPreferenceObject.edit().run {
      setSummary(appVersionName)
      apply()
    }
  }

  override fun getAppVersionName(): String {
    val summary = seldeLixPreferenceObject.getSummary()
    return summary ?: ""
  }

  override fun isPrefsMigrated(): Boolean {
    return false
  }
}
