package sdk.core.gateway

import app.platform.model.ResponseModel
import io.reactivex.Observable

/** Gives the device's advertising id. */
interface AdvertisingIdGateway {
    /**
     * Asynchronous: the id comes as a ResponseModel emitted by the observable.
     */
    fun getAdvertisingId(): Observable<ResponseModel<String>>
}
