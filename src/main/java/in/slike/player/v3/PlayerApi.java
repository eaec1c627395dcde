package in.slike.player.v3;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.enums.PlayerState;

/**
 * Playback state queries and controls, on top of the PlayerHost access.
 */
public interface PlayerApi extends PlayerHost {
    public long getDuration();

    public long getPosition();

    public PlayerState getState();

    public void pause();

    public MediaConfig getConfig();

    public int getVolume();

    public void release();
}
