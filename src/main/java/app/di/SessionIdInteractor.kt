/*
 * Hands out the current session id and keeps the session alive while ids are requested. The id and
 * last activity time are cached in fields, loaded from preferences at construction and written
 * back on every change. A new session starts when no id is stored or when the session duration has
 * passed since the previous request. It gets a new id, which is persisted and emitted in a session
 * model on the session subject for AppLaunchInteractor to turn into an app launch event.
 */
package app.di

import app.di.providers.SessionProjectIdSubject
import app.platform.model.SessionProjectIdModel
import seldelix.core.logging.SeldeLixLogger
import sdk.core.gateway.PreferenceGateway
import sdk.core.gateway.RandomIdGateway

/**
 * creates a sessionId and save into preference
 * if already sessionId is available and not expired then
 * timeStamp is updated
 */

class SessionIdInteractor(
    private val preferenceGateway: PreferenceGateway,
    private val sessionIdCreationCommunicator: SessionProjectIdSubject,
    private val randomUniqueIDGateway: RandomIdGateway
) {

    private var sessionId: String
    /**
     * Despite its name, this holds the time of the last getSessionId call, since every call
     * refreshes it; expiry is therefore measured from the last activity.
     */
    private var sessionStartTime: Long

    init {
        sessionId = preferenceGateway.getSessionId()
        sessionStartTime = preferenceGateway.getLatestEventTime()
        SeldeLixLogger.log("SeldeLixEvent","sessionId Class: "+this.hashCode())
    }

    fun getSessionId(projectID: String): String {
        SeldeLixLogger.log("SeldeLixEvent","sessionId local: "+ sessionId)

        // A cached empty id is reloaded from preferences, which may have been set since
        // construction.
        if (sessionId.length == 0) {
            sessionId = preferenceGateway.getSessionId()
            SeldeLixLogger.log("SeldeLixEvent","sessionId from preference: "+ sessionId)
        }
        if (sessionId.isEmpty() || isSessionExpired()) {
            startNewSession(projectID)
        } else {
            refreshSessionTimestamp()
        }
        return sessionId
    }

    private fun isSessionExpired(): Boolean {
        // The duration is treated as minutes: a duration of 30 gives 1,800,000 ms, so a call
        // 1,800,001 ms after the last one starts a new session.
        val timeDiff = (System.currentTimeMillis() - sessionStartTime) > preferenceGateway.getSessionDuration() * 60 * 1000
        SeldeLixLogger.log("SeldeLixEvent","session expired: "+ timeDiff)
        return timeDiff
    }

    private fun startNewSession(projectID: String) {
        // The new id is generated before the event is built so that the emitted model carries it.
        refreshSessionId()
        refreshSessionTimestamp()
        sendAppLaunchEvent(projectID)
    }

    private fun sendAppLaunchEvent(projectID: String) {
        val appLaunchEvent = SessionProjectIdModel.builder()
            .setProjectId(projectID)
            .setSessionId(sessionId)
            .build()
        SeldeLixLogger.log("SeldeLixEvent","generated  app launch event " + sessionId)

        sessionIdCreationCommunicator.emitIfSessionExpired(appLaunchEvent)
    }

    private fun refreshSessionTimestamp() {
        sessionStartTime = randomUniqueIDGateway.getTimestamp()
        val currentTimestamp = sessionStartTime
        preferenceGateway.setLatestEventTime(currentTimestamp)
    }

    private fun refreshSessionId() {
        sessionId = randomUniqueIDGateway.generateUniqueId()
        val sessionId = sessionId
        preferenceGateway.setSessionId(sessionId)
    }
}
