package app.dmp.network;

import net.zalvilix.NetworkHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens GET connections for the SDK with its user agent and tracker cookies, following up to
 * five redirects itself (also between http and https).
 */
public class HttpConnector {

    private static final int MAX_REDIRECTS = 5;

    /**
     * Returns the connected connection, or null when the redirects run out. redirects is the
     * number already followed; callers start at 0.
     */
    public static HttpURLConnection openConnection(String urlString, int redirects) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setInstanceFollowRedirects(false);
        conn.setRequestProperty("User-Agent", DmpController.getInstance().getUserAgent());
        NetworkHelper.attachCookies(conn);
        int code = conn.getResponseCode();
        if (code >= 300 && code < 400) {
            String location = conn.getHeaderField("Location");
            conn.disconnect();
            if (location == null || redirects >= MAX_REDIRECTS) {
                return null;
            }
            return openConnection(new URL(new URL(urlString), location).toString(), redirects + 1);
        }
        return conn;
    }

    public static HttpURLConnection connect(String urlString, int redirects) throws IOException {
        return openConnection(urlString, redirects);
    }
}
