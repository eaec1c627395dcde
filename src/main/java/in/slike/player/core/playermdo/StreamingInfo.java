/*
 * Describes one media item: its metadata, a map of candidate Streams keyed by source type, and a
 * list of ad queues. getStreamsURL picks one stream and caches it in preservedStream together with
 * its type. Later calls return that cache until resetPresevedItem clears it. getAdsAtPosition
 * walks arrAds to find an unfinished ad queue for a playback position, using 0 for pre-roll and -1
 * for post-roll.
 */
package in.slike.player.core.playermdo;

import android.os.Build;

import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceStreamType;
import in.slike.player.core.enums.VideoSourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class StreamingInfo implements Serializable {
    private static final long serialVersionUID = -6306890753661625731L;
    public SlikeMediaPreview slikeMediaPreview;

    /**
     * The search depends on the order of arrAds. For a mid-roll position, it stops at the first
     * pending queue that is a pre-roll or post-roll queue, or that lies after the position.
     */
    public SlikeAdsQueue getAdsAtPosition(long position, boolean isAbsolute) {
        if (arrAds == null) return null;

        for (SlikeAdsQueue adsQueue : arrAds) {
            // Queues flagged isDone are skipped, so a queue keeps being returned for matching
            // positions until it is marked done.
            if (adsQueue.isDone) continue;

            if (position == -1) {
                if (adsQueue.position == -1) return adsQueue;
            } else if (position == 0) {
                if (adsQueue.position == 0) return adsQueue;
            } else if (adsQueue.position == 0 || adsQueue.position == -1) {
                // For a mid-roll position, reaching a pre-roll or post-roll queue ends the loop,
                // and the method returns null.
                break;
            } else if (adsQueue.position > position) {
                // Example: at position 25, if the first pending mid-roll queue sits at 30 the
                // result is null. If it sits at 20, the branch below returns it.
                return null;
            } else {
                if (isAbsolute && adsQueue.position <= position) return adsQueue;

                if (adsQueue.position <= 10 + position) return adsQueue;
            }
        }

        return null;
    }

    public boolean preRollEnabled = false;
    public boolean midRollEnabled = false;
    public boolean postRollEnabled = false;
    public VideoSourceStreamType src;
    public boolean isAudioOnly;
    public long lastUpdated;

    public String strTitle = "";
    public String strID = "";
    public String strImageURL = "";
    public String strThumb_160 = "";
    public long lDuration = 0;
    public long lStartTime = 0;
    public long lEndTime = 0;
    public boolean isLive = false;
    public String embeded = "";
    public boolean isClipped = false;
    public String vendorName = "";
    public HashMap<VideoSourceType, Streams> streamsHashMap = new HashMap<>();
    public ArrayList<SlikeAdsQueue> arrAds = new ArrayList<SlikeAdsQueue>();
    
    /**
     * preservedStream caches the choice made by getStreamsURL. currentStreamType starts as MP4 and
     * is reported by getStreamSourceType and getStreamType even before any stream is chosen.
     */
    private Streams preservedStream = null;
    private VideoSourceType currentStreamType = VideoSourceType.VIDEO_SOURCE_MP4;
    
    public int analyticsInterval = 0;
    public boolean isFTP = true;
    public SlikePlayerType playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_EXO;
    public String strMeta = "";
    public String evtUrl = "";
    public boolean isExternalPlayer = false;
    public boolean intl = false;
    public String hurl = "";
    public String gca = "";
    public String gcb = "";
    
    public StreamingInfo() {

    }

    /**
     * Returns the cached choice. It is null until getStreamsURL finds a stream, and null again
     * after resetPresevedItem.
     */
    public Streams getCurrentStream() {
        return preservedStream;
    }

    public VideoSourceType getStreamSourceType() {
        return currentStreamType;
    }

    public Streams getStream(VideoSourceType sourceType) {
        return sourceType == null ? null : streamsHashMap.get(sourceType);
    }

    // Picks the preferred stream if present, otherwise falls back through the source types in order
    public Streams getStreamsURL(VideoSourceType preferredSourceType) {

        // Selection runs only when nothing is cached, so a new preferredSourceType has no effect
        // until resetPresevedItem is called.
        if (this.preservedStream == null) {
            if (preferredSourceType != null) {
                Streams stream = streamsHashMap.get(preferredSourceType);

                // A preferred stream is taken even if its strURL is empty. The empty-URL check
                // applies only to the fallbacks below.
                if (stream != null){
                    this.preservedStream = stream;
                    this.currentStreamType=preferredSourceType;

                    return preservedStream;
                }
            }

            // Each fallback replaces the candidate only while it is null or has an empty strURL.
            // The first type with a non-empty URL wins, in the order SHLS, DASH, FHLS, HLS, MP4,
            // MP3, YT, FB, EMBEDDED, GIF, MEME, VIUCLIP. Example: a map holding only HLS and MP4
            // yields HLS. If no entry has a URL, the result of the last lookup is kept.
            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_SHLS);
            }

            // DASH is tried only above Lollipop. On older devices the chain goes from SHLS
            // straight to FHLS.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
                if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                    preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_DASH);
                }
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_FHLS);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_HLS);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_MP4);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_MP3);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_YT);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_FB);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_EMBEDDED);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_GIF);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_MEME);
            }

            if (preservedStream == null || preservedStream.strURL.isEmpty()) {
                preservedStream = streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_VIUCLIP);
            }


            // The reported type comes from the stream's own sourceType, which can differ from its
            // key in the map. If nothing was found, the previous type stays.
            if (preservedStream != null)
                currentStreamType = preservedStream.sourceType;

        }

        return preservedStream;
    }

    public void resetPresevedItem() {
        preservedStream = null;
    }

    /**
     * Changes only the reported type, not the cached stream.
     */
    public void setStreamSourceType(VideoSourceType sourceType) {
        currentStreamType = sourceType;
    }


    /**
     * Returns the enum ordinal, so the value depends on the declaration order of VideoSourceType.
     */
    public int getStreamType() {
        return currentStreamType.ordinal();
    }

    public SlikeMediaPreview getSlikeMediaPreview() {
        return slikeMediaPreview;
    }

    public void setSlikeMediaPreview(SlikeMediaPreview slikeMediaPreview) {
        this.slikeMediaPreview = slikeMediaPreview;
    }
}
