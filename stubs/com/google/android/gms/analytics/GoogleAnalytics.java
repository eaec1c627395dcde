// Stand-in for the Google Analytics for Android API (com.google.android.gms.analytics), which no
// registry serves. Keeps the trackers it made and the opt-out / dry-run flags; sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final Map<String, Tracker> trackers = new HashMap<>();
    private boolean dryRun;
    private boolean appOptOut;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(this, trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /**
     * Only stored: in the library, dry run keeps hits from being dispatched, but this stub never
     * dispatches any.
     */
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public void setAppOptOut(boolean optOut) {
        this.appOptOut = optOut;
    }

    public boolean isDryRunEnabled() {
        return dryRun;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }
}
