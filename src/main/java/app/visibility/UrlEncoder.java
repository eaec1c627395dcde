package app.visibility;

import java.nio.charset.StandardCharsets;

/**
 * Makes a URL safe to send: spaces, non-ASCII text and the characters a URL may not hold are
 * percent-encoded (as UTF-8); everything else, including existing %xx escapes, is kept.
 */
public class UrlEncoder {

    private static final String UNSAFE = " \"<>\\^`{|}";

    public static String encode(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(url.length() + 16);
        String trimmed = url.trim();
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (c > 0x20 && c < 0x7f && UNSAFE.indexOf(c) < 0) {
                sb.append(c);
                continue;
            }
            int end = i + 1;
            if (Character.isHighSurrogate(c) && end < trimmed.length()) {
                end++;
            }
            for (byte b : trimmed.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                        .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
            }
            i = end - 1;
        }
        return sb.toString();
    }
}
