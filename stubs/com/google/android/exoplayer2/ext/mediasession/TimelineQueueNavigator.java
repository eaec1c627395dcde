// Stand-in for ExoPlayer's extension-mediasession TimelineQueueNavigator (not served at 2.14.2):
// publishes the player's timeline windows as the session queue, one description per window.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    private final MediaSessionCompat mediaSession;

    protected TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public void onTimelineChanged(Player player) {
        int count = player.getCurrentTimeline().getWindowCount();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        // Every window is queued here; ExoPlayer's navigator queues at most maxQueueSize windows
        // (10 by default) around the current one.
        for (int i = 0; i < count; i++) {
            MediaDescriptionCompat description = getMediaDescription(player, i);
            if (description != null) queue.add(new MediaSessionCompat.QueueItem(description, i));
        }
        mediaSession.setQueue(queue);
    }
}
