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

    /** getInstance, as the app calls it. */
    public static GoogleAnalytics j(Context context) {
        return getInstance(context);
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(this, trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /** newTracker, as the app calls it. */
    public Tracker m(String trackingId) {
        return newTracker(trackingId);
    }

    /** setDryRun. */
    public void o(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** setAppOptOut. */
    public void n(boolean optOut) {
        this.appOptOut = optOut;
    }

    public boolean isDryRunEnabled() {
        return dryRun;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }
}
