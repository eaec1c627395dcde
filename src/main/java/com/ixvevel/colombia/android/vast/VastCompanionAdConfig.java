/*
 * Keeps one companion ad exactly as handed to the constructor, with no checks. Lists and the
 * resource are held by reference, so changes the caller makes to them show here too.
 */
package com.ixvevel.colombia.android.vast;

import java.util.List;

/**
 * A VAST companion ad: its size, creative, click-through URL and tracking events.
 */
public class VastCompanionAdConfig {

    /**
     * The width and height are stored as given; no unit or range is enforced.
     */
    private final int width;
    private final int height;
    private final VastCompanionResource vastResource;
    private final String clickThroughUrl;
    /**
     * The click trackers and the creative-view trackers are held as separate lists.
     */
    private final List<VastTrackingEvent> clickTrackers;
    private final List<VastTrackingEvent> creativeViewTrackers;

    public VastCompanionAdConfig(int width, int height, VastCompanionResource vastResource, String clickThroughUrl,
                                 List<VastTrackingEvent> clickTrackers, List<VastTrackingEvent> creativeViewTrackers) {
        this.width = width;
        this.height = height;
        this.vastResource = vastResource;
        this.clickThroughUrl = clickThroughUrl;
        this.clickTrackers = clickTrackers;
        this.creativeViewTrackers = creativeViewTrackers;
    }

    /**
     * May return null when the constructor got null.
     */
    public VastCompanionResource getVastResource() {
        return vastResource;
    }
}
