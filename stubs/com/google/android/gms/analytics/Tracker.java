// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics, not served). A hit is
// the tracker's own parameters merged with the builder's map; hits are kept in memory, none is
// sent to a host.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();
    private boolean advertisingIdCollection;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void send(Map<String, String> hitParams) {
        if (hitParams == null || analytics.getAppOptOut()) {
            return;
        }
        Map<String, String> hit = new HashMap<>(params);
        hit.putAll(hitParams);
        synchronized (hits) {
            hits.add(hit);
        }
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
        params.put("&aip", enabled ? "0" : "1");
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public List<Map<String, String>> getHits() {
        synchronized (hits) {
            return Collections.unmodifiableList(new ArrayList<>(hits));
        }
    }
}
