// Stand-in for the old comScore analytics API (com.comscore.analytics.comScore); only the new
// 6.x API is served. Counts foreground sessions; reports to no host.
package com.comscore.analytics;

public final class comScore {

    private static int foregroundCount;

    private comScore() {
    }

    public static synchronized void onEnterForeground() {
        foregroundCount++;
    }

    public static synchronized void onExitForeground() {
        if (foregroundCount > 0) {
            foregroundCount--;
        }
    }

    public static synchronized boolean isInForeground() {
        return foregroundCount > 0;
    }
}
