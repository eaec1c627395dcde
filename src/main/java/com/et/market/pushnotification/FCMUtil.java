package com.et.market.pushnotification;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.library.pushnotification.NotificationModel;

import java.util.Map;

/**
 * Holds no fields, so the service can create a new instance for each message.
 */
public class FCMUtil {

    /**
     * Passes the model to NotificationIntegrator to show the notification
     */
    public void generateNotification(Context context, NotificationModel notificationModel) {
        NotificationIntegrator.getInstance().generateNotification(context, notificationModel);
    }

    /**
     * Builds a notification model from the message data and shows it
     */
    public void nativeNotificationHandling(Context context, RemoteMessage remoteMessage) {
        // A null message or a null data map posts nothing at all.
        if (remoteMessage != null && remoteMessage.getData() != null) {
            Map<String, String> map = remoteMessage.getData();
            String message = "";
            String deepLinkURL = "";
            String shareUrl = "";
            String imageUrl = "";

            // Iterating Map
            for (Map.Entry<String, String> entryS : map.entrySet()) {
                Log.d("push_fcm", "Key = " + entryS.getKey() + ", Value = " + entryS.getValue());

                String key = entryS.getKey();
                if (key.equalsIgnoreCase("body")) {
                    message = map.get("body");
                } else if (key.equalsIgnoreCase("shareUrl")) {
                    shareUrl = map.get("shareUrl");
                } else if (key.equalsIgnoreCase("imageUrl")) {
                    imageUrl = map.get("imageUrl");
                } else if (key.equalsIgnoreCase("NotificationScheme")) {
                    deepLinkURL = map.get("NotificationScheme");
                }
            }

            Log.d("push_fcm", "message  ::  " + message);
            Log.d("push_fcm", "shareUrl  ::  " + shareUrl);
            Log.d("push_fcm", "imageUrl  ::  " + imageUrl);
            Log.d("push_fcm", "deepLinkURL  ::  " + deepLinkURL);

            // An empty or missing body falls back to the notification body. This is only reached from
            // FCMService after the notification part was checked for null.
            if (TextUtils.isEmpty(message)) {
                message = remoteMessage.getNotification().getBody();
            }

            // The constructor takes its arguments in this order: message, deep link, share URL,
            // image URL.
            NotificationModel model = new
                    NotificationModel(message, deepLinkURL, shareUrl, imageUrl);

            generateNotification(context, model);
        }
    }

}
