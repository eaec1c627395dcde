/*
 * Describes a notification payload decoded from JSON, with nested Action and Style values.
 * contentTitle, notificationId, notificationIdInt and projectId must be present and non-null,
 * while every other field may be absent or null.
 */
package com.seldelix.entity.notifications.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GrxPayLoadResponse(
    @Json(name = "actions")
    val actions: List<Action>?,
    @Json(name = "channelId")
    val channelId: String?,
    @Json(name = "channelName")
    val channelName: String?,
    @Json(name = "contentMessage")
    val contentMessage: String?,
    @Json(name = "contentTitle")
    val contentTitle: String,
    @Json(name = "customParams")
    val customParams: String?,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "notificationId")
    val notificationId: String,
    @Json(name = "notificationIdInt")
    val notificationIdInt: Int,
    @Json(name = "projectId")
    val projectId: String,
    @Json(name = "style")
    val style: Style?,
    @Json(name = "timeBound")
    val timeBound: Boolean?,
    @Json(name = "timeRange")
    val timeRange: String?
)
