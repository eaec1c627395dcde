/*
 * Holds one lazily built Apache HttpClient for the whole process. execute sends each request
 * through it, so its cookie store and connection pool are shared by every caller until
 * clearCookies(true) empties the cookies.
 */
package com.library.managers;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;

/**
 * The one HTTP client the feed and HTTP managers share, so cookies set by one response go with
 * the next requests until a caller asks for them to be cleared.
 */
public class HttpHelper {

    private static final int TIMEOUT_MILLIS = 30000;
    /**
     * Only getClient assigns this field, and it does so under the class lock, so only one client
     * is ever created.
     */
    private static DefaultHttpClient client;

    private HttpHelper() {
    }

    private static synchronized DefaultHttpClient getClient() {
        if (client == null) {
            HttpParams params = new BasicHttpParams();
            // 30 s applies both to making the connection and to waiting between data packets.
            HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
            HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);
            SchemeRegistry schemes = new SchemeRegistry();
            schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            // A thread-safe connection manager lets several threads run requests on the single
            // client at once.
            client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
        }
        return client;
    }

    public static HttpResponse execute(HttpUriRequest request) throws IOException {
        // IOException from the request goes straight to the caller, and the first call also builds
        // the client.
        return getClient().execute(request);
    }

    /**
     * With false the call does nothing; with true it clears cookies for every user of the shared
     * client.
     */
    public static void clearCookies(boolean clear) {
        if (clear) {
            getClient().getCookieStore().clear();
        }
    }
}
