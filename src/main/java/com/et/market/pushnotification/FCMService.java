package com.et.market.pushnotification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMService extends FirebaseMessagingService {

    private static final String TAG = "push_fcm";

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d(TAG, "onMessageReceived :: " + "data:--> " + message.getData() +
                " \n From--> " + message.getFrom() +
                " \n notification --> " + message.getNotification() +
                " \n collapse key --> " + message.getCollapseKey() +
                " \n message type --> " + message.getMessageType() +
                " \n to --> " + message.getTo());

        // Only messages with a notification part are handed on. FCMUtil reads that part's body
        // when the data map has no usable body, so this check keeps that read from running on
        // null.
        if (message.getNotification() != null) {
            new FCMUtil().nativeNotificationHandling(getApplicationContext(), message);
        }
    }

    /**
     * The refreshed token is only logged. Nothing in this class stores it or sends it anywhere.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("push_fcm", "Refreshed token: " + s);
    }

}
