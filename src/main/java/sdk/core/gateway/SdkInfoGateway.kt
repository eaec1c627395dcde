package sdk.core.gateway

/** Gives the kind of network the device is on. */
interface SdkInfoGateway {
    /**
     * The network kind comes as free text, not as an enum.
     */
    fun getNetworkType(): String
}
