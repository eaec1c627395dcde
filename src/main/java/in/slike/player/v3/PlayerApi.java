package in.slike.player.v3;

import in.slike.player.v3core.ResultCallback;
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

    public MediaConfig getCurrentConfig();

    public int getVolume();

    public void release();

    public void playOrPause();

    /**
     * Closes the current item (its resume point is dropped) and then calls back on the main thread.
     */
    public void completeMedia(ResultCallback callback);
}
