/*
 * Holds the player settings in one serializable object: the values CLWorker parses from the server
 * config, defaults for cue and ad timing, per-key media URLs and ad rule sets, extra metadata, and
 * a GA id tagged with where it came from. Most fields are package-private so the parser can write
 * them directly, while the player reads them through getters. toString turns a few of them into a
 * query-string fragment.
 */
package in.slike.player.v3core;

import android.text.TextUtils;

import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.enums.AnalyticsRules;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.internal.encoding.MapEncoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Config implements Serializable {

    private static final long serialVersionUID = -299482035708790430L;

    String apikey = "";
    String channel = "";
    String product = "";
    String platform = "";
    String business = "";
    String vendor = "";
    int retry = 30000;
    String analyticsUrl = "";
    int gifInterval = 5000;
    int interval = 8000;
    String meta = "";
    int adTimeout = 6000;
    boolean packageBlocking = false;
    int adPlayed = 2000;
    int maxAdRequests = 100;
    long cueExpTime = 13000;
    long minCueTrigTime = 11000;
    int maxCueLen = 30;
    int cuePollInterval = 3000;
    boolean enableCue = true;
    boolean enableCueBackupPoll = true;
    boolean enableEvtStatHandling = true;
    /**
     * sethIntervArray replaces this array, and gethIntervArray returns the same array rather than
     * a copy.
     */
    public int[] hIntervArray = {10, 3, 6, 30};

    /**
     * first records where the id came from: 0 for the empty default, 1 when taken from the server
     * config, 2 when set through the public setGaID.
     */
    private Pair<Byte, String> gaID = Pair.create((byte) 0, "");
    HashMap<String, String> mediaMap = new HashMap<>();
    HashMap<String, Ads> adsMap = new HashMap<>();
    /**
     * Each addMeta call rebuilds meta from this whole map, replacing any meta string that came
     * from the server.
     */
    HashMap<String, String> extraMeta = new HashMap<>();
    public long lastUpdated = 0;
    public long lConfLoadTime = 0;

    public void addMeta(String key, String value) {
        // An empty key or a null value is ignored; an empty string value is stored.
        if (TextUtils.isEmpty(key) || value == null)
            return;

        extraMeta.put(key, value);
        meta = MapEncoder.toQueryString(extraMeta);
    }

    public int getAdPlayed() {
        return adPlayed;
    }

    public int getAdTimeout() {
        return adTimeout;
    }

    /**
     * An unknown key gives a new empty list; a known key gives the Ads set's own list for that
     * slot.
     */
    public List<AdObject> getAds(AdType type, String key) {
        Ads obj = adsMap.get(key);
        if (obj == null)
            return new ArrayList<>();

        return obj.getAdsList(type);
    }

    public Map<String, Ads> getAdsMap() {
        return adsMap;
    }

    public String getApikey() {
        return apikey;
    }

    public String getBusiness() {
        return business;
    }

    public long getCueExpTime() {
        return cueExpTime;
    }

    public int getCuePollInterval() {
        return cuePollInterval;
    }

    public String getGaID() {
        return gaID.second;
    }

    public int getGifInterval() {
        return gifInterval;
    }

    public int getInterval() {
        return interval;
    }

    public int getMaxCueLen() {
        return maxCueLen;
    }

    public long getMinCueTrigTime() {
        return minCueTrigTime;
    }

    Pair<Byte, String> getRawGaID() {
        return gaID;
    }

    public int getRetry() {
        return retry;
    }

    public String getVendor() {
        return vendor;
    }

    public int[] gethIntervArray() {
        return hIntervArray;
    }

    public boolean isEnableCue() {
        return enableCue;
    }

    public boolean isEnableCueBackupPoll() {
        return enableCueBackupPoll;
    }

    public boolean isEnableEvtStatHandling() {
        return enableEvtStatHandling;
    }

    public boolean isPackageBlocking() {
        return packageBlocking;
    }

    void mergeConfig(Config cfg) {
        // Takes over the other config's GA id only when it was set through the public setter; ids
        // of type 0 or 1 are not copied.
        if (cfg.gaID.first == 2)
            setGaID(cfg.gaID.second);
    }

    public void setGaID(String gaID) {
        setGaID(gaID, (byte) 2);
    }

    public void sethIntervArray(int[] hIntervArray) {
        this.hIntervArray = hIntervArray;
    }

    @Override
    public String toString() {
        // Builds &skipAds=<true when ad analytics are NONE>&ch=<encoded
        // channel><meta>&tpr=<encoded product><user config>; meta and the user config string are
        // added without encoding.
        return String.format(Locale.getDefault(),
                "&skipAds=%s&ch=%s%s&tpr=%s%s",
                DebugFlags.getInstance().policyConfig.getPolicy().getAdRules() == AnalyticsRules.NONE,
                SlikeUtils.urlEncode(channel), meta, SlikeUtils.urlEncode(product),
                DebugFlags.getInstance().getUserConfig().toString());
    }

    /**
     * Example: holding (2, A), a call with (B, 1) is dropped. Holding (1, A), a call with (a, 2)
     * is dropped too, because the id match ignores case, so the type stays 1.
     */
    void setGaID(String gaID, Byte type) {
        if (TextUtils.isEmpty(gaID))
            return;

        //new GAId type cannot override old GAId
        if (this.gaID.first == 2 && type == 1)
            return;

        //dont upgrade if equal old id
        if (this.gaID.second.equalsIgnoreCase(gaID))
            return;

        this.gaID = Pair.create(type, gaID);
    }
}
