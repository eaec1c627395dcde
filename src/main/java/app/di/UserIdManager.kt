/*
 * Returns the user id stored in preferences. When it is empty, generates a new one, persists it
 * and publishes the project code on the user id subject.
 */
package app.di

import app.di.providers.StringEventSubject
import sdk.core.gateway.PreferenceGateway
import sdk.core.gateway.RandomIdGateway

class UserIdManager constructor(
    private val preferenceGateway: PreferenceGateway,
    private val randomUniqueIDGateway: RandomIdGateway,
    private val userIdCreationCommunicator: StringEventSubject
) {

    fun getUserId(projectCode: String): String {
        val loadUserId: String = loadUserId()
        return if (isEmpty(loadUserId)) createUserId(projectCode) else loadUserId
    }

    private fun isEmpty(loadUserId: String) = loadUserId.isEmpty()

    private fun loadUserId() = preferenceGateway.getUserId()

    private fun createUserId(projectCode: String): String {
        val userId = randomUniqueIDGateway.generateUniqueId()

        saveUserId(userId)

        // Emits the project code, not the new id, and only when an id is created.
        userIdCreationCommunicator.subject.onNext(projectCode)

        return userId
    }

    private fun saveUserId(userId: String) {
        preferenceGateway.setUserId(userId)
    }
}
