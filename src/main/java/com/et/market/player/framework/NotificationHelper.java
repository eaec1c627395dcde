package com.et.market.player.framework;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.et.market.R;

/**
 * The radio service's foreground notification: a pause (or play) action and a stop action, each
 * sending its command back to the service. While playing or loading the service is in the
 * foreground; the idle look (paused) lets the notification be swiped away.
 */
public class NotificationHelper {

    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "et_market_radio";

    private final Service service;
    private final NotificationManager notificationManager;

    public NotificationHelper(Service service) {
        this.service = service;
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Creating one that already exists changes nothing, so
        // each new helper can call this. Low importance means no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "ET Markets Radio", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** Shows the playing look and puts the service in the foreground. */
    public void buildNotification() {
        // Uses the same id as goToIdleState, so each update replaces this notification instead of
        // adding another.
        service.startForeground(NOTIFICATION_ID, build(false).build());
    }

    /**
     * Shows the paused look. With removableNotification the service leaves the foreground and the
     * notification stays, so the user can swipe it away.
     */
    public void goToIdleState(boolean removableNotification) {
        NotificationCompat.Builder builder = build(true);
        if (removableNotification) {
            // false keeps the notification on screen while the service leaves the foreground.
            service.stopForeground(false);
            builder.setOngoing(false);
        }
        if (notificationManager != null) {
            // Notifying with the same id replaces the shown notification in place.
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    private NotificationCompat.Builder build(boolean idle) {
        // setOnlyAlertOnce stops each switch between playing and paused from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_statusbar)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(idle ? "Paused" : "Playing")
                .setOngoing(!idle)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (idle) {
            builder.addAction(android.R.drawable.ic_media_play, "Play",
                    commandIntent(PlayerConstants.PlayerCommands.RESUME, 1));
        } else {
            builder.addAction(android.R.drawable.ic_media_pause, "Pause",
                    commandIntent(PlayerConstants.PlayerCommands.PAUSE, 2));
        }
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop",
                commandIntent(PlayerConstants.PlayerCommands.STOP, 3));
        return builder;
    }

    /**
     * Each action needs its own request code. With one shared code, FLAG_UPDATE_CURRENT would make
     * every button send the last command built.
     */
    private PendingIntent commandIntent(PlayerConstants.PlayerCommands command, int requestCode) {
        Intent intent = new Intent(service, ETMarketRadioService.class);
        intent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        // Every action is tagged as a media button tap, so the service files the pause under that
        // reason.
        intent.putExtra("EXTRA_PLAYER_COMMAND_ARG", PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP.toInt());
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
        return PendingIntent.getService(service, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
