/*
 * Handles the notification share action. When an intent carries that action, it reads the
 * PushShareData extra, cancels the notification with that id, and opens a system chooser to send
 * plain text built from the message and the URL.
 */
package com.seldelix.library.notifications.handlers

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.seldelix.gatewayimpl.R
import com.seldelix.library.notifications.entities.PushShareData

class ShareActionReceiver {
    companion object {

        private const val ACTION_SHARE = "com.seldelix.library.NOTIFICATION_ACTION_SHARE"
        private const val EXTRA_DATA = "data"

        private fun clearNotification(
                context: Context,
                id: Int
        ) {
            NotificationManagerCompat.from(context).cancel(id)
        }

        private fun shareContent(
                context: Context,
                data: PushShareData?
        ) {
            data?.let {
                clearNotification(context, data.notificationId)
                // The text is the message, then " with Url ", then the URL; for example, message
                // Hi and URL u give "Hi with Url u".
                val sharingIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "${data.shareMessage} with Url ${data.shareUrl}")
                // NEW_TASK lets the chooser start from a context that is not an Activity.
                val chooserIntent = Intent.createChooser(sharingIntent, context.getString(R.string.text_share))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooserIntent)
            }
        }

        @JvmStatic
        public fun handleShareAction(
                context: Context,
                intent: Intent
        ) {
            if (intent.action == ACTION_SHARE) {
                // A missing extra gives null, and shareContent then does nothing.
                val data = intent.getParcelableExtra(EXTRA_DATA) as PushShareData?
                shareContent(context, data)
            }
        }

    }
}
