/*
 * Collects offline tracking strings in four lists, offlineClicks, impressions, dEvents and
 * trackers, and turns them into JSON. The single-string adders check and trim their input and
 * create a list on first use, while addCmOTObj merges another instance's lists into this one.
 * getOTJsonObject packs clicks, impressions and trackers under the keys "1", "2" and "3", and
 * getDEventsJsonArray serializes dEvents on its own. clearTrackers and clearDEvents set the
 * matching lists back to null.
 */
package com.ixvevel.colombia.android.service;

import app.visibility.StringUtils;

import com.ixvevel.colombia.android.internal.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmOfflineTrackers implements Serializable {
    public static final long serialVersionUID = 456879L;
    /**
     * Each list stays null until something is added, and the clear methods return it to null.
     */
    public List<String> offlineClicks, impressions, dEvents, trackers;

    public CmOfflineTrackers() {
    }

    /**
     * These merge helpers create the target list if it does not exist yet.
     */
    private void addOfflineClicks(List<String> oCs) {
        // A null source is ignored, so merging never creates an empty list.
        if (oCs != null) {
            if (this.offlineClicks == null) {
                this.offlineClicks = new ArrayList<String>();
            }
            this.offlineClicks.addAll(oCs);
        }
    }

    private void addImpressions(List<String> imps) {
        if (imps != null) {
            if (impressions == null) {
                impressions = new ArrayList<String>();
            }
            impressions.addAll(imps);
        }
    }

    private void addDEvents(List<String> dEvts) {
        if (dEvts != null) {
            if (dEvents == null) {
                dEvents = new ArrayList<String>();
            }
            dEvents.addAll(dEvts);
        }
    }

    private void addTrackers(List<String> mTrackers) {
        if (mTrackers != null) {
            if (this.trackers == null) {
                this.trackers = new ArrayList<String>();
            }
            this.trackers.addAll(mTrackers);
        }
    }

    /**
     * cmOTobj must be non-null. Its elements are copied into this object's own lists, so later
     * additions to its lists do not appear here.
     */
    public void addCmOTObj(CmOfflineTrackers cmOTobj) {
        this.addOfflineClicks(cmOTobj.getOfflineClicks());
        this.addImpressions(cmOTobj.getImpressions());
        this.addDEvents(cmOTobj.getDEvents());
        this.addTrackers(cmOTobj.getTrackers());
    }

    public void addOfflineClicks(String offlineClicks) {
        // Only non-empty strings containing "clmbtech" are taken; others are dropped without a log
        // entry.
        if (!StringUtils.isEmpty(offlineClicks) && offlineClicks.contains("clmbtech")) {
            if (this.offlineClicks == null) {
                this.offlineClicks = new ArrayList<String>();
            }
            // Keeps the text after the first '?': a value ending in "?a=1&b=2" is stored as
            // "a=1&b=2".
            if (offlineClicks.indexOf('?') != -1) {
                String offlineClicksStr = offlineClicks.substring(offlineClicks.indexOf('?') + 1, offlineClicks.length());
                this.offlineClicks.add(offlineClicksStr);
                Log.internal("Col:aos:5.4.0", "offlineClicks added");
            } else {
                Log.internal("Col:aos:5.4.0", "offlineClicks doesn't have query parameters ('?')");
            }
        }
    }

    /**
     * Stores the string whole, unlike clicks and trackers, which keep only their query part.
     */
    public void addOfflineImpressions(String impression) {
        if (StringUtils.isEmpty(impression)) {
            Log.internal("Col:aos:5.4.0", "OfflineImpressions doesn't have 'nmeta' field");
        } else {
            if (this.impressions == null) {
                this.impressions = new ArrayList<String>();
            }
            this.impressions.add(impression);
            Log.internal("Col:aos:5.4.0", "OfflineImpressions added");
        }
    }

    public void addOfflineDEvents(String dEvent) {
        if (StringUtils.isEmpty(dEvent)) {
            Log.internal("Col:aos:5.4.0", "OfflineDEvents doesn't have 'dmeta' field");
        } else {
            if (this.dEvents == null) {
                this.dEvents = new ArrayList<String>();
            }
            this.dEvents.add(dEvent);
            Log.internal("Col:aos:5.4.0", "OfflineDEvents added");
        }
    }

    /**
     * The trackers list is created before the checks, so a rejected value still leaves an empty
     * list behind. After that, getOTJsonObject no longer returns null.
     */
    public void addOfflineTrackers(String data) {
        if (StringUtils.isEmpty(data)) {
            return;
        }

        if (this.trackers == null) {
            this.trackers = new ArrayList<String>();
        }
        // Both a '?' and "clmbtech" are required, and the stored text is everything after the
        // first '?'.
        if (data.indexOf('?') != -1 && data.contains("clmbtech")) {
            String trackersDataStr = data.substring(data.indexOf('?') + 1, data.length());
            this.trackers.add(trackersDataStr);
            Log.internal("Col:aos:5.4.0", "OfflineTrackers added");
        } else {
            Log.internal("Col:aos:5.4.0", "OfflineTrackers doesn't have query parameters ('?')");
        }
    }

    public String getOTJsonObject() {
        // Returns null only when clicks, impressions and trackers are all null; dEvents have no
        // effect on this result.
        if (this.offlineClicks == null && this.impressions == null && this.trackers == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            JSONArray eventNo1s = new JSONArray(this.offlineClicks);
            JSONArray eventNo2s = new JSONArray(this.impressions);
            JSONArray eventNo3s = new JSONArray(this.trackers);
            obj.put("1", eventNo1s);
            obj.put("2", eventNo2s);
            obj.put("3", eventNo3s);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return obj.toString();
    }

    /**
     * Returns null when there are no dEvents, and "[]" if the array cannot be built from them.
     */
    public String getDEventsJsonArray() {
        if (this.dEvents == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        try {
            array = new JSONArray(this.dEvents);
        } catch (Throwable ex) {
        }
        return array.toString();
    }

    public void clearDEvents() {
        this.dEvents = null;
    }

    /**
     * dEvents are kept by this call and are cleared only by clearDEvents.
     */
    public void clearTrackers() {
        this.offlineClicks = null;
        this.trackers = null;
        this.impressions = null;
    }

    public List<String> getDEvents() {
        return dEvents;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    public List<String> getOfflineClicks() {
        return offlineClicks;
    }

    public List<String> getTrackers() {
        return trackers;
    }
}
