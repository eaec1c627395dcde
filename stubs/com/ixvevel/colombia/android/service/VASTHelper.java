package com.ixvevel.colombia.android.service;

/**
 * Stand-in for the Colombia SDK's VAST video data of an item (ad server not part of this build).
 */
public class VASTHelper {

    public String mediaFileUrl;
    public String cta;
    public boolean ctaOff;
    public int ctaAlign;

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public String getCta() {
        return cta;
    }

    /** Where the call-to-action button sits (1, 2 or 3). */
    public int getCta_align() {
        return ctaAlign;
    }

    public boolean isCtaOff() {
        return ctaOff;
    }
}
