/*
 * Rebuilds a project event, copying the base event and passing its properties through the
 * profile-key filter. filterProjectEvent copies the event type and project id. It then rebuilds
 * the base event from its flags, name and user id, and re-adds each kept property with the builder
 * call for its type. Values of other types, and lists with any non-String element, are stored as
 * null string properties instead of being dropped.
 */
package app.di.models

import seldelix.event.SeldeLixEvent
import seldelix.event.SeldeLixProjectEvent

class GdprProjectEventFilter(
    private val profilePropertiesFilter: GdprProfilePropertiesFilter
) {

    fun filterProjectEvent(projectEvent: SeldeLixProjectEvent): SeldeLixProjectEvent {
        return rebuildProjectEvent(projectEvent)
    }

    private fun rebuildProjectEvent(projectEvent: SeldeLixProjectEvent): SeldeLixProjectEvent {
        val builder = SeldeLixProjectEvent.builder()
            .setEventType(projectEvent.eventType)
            .setProjectId(projectEvent.projectId)

        // The base event must be a SeldeLixEvent. Any other type makes this cast throw.
        val seldeLixEvent = projectEvent.seldeLixBaseEvent as SeldeLixEvent
        return builder
            .setSeldeLixBaseEvent(filterSeldeLixEvent(seldeLixEvent))
            .build()
    }

    private fun filterSeldeLixEvent(seldeLixEvent: SeldeLixEvent): SeldeLixEvent {
        val builder = SeldeLixEvent.builder()
            .setAutoCollectedEvent(seldeLixEvent.isAutoCollectedEvent)
            .setBackgroundEvent(seldeLixEvent.isBackgroundEvent)
            .setEventName(seldeLixEvent.eventName)
            .setUserId(seldeLixEvent.userId)

        // When the property map is null, no properties are put on the builder.
        seldeLixEvent.properties?.let { addProperties(builder, it) }
        return builder.build()
    }

    private fun addProperties(builder: SeldeLixEvent.Builder, properties: Map<String, Any>) {
        // Types are checked in order, so a Long or Double value falls to the else branch and is
        // stored as a null string.
        profilePropertiesFilter.filterProperties(properties).forEach { (key, value) ->
            when (value) {
                is Boolean -> builder.putBooleanProperty(key, value)
                is Int -> builder.putIntProperty(key, value)
                is String -> builder.putStringProperty(key, value)
                is List<*> -> addListProperty(key, builder, value)
                else -> builder.putStringProperty(key, null)
            }
        }
    }

    private fun addListProperty(key: String, builder: SeldeLixEvent.Builder, list: List<*>) {
        val stringList = list.filterIsInstance<String>()
        // Equal sizes mean every element is a String. For ["a", 1] the filtered size is 1 against
        // 2, so null is stored.
        if (stringList.size == list.size) {
            builder.putListProperty(key, stringList)
        } else {
            builder.putStringProperty(key, null)
        }
    }
}
