package in.slike.player.v3core.medialoader.tinyhttpd;

import java.util.LinkedHashMap;

/**
 * Response headers in the order they were added.
 */
public final class HttpHeaders extends LinkedHashMap<String, String> {
}
