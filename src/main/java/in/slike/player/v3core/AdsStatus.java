/*
 * Holds one snapshot of an ad's metadata, its playback progress, its load timings and any error,
 * all as public mutable fields that callers fill in directly. The no-argument constructor stamps
 * the creation time in milliseconds. The copy constructor instead carries over the source's
 * timestamp, so a copy reports when the original was made. toString renders every field for
 * logging.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.enums.AdProvider;
import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.utils.SAException;

import java.io.Serializable;

public class AdsStatus implements Serializable {

    private static final long serialVersionUID = 7718828512143293121L;

    public String adId = "";
    public String title = "";
    public String creativeId = "";
    public String advertiser = "";
    public String contentType = "";
    public boolean skippable = false;
    /**
     * adType and adsProvider default to PRE and IMA until a caller sets them, while currentState
     * has no default and stays null.
     */
    public AdType adType = AdType.PRE;
    public String campaignId = "";
    public int duration;
    public int position;
    public int retryCount = 0;
    public AdProvider adsProvider = AdProvider.IMA;
    public PlayerState currentState;

    public boolean isPrefetch = false;
    public int totalAds;
    public int currentAdsIndex;
    public int adDataFetchTime;
    public int adMediaLoadTime;
    /**
     * Null means no error; the copy constructor checks for null before cloning it.
     */
    public SAException adError = null;
    public String prefetchID = "";

    /**
     * Package-private and set only by the constructors, so outside this package it is visible only
     * through toString.
     */
    long timestamp = 0;

    public AdsStatus() {
        timestamp = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "AdsStatus{" +
               "adId='" + adId + '\'' +
               ", title='" + title + '\'' +
               ", creativeId='" + creativeId + '\'' +
               ", advertiser='" + advertiser + '\'' +
               ", contentType='" + contentType + '\'' +
               ", skippable=" + skippable +
               ", adType=" + adType +
               ", campaignId='" + campaignId + '\'' +
               ", duration=" + duration +
               ", position=" + position +
               ", retryCount=" + retryCount +
               ", adsProvider=" + adsProvider +
               ", currentState=" + currentState +
               ", isPrefetch=" + isPrefetch +
               ", totalAds=" + totalAds +
               ", currentAdsIndex=" + currentAdsIndex +
               ", adDataFetchTime=" + adDataFetchTime +
               ", adMediaLoadTime=" + adMediaLoadTime +
               ", adError=" + adError +
               ", prefetchID='" + prefetchID + '\'' +
               ", timestamp=" + timestamp +
               '}';
    }

    /**
     * Copy constructor; only adError is copied deeply.
     */
    public AdsStatus(AdsStatus obj) {
        // Strings and enum values are shared with the source; both kinds are immutable, so
        // changing a field on one object later does not affect the other.
        this.adId = obj.adId;
        this.title = obj.title;
        this.creativeId = obj.creativeId;
        this.advertiser = obj.advertiser;
        this.contentType = obj.contentType;
        this.skippable = obj.skippable;
        this.adType = obj.adType;
        this.campaignId = obj.campaignId;
        this.duration = obj.duration;
        this.position = obj.position;
        this.retryCount = obj.retryCount;
        this.adsProvider = obj.adsProvider;
        this.currentState = obj.currentState;
        this.isPrefetch = obj.isPrefetch;
        this.totalAds = obj.totalAds;
        this.currentAdsIndex = obj.currentAdsIndex;
        this.adDataFetchTime = obj.adDataFetchTime;
        this.adMediaLoadTime = obj.adMediaLoadTime;
        this.adError = obj.adError != null? new SAException(obj.adError) : null;
        // Keeps the source's time rather than taking the copy's creation time, because this
        // constructor does not call the no-argument one.
        this.timestamp = obj.timestamp;
        this.prefetchID = obj.prefetchID;
    }
}
