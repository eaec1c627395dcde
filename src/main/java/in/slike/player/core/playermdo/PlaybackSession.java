/*
 * Groups the mutable state of one playback run: the activity and config it plays under, timing,
 * buffer and seek counters, stream URL and quality index, plus an ad queue with ad timing and
 * count. All fields are public and the class has no logic of its own.
 */
package in.slike.player.core.playermdo;

import android.app.Activity;

import in.slike.player.core.enums.SlikePlayerState;

public class PlaybackSession {
    public Activity activity = null;
    public SlikeConfig config = null;
    public SlikePlayerState state = null;
    public long startTime = 0, endTime = 0;
    public int bufferCount = 0;
    public long bufferTime = 0;
    public int seekCount = 0;
    public long duration = 0, position = 0;
    public String sessionId = "";
    public boolean autoPlay = true;
    public int retryCount = 0;
    public String streamUrl = "";
    public long lastUpdated = 0, lastPosition = 0;
    public int qualityIndex = 0;

    //ads
    public SlikeAdsQueue adQueue = null;
    public long adStart = 0, adEnd = 0;
    public int adCount = 0;
}
