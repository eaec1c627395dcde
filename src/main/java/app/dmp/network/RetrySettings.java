package app.dmp.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking settings of the ad SDK: retries, offline limits, the impression visibility rule and
 * the placement type of each third-party placement id.
 */
public class RetrySettings {

    private static int maxAttempts = 3;
    private static long retryDelay = 5000L;
    private static int offlineLimit = 5;
    private static int minVisiblePercent = 50;
    private static int minVisibleMillis = 1000;
    private static final Map<String, Integer> placementTypes = new HashMap<>();

    public static int getMaxAttempts() {
        return maxAttempts;
    }

    public static void setMaxAttempts(int attempts) {
        maxAttempts = attempts;
    }

    /** Milliseconds a failed send waits before it is tried again. */
    public static long getRetryDelay() {
        return retryDelay;
    }

    public static void setRetryDelay(long delay) {
        retryDelay = delay;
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

    public static void setMinVisibleMillis(int millis) {
        minVisibleMillis = millis;
    }

    /** The placement type set for a placement id; -1 when none is known. */
    public static int getPlacementType(String pid) {
        Integer type = pid == null ? null : placementTypes.get(pid);
        return type == null ? -1 : type;
    }

    public static void setPlacementType(String pid, int type) {
        placementTypes.put(pid, type);
    }
}
