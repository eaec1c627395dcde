/*
 * A serializable model of one media item: its metadata strings and flags, a map of playable units
 * keyed by VideoSourceType, and a map of ads. createStream builds it from a MediaConfig with one
 * unit. parseStream fills it from server JSON, or, for a bare stream that has only an id, starts a
 * network fetch and reports the result through a listener. A static map shared by every instance
 * keeps a second fetch for the same id from starting while one is still in progress. getVideoType
 * chooses which unit to play: the caller's config type, then the global StreamConfig preference,
 * then a fixed order of types.
 */
package in.slike.player.v3core;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.StreamConfig;
import in.slike.player.v3core.enums.VideoSourceType;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * @exclude
 * <p>
 * Holds the information related to a story
 */
public final class Stream implements Serializable {

    private static final long serialVersionUID = 7000828512143233558L;

    /**
     * Package-private and filled by parseStream; createStream sets only name and id among these.
     */
    String id, name, desc, published_on, updated_on, link, image, category, subcategory, language, thumb, poster, wave, vendor_name, tags, meta, source, vendor, gca, gcb;
    private String evtUrl = "";
    String hurl = "";
    /**
     * Both build paths set ss to the hash of id and reset ts to "".
     */
    String ss = "", ts = "", hs = "";
    boolean isDirtySS = false;

    int isLive;
    int audioOnly;
    boolean prime;
    long duration;
    private boolean intl = false;
    /**
     * A HashMap, so getVideo(int) walks the units in hash order, not in insertion order.
     */
    HashMap<VideoSourceType, StreamUnit> streams = new HashMap<>();
    HashMap<String, Ads> ads = new HashMap<>();
    /**
     * Maps each stream id whose network fetch is still running to "uploading"; the entry is
     * removed when that fetch's onStream callback fires.
     */
    private static ConcurrentHashMap<String, String> dnldrMap = new ConcurrentHashMap<>();

    /**
     * lsdlt is the time parseStream took, in milliseconds counted from the caller's startTime.
     */
    long lsdlt = 0, lastUpdated;

    /**
     * Uses the config URL when it is non-empty and the TPID otherwise, stored as the first item of
     * the unit's pair and keyed by the config's stream type.
     */
    public static Stream createStream(@NonNull MediaConfig mediaConfig) {
        Stream stream = new Stream();
        stream.name = mediaConfig.getTitle();
        stream.id = mediaConfig.getId();
        stream.ss = SlikeUtils.generateHash(stream.id);
        stream.ts = "";
        StreamUnit streamUnit = new StreamUnit();
        if (!TextUtils.isEmpty(mediaConfig.getURL())) {
            streamUnit.url = Pair.create(mediaConfig.getURL(), "");
        } else {
            streamUnit.url = Pair.create(mediaConfig.getTPID(), "");
        }
        stream.streams.put(mediaConfig.getStreamType(), streamUnit);
        return stream;

    }

    /**
     * Has three outcomes: start a fetch and return lastStream unchanged, return a cached stream
     * found by "_id", or parse jsText into lastStream or a new Stream.
     */
    public static Stream parseStream(Stream lastStream, JSONObject jsText, long startTime, StreamListener listener) {
        final String id;
        // The fetch case needs a lastStream with no JSON, no units and a non-empty id; if that id
        // already has a fetch running, nothing starts and this call's listener is never invoked.
        if (lastStream != null && jsText == null && lastStream.streams.isEmpty() && !TextUtils.isEmpty(lastStream.id)) {
            if (!dnldrMap.containsKey(lastStream.id)) {
                dnldrMap.put(lastStream.id, "uploading");
                // Copied into a final local so the anonymous callback can remove the right map
                // entry.
                id = lastStream.id;
                DebugFlags.getInstance().fetchStreamFromNetwork(lastStream, lastStream.id, new StreamListener() {
                    @Override
                    public void onStream(Stream stream, SAException e) {
                        if (listener != null) {
                            listener.onStream(stream, e);
                        }
                        // The entry is removed only after the listener returns, so a repeat call
                        // made during delivery is still seen as in progress.
                        dnldrMap.remove(id);
                    }

                    @Override
                    public void onStreamList(ArrayList<Stream> streams, SAException e) {
                        // List results go to StreamCallbacks, not to the caller's listener.
                        StreamCallbacks.notifyStreamList(this, streams, e);
                    }
                });
            }
            return lastStream;
        }

        if (jsText == null) {
            // With no JSON outside the fetch case, the listener gets a 404 SAException and the
            // method returns null.
            if (listener != null) listener.onStream(null, new SAException("Empty json", 404));
            return null;
        }

        // A stream already held by DebugFlags under this "_id" is returned as is; lastStream is
        // not touched and nothing is parsed.
        Stream saStory = DebugFlags.getInstance().getStreamById(jsText.optString("_id"));
        if (saStory != null) {
            return saStory;
        }

        // When given, lastStream is updated in place, so the caller's object is the one returned.
        Stream stream = lastStream == null ? new Stream() : lastStream;

        stream.id = jsText.optString("_id", "");
        stream.ss = SlikeUtils.generateHash(stream.id);
        stream.ts = "";
        stream.name = SlikeUtils.stripHtml(jsText.optString("name", ""));
        stream.desc = SlikeUtils.stripHtml(jsText.optString("description", ""));
        stream.link = jsText.optString("link", "");
        stream.category = jsText.optString("category", "");
        stream.subcategory = jsText.optString("subcategory", "");
        stream.language = jsText.optString("language", "");
        stream.image = jsText.optString("image", "");
        if (!TextUtils.isEmpty(stream.image) && !stream.image.startsWith("http")) {
            stream.image = "https:" + stream.image;
        }
        stream.thumb = jsText.optString("thumb", "");
        if (!TextUtils.isEmpty(stream.thumb) && !stream.thumb.startsWith("http")) {
            stream.thumb = "https:" + stream.thumb;
        }
        stream.poster = jsText.optString("poster", "");
        if (!TextUtils.isEmpty(stream.poster) && !stream.poster.startsWith("http")) {
            stream.poster = "https:" + stream.poster;
        }
        stream.wave = jsText.optString("wave", "");
        if (!TextUtils.isEmpty(stream.wave) && !stream.wave.startsWith("http")) {
            stream.wave = "https:" + stream.wave;
        }

        stream.vendor_name = jsText.optString("vendor_name", "");
        stream.meta = jsText.optString("meta", "");
        stream.source = jsText.optString("source", "");
        stream.published_on = jsText.optString("published_on", "");
        stream.updated_on = jsText.optString("updated_on", "");
        stream.tags = jsText.optString("tags", "");
        // Seconds become milliseconds: 12.5 gives 12500, and any fraction of a millisecond is cut
        // off.
        stream.duration = (long) (jsText.optDouble("duration", 0) * 1000);
        stream.vendor = jsText.optString("vendor", "");

        stream.isLive = jsText.optInt("isLive");
        // Any non-zero "isPrime" counts as prime; a missing key reads as 0, which is false.
        stream.prime = jsText.optInt("isPrime") != 0;
        stream.audioOnly = jsText.optInt("audioOnly");
        stream.gca = jsText.optString("gca", "");
        stream.gcb = jsText.optString("gcb", "");
        stream.intl = jsText.optInt("intl", 0) != 0;
        stream.evtUrl = jsText.optString("evturl", "");
        stream.hurl = jsText.optString("hurl", "");

        if (jsText.has("hs")) {
            // When "hs" is present it has to be a JSON object; otherwise optJSONObject gives null
            // and requireNonNull throws NullPointerException out of parseStream.
            stream.hs = Objects.requireNonNull(jsText.optJSONObject("hs")).toString();
        }

        if (!stream.streams.isEmpty()) {
            // Old units are dropped first so types from lastStream don't survive; if parseFlavours
            // returns null, the stream ends up with no units.
            stream.streams.clear();
        }

        HashMap<VideoSourceType, StreamUnit> streamList = StreamUnit.parseFlavours(jsText);
        if (streamList != null) {
            stream.streams.putAll(streamList);
        }

        stream.lsdlt = System.currentTimeMillis() - startTime;

        return stream;
    }

    public HashMap<String, Ads> getAds() {
        return ads;
    }

    public int getAudioOnly() {
        return audioOnly;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public long getDuration() {
        return duration;
    }

    public String getEvtUrl() {
        return evtUrl;
    }

    public String getGca() {
        return gca;
    }

    public String getGcb() {
        return gcb;
    }

    public String getHs() {
        return hs;
    }

    public String getHurl() {
        return hurl;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsLive() {
        return isLive;
    }

    public String getLanguage() {
        return language;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns lsdlt, which only parseStream sets.
     */
    public long getLoadTime() {
        return lsdlt;
    }

    public String getMeta() {
        return meta;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    public boolean getPrime() {
        return prime;
    }

    public String getPublished_on() {
        return published_on;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the live map, so changes made by the caller change this stream.
     */
    public HashMap<VideoSourceType, StreamUnit> getStreams() {
        return streams;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getTags() {
        return tags;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    /**
     * Begins with the first unit; when resolution > 0 each unit whose bitrate is at least
     * resolution replaces the pick, so the last match in iteration order wins. With bitrates 400,
     * 800, 1200 in that order and resolution 500, the pick becomes 800 and then 1200. With no
     * match the first unit is kept, and with no units the result is null.
     */
    public StreamUnit getVideo(int resolution) {
        StreamUnit resSelect = null;
        for (Map.Entry<VideoSourceType, StreamUnit> entry : streams.entrySet()) {
            StreamUnit grabSelect = entry.getValue();
            if (resSelect == null) {
                resSelect = grabSelect;
            }
            if (resolution > 0) {
                resSelect = grabSelect.bitrate >= resolution ? grabSelect : resSelect;
            }
        }

        return resSelect;
    }

    /**
     * @return the stream unit of the default video type
     * @deprecated - don't use this method use {@link #getVideo(MediaConfig)} instead
     */
    @Deprecated
    public StreamUnit getVideo() {
        // A null config skips the first check, so the global preference and then the fixed order
        // decide.
        return streams.get(getVideoType(null));
    }

    public StreamUnit getVideo(MediaConfig config) {
        return streams.get(getVideoType(config));
    }

    @Deprecated
    public VideoSourceType getVideoType() {
        return getVideoType(null);
    }

    public String getWave() {
        return wave;
    }

    public boolean hasHS() {
        return !TextUtils.isEmpty(hs);
    }

    public boolean isAdExists() {
        return !ads.isEmpty();
    }

    public boolean isIntl() {
        return intl;
    }

    public boolean isMediaExists() {
        return !streams.isEmpty();
    }

    public void removeHs() {
        hs = "";
    }

    /**
     * @return - VideoSourceType of the given config, or else the preferred stream type of the
     * stream config, if streams contains it; otherwise
     * YT if streams.containsKey(YT) or
     * SHLS if streams.containsKey(SHLS) or
     * Dash if streams.containsKey(DASH) and the SDK is above Lollipop or
     * FHLS if streams.containsKey(FHLS) or
     * HLS if streams.containsKey(HLS) or
     * WEBM if streams.containsKey(WEBM) or
     * GIF if streams.containsKey(GIF) or
     * MEME if streams.containsKey(MEME) or
     * MP4 if streams.containsKey(MP4) or
     * MP3 if streams.containsKey(MP3) or
     * DM if streams.containsKey(DM) or
     * RUMBLE if streams.containsKey(RUMBLE) or
     * Vebler if streams.containsKey(Vebler) or
     * ViuClip if streams.containsKey(ViuClip) or
     * FB if streams.containsKey(FB) or
     * 3GP if streams.containsKey(3GP)
     * or else null
     */

    public VideoSourceType getVideoType(@Nullable MediaConfig config) {
        // An empty map gives null before any config is read.
        if (streams.isEmpty()) return null;

        // The config's type wins only if this stream actually has a unit of that type.
        if(config != null && config.getStreamType() != null && streams.containsKey(config.getStreamType())){
            return config.getStreamType();
        }

        // Next comes the app-wide preferred type, again only if a unit of that type exists.
        StreamConfig mediaConfig = DebugFlags.getInstance().getStreamConfig();
        if(mediaConfig != null && mediaConfig.getPreferredStreamType() != null && streams.containsKey(mediaConfig.getPreferredStreamType())){
            return mediaConfig.getPreferredStreamType();
        }

        // YouTube comes before the whole HLS/DASH chain below.
        if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_YT)) {
            return VideoSourceType.VIDEO_SOURCE_YT;
        }

        if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_SHLS)) {
            return VideoSourceType.VIDEO_SOURCE_SHLS;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && streams.containsKey(VideoSourceType.VIDEO_SOURCE_DASH)) {
            return VideoSourceType.VIDEO_SOURCE_DASH;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_FHLS)) {
            return VideoSourceType.VIDEO_SOURCE_FHLS;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_HLS)) {
            return VideoSourceType.VIDEO_SOURCE_HLS;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_WEBM)) {
            return VideoSourceType.VIDEO_SOURCE_WEBM;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_GIF)) {
            return VideoSourceType.VIDEO_SOURCE_GIF;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_MEME)) {
            return VideoSourceType.VIDEO_SOURCE_MEME;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_MP4)) {
            return VideoSourceType.VIDEO_SOURCE_MP4;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_MP3)) {
            return VideoSourceType.VIDEO_SOURCE_MP3;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_DM)) {
            return VideoSourceType.VIDEO_SOURCE_DM;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_RUMBLE)) {
            return VideoSourceType.VIDEO_SOURCE_RUMBLE;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_VEBLER)) {
            return VideoSourceType.VIDEO_SOURCE_VEBLER;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_VIUCLIP)) {
            return VideoSourceType.VIDEO_SOURCE_VIUCLIP;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_FB)) {
            return VideoSourceType.VIDEO_SOURCE_FB;
        } else if (streams.containsKey(VideoSourceType.VIDEO_SOURCE_3GP)) {
            return VideoSourceType.VIDEO_SOURCE_3GP;
        } else {
            // Reached when every unit's type falls outside the list above.
            return null;
        }
    }
}
