package in.slike.player.v3core;

import android.app.PendingIntent;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.utils.SAException;

/**
 * Receives player lifecycle, error and media events.
 */
public interface PlayerListener {
    void onCues(Object cues);

    void onError(SAException exception);

    /**
     * Returns the intent to use for the media item, or null.
     */
    PendingIntent onPendingIntent(MediaConfig discoveryItem);

    void onPlayerReady(boolean autoPlay);

    /**
     * Returns the policy for the media item, or null.
     */
    PolicyConfig onPolicyConfig(MediaConfig media);

    void onStatus(PlayerState state, Status status);

    void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRation);

    void onVolumeChanged(float volume);
}
