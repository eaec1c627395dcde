/*
 * A Gson-serialisable event model filled from a FlatBuffers event table. Each property is written
 * to JSON under the name in its SerializedName annotation, not its Kotlin name. createFrom copies
 * the table's fields across, then turns its property records into a JSON object keyed by each
 * record's title.
 */
package com.seldelix.gatewayimpl.model

import app.schema.Catalog as FlatEvent
import app.schema.Label as FlatEventProperty
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * projectId is the only constructor value, so only it takes part in the data class's equals,
 * hashCode and toString; the mutable fields below do not.
 */
data class Event(@SerializedName(value = "projectCode") val projectId: String) {

    @SerializedName(value = "gid")
    var deviceUUID: String? = null

    @SerializedName(value = "name")
    var eventName: String? = null

    @SerializedName(value = "type")
    var eventType: String? = null

    @SerializedName(value = "platform")
    var platform: String? = null

    @SerializedName(value = "sdkVersion")
    var sdkVersion: String? = null

    @SerializedName(value = "sdkBuild")
    var sdkBuild: Int? = null

    @SerializedName(value = "userId")
    var userId: String? = null

    @SerializedName(value = "properties")
    var properties: JsonObject? = null

    @SerializedName(value = "sessionId")
    var sessionId: String? = null

    @SerializedName(value = "insertId")
    var insertId: String? = null

    @SerializedName(value = "createdAt")
    var createdAt: Long? = null

    @SerializedName(value = "nonInteraction")
    var isBackgroundEvent: Boolean? = null

    companion object {

        /**
         * Strings and scalars are copied one to one; properties are rebuilt from the record list
         * after the other fields.
         */
        fun createFrom(flatBufferEvent: FlatEvent): Event {
            val event = Event(flatBufferEvent.code)

            event.apply {
                eventName = flatBufferEvent.subtitle
                deviceUUID = flatBufferEvent.author
                platform = flatBufferEvent.description
                sdkVersion = flatBufferEvent.name
                sdkBuild = flatBufferEvent.number
                createdAt = flatBufferEvent.timestamp
                insertId = flatBufferEvent.url
                eventType = flatBufferEvent.summary
                isBackgroundEvent = flatBufferEvent.isAvailable
                sessionId = flatBufferEvent.caption
                // userId is assigned only when present, so a missing value leaves it at its
                // default null.
                if (flatBufferEvent.notes != null) {
                    this.userId = flatBufferEvent.notes
                }
                addPropertiesToEvent(flatBufferEvent, this)
            }
            return event
        }

        // Property types: 0 string, 1 string list, 2 null (sent as the text "null")
        private fun addPropertiesToEvent(flatBufferEvent: FlatEvent,
                                         event: Event) {
            // A fresh object is always set, even with no records, so a serialised event carries an
            // empty properties object rather than omitting it, and any earlier properties are
            // replaced.
            event.properties = JsonObject()
            // The range is empty when itemCount is 0. A type code other than 0, 1 or 2 is skipped,
            // and a repeated title keeps the last record's value.
            for (propIndex in 0..flatBufferEvent.itemCount - 1) {
                val property = flatBufferEvent.getItemAt(propIndex)
                when {
                    property.count == 1 -> {
                        event.properties?.add(property.text, getJsonArray(getStringList(property)))
                    }
                    property.count == 0 -> {
                        event.properties?.addProperty(property.text, property.key)
                    }
                    property.count == 2 -> {
                        event.properties?.addProperty(property.text, "null")
                    }
                }
            }
        }

        /**
         * Copies the record's string vector into a list in index order.
         */
        private fun getStringList(property: FlatEventProperty): List<String> {
            val list = arrayListOf<String>()
            (0 until property.valuesLength).mapTo(list) {
                property.getValueAt(it)
            }
            return list
        }

        /**
         * Each string becomes a JSON string element, with order kept.
         */
        private fun getJsonArray(stringList: List<String>): JsonArray {
            val jsonArray = JsonArray()
            stringList.forEach {
                jsonArray.add(it)
            }
            return jsonArray
        }
    }
}
