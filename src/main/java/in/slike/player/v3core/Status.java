/*
 * A serializable snapshot of one player status, holding the media id, position and duration,
 * volume and mute, load times, replay count, video size, network type, player state and any error.
 * toString formats these fields in a single line, and the copy constructor builds an independent
 * copy that gets its own SAException.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.utils.SAException;

import java.io.Serializable;
import java.util.Locale;

public final class Status implements Serializable {

    private static final long serialVersionUID = 7718828512143213555L;

    public String id = "";
    public long position, duration;
    public float volume;
    public int replayCount;
    public int width, height;
    public int muted;
    public int mediaLoadTime;
    public int mediaDataLoadTime;
    public int playedPerc;
    public int networkType;
    /**
     * Starts at -1 rather than 0, so a new Status can be told apart from one where isAudio was set
     * to 0.
     */
    public int isAudio = -1;
    public int hasAds;
    public PlayerState currentState;
    public SAException error;
    /**
     * csb and timestamp are package-private and left out of toString.
     */
    short csb;
    long timestamp;

    @Override
    public String toString() {
        // Formatting uses the default locale, so volume, printed through %f with six decimals, may
        // use a comma as its decimal separator; a null state or error prints as "--".
        return String.format(Locale.getDefault(),
                "id=%s, position=%d, duration=%d, muted=%d, vol=%f, mediadataloadtime=%d, medialoadtime=%d, replaycount=%d, state=%s, error=%s, networkType=%d, audio=%d, hasAds=%d, width=%d, height=%d",
                id, position, duration, muted, volume, mediaDataLoadTime, mediaLoadTime, replayCount, (currentState == null ? "--" : currentState.toString()), (error == null ? "--" : error.toString()), networkType, isAudio, hasAds, width, height);
    }

    public Status() {
    }

    /**
     * playedPerc and csb are not copied and stay 0 in the new instance; currentState is an enum
     * and is shared as is.
     */
    public Status(Status other) {
        id = other.id;
        position = other.position;
        duration = other.duration;
        muted = other.muted;
        volume = other.volume;
        mediaDataLoadTime = other.mediaDataLoadTime;
        mediaLoadTime = other.mediaLoadTime;
        replayCount = other.replayCount;
        currentState = other.currentState;
        // A fresh SAException is built from the other one, so changing the copy's error does not
        // touch the original's.
        error = (other.error == null) ? null : new SAException(other.error);
        networkType = other.networkType;
        isAudio = other.isAudio;
        timestamp = other.timestamp;
        hasAds = other.hasAds;
        width = other.width;
        height = other.height;
    }

}
