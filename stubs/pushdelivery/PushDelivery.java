/*
 * Stand-in for push delivery: the push service on the device (Google Play services' Firebase Cloud Messaging
 * channel), which no registry serves and which can't run here. On a device that service takes a message meant
 * for this app from the push server and hands it to the app as the ordered broadcast
 * com.google.android.c2dm.intent.RECEIVE, sent to the app's package: the message's data pairs are string extras,
 * beside the message id, the sender, the priority and the notification part (gcm.n.title / gcm.n.body). A
 * high-priority message carries FLAG_RECEIVER_FOREGROUND. This class sends that same broadcast; the served
 * firebase-iid receiver (com.google.firebase.iid.FirebaseInstanceIdReceiver) then starts the app's declared
 * messaging service (action com.google.firebase.MESSAGING_EVENT) for it, as on a device, and the served
 * FirebaseMessagingService hands the message to onMessageReceived.
 */
package pushdelivery;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class PushDelivery {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private PushDelivery() {
    }

    /**
     * Delivers one high-priority message from the sender {@code from} to the app of {@code context}: its data
     * pairs, and a notification part when {@code title} or {@code body} is given. Returns the message id.
     */
    public static String deliver(Context context, String from, String title, String body,
                                 Map<String, String> data) {
        String messageId = "0:" + System.currentTimeMillis() + "%" + SEQUENCE.incrementAndGet();
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        // Every message goes out at high priority with the foreground flag; on a device the push
        // service sets the flag only for messages sent at high priority.
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        for (Map.Entry<String, String> pair : data.entrySet()) {
            intent.putExtra(pair.getKey(), pair.getValue());
        }
        intent.putExtra("from", from);
        intent.putExtra("google.message_id", messageId);
        intent.putExtra("google.sent_time", System.currentTimeMillis());
        intent.putExtra("google.delivered_priority", "high");
        intent.putExtra("google.original_priority", "high");
        if (title != null || body != null) {
            intent.putExtra("gcm.n.e", "1");
            if (title != null) {
                intent.putExtra("gcm.n.title", title);
            }
            if (body != null) {
                intent.putExtra("gcm.n.body", body);
            }
        }
        context.sendOrderedBroadcast(intent, null);
        return messageId;
    }
}
