/*
 * Supplies the static bodies that PlayerListener's default methods forward to. Every method
 * ignores its arguments: the void ones do nothing and the rest return null. As a result, an
 * unoverridden listener callback has no effect and answers null for ads, pending intents, policy
 * configs and container pairs.
 */
package in.slike.player.v3core;

import android.app.PendingIntent;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

// Default (no-op) bodies for PlayerListener callbacks.
public final class PlayerCallbackDispatcher {
    public static void notifyPlayerReady(PlayerListener playerListener, boolean autoPlay) {}

    public static void notifyStatus(PlayerListener playerListener, PlayerState playerState, Status status) {}

    /**
     * A null result means the default onAdFor supplies no ad object.
     */
    public static AdObject fetchAd(PlayerListener playerListener, MediaConfig mediaConfig, AdType adType, long time) {
        return null;
    }

    public static void notifyError(PlayerListener playerListener, SAException exception) {}

    public static void notifyAdsStatus(PlayerListener playerListener, AdsStatus adsStatus) {}

    public static PendingIntent getPendingIntent(PlayerListener playerListener, MediaConfig mediaConfig) {
        return null;
    }

    public static PolicyConfig getPolicyConfig(PlayerListener playerListener, MediaConfig mediaConfig) {
        return null;
    }

    public static void notifyVideoSizeChanged(PlayerListener playerListener, int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {}

    /**
     * Backs PlayerListener.onContainerRequired, and its null result passes through that method's
     * cast unchanged.
     */
    public static Pair getProgress(PlayerListener playerListener) {
        return null;
    }

    public static void notifyVolumeChanged(PlayerListener playerListener, float volume) {}

    public static void notifyCues(PlayerListener playerListener, Object cues) {}
}
