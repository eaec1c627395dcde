/*
 * Handles push-action broadcasts. It parses the intent's "message" extra, and a resulting
 * GrxPushMessage goes, along with the intent's action, to a new NotificationActionHandler. That
 * handler is built from the project's tracker and its registered NotificationConfig. Both lookups
 * go through SeldeLixSdk, so initialize must have run before a broadcast arrives.
 */
package com.seldelix.library.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import seldelix.core.tracker.SeldeLixTracker as EventTracker
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.library.SeldeLixSdk as SeldeLix
import com.seldelix.library.notifications.handlers.NotificationActionHandler
import com.seldelix.library.notifications.handlers.PushMessageParser
import com.seldelix.library.notifications.entities.NotificationConfig
import seldelix.core.logging.SeldeLixLogger as GrowthRxLogger

class GrxPushActionsReceiver : BroadcastReceiver() {

    private fun resolvePushConfig(message: GrxPushMessage): NotificationConfig? {
       // The return type is nullable, so a project with no registered options yields null here.
       return  SeldeLix.grxPushProcessor.getPushOptions(message.projectId)
    }

    private fun resolveTracker(projectId: String): EventTracker {
        // getTracker throws IllegalStateException when the SDK has not been initialised.
        return SeldeLix.getTracker(projectId)
    }

    private fun dispatchPushAction(context: Context, message: GrxPushMessage, intent: Intent) {
        // Arguments are evaluated left to right. The tracker lookup and its initialisation check
        // therefore run before grxPushProcessor is read. A new handler is made for every action.
        NotificationActionHandler(
                resolveTracker(message.projectId),
                resolvePushConfig(message))
                .handleAction(context, message, intent.action)
    }

    private fun handlePushIntent(context: Context, intent: Intent) {
        GrowthRxLogger.log("SeldeLixPush", "Handling Push intent")
        val msg = intent.getStringExtra("message")
        val result = PushMessageParser().parse(msg)
        // A parse result that is not a GrxPushMessage is dropped without any action.
        if (result is GrxPushMessage) {
            dispatchPushAction(context, result, intent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        GrowthRxLogger.log("SeldeLixPush", "Push action Received")
        // The platform passes nullable parameters. If either one is null, the broadcast is only
        // logged.
        if (context != null && intent != null) {
            handlePushIntent(context, intent)
        }
    }
}
