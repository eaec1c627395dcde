package sdk.core.gateway

import seldelix.event.UserProfile

/** Fills a user profile builder from a map of profile properties. */
interface EventBuilderGateway {
    /**
     * Property values may be null, as the map's value type allows.
     */
    fun buildEvent(seldeLixUserProfileBuilder: UserProfile.Builder, properties: HashMap<String, Any?>): UserProfile
}
