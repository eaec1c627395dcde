/*
 * Builds HLS playlist text in memory from a compact JSON description and serves it by request URI.
 * The constructor fills the lookup tables, records the given URI, then builds the master playlist;
 * initTables must run first because formatting reads those tables. Each top-level key names a tag
 * type by its first character and holds objects whose single-character keys map to HLS attributes.
 * Objects with "s" and "u" keys also get a media playlist stored under their "u" value.
 * getBytesFor returns the master for the base URI and a media playlist for a request containing a
 * variant key.
 */
package in.slike.player.v3.playlist;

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

final public class PlaylistBuilder {

    private JSONObject json = null;

    /**
     * version comes from the "v" key and picks the templates, 2 for TS segments and 3 for fMP4
     * ones; uriHash is the given URI's hash, returned by hashCode.
     */
    private int version = 2, uriHash;
    private final Map<Character, String> tagPrefixes = new HashMap<>();
    private final Map<String, Character> attrKeys = new HashMap<>();
    private final Map<Character, String>attrNames = new HashMap<>();
    private final List<Character> quotedAttrs = new ArrayList<>();
    private final SparseArray<String> extmTemplates = new SparseArray<>();
    private final SparseArray<String> extfFormats = new SparseArray<>();
    private String playlist = null;
    private String baseUri = "";
    /**
     * Media playlist text per variant "u" value, rebuilt on each buildPlaylist call.
     */
    private HashMap<String, String> segmentUris;

    public PlaylistBuilder(final JSONObject masterJson, Uri given) {
        initTables();

        baseUri = given.toString();

        uriHash = given.hashCode();

        this.json = masterJson;

        build();
    }

    private boolean matchesUri(final String given, final String proper, boolean preLoad) {
        if (!preLoad) {
            return given.equalsIgnoreCase(proper);
        } else {
            // Compares from the last slash on, e.g. "a/b/master.m3u8" matches "x/master.m3u8"; a
            // segment starting with "/master" also matches any other such segment, so
            // "a/master_hd.m3u8" matches too.
            String givenPath = given.substring(given.lastIndexOf('/'));
            String proporPath = proper.substring(proper.lastIndexOf('/'));
            final boolean match = givenPath.equalsIgnoreCase(proporPath);
            if (match) return true;

            if (givenPath.startsWith("/master"))
            {
                return proporPath.startsWith("/master");
            }

            return false;
        }
    }

    private boolean containsInt(final JSONArray params, final int seg) {
        if (params == null) return false;
        final int len = params.length();

        for (int i = 0; i < len; ++i) {
            // Non-integer entries read as -1 and so never match a segment index, which starts at
            // 0.
            final int idx = params.optInt(i, -1);
            if (idx == seg) return true;
        }
        return false;
    }

    private String buildPlaylist(JSONObject json) {
        if (json == null) return null;

        final Iterator<String> tags = json.keys();

        segmentUris = new HashMap<>();

        final StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n\n");
        while (tags.hasNext()) {
            final String tag = tags.next();

            if (tag.equalsIgnoreCase("v")) {
                // The version applies to tracks iterated after the "v" key; JSONObject key order
                // is not fixed, so tracks reached earlier use the previous value, initially 2.
                version = json.optInt(tag, 2);
                continue;
            }

            final JSONArray track = json.optJSONArray(tag);

            if (track == null) continue;

            final int len = track.length();

            for (int i = 0; i < len; i++) {
                JSONObject item = track.optJSONObject(i);
                if (item == null) continue;

                if (item.has("s") && item.has("u")) {
                    final String fragments = buildMediaPlaylist(item, version);
                    segmentUris.put(item.optString("u"), fragments);
                }
                final String tm = formatTag(item, tag.charAt(0));


                if (tm.startsWith("#EXT-X-MEDIA:TYPE")) {
                    // Offset 9 is just past "#EXTM3U\n\n", so media renditions go ahead of stream
                    // entries, each new one in front of those inserted before it.
                    sb.insert(9, tm + "\n");
                }else{
                    sb.append(tm);
                }
            }
        }
        // The text is kept in the playlist field for getBytesFor.
        playlist = sb.toString();

        return null;
    }

    private String buildMediaPlaylist(JSONObject fragments, int version) {
        final long dur = fragments.optLong("d", 0);
        final StringBuilder sb = new StringBuilder();

        // The header template is chosen by version and takes "d" as target duration; "s" is the
        // segment count and "m" maps durations to segment indices.
        sb.append(String.format(Locale.getDefault(), extmTemplates.get(version), dur));

        final int segLen = fragments.optInt("s", 0);
        JSONObject maps = fragments.optJSONObject("m");
        for (int i = 0; i < segLen; i++) {
            final BigDecimal sdur = segmentDuration(i, maps);
            // Locale.US keeps a dot as decimal separator; e.g. a 6.0 duration writes
            // "#EXTINF:6.000000," then "s00.ts" in version 2, and "#EXTINF:6.000," then "1.m4s" in
            // version 3.
            final String extfTag = String.format(Locale.US, extfFormats.get(version), sdur);
            sb.append("#EXTINF:").append(extfTag).append(",\n");
            if (version == 2) {
                sb.append(String.format(Locale.getDefault(), "s%02d.ts", i));
            } else {
                sb.append((i+1)).append(".m4s");
            }

            sb.append("\n");
        }

        sb.append("#EXT-X-ENDLIST\n");

        return sb.toString();
    }


    private String formatTag(JSONObject refer, Character type) {
        if (refer == null) return null;

        String at = tagPrefixes.get(type);
        StringBuilder params = new StringBuilder();

        Iterator<String> keys = refer.keys();
        String u = null;
        while (keys.hasNext()) {
            final String key = keys.next();
            final char tag = key.charAt(0);

            String attr;
            // For stream entries the URI is not an attribute: it is written on the line after the
            // tag.
            if (type == 'f' && tag == 'u') {
                attr = null;
            } else {
                attr = attrNames.get(tag);
            }

            final String val = refer.optString(key, "");
            if (tag == 'u') u = val;

            boolean hasParam = false;
            // Empty values and keys with no attribute name are skipped; the quoted set decides
            // whether a value is wrapped in double quotes.
            if (!val.isEmpty() && attr != null) {
                params.append(attr).append("=");
                if (quotedAttrs.contains(tag)) {
                    params.append("\"").append(val).append("\"");
                } else {
                    params.append(val);
                }
                hasParam = true;
            }

            if (hasParam) params.append(",");

        }

        // Drops the trailing comma, e.g. type 'f' with {"b":"800000","u":"v1.m3u8"} gives
        // "#EXT-X-STREAM-INF:BANDWIDTH=800000" with "v1.m3u8" on the next line; with no attribute
        // at all null is returned.
        if (params.length() > 0) {
            params.deleteCharAt(params.length() - 1);

            if (type == 'f') {
                params.append("\n").append(u);
            }

            params.insert(0, at);
            params.append("\n");

            return params.toString();
        }

        return null;
    }

    private BigDecimal segmentDuration(int seg, JSONObject durMap) {
        if (durMap == null) return new BigDecimal(0);
        // Keys are duration strings mapped to arrays of segment indices, e.g.
        // {"6.0":[0,1],"4.2":[2]} yields 4.2 for segment 2 and, with no "0" key, 0.0 for segment
        // 3; with no map every segment gets 0.
        BigDecimal defDur = new BigDecimal(durMap.optString("0", "0.0"));

        final Iterator<String> durs = durMap.keys();

        while (durs.hasNext()) {
            final String duration = durs.next();
            final JSONArray dval = durMap.optJSONArray(duration);
            if (containsInt(dval, seg)) {
                return new BigDecimal(duration);
            }
        }

        return defDur;
    }

    private void initTables() {
        tagPrefixes.put('f', "#EXT-X-STREAM-INF:");
        tagPrefixes.put('m', "#EXT-X-MEDIA:");
        tagPrefixes.put('i', "#EXT-X-I-FRAME-STREAM-INF:");

        // Values for these attribute keys are written in double quotes.
        quotedAttrs.add('C');
        quotedAttrs.add('u');
        quotedAttrs.add('n');
        quotedAttrs.add('g');
        quotedAttrs.add('c');
        quotedAttrs.add('a');


        attrKeys.put("TYPE", 't');
        attrKeys.put("URI", 'u');
        attrKeys.put("GROUP-ID", 'g');
        attrKeys.put("NAME", 'n');
        attrKeys.put("AUTOSELECT", 'A');
        attrKeys.put("CHANNELS", 'C');
        attrKeys.put("BANDWIDTH", 'b');
        attrKeys.put("CODECS", 'c');
        attrKeys.put("AVERAGE-BANDWIDTH", 'B');
        attrKeys.put("RESOLUTION", 'r');
        attrKeys.put("AUDIO", 'a');

        attrNames.put('t', "TYPE");
        attrNames.put('u', "URI");
        attrNames.put('g', "GROUP-ID");
        attrNames.put('n', "NAME");
        attrNames.put('A', "AUTOSELECT");
        attrNames.put('C', "CHANNELS");
        attrNames.put('b', "BANDWIDTH");
        attrNames.put('c', "CODECS");
        attrNames.put('B', "AVERAGE-BANDWIDTH");
        attrNames.put('r', "RESOLUTION");
        attrNames.put('a', "AUDIO");

        // EXTINF precision per version: six decimals for 2, three for 3.
        extfFormats.put(2, "%.6f");
        extfFormats.put(3, "%.3f");


        // Version 2 is a header for TS segments; version 3 is a VOD fMP4 header whose segments
        // rely on init.mp4; both take the target duration.
        extmTemplates.put(2, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-ALLOW-CACHE:YES\n#EXT-X-TARGETDURATION:%d\n");
        extmTemplates.put(3, "#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:%d\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MAP:URI=\"init.mp4\"\n");
    }

    private void build() {
        buildPlaylist(json);
    }


    public byte[] getBytesFor(DataSpec spec) {
        final String given = spec.uri.toString();

        // Master requests are matched loosely, by last path segment.
        if (matchesUri(given, baseUri, true)) return playlist.getBytes();

        // media playlists generated for each variant URI
        for (Map.Entry<String, String> files : segmentUris.entrySet()) {
            // The first variant key contained in the URI wins, so when several match the result
            // depends on HashMap iteration order; null makes PlaylistDataSource fall back to
            // upstream.
            if (given.contains(files.getKey())) {
                return files.getValue().getBytes();
            }
        }

        return null;
    }


    @Override
    public int hashCode() {
        // Equal to the hash of the URI given at construction.
        return uriHash;
    }
}
