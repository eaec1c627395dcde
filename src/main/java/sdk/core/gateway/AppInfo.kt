package sdk.core.gateway

import app.platform.model.LocationModel
import app.platform.model.ResponseModel
import io.reactivex.Observable

/** Gives the device's last known location. */
interface AppInfo {
    /**
     * Asynchronous: the location comes as a ResponseModel emitted by the observable.
     */
    fun getLocation(): Observable<ResponseModel<LocationModel>>
}
