package app.dmp.network;

/**
 * Tracking settings of the ad SDK: retries, offline limits, the impression visibility rule and
 * the placement type of each third-party placement id.
 */
public class RetrySettings {

    private static final int maxAttempts = 3;
    private static final long retryDelay = 5000L;
    private static final int offlineLimit = 5;
    private static final int minVisiblePercent = 50;
    private static final int minVisibleMillis = 1000;

    public static int getMaxAttempts() {
        return maxAttempts;
    }


    /** Milliseconds a failed send waits before it is tried again. */
    public static long getRetryDelay() {
        return retryDelay;
    }


    /** How many live offline ads may be kept. */
    public static int getOfflineLimit() {
        return offlineLimit;
    }

    /** Share of a view, in percent, that must be on screen to count as seen. */
    public static int getMinVisiblePercent() {
        return minVisiblePercent;
    }

    /** How long, in milliseconds, a view must stay seen before its impression counts. */
    public static int getMinVisibleMillis() {
        return minVisibleMillis;
    }


    /**
     * The placement type of a third-party placement id (0 native, 23 native banner). The types
     * come with the ad server's answer; none is known here, so every id gives -1.
     */
    public static int getPlacementType(String pid) {
        return -1;
    }

}
