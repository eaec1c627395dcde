package sdk.core.gateway

import seldelix.event.SeldeLixProjectEvent
import seldelix.event.UserProfile

/** Encodes a user profile for the profile queue, and decodes queued entries back. */
interface ProfileGateway {
    fun serializeProfile(seldeLixUserProfile: UserProfile, projectID: String): ByteArray
    /**
     * Returns the queued entries split into groups, each a list of project events.
     */
    fun groupEvents(list: ArrayList<ByteArray>): List<List<SeldeLixProjectEvent>>
}
