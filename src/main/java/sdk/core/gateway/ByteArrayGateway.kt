package sdk.core.gateway

import seldelix.event.SeldeLixEventDetailModel

/** Encodes one event for the event queue. */
interface ByteArrayGateway {
    /**
     * The returned bytes are what the event queue stores for the event.
     */
    fun serialize(seldeLixEventDetailModel: SeldeLixEventDetailModel): ByteArray
}
