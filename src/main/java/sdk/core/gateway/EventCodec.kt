package sdk.core.gateway

import seldelix.event.UserProfile

/** Turns a user profile into bytes and back. */
interface EventCodec {
    /**
     * decode gives a builder, so a decoded profile can be changed before building.
     */
    fun encode(seldeLixUserProfile: UserProfile): ByteArray
    fun decode(byteArray: ByteArray): UserProfile.Builder
}
