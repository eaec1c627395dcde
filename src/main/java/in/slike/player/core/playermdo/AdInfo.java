/*
 * Holds the mutable record of one ad playback: identifiers, timing, counters, player state and
 * error details. update fills most of these fields in one call, turns null ids into empty strings
 * and derives placement from the requested position. toString renders the record for logging.
 */
package in.slike.player.core.playermdo;

import android.annotation.SuppressLint;

import in.slike.player.core.enums.SlikePlayerState;

public class AdInfo {
    public SlikeAdsQueue queue;
    public int viewCount;
    public int clickCount;
    public int skipCount;
    public int bufferCount;
    public String adId = "", creativeId = "", advertiser = "", placement = "", campaignId = "";
    public long requestedPosition, adPosition, adDuration;
    /**
     * errorCode starts at -1, while responseCode starts at 0.
     */
    public int responseCode, errorCode = -1;
    public long startedAt = 0, endedAt = 0;
    public SlikePlayerState state;
    public String errorMessage;
    public float volume;
    public boolean skipped = false, completed;
    public String randomId = "", adTypeName = "";
    public long currentPos, minBitrate, maxBitrate;
    public boolean isPrefetch = false;
    public int adType, retryCount, maxRetries, adSource;

    /**
     * Null clientAdId or cid become "" so later formatting and comparisons never meet null.
     * setPlacement gets the same reqPos, which keeps placement and requestedPosition consistent.
     */
    public void update(String clientAdId, long reqPos, String cid, long adPos, long addDur, int rc, int errCode, SlikePlayerState st) {
        adId = clientAdId != null ? clientAdId : "";
        setPlacement(reqPos);
        requestedPosition = reqPos;
        campaignId = cid != null ? cid : "";
        adPosition = adPos;
        adDuration = addDur;
        responseCode = rc;
        errorCode = errCode;
        state = st;
    }

    /**
     * Position 0 maps to "pre" and -1 to "post". Any other value, for example 30000 or -5, maps to
     * "mid".
     */
    public void setPlacement(long position) {
        if (position == 0) {
            placement = "pre";
        } else if (position == -1) {
            placement = "post";
        } else {
            placement = "mid";
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // A null state prints as "null". The second "st" label prints startedAt and "lt"
        // prints endedAt.
        return String.format("Adid: %s, Crid: %s, Cid: %s, Vol: %f, Adpos: %d, Addur: %d, rc: %d, st: %s, st: %d, lt: %d,err: %s",
                adId, creativeId, campaignId, volume, adPosition, adDuration, responseCode, state != null ? state.name() : null, startedAt, endedAt, errorMessage);
    }
}
