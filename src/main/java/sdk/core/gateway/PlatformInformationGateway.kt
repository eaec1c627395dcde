package sdk.core.gateway

import app.platform.model.PlatformInformationDetailModel

/** Gives the app, device, SDK and device-setting details sent with every event. */
interface PlatformInformationGateway {
    /**
     * Called for each event, since every event carries these details.
     */
    fun getPlatformInformation(): PlatformInformationDetailModel
}
