/*
 * Turns a list of serialised FlatBuffers events into a batch that Gson writes under the data key.
 * Null or empty input yields null. Otherwise, each byte array that reads without throwing becomes
 * one event, in input order.
 */
package com.seldelix.gatewayimpl.model

import app.schema.Catalog as FlatEvent
import com.google.gson.annotations.SerializedName
import java.nio.ByteBuffer
import java.util.ArrayList

class EventBatch {

    @SerializedName(value = "data")
    var dataList: ArrayList<Event> = ArrayList()

    companion object {
        fun transformByteArrayToEventModel(eventList: ArrayList<ByteArray>?): EventBatch? {
            if (eventList != null && eventList.size > 0) {
                val batchOfEvents = ArrayList<Event>()
                for (i in 0 until eventList.size) {
                    // A malformed entry's exception is printed and the entry is dropped, so the
                    // batch can hold fewer events than inputs, or none at all.
                    try {
                        val eventModel = Event.Companion.createFrom(FlatEvent.getRootAsCatalog(ByteBuffer.wrap(eventList[i])))
                        batchOfEvents.add(eventModel)
                    } catch (skipMalformedEvent: Exception) {
                        skipMalformedEvent.printStackTrace()
                    }
                }
                val eventBatch = EventBatch()
                eventBatch.dataList = batchOfEvents
                return eventBatch
            }
            return null
        }
    }
}
