package sdk.core.gateway

import app.platform.model.NetworkResponse
import io.reactivex.subjects.PublishSubject

/** Sends a batch of encoded events to the server; the subject reports each result. */
interface EventPublisherGateway {
    fun publishEvents(dataList: ArrayList<ByteArray>): PublishSubject<NetworkResponse>
}
