/*
 * Holds one notification action read from JSON: a required type plus an optional share link and
 * share message.
 */
package com.seldelix.entity.notifications.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "type")
    val type: `String`,
    @Json(name = "shareUrl")
    val shareUrl: String?,
    @Json(name = "shareMessage")
    val shareMessage: String?
)
