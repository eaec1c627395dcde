/*
 * Holds process-wide player settings in one lazily created instance and caches streaming data in
 * two tiers: an in-memory map, and a disk store reached through AnalyticsManager or SlikeUtils.
 * cacheConfigAsync and cacheStringAsync each start a thread that saves to disk under the key plus
 * "_sl" and to memory under the bare key. getMediaInfo, getCurrentStream and getCachedString read
 * memory first and copy a disk hit back into memory. Staleness is handled twice: clearIfStale
 * clears the caches at most about once a day, and getMediaInfo drops a stream whose lastUpdated is
 * over a day old.
 */
package in.slike.player.core.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import in.slike.player.core.enums.GAType;
import in.slike.player.slikeplayer.R;
import in.slike.player.core.playermdo.SlikeAdsQueue;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.utils.LruMemoryCache;

import java.util.LinkedHashMap;

import org.json.JSONArray;

/**
 * Local cache, currently stream url and the bitrates
 */
public class PlayerConfig {
    private boolean analyticsDisabled = false;
    private static PlayerConfig instance = null;
    private final String TAG = PlayerConfig.class.getSimpleName();
    private boolean adsEnabled = false;
    private boolean initialized = false;
    private String activeUrl = null;
    private Context appContext = null;
    /**
     * Three values are used: 0 before any check or set, then 1 or 2. setForeground writes 2 for
     * true and 1 for false, and isForeground writes them from the process importance.
     */
    private int appState = 0;
    private SlikeAdsQueue adsQueue = null;
    private boolean cachingEnabled = false;
    private boolean pauseOnBackground = false;
    private GAType analyticsType = GAType.BASIC;
    /**
     * One map serves both kinds of value: StreamingInfo under content or media ids, and String
     * under cacheString keys, so the two key sets must stay apart.
     */
    private LruMemoryCache memCache = null;
    private int sequence;
    private int[] bitrates = {10, 3, 6, 30};
    private JSONArray types = new JSONArray();
    private int maxQueue = -1;
    private String baseUrl = "";
    private String streamUrl = "";
    private String vastTag = "";
    private String adTag = "";
    private String appVersion = "";
    private String deviceId = "";
    private String contentId = "";
    private String mediaType = "";
    private long cacheDurationMs = 11000;
    private long prefetchWindowMs = 13000;
    private long streamTimeoutMs = 11000;
    private int maxRetries = 30;
    private int retryDelay = 3;
    private int adCount = 0;

    /**
     * the play order
     */
    private int playOrder = 1;
    private boolean bgAllowed = false;
    private String errorMessage = "";
    /**
     * Last time the cache was cleared
     */
    private long lastClearTime = 0;
    private boolean ready;
    private boolean networkAvailable = true;

    /**
     * To make this class singleton
     */
    private PlayerConfig() {
        if (instance != null) {
            throw new RuntimeException(
                    "Use getInstance() method to get the single instance of this class.");
        }

        // memCache is null on every new instance, so the map is always built here, with 30 passed
        // as the LruMemoryCache size argument.
        if (memCache == null) {
            LinkedHashMap<String, Object> memMap = new LinkedHashMap<>();
            memCache = new LruMemoryCache(memMap, 30);
        }

        appState = 0;
    }

    public synchronized static PlayerConfig getInstance2() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new PlayerConfig();
                }
            }
        }

        return instance;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes the config for
     * everyone.
     */
    public int[] getBitrates() {
        return bitrates;
    }

    /**
     * appState is re-read from ActivityManager.getMyMemoryState only while it is 0 or 2; once it
     * is 1, the call returns false without querying until setForeground changes it. A failing
     * query leaves appState as it was, and the result is true exactly when appState ends at 2.
     */
    public boolean isForeground() {
        if (appState == 0 || appState == 2) {
            try {
                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);

                if (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    appState = 2;
                } else {
                    appState = 1;
                }
            } catch (Exception ex) {

            }
        }

        if (appState == 2)
            return true;
        else
            return false;
    }

    public boolean isBgAllowed() {
        return bgAllowed;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public void setForeground(boolean isForeground) {
        this.appState = isForeground ? 2 : 1;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setPlayOrder(int order) {
        this.playOrder = order;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The first non-null context wins and later calls are ignored, even with a different context.
     * An Application is kept as is; any other context is replaced by its application context, so
     * the stored one outlives any single Activity.
     */
    public void setAppContext(Context appContext) {
        if (appContext == null || this.appContext != null)
            return;

        if (appContext instanceof Application)
            this.appContext = appContext;
        else
            this.appContext = appContext.getApplicationContext();
    }

    public void setPrefetchWindowMs(long prefetchWindowMs) {
        this.prefetchWindowMs = prefetchWindowMs;
    }

    public void setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
    }

    public void setBgAllowed(boolean bgAllowed) {
        this.bgAllowed = bgAllowed;
    }

    public void setPauseOnBackground(boolean pauseOnBackground) {
        this.pauseOnBackground = pauseOnBackground;
    }

    public void setCachingEnabled(boolean enableCaching) {
        this.cachingEnabled = enableCaching;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDeviceId(String val) {
        this.deviceId = val;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public void setReady(boolean val) {
        this.ready = val;
    }

    public void setMaxQueue(int maxQueue) {
        this.maxQueue = maxQueue;
    }

    @SuppressLint("RestrictedApi")
    public void cacheStringAsync(String url, final String key) {
        // Returns at once; the write runs on a new thread, so a getCachedString right after may
        // still miss.
        new Thread(() -> cacheString(url, key)).start();
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    @SuppressLint("RestrictedApi")
    public void cacheConfigAsync(SlikeConfig streamingInfo) {
        // Returns at once; a getMediaInfo for the same media right after may find nothing until
        // the thread has stored it.
        new Thread(() -> cacheStreamInfo(streamingInfo)).start();
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * To clear the in memory cache and db cache
     *
     * @param clearAll if true, all cache will be cleared else only stale cache will be cleared
     */
    @SuppressLint("RestrictedApi")
    public void clearCacheAsync(boolean clearAll) {
        // Stamped before the thread starts, so a clearIfStale call right after finds a fresh time
        // and does not start another clear while this one runs.
        lastClearTime = System.currentTimeMillis();
        new Thread(() -> clearCache(clearAll)).start();
    }

    /**
     * Clears the stale cache, once more than a day has passed since the last clear
     */
    @SuppressLint("RestrictedApi")
    public void clearIfStale() {
        // The first call starts the clock and does not clear, because the gap is zero.
        if (lastClearTime == 0)
            lastClearTime = System.currentTimeMillis();

        // The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms. Within that, it returns without
        // clearing, and lastClearTime is not updated.
        if ((System.currentTimeMillis() - lastClearTime) <= 24 * 60 * 60 * 1000)
            return;

        clearCacheAsync(false);
    }

    public void setCacheDurationMs(long cacheDurationMs) {
        this.cacheDurationMs = cacheDurationMs;
    }

    public int getSequence() {
        return sequence;
    }

    public void setStreamTimeoutMs(long streamTimeoutMs) {
        this.streamTimeoutMs = streamTimeoutMs;
    }

    @SuppressLint("RestrictedApi")
    public String getCachedString(String key) {
        // Null or empty keys return null without touching either cache.
        if (TextUtils.isEmpty(key))
            return null;

        Object o = (memCache.get(key));

        if (o == null) {
            // On a memory miss the disk copy is read under key + "_sl", with 10 * 24 * 60 * 60 *
            // 1000 = 864,000,000 as the third argument.
            o = SlikeUtils.loadCachedObject(getAppContext(), key + "_sl", 10 * 24 * 60 * 60 * 1000);

            if (o == null) {
                return null;
            }

            // A non-String value under that key counts as a miss and is not copied into memory; a
            // String hit is copied, so the next call is served from memory.
            if (o instanceof String) {
                String url = (String) o;
                memCache.put(key, url);
                return url;
            } else {
                return null;
            }
        }

        return (String) o;
    }

    public void setVastTag(String vastTag) {
        this.vastTag = vastTag;
    }

    public int getPlayOrder() {
        return playOrder;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    /**
     * If no context was set, it falls back to SlikeUtils.getAppContext() and keeps that value.
     */
    public Context getAppContext() {
        if (appContext == null)
            this.appContext = SlikeUtils.getAppContext();

        return appContext;
    }

    public void setActiveUrl(String activeUrl) {
        this.activeUrl = activeUrl;
    }

    public long getPrefetchWindowMs() {
        return prefetchWindowMs;
    }

    public void setAdsQueue(SlikeAdsQueue adsQueue) {
        this.adsQueue = adsQueue;
    }

    public StreamingInfo getCurrentStream(String contentId) {

        if (DebugFlags.debugMode)
            Log.d(TAG, "into getCurrentStream...");

        Object streamingInfo = memCache.get(contentId);

        if (streamingInfo == null) {

            if (DebugFlags.debugMode)
                Log.d(TAG, "getCurrentStream...not in mem cache, checking db " + contentId);

            // The disk key is contentId + "_sl", the key cacheStreamInfo writes; a hit is copied
            // into memory under the bare id.
            Object o = AnalyticsManager.getInstance().getCached(getAppContext(), contentId + "_sl");

            // instanceof is false for null too, so a disk miss and a value of another type both
            // fall through to return null.
            if (o instanceof StreamingInfo) {

                if (DebugFlags.debugMode)
                    Log.d(TAG, "getCurrentStream...found in db");

                StreamingInfo config = (StreamingInfo) o;
                memCache.put(contentId, config);
                return config;
            }
        }
        else {

            if (DebugFlags.debugMode)
                Log.d(TAG, "getCurrentStream...found in mem cache");

            // The memory value is cast without a check, so a String cached through cacheString
            // under the same id would throw ClassCastException here.
            return (StreamingInfo) streamingInfo;
        }

        return null;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public boolean isDownloadMode() {
        boolean isDownload = false;

        // optString(0) gives an empty string for an empty array, so no types means false; only the
        // first element counts, compared with "dm" ignoring case.
        if (types != null) {
            String type = types.optString(0);

            if (type.equalsIgnoreCase("dm"))
                isDownload = true;
        }

        return isDownload;
    }

    public void setTypes(JSONArray types) {
        this.types = types;
    }

    public String getLiveText() {
        // Resolved through getAppContext, so the four text getters throw NullPointerException when
        // neither setAppContext nor SlikeUtils.getAppContext has supplied a context.
        return getAppContext().getString(R.string.live);
    }

    public String getDvrText() {
        return getAppContext().getString(R.string.gotodvr);
    }

    public String getGoLiveText() {
        return getAppContext().getString(R.string.gotolive);
    }

    public String getConnectedText() {
        return getAppContext().getString(R.string.connected_to_slikecast);
    }

    public boolean isAnalyticsDisabled() {
        return analyticsDisabled;
    }

    public void setAnalyticsDisabled(boolean analyticsDisabled) {
        this.analyticsDisabled = analyticsDisabled;
    }

    public boolean isCachingEnabled() {
        return cachingEnabled;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getContentId() {
        return contentId;
    }

    public void setBitrates(int[] bitrates) {
        this.bitrates = bitrates;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAdTag() {
        return adTag;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getCacheDurationMs() {
        return cacheDurationMs;
    }

    /**
     * To get media info, can be null, i.e. not in cache
     */
    public StreamingInfo getMediaInfo(String contentId) {
        StreamingInfo currentStream = null;

        if (DebugFlags.debugMode)
            Log.d(TAG, "getMediaInfo...clearing cache");

        // Runs first so that a due clear is started before the lookup; that clear runs on its own
        // thread, so this lookup can still return an entry it is about to remove.
        clearIfStale();

        if (DebugFlags.debugMode)
            Log.d(TAG, "getMediaInfo...getting current stream");

        currentStream = getCurrentStream(contentId);

        if (currentStream != null) {
            long timeElapsed = System.currentTimeMillis() - currentStream.lastUpdated;

            // The limit is 86,400,000 ms. Example: a stream cached 25 hours ago gives 90,000,000
            // and is dropped; one cached 23 hours ago gives 82,800,000 and is returned.
            if (timeElapsed > 24 * 60 * 60 * 1000) {

                if (DebugFlags.debugMode)
                    Log.d(TAG, "getMediaInfo...clearing mem cache");

                currentStream = null;
                // Only the memory entry goes and the disk copy stays, so the next call reloads it,
                // finds the same age and drops it again until a clear or a fresh cacheStreamInfo
                // replaces it.
                memCache.remove(contentId);
            }
        }

        return currentStream;
    }

    public long getStreamTimeoutMs() {
        return streamTimeoutMs;
    }

    public String getVastTag() {
        return vastTag;
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    public SlikeAdsQueue getAdsQueue() {
        return adsQueue;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * Clears the db cache (all of it, or only stale entries) and the in-memory cache
     *
     * @param all if true, the whole db cache is cleared
     */
    private void clearCache(boolean all) {

        //clear db
        if (all)
            AnalyticsManager.getInstance().clearAll(getAppContext());
        else
            AnalyticsManager.getInstance().clearCache(getAppContext());

        // Memory is emptied in both modes, even when only stale disk entries are removed, so later
        // reads refill it from what remains on disk.
        memCache.clear();
    }

    /**
     * TO cache config in memory and disk
     *
     * @param config
     */
    private void cacheStreamInfo(SlikeConfig config) {

        // A null config, a missing streamingInfo or an empty streamsHashMap is skipped, so nothing
        // without streams reaches either cache.
        if (config == null)
            return;

        StreamingInfo streamingInfo = config.streamingInfo;

        if (streamingInfo == null)
            return;

        if (streamingInfo.streamsHashMap.isEmpty())
            return;

        // Stamped on the caller's object before saving, so the one-day age in getMediaInfo counts
        // from this moment; the object is then saved to disk under mediaId + "_sl" and to memory
        // under the bare mediaId, the pair getCurrentStream reads.
        streamingInfo.lastUpdated = System.currentTimeMillis();

        if (DebugFlags.debugMode)
            Log.d(TAG, "cacheData...adding " + config.mediaId);

        //save in db
        AnalyticsManager.getInstance().putCache(getAppContext(), config.mediaId + "_sl", streamingInfo);

        //save in memory
        memCache.put(config.mediaId, streamingInfo);
    }

    /**
     * To cache and save a string in db and memory
     *
     * @param url
     * @param key
     */
    private void cacheString(String url, String key) {
        // An empty url is not cached, but the key is not checked, while getCachedString refuses
        // empty keys. The disk write is itself started asynchronously, and the memory write
        // happens at once.
        if (TextUtils.isEmpty(url))
            return;

        //save in db
        SlikeUtils.saveCachedObjectAsync(getAppContext(), key + "_sl", url);

        //save in memory
        memCache.put(key, url);
    }
}
