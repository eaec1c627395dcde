/*
 * Hands back, through pushConfigOptions, the NotificationConfig that its Builder received via
 * setPushConfigOptions before build.
 */
package com.seldelix.library.b

import com.seldelix.library.notifications.entities.NotificationConfig

interface PushComponent {
    fun pushConfigOptions(): NotificationConfig

    /**
     * Receives the NotificationConfig before build.
     */
    interface Builder {
        fun setPushConfigOptions(pushConfigOptions: NotificationConfig): Builder
        fun build(): PushComponent
    }
}
