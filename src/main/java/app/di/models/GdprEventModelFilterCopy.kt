package app.di.models

import seldelix.event.SeldeLixEventDetailModel

/**
 * Builds a copy of a SeldeLixEventDetailModel whose properties have a predefined list of
 * "sensitive" property keys removed.
 */
class GdprEventModelFilterCopy(
    private val gdprEventPropertiesFilter: GdprEventPropertiesFilter
) {

    /**
     * Returns a new SeldeLixEventDetailModel instance with the same core metadata as the original
     * and a properties map with sensitive keys removed (null properties stay null).
     */
    fun filterEventModel(eventModel: SeldeLixEventDetailModel): SeldeLixEventDetailModel {
        return buildFilteredModel(eventModel)
    }

    /**
     * Copies eleven metadata fields unchanged. Any model field not set here keeps the builder's
     * default in the returned copy.
     */
    private fun buildFilteredModel(eventModel: SeldeLixEventDetailModel): SeldeLixEventDetailModel {
        val builder = SeldeLixEventDetailModel.builder()
            .setName(eventModel.name)
            .setUserUuid(eventModel.userUuid)
            .setPlatform(eventModel.platform)
            .setSdkBuild(eventModel.sdkBuild)
            .setSdkVersion(eventModel.sdkVersion)
            .setProjectId(eventModel.projectId)
            .setEventType(eventModel.eventType)
            .setBackgroundEvent(eventModel.isBackgroundEvent)
            .setCreatedAt(eventModel.createdAt)
            .setInsertId(eventModel.insertId)
            .setSessionId(eventModel.sessionId)

        filterProperties(builder, eventModel)

        return builder.build()
    }


    /**
     * Applies GDPR property filtering in one place.
     */
    private fun filterProperties(builder: SeldeLixEventDetailModel.Builder, eventModel: SeldeLixEventDetailModel) {
        // Null properties stay null and skip the filter. An empty map comes back as an empty map.
        // Only key removal happens, and values are kept.
        builder.setProperties(
            eventModel.properties?.let { gdprEventPropertiesFilter.filterProperties(it) }
        )
    }
}
