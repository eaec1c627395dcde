package sdk.core.gateway

/** Gives the current time and new unique ids. */
interface RandomIdGateway {
    fun getTimestamp(): Long
    /**
     * Each call is expected to give an id not given before.
     */
    fun generateUniqueId(): String
}
