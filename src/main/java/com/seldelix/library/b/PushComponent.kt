package com.seldelix.library.b

import com.seldelix.library.notifications.entities.PushConfigOptions

interface PushComponent {
    fun pushConfigOptions(): PushConfigOptions

    /**
     * Receives the PushConfigOptions before build.
     */
    interface Builder {
        fun setPushConfigOptions(pushConfigOptions: PushConfigOptions): Builder
        fun build(): PushComponent
    }
}
