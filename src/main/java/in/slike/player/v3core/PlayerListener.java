/*
 * Interface for reporting cues, errors, readiness, state, video size, volume and ad status, and
 * for asking for pending intents, policy configs, ads and a container. Every method is a default
 * that forwards itself and its arguments to the matching PlayerCallbackDispatcher method. Unless
 * overridden, void callbacks therefore do nothing and the rest return null.
 */
package in.slike.player.v3core;

import android.app.PendingIntent;

import androidx.fragment.app.FragmentManager;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

/**
 * Receives player lifecycle, error and media events. Each callback has a default body in
 * PlayerCallbackDispatcher, so a listener overrides only what it needs.
 */
public interface PlayerListener {
    default void onCues(Object cues) {
        PlayerCallbackDispatcher.notifyCues(this, cues);
    }

    default void onError(SAException exception) {
        PlayerCallbackDispatcher.notifyError(this, exception);
    }

    default PendingIntent onPendingIntent(MediaConfig discoveryItem) {
        return PlayerCallbackDispatcher.getPendingIntent(this, discoveryItem);
    }

    default void onPlayerReady(boolean autoPlay) {
        PlayerCallbackDispatcher.notifyPlayerReady(this, autoPlay);
    }

    default PolicyConfig onPolicyConfig(MediaConfig media) {
        return PlayerCallbackDispatcher.getPolicyConfig(this, media);
    }

    default void onStatus(PlayerState state, Status status) {
        PlayerCallbackDispatcher.notifyStatus(this, state, status);
    }

    default void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRation) {
        PlayerCallbackDispatcher.notifyVideoSizeChanged(this, width, height, rotationDegrees, pixelWidthHeightRation);
    }

    default void onVolumeChanged(float volume) {
        PlayerCallbackDispatcher.notifyVolumeChanged(this, volume);
    }

    default AdObject onAdFor(MediaConfig config, AdType type, long timeInMillis) {
        return PlayerCallbackDispatcher.fetchAd(this, config, type, timeInMillis);
    }

    default void onAdStatus(AdsStatus adsStatus) {
        PlayerCallbackDispatcher.notifyAdsStatus(this, adsStatus);
    }

    /**
     * getProgress returns a raw Pair, which is why the cast is unchecked; the default value is
     * null, so the cast cannot fail.
     */
    @SuppressWarnings("unchecked")
    default Pair<Integer, FragmentManager> onContainerRequired() {
        return (Pair<Integer, FragmentManager>) PlayerCallbackDispatcher.getProgress(this);
    }
}
