package app.di

import app.di.models.GdprEventModelFilter
import app.di.models.GdprEventModelFilterCopy
import sdk.core.gateway.PlatformInformationGateway
import sdk.core.gateway.PreferenceGateway
import sdk.core.gateway.RandomIdGateway
import seldelix.event.SeldeLixEvent
import seldelix.event.SeldeLixEventDetailModel
import seldelix.event.SeldeLixProjectEvent
import seldelix.event.UserProfile

/**
 * [EventBuilder] turns a tracked project event into the detail model that is queued: ids, session,
 * time, SDK details and properties. [buildProfileEvent] also adds the collected device data. While
 * the settings ask for GDPR compliance the model passes through the GDPR filter, which drops the
 * user id and the sensitive properties.
 */
class EventBuilder(
    private val userIdManager: UserIdManager,
    private val sessionIdInteractor: SessionIdInteractor,
    private val platformInformationGateway: PlatformInformationGateway,
    private val randomIdGateway: RandomIdGateway,
    private val eventDataCollector: EventDataCollector,
    private val profileEventFilter: GdprEventModelFilterCopy,
    private val eventFilter: GdprEventModelFilter,
    private val preferenceGateway: PreferenceGateway
) {

    fun buildEvent(projectEvent: SeldeLixProjectEvent): SeldeLixEventDetailModel {
        val eventModel = buildModel(projectEvent, getEventProperties(projectEvent))
        return if (preferenceGateway.isSettingsCompliant()) eventFilter.filterEventModel(eventModel) else eventModel
    }

    fun buildProfileEvent(projectEvent: SeldeLixProjectEvent): SeldeLixEventDetailModel {
        val properties = HashMap<String, Any>(eventDataCollector.getCommonProperties())
        properties.putAll(getEventProperties(projectEvent))
        val eventModel = buildModel(projectEvent, properties)
        return if (preferenceGateway.isSettingsCompliant()) profileEventFilter.filterEventModel(eventModel) else eventModel
    }

    private fun getEventProperties(projectEvent: SeldeLixProjectEvent): Map<String, Any> {
        return when (val baseEvent = projectEvent.seldeLixBaseEvent) {
            is SeldeLixEvent -> baseEvent.properties ?: emptyMap()
            is UserProfile -> baseEvent.properties ?: emptyMap()
            else -> emptyMap()
        }
    }

    private fun buildModel(projectEvent: SeldeLixProjectEvent, properties: Map<String, Any>): SeldeLixEventDetailModel {
        val baseEvent = projectEvent.seldeLixBaseEvent
        val projectId = projectEvent.projectId
        val sdkDetail = platformInformationGateway.getPlatformInformation().sdkDetailModel
        return SeldeLixEventDetailModel.builder()
            .setName(baseEvent.eventName)
            .setEventType(projectEvent.eventType.key)
            .setProjectId(projectId)
            .setCreatedAt(randomIdGateway.getTimestamp())
            .setInsertId(randomIdGateway.generateUniqueId())
            .setBackgroundEvent(baseEvent.isBackgroundEvent)
            .setPlatform(sdkDetail.platform)
            .setSdkVersion(sdkDetail.sdkVersion)
            .setSdkBuild(sdkDetail.sdkBuild)
            .setSessionId(sessionIdInteractor.getSessionId(projectId))
            .setUserId(baseEvent.userId)
            .setUserUuid(userIdManager.getUserId(projectId))
            .setProperties(HashMap(properties))
            .build()
    }
}
