/*
 * Turns a profile diff into a "Profile" event, wrapped in a new project event of type PROFILE, or
 * into a failure response when there is nothing to send. buildProfileResponse goes ahead only if
 * the diff is non-empty or the source event is auto-collected. It copies the user id and the
 * auto-collected and background flags into the new event, then writes each property with a setter
 * chosen by its runtime type.
 */
package app.di.viewmodels

import com.seldelix.entity.keys.SeldeLixEventTypes
import app.platform.model.ResponseModel
import seldelix.event.SeldeLixEvent
import seldelix.event.SeldeLixProjectEvent

class ProfileEventBuilder {
    fun buildProfileResponse(
        seldeLixProjectEvent: SeldeLixProjectEvent,
        properties: HashMap<String, Any?>
    ): ResponseModel<SeldeLixProjectEvent> {
        // An auto-collected event is built even from an empty diff, which gives a Profile event
        // with no properties.
        return if (properties.count() > 0 || seldeLixProjectEvent.seldeLixBaseEvent.isAutoCollectedEvent) {
            val eventBuilder = createEventBuilder(seldeLixProjectEvent)
            applyProperties(eventBuilder, properties)
            val seldeLixEvent = eventBuilder.build()
            createResponse(seldeLixProjectEvent, seldeLixEvent)
        } else ResponseModel.create(false, null, Exception("No change in profile"))
    }

    private fun createResponse(seldeLixProjectEvent: SeldeLixProjectEvent, seldeLixEvent: SeldeLixEvent): ResponseModel<SeldeLixProjectEvent> {
        return ResponseModel.create(true, SeldeLixProjectEvent.create(
                seldeLixProjectEvent.projectId,
                seldeLixEvent,
                SeldeLixEventTypes.PROFILE), null)
    }

    private fun createEventBuilder(seldeLixProjectEvent: SeldeLixProjectEvent): SeldeLixEvent.Builder {
        return SeldeLixEvent.builder().setEventName("Profile")
                .setAutoCollectedEvent(seldeLixProjectEvent.seldeLixBaseEvent.isAutoCollectedEvent)
                .setBackgroundEvent(seldeLixProjectEvent.seldeLixBaseEvent.isBackgroundEvent)
                .setUserId(seldeLixProjectEvent.seldeLixBaseEvent.userId)
    }

    private fun applyProperties(
            eventBuilder: SeldeLixEvent.Builder,
            properties: HashMap<String, Any?>
    ) {
        properties.forEach {
            // Null and every other type, such as Long, Double or Map, are written as a null string
            // property rather than dropped.
            when (val propertyValue: Any? = it.value) {
                is Boolean -> eventBuilder.putBooleanProperty(it.key, propertyValue)
                is Int -> eventBuilder.putIntProperty(it.key, propertyValue)
                is String -> eventBuilder.putStringProperty(it.key, propertyValue)
                is List<*> -> putStringList(it.key, eventBuilder, propertyValue)
                else -> eventBuilder.putStringProperty(it.key, null)
            }
        }
    }

    private fun putStringList(
            key: String,
            builder: SeldeLixEvent.Builder,
            listValue: List<*>
    ) {
        // The list is kept only when every element is a String. For example, ["a", 1] filters to
        // one element against two, so takeIf gives null and the key is written as a null string
        // property; an empty list passes as an empty list.
        val strList = listValue.filterIsInstance<String>().takeIf { it.count() == listValue.count() }
        strList?.let {
            builder.putListProperty(key, it)
        } ?: kotlin.run {
            builder.putStringProperty(key, null)
        }
    }
}
