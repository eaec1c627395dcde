/*
 * Publishes the playing item to an Android media session through ExoPlayer's
 * MediaSessionConnector. attachPlaylist wires the controller's player into a fresh session and
 * installs a queue navigator that describes each window from its MediaConfig. For the current
 * window, the navigator also replaces the connector's metadata provider: at once when the poster
 * is a Bitmap, or after loadArtwork downloads a URL poster through Volley. What is shown, and
 * whether a session exists at all, follow the SessionConfig flags.
 */
package in.slike.player.v3.h;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.Player;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.SessionConfig;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.SlikeUtils;

public class SessionTracker {
    private MediaSessionCompat mediaSession = null;
    private MediaSessionConnector mediaSessionConnector = null;
    /**
     * Flags and text for the session are read from this object on every attach and on every
     * description request.
     */
    private SessionConfig sessionConfig = new SessionConfig();

    /**
     * Set by attachPlaylist; the navigator looks up each window's MediaConfig in it by index.
     */
    private PlaybackController playlist;


    private void loadArtwork(String url, final String title, final String desc) {
        if (TextUtils.isEmpty(url))
            return;

        // Volley's ImageLoader can call onResponse immediately with a null bitmap when the image
        // is not cached, and again once it loads, so the metadata may first be set without art and
        // then updated; errors leave it as it was.
        NetworkManager.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response != null) {
                    updateMetadata(response.getBitmap(), title, desc);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void updateMetadata(final Bitmap bitmap, final String title, final String desc) {
        if (mediaSessionConnector == null)
            return;
        // The provider captures this bitmap and text and is called by the connector each time it
        // rebuilds metadata, so duration is read from the player at that moment; each call
        // replaces the previous provider.
        mediaSessionConnector.setMediaMetadataProvider((player) -> {
            MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
            // Both branches write the album-art key, so a null bitmap sets the art to null rather
            // than leaving an earlier item's art in place.
            if (bitmap != null)
                metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
            else
                metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, null);
            metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
            metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, desc);
            metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
            metadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration());
            return metadata.build();
        });
    }

    public void release() {
        if (mediaSessionConnector != null) {
            // Detaching the player before releasing the session stops the connector from
            // forwarding player updates to a released session.
            mediaSessionConnector.setPlayer(null);
        }
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        mediaSessionConnector = null;
        mediaSession = null;
    }

    public void attachPlaylist(PlaybackController controller) {

        // When sessions are disabled, any existing connector is emptied and dropped, and no
        // session is created.
        if (!sessionConfig.isMediaSessionEnabled()) {
            if (mediaSessionConnector != null) {
                mediaSessionConnector.setPlayer(null);
                mediaSessionConnector.setMediaMetadataProvider(null);
                mediaSessionConnector.setQueueNavigator(null);
                mediaSessionConnector = null;
                mediaSession = null;
            }
            return;
        }

        this.playlist = controller;
        // Any earlier session is released so that each attach starts from a new one, which is why
        // the null check below always creates a connector.
        release();


        if (mediaSessionConnector == null)
            mediaSessionConnector = new MediaSessionConnector(getMediaSession());

        mediaSessionConnector.setPlayer(controller.getPlayer());

        // The navigator is given mediaSession, which getMediaSession created just above, so it is
        // not null here.
        TimelineQueueNavigator mediaDescAdapter = new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {

                MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
                // windowIndex indexes the controller's items; a missing config yields no
                // description for that window.
                MediaConfig config = playlist.getConfigAt(windowIndex);

                if (config == null)
                    return null;

                String title = sessionConfig.getTitle(config);
                String desc = sessionConfig.getDescription(config);

                builder.setTitle(title);
                builder.setDescription(desc);


                builder.setMediaId(config.getId());
                if (sessionConfig.isDurationHidden()) {
                    Bundle meta = new Bundle();
                    // Hiding the duration puts -1 under the duration key in the extras instead of
                    // a real value.
                    meta.putInt(MediaMetadataCompat.METADATA_KEY_DURATION, -1);
                    builder.setExtras(meta);
                }

                // With artwork disabled, or for a window other than the current one, the metadata
                // is never updated from here.
                if (!sessionConfig.isArtworkEnabled() || windowIndex != player.getCurrentWindowIndex())
                    return builder.build();

                // Only a Bitmap or String poster is used; a null poster clears the art, and any
                // other type leaves the current provider in place.
                if (config.getPoster() != null) {
                    if (config.getPoster() instanceof Bitmap) {
                        updateMetadata((Bitmap) config.getPoster(), title, desc);
                    } else if (config.getPoster() instanceof String) {
                        // An empty string here returns from loadArtwork with nothing changed.
                        loadArtwork((String) config.getPoster(), title, desc);
                    }
                } else
                    updateMetadata(null, title, desc);

                return builder.build();
            }
        };
        mediaSessionConnector.setQueueNavigator(mediaDescAdapter);

    }


    public MediaSessionCompat getMediaSession() {
        // The session is created lazily on first use with the application context from SlikeUtils;
        // after release(), the next call makes a new one.
        if (mediaSession == null)
            mediaSession = new MediaSessionCompat(SlikeUtils.getAppContext(), "ExoPlayer");
        return mediaSession;

    }
}
