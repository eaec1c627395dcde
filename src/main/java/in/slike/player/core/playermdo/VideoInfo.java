/*
 * Collects a snapshot of the current video: dimensions, rotation, position, duration, buffering,
 * volume and mute state, track overrides, live metadata and the ad being shown. toString prints
 * the main numbers and appends the AdInfo text when an ad is attached.
 */
package in.slike.player.core.playermdo;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.v3.live.LiveStatus;

import java.util.HashMap;
import java.util.Locale;

public class VideoInfo {
    public int width, height, rotation;
    public long buffer = 0;
    public String error = "";
    public long position = 0;
    public long duration = 0;
    public long loadedPosition = 0;
    public long bufferedDuration = 0;
    public int muted = 0;
    public float volume = 1f;
    public float aspectRatio;
    public boolean paused = false;
    public int trackCount;
    public LiveStatus meta;
    public AdInfo adInfo = null;
    public String sourceUrl = "";
    public String posterUrl = "";
    public VideoSourceType sourceType;
    public int selectedTrack;
    public HashMap<Integer, DefaultTrackSelector.SelectionOverride> trackOverrides;

    public String mimeType = "";
    public String language = "";
    public HashMap<String, Object> extras;

    /**
     * Width and height start at 0 and aspectRatio at 1, so a ratio read before the sizes are known
     * is 1 rather than 0.
     */
    public VideoInfo() {
        width = height = 0;
        aspectRatio = 1;
    }

    @Override
    public String toString() {
        // Formats with the default locale, so on some devices the aspect value can print with a
        // comma as the decimal separator.
        return String.format(Locale.getDefault(), "video{width: %d, height: %d, aspect:%f} position: %d, duration: %d, buffer: %d, muted: %d, error: %s, %s", width, height, aspectRatio, position, duration, buffer, muted, error, adInfo != null ? adInfo.toString() : "");
    }
}
