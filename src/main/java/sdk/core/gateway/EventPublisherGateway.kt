package sdk.core.gateway

import app.platform.model.NetworkResponse
import io.reactivex.Observable

/** Sends a batch of encoded events to the server; the observable reports its result. */
interface EventPublisherGateway {
    /**
     * Each list element is one encoded event; the whole list goes as one batch.
     */
    fun publishEvents(dataList: ArrayList<ByteArray>): Observable<NetworkResponse>
}
