package net.zalvilix;

/**
 * Where the SDK's trackers are sent. The base URL is a setting (system property
 * "colombia.base.url" or setBaseUrl); by default the tracker host, whose cookies NetworkHelper attaches.
 */
public class EndpointConfig {

    /**
     * volatile, so a setBaseUrl on one thread is seen on others; the property is read once, at
     * class load.
     */
    private static volatile String baseUrl = System.getProperty("colombia.base.url", "https://ads.adtracker.example");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getFeedTrackerUrl() {
        return baseUrl + "/fd";
    }
}
