/*
 * Builds and keeps up to date the media notification for one Player, and turns taps on its buttons
 * back into player calls. Setters and player events all go through postInvalidate, which rebuilds
 * the notification on the main thread from the player's current state, the adapter's text and the
 * stored poster, colour and token. The buttons are broadcast PendingIntents that the receiver
 * registered by the first rebuild routes to onAction. An idle player, a null player or a
 * swipe-away sends the flow to stopNotification, which cancels the notification, unregisters the
 * receiver and tells the listener once.
 */
package in.slike.player.v3.h;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.Player;

/**
 * The playback notification of the player service: title, text and poster from a
 * DescriptionAdapter, play/pause and (optionally) previous/next buttons that act on the player,
 * and the media session token for the lock screen. It follows the player's events and posts the
 * notification again when they change; an idle player removes it.
 */
public final class PlayerNotifier {

    /**
     * Asked on every rebuild; getLargeIcon may return null and deliver the bitmap later through
     * the callback, which stores it and rebuilds.
     */
    public interface DescriptionAdapter {
        PendingIntent getContentIntent(Player player);

        Bitmap getLargeIcon(Player player, PosterCallback callback);

        String getContentTitle(Player player);

        String getContentText(Player player);
    }

    public interface NotificationListener {
        void onNotificationPosted(int notificationId, Notification notification, boolean ongoing);

        void onNotificationCancelled(int notificationId, boolean dismissedByUser);
    }

    public interface PosterCallback {
        void onPosterLoaded(Bitmap bitmap);
    }

    /**
     * Private broadcast actions: broadcast() wraps them in PendingIntents for the buttons and the
     * delete intent, and registerReceiver() filters on exactly these five.
     */
    private static final String ACTION_PLAY = "in.slike.player.notifier.PLAY";
    private static final String ACTION_PAUSE = "in.slike.player.notifier.PAUSE";
    private static final String ACTION_NEXT = "in.slike.player.notifier.NEXT";
    private static final String ACTION_PREVIOUS = "in.slike.player.notifier.PREVIOUS";
    private static final String ACTION_DISMISS = "in.slike.player.notifier.DISMISS";

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final DescriptionAdapter adapter;
    private final NotificationListener listener;
    private final NotificationManagerCompat notificationManager;
    /**
     * All rebuilds run here, so state is read and the notification posted on the main thread
     * whichever thread called a setter.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Any batch of player events, whatever kind, triggers a full rebuild rather than a targeted
     * update.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            postInvalidate();
        }
    };
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            onAction(intent.getAction());
        }
    };

    private Player player;
    /**
     * Only a wish: the posted notification is ongoing when this is true and the player is also
     * playing, so a paused one can still be swiped away.
     */
    private boolean ongoing = true;
    private boolean useNavigationActions = true;
    /**
     * True from a post until stopNotification; it makes cancel, unregister and the listener
     * callback happen once per shown period.
     */
    private boolean visible = false;
    private boolean receiverRegistered = false;
    private PendingIntent contentIntent;
    private MediaSessionCompat.Token mediaSessionToken;
    private int color = 0;
    private int smallIcon = android.R.drawable.ic_media_play;
    /**
     * Once set, rebuilds use it and stop asking the adapter for a large icon; onPosterCleared or
     * the adapter callback change it.
     */
    private Bitmap poster;

    private PlayerNotifier(Context context, String channelId, int notificationId,
                           DescriptionAdapter adapter, NotificationListener listener) {
        // The receiver is registered and unregistered on this same context, so it must not change
        // after construction.
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
        this.listener = listener;
        this.notificationManager = NotificationManagerCompat.from(this.context);
    }

    /**
     * Creates the notification channel (Android O and later) and a notifier posting on it.
     */
    public static PlayerNotifier createWithChannel(Context context, String channelId, int channelName,
                                                   int channelDescription, int notificationId,
                                                   DescriptionAdapter adapter, NotificationListener listener) {
        // Channels only exist from Android O; on older versions the builder ignores the channel
        // id. Low importance means the notification posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(channelName),
                    NotificationManager.IMPORTANCE_LOW);
            // A resource id of 0 means "no description" and skips the lookup.
            if (channelDescription != 0)
                channel.setDescription(context.getString(channelDescription));
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.createNotificationChannel(channel);
        }
        return new PlayerNotifier(context, channelId, notificationId, adapter, listener);
    }

    /**
     * A null player removes the notification.
     */
    public void setPlayer(Player player) {
        // Re-setting the same player would otherwise add the listener twice.
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            postInvalidate();
        } else {
            // A null player is not a user dismissal, so the listener hears dismissedByUser false.
            stopNotification(false);
        }
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        postInvalidate();
    }

    public void setMediaSessionToken(MediaSessionCompat.Token token) {
        this.mediaSessionToken = token;
        postInvalidate();
    }

    /**
     * Shows or hides the previous/next buttons.
     */
    public void setUseNavigationActions(boolean useNavigationActions) {
        this.useNavigationActions = useNavigationActions;
        postInvalidate();
    }

    /**
     * The intent a tap on the notification sends; it replaces the adapter's.
     */
    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        postInvalidate();
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        postInvalidate();
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The colour is used by the next rebuild even when the poster is null.
     */
    public void onPosterReady(int color, Bitmap poster) {
        this.color = color;
        this.poster = poster;
        postInvalidate();
    }

    public void onPosterCleared(int color) {
        this.color = color;
        this.poster = null;
        postInvalidate();
    }

    /**
     * Deferring means each call rebuilds later from the state current at that time; calls are not
     * merged, so several setters in a row cause several rebuilds.
     */
    private void postInvalidate() {
        mainHandler.post(this::invalidate);
    }

    private void invalidate() {
        // Local copy so a concurrent setPlayer cannot swap the player in the middle of one
        // rebuild.
        Player p = player;
        if (p == null) return;
        // Idle means nothing loaded; the notification is removed and no receiver is registered.
        if (p.getPlaybackState() == Player.STATE_IDLE) {
            stopNotification(false);
            return;
        }
        // Registered before the buttons are posted so their broadcasts have somewhere to go; it is
        // a no-op after the first time.
        registerReceiver();

        // An ended player with playWhenReady still true counts as not playing, so it shows Play,
        // and onAction restarts it from the default position.
        boolean playing = p.getPlayWhenReady() && p.getPlaybackState() != Player.STATE_ENDED;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(adapter.getContentTitle(p))
                .setContentText(adapter.getContentText(p))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setColor(color)
                .setOngoing(ongoing && playing)
                .setDeleteIntent(broadcast(ACTION_DISMISS));
        // An explicit intent from setContentIntent wins over the adapter's, even when the
        // adapter's is non-null.
        builder.setContentIntent(contentIntent != null ? contentIntent : adapter.getContentIntent(p));

        // If the callback arrives, the next rebuild takes the poster branch, so the adapter is
        // asked again only while no bitmap has been delivered.
        Bitmap largeIcon = poster != null ? poster : adapter.getLargeIcon(p, bitmap -> {
            poster = bitmap;
            postInvalidate();
        });
        if (largeIcon != null) builder.setLargeIcon(largeIcon);

        // Compact view indexes follow the order actions are added: with previous and next
        // available the actions are Previous(0), Pause(1), Next(2) and compact is [0,1,2]; without
        // previous they are Pause(0), Next(1) and compact is [0,1].
        int compactCount = 0;
        int[] compact = new int[3];
        int index = 0;
        if (useNavigationActions && p.hasPrevious()) {
            builder.addAction(android.R.drawable.ic_media_previous, "Previous", broadcast(ACTION_PREVIOUS));
            compact[compactCount++] = index++;
        }
        if (playing) {
            builder.addAction(android.R.drawable.ic_media_pause, "Pause", broadcast(ACTION_PAUSE));
        } else {
            builder.addAction(android.R.drawable.ic_media_play, "Play", broadcast(ACTION_PLAY));
        }
        // Play/Pause is always present, so the compact view always has at least one button.
        compact[compactCount++] = index++;
        if (useNavigationActions && p.hasNext()) {
            builder.addAction(android.R.drawable.ic_media_next, "Next", broadcast(ACTION_NEXT));
            // No increment: Next is always the last action added.
            compact[compactCount++] = index;
        }

        // Trimmed to the used length, since the unused slots of compact are zeros that would point
        // at the first action.
        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(java.util.Arrays.copyOf(compact, compactCount));
        // Without a token the style still applies, but there is no session link for the lock
        // screen.
        if (mediaSessionToken != null) style.setMediaSession(mediaSessionToken);
        builder.setStyle(style);

        Notification notification = builder.build();
        // Reposting under the same id replaces the previous notification instead of adding one.
        notificationManager.notify(notificationId, notification);
        visible = true;
        if (listener != null)
            listener.onNotificationPosted(notificationId, notification, ongoing && playing);
    }

    private void stopNotification(boolean dismissedByUser) {
        // Calling this while nothing is shown does nothing, not even unregistering the receiver.
        if (!visible) return;
        visible = false;
        notificationManager.cancel(notificationId);
        // Unregistering twice would throw, hence the flag.
        if (receiverRegistered) {
            context.unregisterReceiver(actionReceiver);
            receiverRegistered = false;
        }
        if (listener != null)
            listener.onNotificationCancelled(notificationId, dismissedByUser);
    }

    private void onAction(String action) {
        Player p = player;
        // Broadcasts after the player was cleared are ignored.
        if (p == null || action == null) return;
        switch (action) {
            case ACTION_PLAY:
                // Play on an ended item seeks to the start of the current window first; otherwise
                // setting playWhenReady would leave it at the end.
                if (p.getPlaybackState() == Player.STATE_ENDED)
                    p.seekToDefaultPosition(p.getCurrentWindowIndex());
                p.setPlayWhenReady(true);
                break;
            case ACTION_PAUSE:
                p.setPlayWhenReady(false);
                break;
            case ACTION_NEXT:
                p.next();
                break;
            case ACTION_PREVIOUS:
                p.previous();
                break;
            // A swipe-away pauses playback and then removes the notification with dismissedByUser
            // true.
            case ACTION_DISMISS:
                p.setPlayWhenReady(false);
                stopNotification(true);
                break;
            default:
                break;
        }
    }

    private void registerReceiver() {
        // Idempotent; every rebuild calls it.
        if (receiverRegistered) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_PREVIOUS);
        filter.addAction(ACTION_DISMISS);
        // From Android 13 the receiver is registered not exported, so broadcasts from other apps
        // do not reach it; the PendingIntents come from this app and still do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(actionReceiver, filter);
        }
        receiverRegistered = true;
    }

    private PendingIntent broadcast(String action) {
        // Restricted to this app's package, so the broadcast goes only to receivers in this app.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // Every action shares the notificationId request code; the PendingIntents still differ
        // because the intents' actions differ. FLAG_UPDATE_CURRENT reuses an existing one, and
        // FLAG_IMMUTABLE is needed from Android 12.
        return PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
