package sdk.core.gateway

/** A persistent first-in first-out queue of encoded entries. */
interface EventQueueGateway {
    fun getEventCount(): Int
    fun addEvent(byteArray: ByteArray)
    /**
     * Removes count entries from the head, the oldest ones first.
     */
    fun removeEvents(count: Int)
    fun getEvents(): ArrayList<ByteArray>
}
