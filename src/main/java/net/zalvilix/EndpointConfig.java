package net.zalvilix;

/**
 * Where the SDK's trackers are sent. The base URL is a setting (system property
 * "colombia.base.url" or setBaseUrl); it points at this machine unless set otherwise.
 */
public class EndpointConfig {

    private static volatile String baseUrl = System.getProperty("colombia.base.url", "http://127.0.0.1:8080");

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
