package in.slike.player.core.utils;

import android.content.Context;

import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

/**
 * Playback limits the old player reads while playing: the bitrate cap, how far behind the live
 * edge playback may fall before it jumps back, and the adaptive mode last chosen.
 */
public final class ConfigManager {
    private static ConfigManager instance;
    /**
     * Default 15 * 1000 = 15000, in the unit setLiveSeekThreshold takes.
     */
    private long liveSeekThreshold = 15 * 1000;
    /**
     * Stays 0 until setAdaptiveMode runs.
     */
    private int adaptiveMode = 0;

    private ConfigManager() {
    }

    /**
     * Synchronized so that two threads cannot create separate instances.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) instance = new ConfigManager();
        return instance;
    }

    public Context getContext() {
        return SlikeUtils.getAppContext();
    }

    /**
     * The configured bitrate cap in bit/s; zero or below means no cap.
     */
    public int getMaxBitrate() {
        // Read again on every call, so a config change shows at the next call.
        return DebugFlags.getInstance().getCoreConfigs().getMaxBitrate();
    }

    public long getLiveSeekThreshold() {
        return liveSeekThreshold;
    }

    public void setLiveSeekThreshold(long liveSeekThreshold) {
        this.liveSeekThreshold = liveSeekThreshold;
    }

    public int getAdaptiveMode() {
        return adaptiveMode;
    }

    public void setAdaptiveMode(int adaptiveMode) {
        this.adaptiveMode = adaptiveMode;
    }
}
