// Stand-in for ExoPlayer's extension-mediasession MediaSessionConnector (not served at 2.14.2):
// keeps a MediaSessionCompat in step with a Player (playback state, metadata, queue) and sends the
// session's transport controls to the player.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {

    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }

    public interface QueueNavigator {
        void onTimelineChanged(Player player);
    }

    public final MediaSessionCompat mediaSession;
    private Player player;
    private MediaMetadataProvider metadataProvider;
    private QueueNavigator queueNavigator;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player p, Player.Events events) {
            invalidate();
        }
    };

    private final MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            if (player != null) player.setPlayWhenReady(true);
        }

        @Override
        public void onPause() {
            if (player != null) player.setPlayWhenReady(false);
        }

        @Override
        public void onSeekTo(long pos) {
            if (player != null) player.seekTo(pos);
        }

        @Override
        public void onSkipToNext() {
            // Skipping goes straight to the player here; ExoPlayer's connector routes skips
            // through its QueueNavigator, whose interface has far more methods than this one.
            if (player != null) player.next();
        }

        @Override
        public void onSkipToPrevious() {
            if (player != null) player.previous();
        }

        @Override
        public void onStop() {
            if (player != null) player.stop();
        }
    };

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void setPlayer(Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            mediaSession.setCallback(callback, new android.os.Handler(Looper.getMainLooper()));
            // This stub activates the session when a player is attached and deactivates it on
            // detach, unlike ExoPlayer's connector, which leaves activation to the app.
            mediaSession.setActive(true);
        } else {
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
        }
        invalidate();
    }

    public void setMediaMetadataProvider(MediaMetadataProvider provider) {
        this.metadataProvider = provider;
        invalidate();
    }

    public void setQueueNavigator(QueueNavigator navigator) {
        this.queueNavigator = navigator;
        invalidate();
    }

    private void invalidate() {
        Player p = player;
        if (p == null) return;
        int state;
        switch (p.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                state = p.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
        }
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
                | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP;
        if (p.hasNext()) actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        if (p.hasPrevious()) actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, p.getCurrentPosition(), p.getPlaybackParameters().speed)
                .setActions(actions)
                .build());
        // With no provider set, this stub publishes no metadata, whereas ExoPlayer's connector
        // starts with a default metadata provider.
        if (metadataProvider != null) mediaSession.setMetadata(metadataProvider.getMetadata(p));
        if (queueNavigator != null) queueNavigator.onTimelineChanged(p);
    }
}
