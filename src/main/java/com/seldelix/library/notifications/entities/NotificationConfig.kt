/*
 * Holds the settings a push component is built with: the notification icon resources, an optional
 * provider, an optional listener for receive, dismiss and click events, and the user's opt-out
 * flag.
 */
package com.seldelix.library.notifications.entities

import com.seldelix.library.notifications.NotificationMarker
import com.seldelix.library.notifications.PushCallback

data class NotificationConfig(
    val smallIconIdRes: Int,
    val largeIconIdRes: Int?,
    val notificationProvider: NotificationMarker?,
    val grxPushActionsListener: PushCallback?,
    val isUserOptOut: Boolean
) {
    override fun toString(): String {
        return "GrxPushConfigOptions(smallIconIdRes=$smallIconIdRes, largeIconIdRes=$largeIconIdRes, notificationProvider=$notificationProvider" +
                ", grxPushActionsListener=$grxPushActionsListener, isUserOptOut=$isUserOptOut)"
    }
}
