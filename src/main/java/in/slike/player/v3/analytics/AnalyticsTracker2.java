package in.slike.player.v3.analytics;

import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.enums.PlayerState;

/**
 * Hands each player state change to the SDK's analytics (AnalyticsManager), when tracking is on
 * for this config.
 */
final class AnalyticsTracker2 {
    private final boolean enabled;

    AnalyticsTracker2(boolean enabled) {
        this.enabled = enabled;
    }

    void track(MediaConfig mediaConfig, PlayerState state, Status status) {
        // Tracking off, or a null config or status, drops the change silently.
        if (!enabled || mediaConfig == null || status == null) return;
        // The state goes on a new Status built from status, not on the caller's object.
        Status snapshot = new Status(status);
        snapshot.currentState = state;
        AnalyticsManager.getInstance().recordStatus(mediaConfig, snapshot, null);
    }
}
