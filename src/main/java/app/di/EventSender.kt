package app.di

import app.di.providers.IntegerEventSubject
import sdk.core.gateway.ByteArrayGateway
import sdk.core.gateway.EventQueueGateway
import seldelix.event.SeldeLixEventDetailModel

/**
 * [EventSender] encodes built events into the persistent queue and asks for an upload after each
 * one; the upload side reads the queue back and removes what the server accepted.
 */
class EventSender(
    private val eventQueueGateway: EventQueueGateway,
    private val eventNetworkCommunicator: IntegerEventSubject,
    private val byteArrayGateway: ByteArrayGateway
) {

    fun saveEvent(eventModel: SeldeLixEventDetailModel) {
        val queueSize = synchronized(this) {
            eventQueueGateway.addEvent(byteArrayGateway.serialize(eventModel))
            eventQueueGateway.getEventCount()
        }
        eventNetworkCommunicator.subject.onNext(queueSize)
    }

    @Synchronized
    fun getQueueSize(): Int = eventQueueGateway.getEventCount()

    @Synchronized
    fun getQueuedEvents(): ArrayList<ByteArray> = eventQueueGateway.getEvents()

    @Synchronized
    fun removeSentEvents(count: Int) {
        eventQueueGateway.removeEvents(count)
    }
}
