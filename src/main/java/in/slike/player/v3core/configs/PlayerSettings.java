/*
 * Holds player options with their defaults, read through getters by AdPlaybackConfig among others.
 * Durations are written as seconds times 1000, matching the Ms suffix of skipMs: buffers default
 * to 5000 and 10000, the skip step to 10000, and the load and buffer timeouts to 30000 and 6000.
 * Some flags are public fields written directly, others go through setters. setMinBuffer is the
 * only setter that validates its input.
 */
package in.slike.player.v3core.configs;

import in.slike.player.v3core.enums.BitrateModes;
import in.slike.player.v3core.enums.CriticalModes;
import in.slike.player.v3core.enums.ErrorHandlingModes;
import in.slike.player.v3core.enums.MediaSessionModes;
import in.slike.player.v3core.enums.VideoSourceType;

public final class PlayerSettings {

    private boolean enabled = true;
    /**
     * Public copy of enabled that setEnabled updates along with it; AdPlaybackConfig.isReady
     * requires both to be true.
     */
    public boolean enabledCopy = true;
    public boolean autoPlay = false, muted = false, looping = false, fullscreen = false;
    public boolean analyticsEnabled = false, adsEnabled = false;
    public boolean playWhenReady = true, repeat = false, keepPosition = false;
    public boolean useOkHttp = false, useCachedDataSource = false;
    private boolean replayEnabled = false, retryDisabled = false;
    private int initialVolume = -1, skipMs = 10 * 1000;

    private CriticalModes criticalMode = CriticalModes.OFF;
    private ErrorHandlingModes errorHandlingMode = ErrorHandlingModes.SAFE_ONLY;
    private MediaSessionModes sessionMode = MediaSessionModes.NONE;
    private BitrateModes bitrateMode = BitrateModes.AUTO;
    /**
     * maxBitrate starts at -1, and the default minBuffer equals the lower bound that setMinBuffer
     * enforces.
     */
    private int minBuffer = 5 * 1000, maxBuffer = 10 * 1000, maxBitrate = -1;
    private float playbackSpeed = 1.0f;

    private VideoSourceType sourceType = null;
    private int loadTimeout = 30 * 1000, bufferTimeout = 6 * 1000;
    private long maxDuration = Long.MAX_VALUE;


    public PlayerSettings() {

    }

    public BitrateModes getBitrateMode() {
        return bitrateMode;
    }

    public CriticalModes getCriticalMode() {
        return criticalMode;
    }

    public ErrorHandlingModes getErrorHandlingMode() {
        return errorHandlingMode;
    }

    public int getMaxBuffer() {
        return maxBuffer;
    }

    public MediaSessionModes getSessionMode() {
        return sessionMode;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public VideoSourceType getSourceType() {
        return sourceType;
    }

    public int getMinBuffer() {
        return minBuffer;
    }

    public boolean isReplayEnabled() {
        return replayEnabled;
    }

    public void setReplayEnabled(boolean replayEnabled) {
        this.replayEnabled = replayEnabled;
    }

    public boolean isRetryDisabled() {
        return retryDisabled;
    }

    public void setRetryDisabled(boolean retryDisabled) {
        this.retryDisabled = retryDisabled;
    }

    /**
     * Stream volume set when the player first starts; a negative value leaves the system volume.
     */
    public int getInitialVolume() {
        return initialVolume;
    }

    public void setInitialVolume(int initialVolume) {
        this.initialVolume = initialVolume;
    }

    public int getSkipMs() {
        return skipMs;
    }

    public void setSkipMs(int skipMs) {
        this.skipMs = skipMs;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Writes enabled and enabledCopy in one chained assignment so they match afterwards.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabledCopy = enabled;
    }

    public void setErrorHandlingMode(ErrorHandlingModes errorHandlingMode) {
        this.errorHandlingMode = errorHandlingMode;
    }

    public void setSessionMode(MediaSessionModes sessionMode) {
        this.sessionMode = sessionMode;
    }

    /**
     * Clamps to between 5000 and 50000: 2000 becomes 5000, 80000 becomes 50000, and 20000 is kept.
     * maxBuffer is not changed here.
     */
    public void setMinBuffer(int minBuffer) {
        if(minBuffer < 5*1000) minBuffer = 5*1000;
        this.minBuffer = minBuffer > 50*1000 ? 50*1000 : minBuffer;
    }

}
