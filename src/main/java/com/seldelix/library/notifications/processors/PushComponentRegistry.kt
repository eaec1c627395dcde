/*
 * Keeps one built PushComponent per project id. registerComponent sets the given config on the
 * builder and stores the built component, replacing any earlier one for that id. getPushOptions
 * reads the config back from the stored component and returns null for an id that was never
 * registered.
 */
package com.seldelix.library.notifications.processors

import com.seldelix.library.b.PushComponent
import com.seldelix.library.notifications.entities.NotificationConfig
import com.seldelix.library.parsing.ContextHolder
import com.seldelix.library.parsing.ParsingProcessorHolder

class PushComponentRegistry(
    private val firebasePushProcessor: PushPayloadProcessor,
    private val pushComponentBuilder: PushComponent.Builder,
    private val configValidationInteractor: ContextHolder,
    private val payloadResponseTransformer: ParsingProcessorHolder
) {

    private val componentsByProjectId: MutableMap<String, PushComponent> = HashMap()

    fun getPushOptions(projectId: String): NotificationConfig? {
        return componentsByProjectId[projectId]?.pushConfigOptions()
    }

    fun registerComponent(projectId: String, grxPushConfigOptions: NotificationConfig) {
        componentsByProjectId[projectId] = pushComponentBuilder
            .setPushConfigOptions(grxPushConfigOptions)
            .build()
    }

    companion object {

    }

}
