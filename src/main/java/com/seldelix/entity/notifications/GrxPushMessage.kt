/*
 * Bundles what describes one push notification: title and text, identifiers, channel, icons, deep
 * link, button actions, optional style and custom values.
 */
package com.seldelix.entity.notifications

import java.io.Serializable

/**
 * The notification id is kept both as a String and as an Int; every nullable field may be absent.
 */
data class GrxPushMessage(
        val contentTitle: String,
        val contentText: String?,
        val notificationId: String,
        val notificationIdInt: Int,
        val channelId: String,
        val channelName: String?,
        val smallIconId: Int,
        val largeIconId: Int?,
        val deepLink: String?,
        val projectId: String,
        val actions: List<GrxPushAction>,
        val style: GrxPushStyle?,
        val isTimeBound: Boolean,
        val customParams: Map<String, Any>?) : Serializable
