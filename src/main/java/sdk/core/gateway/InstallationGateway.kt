package sdk.core.gateway

import com.seldelix.entity.keys.InstallationEventType

/** Tells whether this start is an install, an update or neither. */
interface InstallationGateway {
    /**
     * One InstallationEventType per call: install, update or neither for this start.
     */
    fun fetchInstallationEventType(): InstallationEventType
    fun getVersionName(): String
}
