package sdk.core.gateway

/** Gives the address events are uploaded to. */
interface SessionIdGateway {
    /**
     * The returned text is the address events are uploaded to.
     */
    fun getSessionId(): String
}
