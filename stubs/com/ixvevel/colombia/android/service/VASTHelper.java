package com.ixvevel.colombia.android.service;

/**
 * Stand-in for the Colombia SDK's VAST video data of an item (ad server not part of this build).
 */
public class VASTHelper {

    public String mediaFileUrl;
    public String cta;
    public boolean ctaOff;

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public String getCta() {
        return cta;
    }

    public boolean isCtaOff() {
        return ctaOff;
    }
}
