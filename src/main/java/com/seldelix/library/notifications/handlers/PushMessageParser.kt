package com.seldelix.library.notifications.handlers

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.seldelix.entity.notifications.GrxPushMessage

/**
 * Reads the push message a notification action carries in its intent (JSON text). Gives null for
 * a missing or unreadable message.
 */
class PushMessageParser {

    fun parse(message: String?): GrxPushMessage? {
        // Null and empty text give null before Gson runs.
        if (message.isNullOrEmpty()) return null
        return try {
            // A new Gson for each call. JSON that does not fit GrxPushMessage throws
            // JsonParseException, or its subclass JsonSyntaxException, and both are caught below.
            Gson().fromJson(message, GrxPushMessage::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
