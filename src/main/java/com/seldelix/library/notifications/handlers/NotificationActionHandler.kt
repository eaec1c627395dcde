/*
 * Turns a push notification action string into listener calls, tracking and app launching.
 * handleAction is the only public entry. For closed, delivered and opened actions, it first calls
 * the matching listener method and then tracks a background event tagged with the message's
 * notification id. Opened actions also open the app, unless the message carries a non-blank deep
 * link, which is left for the app to handle. Opening the app tries an in-package proxy activity
 * first and falls back to the launcher activity.
 */
package com.seldelix.library.notifications.handlers

import android.content.Context
import android.content.Intent
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.library.notifications.entities.NotificationConfig
import seldelix.event.SeldeLixEvent
import seldelix.core.logging.SeldeLixLogger
import seldelix.core.tracker.SeldeLixTracker as EventTracker

/**
 * config may be null; then no listener is notified, but events are still tracked.
 */
class NotificationActionHandler(
        private val tracker: EventTracker,
        private val config: NotificationConfig?
) {

    companion object {
        private const val PUSH_LOG_TAG = "SeldeLixPush"
        private const val GRX_NOTIFICATION_ID = "grx_notificationId"
        private const val NOTI_DELIVERED = "NOTI_DELIVERED"
        private const val NOTI_CLOSED = "NOTI_CLOSED"
        private const val NOTI_OPENED = "NOTI_OPENED"
        private const val NOTIFICATION_ACTIVITY = "com.seldelix.library.NOTIFICATION_ACTIVITY"
        private const val NOTIFICATION_CLOSED = "com.seldelix.library.NOTIFICATION_CLOSED"
        private const val NOTIFICATION_DELIVERED = "com.seldelix.library.NOTIFICATION_DELIVERED"
        private const val NOTIFICATION_OPENED = "com.seldelix.library.NOTIFICATION_OPENED"
    }

    /**
     * Every event built here is marked as a background event and carries the notification id under
     * grx_notificationId.
     */
    private fun buildNotificationEvent(
            eventName: String,
            notificationId: String
    ): SeldeLixEvent {
        return SeldeLixEvent.builder()
                .setEventName(eventName)
                .setBackgroundEvent(true)
                .putStringProperty(GRX_NOTIFICATION_ID, notificationId)
                .build()
    }

    private fun handleDeepLink(
            context: Context,
            message: GrxPushMessage
    ) {
        // A null deep link and a blank one, such as "  ", both lead to openApp. Any other value
        // only writes a log line.
        message.deepLink?.let { deepLink ->
            if (deepLink.isBlank()) {
                openApp(context)
            } else {
                log("DeepLink exists. Application to handle push open event")
            }
        } ?: run {
            openApp(context)
        }
    }

    private fun trackDelivered(message: GrxPushMessage) {
        notifyListener(NOTI_DELIVERED, message)
        trackEvent(buildNotificationEvent(NOTI_DELIVERED, message.notificationId))
    }

    private fun trackClosed(message: GrxPushMessage) {
        notifyListener(NOTI_CLOSED, message)
        trackEvent(buildNotificationEvent(NOTI_CLOSED, message.notificationId))
    }

    private fun trackOpened(
            context: Context,
            message: GrxPushMessage
    ) {
        // The listener runs first, then tracking, then navigation, so both the listener and the
        // tracker run before any activity is started.
        notifyListener(NOTI_OPENED, message)
        trackEvent(buildNotificationEvent(NOTI_OPENED, message.notificationId))
        handleDeepLink(context, message)
    }

    private fun log(message: String) {
        SeldeLixLogger.log(PUSH_LOG_TAG, message)
    }

    private fun notifyListener(
            eventName: String,
            message: GrxPushMessage
    ) {
        // The event name selects which listener callback runs. With no config or no listener,
        // nothing is called.
        config?.let {
            when (eventName) {
                NOTI_DELIVERED -> {
                    it.grxPushActionsListener?.onPushReceived(message)
                }
                NOTI_CLOSED -> {
                    it.grxPushActionsListener?.onPushDismissed(message)
                }
                NOTI_OPENED -> {
                    it.grxPushActionsListener?.onPushClicked(message)
                }
                else -> {
                    log("")
                }
            }
        }
    }

    private fun openApp(context: Context) {
        val packageName = context.packageName
        log("Resolving activity for $packageName")
        // Any exception from starting the proxy activity, such as no activity answering the
        // action, triggers the launcher fallback.
        try {
            startProxyActivity(context)
        } catch (e: Exception) {
            log("Proxy activity not found for: $packageName")
            log("Checking launcher activity for: $packageName")
            // getLaunchIntentForPackage returns null when the package has no launcher activity. In
            // that case nothing is started and only log lines are written.
            val launchIntent = context.packageManager?.getLaunchIntentForPackage(packageName)
            if(launchIntent == null) SeldeLixLogger.log(PUSH_LOG_TAG,"Launcher activity not found for: $packageName")
            launchIntent?.let {
                startLauncherActivity(context, launchIntent)
            } ?: run {
                SeldeLixLogger.log(PUSH_LOG_TAG,"Launcher activity not found")
            }
        }
    }

    private fun startLauncherActivity(context: Context, launchIntent: Intent) {
        SeldeLixLogger.log(PUSH_LOG_TAG,"Starting launcher activity")
        // makeRestartActivityTask builds an intent for the launcher component with flags that
        // clear any existing task and start it anew.
        val intent = Intent.makeRestartActivityTask(launchIntent.component)
        context.startActivity(intent)
    }

    private fun startProxyActivity(context: Context) {
        SeldeLixLogger.log(PUSH_LOG_TAG,"Starting proxy activity")
        // The implicit action is limited to this app's package. NEW_TASK is needed because the
        // context may not be an Activity.
        val intent = Intent(NOTIFICATION_ACTIVITY)
        intent.setPackage(context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun trackEvent(event: SeldeLixEvent) {
        SeldeLixLogger.log(PUSH_LOG_TAG,"Tracking event: ${event.eventName} ")
        tracker.trackEvent(event)
    }

    fun handleAction(
            context: Context,
            grxPushMessage: GrxPushMessage,
            action: String?
    ) {
        SeldeLixLogger.log(PUSH_LOG_TAG,"Processing push action :$action")
        // Only the three full action strings are handled. Any other value, including null, is
        // logged above and otherwise ignored.
        when (action) {
            NOTIFICATION_CLOSED -> {
                trackClosed(grxPushMessage)
            }
            NOTIFICATION_DELIVERED -> {
                trackDelivered(grxPushMessage)
            }
            NOTIFICATION_OPENED -> {
                trackOpened(context, grxPushMessage)
            }
            else -> {
            }
        }
    }

}
