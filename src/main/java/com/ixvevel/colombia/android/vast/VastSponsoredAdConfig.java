package com.ixvevel.colombia.android.vast;

/**
 * A sponsored (ad-free) session from a VAST extension: how long it lasts, in milliseconds (0 when
 * not given, -1 when unreadable), and the audio companions played before and after it.
 */
public class VastSponsoredAdConfig {

    /**
     * Stays 0 until set. Both companions stay null until set, so read them with a null check.
     */
    private int adFreeDuration;
    private VastSponsoredCompanion preAudioCompanion;
    private VastSponsoredCompanion postAudioCompanion;

    public int getAdFreeDuration() {
        return adFreeDuration;
    }

    public void setAdFreeDuration(int adFreeDuration) {
        this.adFreeDuration = adFreeDuration;
    }

    public VastSponsoredCompanion getPreAudioCompanion() {
        return preAudioCompanion;
    }

    public void setPreAudioCompanion(VastSponsoredCompanion companion) {
        this.preAudioCompanion = companion;
    }

    public VastSponsoredCompanion getPostAudioCompanion() {
        return postAudioCompanion;
    }

    public void setPostAudioCompanion(VastSponsoredCompanion companion) {
        this.postAudioCompanion = companion;
    }
}
