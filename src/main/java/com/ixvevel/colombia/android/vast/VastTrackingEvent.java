package com.ixvevel.colombia.android.vast;

/**
 * One tracking URL of a VAST ad, and whether it may be sent more than once and has been sent.
 */
public class VastTrackingEvent {

    private final String url;
    private final boolean repeatable;
    /**
     * The only mutable field; url and repeatable are fixed when the event is made.
     */
    private boolean tracked;

    public VastTrackingEvent(String url, boolean repeatable, boolean tracked) {
        this.url = url;
        this.repeatable = repeatable;
        this.tracked = tracked;
    }

    public String getUrl() {
        return url;
    }
}
