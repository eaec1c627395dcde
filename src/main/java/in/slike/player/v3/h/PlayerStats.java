package in.slike.player.v3.h;

/**
 * Playback counters of one controller: how often it was prepared, stalled and failed.
 */
public final class PlayerStats {
    /**
     * Plain public counters that start at zero and have no synchronization.
     */
    public int prepareCount = 0;
    public int bufferingCount = 0;
    public int errorCount = 0;
}
