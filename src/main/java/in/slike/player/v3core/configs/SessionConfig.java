package in.slike.player.v3core.configs;

import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.enums.MediaSessionModes;

/**
 * What the media session (lock screen, notification) shows, read from the session mode of the
 * core settings: NONE turns the session off; the no-seek modes hide the duration.
 */
public final class SessionConfig {
    private final AdPlaybackConfig playbackConfig = new AdPlaybackConfig();

    /**
     * A null session mode counts as NONE, so the session stays off until a mode is set.
     */
    private MediaSessionModes getMode() {
        MediaSessionModes mode = DebugFlags.getInstance().getCoreConfigs().getSessionMode();
        return mode == null ? MediaSessionModes.NONE : mode;
    }

    public boolean isMediaSessionEnabled() {
        return getMode() != MediaSessionModes.NONE;
    }

    /**
     * Only the two no-seek modes hide the duration; every other mode, NONE included, shows it.
     */
    public boolean isDurationHidden() {
        MediaSessionModes mode = getMode();
        return mode == MediaSessionModes.MEDIA_SESSION_NOSEEK || mode == MediaSessionModes.ENABLE_WALL_NOSEEK;
    }

    /**
     * Artwork follows the session switch and has no setting of its own.
     */
    public boolean isArtworkEnabled() {
        return isMediaSessionEnabled();
    }

    public String getTitle(MediaConfig config) {
        return playbackConfig.getTitle(config);
    }

    public String getDescription(MediaConfig config) {
        return playbackConfig.getDescription(config);
    }
}
