/*
 * Turns a video's JSON description into playable stream entries keyed by source type.
 * parseFlavours reads either a "flavors" array or the legacy "hls"/"mp4"/"dash" arrays, then adds
 * one entry from an "embed" string. Each unit is built by one of the two getStreamObject
 * overloads, which give scheme-less URLs an https scheme. Each unit holds a primary URL and an
 * optional secondary one, and the player reads the active address through getURL(), which
 * switchToSecondary toggles.
 */
package in.slike.player.v3core;

import android.text.TextUtils;

import in.slike.player.v3core.enums.VideoSourceType;
import in.slike.player.v3core.utils.Pair;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamUnit implements Serializable {

    private static final long serialVersionUID = 7100828512143233555L;
    /**
     * Chooses which half of url getURL() returns; it starts true and is written in this class only
     * by switchToSecondary.
     */
    private boolean usePrimary = true;
    /**
     * first is the main address (from the flavour's "url") and second the secondary one (from
     * "dvr"); the empty pair means no address was parsed.
     */
    Pair<String, String> url = Pair.create("", "");
    VideoSourceType sourceType;
    /**
     * Numeric bitrate, left at 0 when the source text lists several values or is not an integer;
     * sbitrate keeps the raw text.
     */
    int bitrate;
    String sbitrate;
    String flavor;
    /**
     * Width then height, each 0 when the flavour omits it.
     */
    Pair<Integer, Integer> size = Pair.create(0, 0);


    /**
     * Reads "embed" as "prefix::id", so "yt::abc" gives a YT unit with url "abc"; only the piece
     * after the first separator is used, so "yt::a::b" yields "a". Returns null when the key or
     * separator is missing, the prefix is unknown, or anything throws.
     */
    private static StreamUnit parseEmbedded(JSONObject video) {
        String js;
        try {
            if (video.has("embed")) {
                js = video.optString("embed", "");
                if (!js.contains("::")) {
                    return null;
                }

                String[] ids = js.split("::");
                if (ids.length > 1) {
                    String id = ids[1];
                    if (ids[0].equalsIgnoreCase("yt")) {
                        return getStreamObject(id, VideoSourceType.VIDEO_SOURCE_YT);
                    } else if (ids[0].equalsIgnoreCase("dm")) {
                        return getStreamObject(id, VideoSourceType.VIDEO_SOURCE_DM);
                    } else if (ids[0].equalsIgnoreCase("url")) {
                        return getStreamObject(id, VideoSourceType.VIDEO_SOURCE_EMBEDDED);
                    } else if (ids[0].equalsIgnoreCase("viuing")) {
                        return getStreamObject(id, VideoSourceType.VIDEO_SOURCE_VIUCLIP);
                    } else if (ids[0].equalsIgnoreCase("ru")) {
                        return getStreamObject(id, VideoSourceType.VIDEO_SOURCE_RUMBLE);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Returns null only for a null argument; otherwise a map, possibly empty, with at most one
     * unit per source type.
     */
    public static HashMap<VideoSourceType, StreamUnit> parseFlavours(JSONObject video) {
        if (video == null) return null;

        JSONArray flavours = video.optJSONArray("flavors");
        HashMap<VideoSourceType, StreamUnit> streams = new HashMap<>();

        if (flavours != null) {
            // "at" is a video-level value checked for each entry: when it is "gif" or "meme",
            // every entry whose type is not hls, shls, fhls, dash or mp3, mp4 included, is stored
            // under GIF or MEME.
            String secureOrAssured = video.optString("at", "");
            for (int i = 0; i < flavours.length(); i++) {
                JSONObject f = flavours.optJSONObject(i);
                if (f != null) {
                    // Flavours of an unrecognised type are skipped
                    VideoSourceType sourceType = null;
                    StreamUnit s = null;
                    // For every type except mp4, a later entry of the same type replaces an
                    // earlier one.
                    if (f.optString("type", "").equalsIgnoreCase("hls")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_HLS;
                        s = getStreamObject(f, sourceType);
                    } else if (f.optString("type", "").equalsIgnoreCase("shls")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_SHLS;
                        s = getStreamObject(f, sourceType);
                    } else if (f.optString("type", "").equalsIgnoreCase("fhls")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_FHLS;
                        s = getStreamObject(f, sourceType);
                    } else if (f.optString("type", "").equalsIgnoreCase("dash")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_DASH;
                        s = getStreamObject(f, sourceType);
                    } else if (f.optString("type", "").equalsIgnoreCase("mp3")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_MP3;
                        s = getStreamObject(f, sourceType);
                    } else if (secureOrAssured.equalsIgnoreCase("gif")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_GIF;
                        s = getStreamObject(f, sourceType);
                    } else if (secureOrAssured.equalsIgnoreCase("meme")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_MEME;
                        s = getStreamObject(f, sourceType);
                    } else if (f.optString("type", "").equalsIgnoreCase("mp4")) {
                        sourceType = VideoSourceType.VIDEO_SOURCE_MP4;
                        s = getStreamObject(f, sourceType);

                        // Keep the mp4 flavour with the highest bitrate
                        StreamUnit exist = streams.get(sourceType);
                        // Strict comparison: with bitrates 1200 then 800 the 800 entry is skipped,
                        // while an equal bitrate lets the later entry replace the earlier one.
                        if (exist != null && exist.bitrate > s.bitrate) {
                            continue;
                        }
                    }

                    if (s != null) {
                        streams.put(sourceType, s);
                    }
                }
            }
        } else {
            // Legacy layout: only the first of hls, mp4 and dash that is present is read, and only
            // its first array element; these units keep sourceType null and have no secondary URL.
            if (video.has("hls")) {
                flavours = video.optJSONArray("hls");
                if (flavours != null && flavours.length() > 0) {
                    StreamUnit s1 = new StreamUnit();
                    try {
                        s1.url = Pair.create(flavours.getString(0), "");
                        streams.put(VideoSourceType.VIDEO_SOURCE_HLS, s1);
                    } catch (JSONException ignored) {
                    }
                }
            } else if (video.has("mp4")) {
                flavours = video.optJSONArray("mp4");

                if (flavours != null && flavours.length() > 0) {
                    StreamUnit s1 = new StreamUnit();
                    // Unlike the hls branch, the unit is stored before its URL is read, so a
                    // failed getString leaves an entry with an empty URL pair.
                    streams.put(VideoSourceType.VIDEO_SOURCE_MP4, s1);
                    try {
                        s1.url = Pair.create(flavours.getString(0), "");
                    } catch (JSONException ignored) {
                    }
                }
            } else if (video.has("dash")) {
                flavours = video.optJSONArray("dash");
                if (flavours != null && flavours.length() > 0) {
                    StreamUnit s1 = new StreamUnit();
                    streams.put(VideoSourceType.VIDEO_SOURCE_DASH, s1);
                    try {
                        s1.url = Pair.create(flavours.getString(0), "");
                    } catch (JSONException ignored) {
                    }
                }
            }

        }

        // The embedded unit is added last, so it replaces any flavour entry of the same source
        // type.
        StreamUnit s1 = parseEmbedded(video);
        if (s1 != null) {
            streams.put(s1.sourceType, s1);
        }

        return streams;
    }

    private static String getURL(String url, VideoSourceType sourceType) {

        boolean externalUrl = sourceType == VideoSourceType.VIDEO_SOURCE_YT || sourceType == VideoSourceType.VIDEO_SOURCE_DM;
        if (externalUrl || TextUtils.isEmpty(url) || url.startsWith("http"))
            return url;
        else return String.format(Locale.getDefault(), "https:%s", url);
    }

    /**
     * Unlike getURL, this also leaves RUMBLE ids alone and looks for "http:" or "https:" anywhere
     * in the string; null input gives null. The secondary URL is always empty.
     */
    private static StreamUnit getStreamObject(String rawString, VideoSourceType sourceType) {
        StreamUnit stream = null;
        if (rawString != null) {
            stream = new StreamUnit();
            stream.url = Pair.create(((sourceType == VideoSourceType.VIDEO_SOURCE_YT ||
                    sourceType == VideoSourceType.VIDEO_SOURCE_RUMBLE ||
                    sourceType == VideoSourceType.VIDEO_SOURCE_DM
                    || rawString.contains("http:") || rawString.contains("https:")) ?
                    rawString : ("https:" + rawString)), "");
            stream.sourceType = sourceType;
        }
        return stream;
    }

    private static StreamUnit getStreamObject(JSONObject f, VideoSourceType sourceType) {
        StreamUnit s = new StreamUnit();

        s.url = Pair.create(getURL(f.optString("url", ""), sourceType), getURL(f.optString("dvr", ""), sourceType));
        s.sbitrate = f.optString("bitrate", "");
        // A comma-separated list such as "400,800" forces bitrate 0, and a non-numeric value like
        // "auto" also leaves it at 0 through the ignored exception, while "1500" gives 1500.
        if (s.sbitrate.contains(",")) {
            s.bitrate = 0;
        } else {
            try {
                s.bitrate = Integer.parseInt(s.sbitrate);
            } catch (NumberFormatException ignored) {
            }
        }
        s.sourceType = sourceType;
        s.flavor = f.optString("flavor", "");
        s.size = Pair.create(f.optInt("width", 0), f.optInt("height", 0));
        return s;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getSbitrate() {
        return sbitrate;
    }

    public VideoSourceType getSourceType() {
        return sourceType;
    }

    public String getFlavor() {
        return flavor;
    }

    public Pair<Integer, Integer> getSize() {
        return size;
    }

    public boolean hasSecondary() {
        return !TextUtils.isEmpty(url.second);
    }

    public boolean isPrimary() {
        return usePrimary;
    }

    /**
     * Moves to the secondary URL only when one exists and switchServer is true; any other call
     * returns to the primary, so it also serves as a reset.
     */
    public void switchToSecondary(boolean switchServer) {
        if (!hasSecondary() || !switchServer)
            usePrimary = true;
        else usePrimary = false;
    }

    public String getURL() {
        return usePrimary ? url.first : url.second;
    }

    public boolean isLocal() {
        return (getURL().startsWith("file://") || getURL().startsWith("content://"));
    }
}
