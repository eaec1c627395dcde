/*
 * Turns a compact JSON manifest into HLS playlist text once, at construction, and later serves
 * that text by request URI. The constructor fills the lookup tables first, because the builders
 * read them. It then walks every top-level JSON array: each entry becomes one master-playlist tag
 * line, and entries holding both "s" and "u" also get a generated media playlist stored under
 * their "u" value. A "v" key selects the version 2 or 3 formats for entries handled after it.
 * resolveBytes answers the master URI with the master text, a URI containing a stored key with
 * that media playlist, and anything else with null.
 */
package in.slike.player.slikeplayer.hls;

import android.net.Uri;
import android.util.SparseArray;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HsPlaylistInfo {

    /**
     * Defaults to 2 until a "v" key is read; only 2 and 3 have entries in the format tables.
     */
    private int version = 2;
    private JSONObject manifestJson = null;
    private String masterPlaylist = null;
    /**
     * Media playlist text keyed by the entry's "u" value; resolveBytes matches these keys as
     * substrings of the request URI.
     */
    private HashMap<String, String> playlistsByUri;

    /**
     * Header and per-segment duration formats, keyed by version 2 or 3.
     */
    private final SparseArray<String> headerFormats = new SparseArray<>();
    private final SparseArray<String> durationFormats = new SparseArray<>();
    /**
     * Maps the first character of a top-level JSON key to its tag prefix: 'f' for stream lines,
     * 'm' for media lines, 'i' for I-frame lines.
     */
    private final Map<Character, String> tagPrefixes = new HashMap<>();
    private final Map<String, Character> attributeKeys = new HashMap<>();
    /**
     * Maps the first character of an entry key to an HLS attribute name; keys whose first
     * character is missing here are left out of the tag line.
     */
    private final Map<Character, String> attributeNames = new HashMap<>();
    /**
     * Attributes whose values are wrapped in double quotes.
     */
    private final List<Character> quotedKeys = new ArrayList<>();

    /**
     * The manifest's own URI, compared with request URIs to recognise a request for the master
     * playlist.
     */
    private String uriString = "";
    /**
     * Returned by hashCode, so instances built for equal URIs hash alike.
     */
    private int uriHash;

    public HsPlaylistInfo(JSONObject json, Uri uri) {
        this.initTables();
        this.uriString = uri.toString();
        this.uriHash = uri.hashCode();
        this.manifestJson = json;
        this.parseManifest();
    }

    /**
     * With flexible false, the whole URIs must match, ignoring case. Otherwise only the part from
     * the last '/' is compared, and two such parts that both start with "/master" also match. For
     * example, ".../master.m3u8" matches ".../master_720.m3u8".
     */
    private boolean pathMatches(String baseUri, String inputPath, boolean flexible) {
        if (!flexible) {
            return baseUri.equalsIgnoreCase(inputPath);
        }

        String basePath = baseUri.substring(baseUri.lastIndexOf('/'));
        String providedPath = inputPath.substring(inputPath.lastIndexOf('/'));

        if (basePath.equalsIgnoreCase(providedPath)) {
            return true;
        }

        return basePath.startsWith("/master") && providedPath.startsWith("/master");
    }


    /**
     * Linear scan that reads non-integer elements as -1 and treats a null array as no match.
     */
    private boolean arrayContains(JSONArray jsonArray, int target) {
        if (jsonArray == null) {
            return false;
        }
        for (int i = 0, length = jsonArray.length(); i < length; i++) {
            if (jsonArray.optInt(i, -1) == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Results are stored in playlistsByUri and masterPlaylist, which are rebuilt from scratch;
     * both returns give null.
     */
    private String buildPlaylist(JSONObject root) {
        if (root == null) {
            return null;
        }

        Iterator<String> keys = root.keys();
        this.playlistsByUri = new HashMap<>();

        StringBuilder masterBuilder = new StringBuilder();
        // The header is 9 characters long ("#EXTM3U" plus two newlines), which is the insert
        // offset used for media tags below.
        masterBuilder.append("#EXTM3U\n\n");

        while (keys.hasNext()) {
            String key = keys.next();

            // The version applies only to entries read after this key; entries read earlier use
            // the value in effect then, initially 2.
            if (key.equalsIgnoreCase("v")) {
                this.version = root.optInt(key, 2);
                continue;
            }

            JSONArray items = root.optJSONArray(key);
            if (items == null) {
                continue;
            }

            // Each entry becomes a tag line whose tag is the first character of its group key, so
            // a group whose key starts with "f" gives stream-inf lines.
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject entry = items.optJSONObject(i);
                if (entry == null) {
                    continue;
                }

                // Entries with a segment count "s" and a URI "u" also get a full media playlist; a
                // later entry with the same "u" replaces the earlier one in the map.
                if (entry.has("s") && entry.has("u")) {
                    String generated = buildMediaPlaylist(entry, this.version);
                    this.playlistsByUri.put(entry.optString("u"), generated);
                }

                String tagLine = buildTagLine(entry, key.charAt(0));
                if (tagLine == null) {
                    continue;
                }
                // Media tags whose first attribute is TYPE are inserted at offset 9, straight
                // after the header, so they come before all stream lines. Each such insert lands
                // ahead of the earlier ones, which reverses their order. All other lines are
                // appended in reading order.
                if (!tagLine.startsWith("#EXT-X-MEDIA:TYPE")) {
                    masterBuilder.append(tagLine);
                } else {
                    masterBuilder.insert(9, tagLine + "\n");
                }
            }
        }

        this.masterPlaylist = masterBuilder.toString();
        return null;
    }

    /**
     * Builds a VOD media playlist: the version header with target duration "d", then "s" segments,
     * each an #EXTINF line with its duration and a segment name, then the end tag. For example,
     * version 2 with s=2 gives s00.ts and s01.ts; when "m" is absent, each duration is written as
     * 0.000000.
     */
    private String buildMediaPlaylist(JSONObject metadata, int version) {
        long targetDuration = metadata.optLong("d", 0L);
        StringBuilder result = new StringBuilder();
        result.append(String.format(Locale.US, headerFormats.get(version), targetDuration));

        int sectionCount = metadata.optInt("s", 0);
        JSONObject durations = metadata.optJSONObject("m");

        for (int index = 0; index < sectionCount; index++) {
            BigDecimal value = getSegmentDuration(index, durations);
            String durationString = String.format(Locale.US, durationFormats.get(version), value);
            result.append("#EXTINF:").append(durationString).append(",\n");

            // Version 2 names segments from zero with two digits (index 3 gives s03.ts); other
            // versions number from one (index 3 gives 4.m4s).
            if (version == 2) {
                result.append(String.format(Locale.US, "s%02d.ts", index));
            } else {
                result.append(index + 1).append(".m4s");
            }
            result.append("\n");
        }

        result.append("#EXT-X-ENDLIST\n");
        return result.toString();
    }

    /**
     * Builds one master tag line from an entry: each key's first character picks the attribute,
     * empty values and unknown keys are skipped, quoted attributes get double quotes, and pairs
     * are joined by commas. Returns null when no attribute was written, even if a URI was present.
     */
    private String buildTagLine(JSONObject metadata, Character tag) {
        if (metadata == null) {
            return null;
        }

        String prefix = tagPrefixes.get(tag);
        StringBuilder tagLine = new StringBuilder();
        Iterator<String> iterator = metadata.keys();

        String uriValue = null;
        while (iterator.hasNext()) {
            String rawKey = iterator.next();
            Character shortKey = rawKey.charAt(0);

            // For stream tags ('f'), the URI is not written as an attribute; it is remembered and
            // written on the following line instead.
            String attributeKey = (tag == 'f' && shortKey == 'u')
                    ? null
                    : attributeNames.get(shortKey);

            String value = metadata.optString(rawKey, "");
            // Remembered for every tag type, but used only for 'f'.
            if (shortKey == 'u') {
                uriValue = value;
            }

            boolean include = !value.isEmpty() && attributeKey != null;
            if (include) {
                tagLine.append(attributeKey).append("=");
                if (quotedKeys.contains(shortKey)) {
                    tagLine.append("\"").append(value).append("\"");
                } else {
                    tagLine.append(value);
                }
            }

            if (include) {
                tagLine.append(",");
            }
        }

        // Removes the trailing comma left by the last included attribute.
        if (tagLine.length() > 0) {
            tagLine.deleteCharAt(tagLine.length() - 1);

            if (tag == 'f') {
                tagLine.append("\n").append(uriValue);
            }

            // Example: tag 'f' with b=800000 and u=low.m3u8 yields
            // "#EXT-X-STREAM-INF:BANDWIDTH=800000", a newline, "low.m3u8" and a final newline.
            tagLine.insert(0, prefix);
            tagLine.append("\n");
            return tagLine.toString();
        }

        return null;
    }

    /**
     * The map's keys are duration strings, and each key's array lists the segment indexes with
     * that duration. The first key found whose array contains the index wins, so
     * {"6.0":[0,1],"4.5":[2]} gives 4.5 for index 2. Without a map the duration is 0; when no
     * array holds the index, the value stored under key "0" is used, or 0.0 if that is absent.
     */
    private BigDecimal getSegmentDuration(int segmentIndex, JSONObject durationMap) {
        if (durationMap == null) {
            return new BigDecimal(0);
        }

        BigDecimal defaultDuration = new BigDecimal(durationMap.optString("0", "0.0"));
        Iterator<String> iterator = durationMap.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONArray values = durationMap.optJSONArray(key);

            if (arrayContains(values, segmentIndex)) {
                return new BigDecimal(key);
            }
        }

        return defaultDuration;
    }


    private void initTables() {
        tagPrefixes.put('f', "#EXT-X-STREAM-INF:");
        tagPrefixes.put('m', "#EXT-X-MEDIA:");
        tagPrefixes.put('i', "#EXT-X-I-FRAME-STREAM-INF:");

        quotedKeys.add('C');
        quotedKeys.add('u');
        quotedKeys.add('n');
        quotedKeys.add('g');
        quotedKeys.add('c');
        quotedKeys.add('a');

        attributeKeys.put("TYPE", 't');
        attributeKeys.put("URI", 'u');
        attributeKeys.put("GROUP-ID", 'g');
        attributeKeys.put("NAME", 'n');
        attributeKeys.put("AUTOSELECT", 'A');
        attributeKeys.put("CHANNELS", 'C');
        attributeKeys.put("BANDWIDTH", 'b');
        attributeKeys.put("CODECS", 'c');
        attributeKeys.put("AVERAGE-BANDWIDTH", 'B');
        attributeKeys.put("RESOLUTION", 'r');
        attributeKeys.put("AUDIO", 'a');

        attributeNames.put('t', "TYPE");
        attributeNames.put('u', "URI");
        attributeNames.put('g', "GROUP-ID");
        attributeNames.put('n', "NAME");
        attributeNames.put('A', "AUTOSELECT");
        attributeNames.put('C', "CHANNELS");
        attributeNames.put('b', "BANDWIDTH");
        attributeNames.put('c', "CODECS");
        attributeNames.put('B', "AVERAGE-BANDWIDTH");
        attributeNames.put('r', "RESOLUTION");
        attributeNames.put('a', "AUDIO");

        // Version 2 writes durations with six decimals, version 3 with three.
        durationFormats.put(2, "%.6f");
        durationFormats.put(3, "%.3f");

        // Each header has one %d slot, which is filled with the target duration; the version 3
        // header adds a VOD type and an init segment map for the .m4s segments.
        headerFormats.put(2, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-ALLOW-CACHE:YES\n#EXT-X-TARGETDURATION:%d\n");
        headerFormats.put(3, "#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:%d\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MAP:URI=\"init.mp4\"\n");
    }

    private void parseManifest() {
        this.buildPlaylist(this.manifestJson);
    }

    /**
     * Returns the master text when the request's last path part matches the manifest URI (see
     * pathMatches). Otherwise it returns a stored media playlist whose key occurs anywhere in the
     * request URI, or null so the caller can fall back.
     */
    public byte[] resolveBytes(DataSpec dataSpec) {
        String uri = dataSpec.uri.toString();

        if (pathMatches(uri, uriString, true)) {
            return masterPlaylist.getBytes();
        }

        // HashMap order is unspecified, so if several keys occur in the URI, any one of them may
        // win.
        for (Map.Entry<String, String> entry : playlistsByUri.entrySet()) {
            if (uri.contains(entry.getKey())) {
                return entry.getValue().getBytes();
            }
        }

        return null;
    }

    @Override
    public int hashCode() {
        return uriHash;
    }
}
