/*
 * Static helpers that turn text into a 32-character lower-case hex MD5 digest and turn a string
 * map into a URL-encoded query string, with nulls treated as empty strings.
 */
package in.slike.player.v3core.internal.encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Hashing and query-string encoding shared by the SDK: ids, cache tags and cue keys are the lower
 * case hex MD5 of their text; meta maps become "k=v&k2=v2" with URL-encoded parts.
 */
public final class MapEncoder {

    private MapEncoder() {
    }

    public static String hash(String text) {
        // Null hashes like the empty string, so the two give the same key.
        if (text == null) text = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two hex digits per byte, high nibble first; masking with 0xF undoes sign
                // extension, so byte -1 gives "ff" and byte 10 gives "0a", keeping the output at
                // 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The caller receives an empty string instead of an exception if the platform lacks
            // MD5.
            return "";
        }
    }

    public static String toQueryString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null) return "";
        // Pairs follow the map's iteration order, so a HashMap can give a different order than a
        // LinkedHashMap with the same content.
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // For example, {"a b": "x&y"} becomes "a+b=x%26y": URLEncoder writes a space as '+'
            // and escapes the separators.
            sb.append(urlEncode(e.getKey())).append('=').append(urlEncode(e.getValue()));
        }
        return sb.toString();
    }

    private static String urlEncode(String s) {
        try {
            // A null key or value encodes as empty, so a null value yields "k=".
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
