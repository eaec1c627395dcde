/*
 * Singleton that holds the SDK configuration and fetches, caches and persists Stream metadata per
 * id. initialize saves the api key to preferences and calls init, which reports the current config
 * right away while a background thread loads a cached Config or queues a CLWorker, then schedules
 * a three-hourly CLWorker sync. getStreamById looks in the last returned stream, then recentCache,
 * then streamCache, then the sender's saved entry under id + "_sa". On a miss, fetchStream issues
 * a Volley GET, and the response is parsed, cached and written to storage on a new thread.
 * pendingIds and pendingCount are shared across fetches to track ids in flight and completions of
 * a prefetch batch.
 */
package in.slike.player.v3core;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import in.slike.player.v3core.configs.AgencyInfo;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PlayerSettings;
import in.slike.player.v3core.configs.StreamConfig;
import in.slike.player.v3core.configs.UserConfig;
import in.slike.player.v3core.utils.LruMemoryCache;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.PrefsUtils;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DebugFlags {
    private static DebugFlags instance;
    /**
     * Set from isLocalContent in initialize; it gates the send-failure log in DataStore.
     */
    public static boolean debugMode = false;

    private final String className = DebugFlags.class.getName();
    /**
     * Filled with the base url, two two-character shards of the id, then the id twice.
     */
    private final String urlTemplate = "%sfeed/stream/%s/%s/%s/%s.json";
    /**
     * Ids with a request in flight. fetchStreamFromNetwork adds them with value 1, and
     * evictPending removes them on error, on a missing key, or when cacheStream stores the result.
     */
    private HashMap<String, Integer> pendingIds = new HashMap<>();
    private Config config;
    private PlayerSettings coreConfigs;
    private AgencyInfo baseConfigs;
    private UserConfig userConfig;
    private LruMemoryCache streamCache;
    private LruMemoryCache recentCache;
    private long lastFetchTime = 0;
    private String partnerId = "";
    /**
     * Completion counter for prefetchMedia. It is reset at the start of each batch, so overlapping
     * batches share one count.
     */
    int pendingCount = 0;
    /**
     * Memo of the stream last returned by getStreamById.
     */
    private Stream lastStream = null;
    PolicyEnforceConfig policyConfig;
    private StreamConfig streamConfig = new StreamConfig();

    private DebugFlags() {
        config = new Config();
        coreConfigs = null;
        baseConfigs = null;
        userConfig = null;
        streamCache = null;
        recentCache = null;

        if (instance != null) {
            throw new RuntimeException("Use get() method to get the single instance of this class.");
        }
        policyConfig = new PolicyEnforceConfig();
        streamCache = new LruMemoryCache(new LinkedHashMap<>(), 50);
        recentCache = new LruMemoryCache(new LinkedHashMap<>(), 20);
    }

    /**
     * The listener receives the config present at call time. The thread loading the key's config
     * may not have finished yet, so later changes are not reported to it.
     */
    private void init(Context context, String key, ConfigCallback listener) {
        lastFetchTime = System.currentTimeMillis();
        Thread thread = new Thread(() -> applyApiKey(context, key));
        thread.start();


        if (config == null) {
            config = new Config();
        }

        if (listener != null) {
            listener.onConfigResult(config, null);
        }
    }

    private void parseStreamAsync(Stream stream, JSONObject jObject, StreamListener listener) {
        // The stream parsed here is handed on through the listener. List results are passed to
        // StreamCallbacks with the anonymous listener as their source.
        Stream.parseStream(stream, jObject, lastFetchTime, new StreamListener() {
            @Override
            public void onStream(Stream stream, SAException error) {
                if (listener != null) {
                    listener.onStream(stream, error);
                }
            }

            @Override
            public void onStreamList(ArrayList list, SAException error) {
                StreamCallbacks.notifyStreamList(this, list, error);
            }
        });
    }

    private void schedulePeriodicSync(Context context) {
        if (context == null) {
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        Data data = new Data.Builder()
                .putString("apikey", config.apikey).build();

        // Repeats every 3 hours on a connected network, carrying the current config.apikey as
        // input. REPLACE resets any earlier "SACONFSYNC" request.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(CLWorker.class, 3, TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInputData(data)
                .addTag("SACONFSYNC")
                .build();

        WorkManager.getInstance(context).enqueueUniquePeriodicWork("SACONFSYNC", ExistingPeriodicWorkPolicy.REPLACE, request);
    }

    private void evictPending(String slikeId) {
        pendingIds.remove(slikeId);
    }

    /**
     * Each id adds exactly one to pendingCount: at once if it is empty or already pending, on
     * success, or after the attempt with retryCount 2 fails. That allows up to three attempts, 0,
     * 1 and 2. When the count reaches totalIds, onStreamList(null, null) fires.
     */
    private void fetchWithRetry(String slikeId, int index, int totalIds, int retryCount, StreamListener listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(slikeId)) {
            pendingCount++;
            if (pendingCount >= totalIds) {
                listener.onStreamList(null, null);
            }
            return;
        } else if (isPending(slikeId)) {
            pendingCount++;
            if (pendingCount >= totalIds) {
                listener.onStreamList(null, null);
            }
            return;
        }

        fetchStream(slikeId, new StreamListener() {
            @Override
            public void onStream(Stream stream, SAException error) {
                if (error != null || stream == null) {
                    if (retryCount < 2) {
                        fetchWithRetry(slikeId, index, totalIds, retryCount + 1, listener);
                    } else {
                        pendingCount++;
                        if (pendingCount >= totalIds) {
                            if (listener != null) { listener.onStreamList(null, null); }
                            return;
                        }
                    }
                } else {
                    pendingCount++;
                    if (pendingCount >= totalIds) {
                        if (listener != null) {
                            listener.onStreamList(null, null);
                        }
                    }
                }
            }

            @Override
            public void onStreamList(ArrayList list, SAException error) {
                StreamCallbacks.notifyStreamList(this, list, error);
            }
        });
    }

    public static DebugFlags getInstance() {
        if (instance == null) {
            synchronized (DebugFlags.class) {
                if (instance == null) {
                    instance = new DebugFlags();
                }
            }
        }
        return instance;
    }

    /**
     * Writes under the same id + "_sa" key that getStreamById loads, and adds the stream to
     * streamCache. It runs on the thread started by cacheStream.
     */
    private void saveToDisk(Stream data, String id) {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (streamCache != null) {
            AnalyticsManager.getInstance().getSender().saveEntry(id + "_sa", data);
            streamCache.put(id, data);
        }
    }

    /**
     * Rebuilds config from the stored api key with no context and no listener.
     */
    private void reinitFromPrefs() {
        String key = PrefsUtils.getStringPref(null, "apikey");
        init(null, key, null);
    }

    private void onStreamResponse(Stream stream, StreamListener listener, String token, String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            // Parsing passes no listener; the stream object is then cached and reported as it
            // stands after this call.
            parseStreamAsync(stream, jObject, null);
            cacheStream(stream);
            if (listener != null) {
                listener.onStream(stream, null);
            }
        } catch (Exception ex) {
            evictPending(token);
            if (listener != null) {
                listener.onStream(null, new SAException("Stream not parsable.", 209));
            }
        }
    }

    /**
     * Any Volley error frees the id and reports code 405.
     */
    private void onStreamError(String token, StreamListener listener, VolleyError error) {
        evictPending(token);
        if (listener != null) {
            listener.onStream(null, new SAException(SlikeUtils.getStringResource(R.string.media_meta_error), 405));
        }
    }

    /**
     * Runs on init's thread. After loadConfig, the key passed in overwrites config.apikey whether
     * or not a cached config was found.
     */
    private void applyApiKey(Context context, String apikey) {
        loadConfig(context, apikey, -1);
        if (config == null) {
            config = new Config();
        }
        config.apikey = apikey;
        schedulePeriodicSync(context);
    }

    /**
     * A ts of -1 leaves lastFetchTime as it is. On a cache hit, the loaded Config replaces the
     * current one and merges the old one into itself. lConfLoadTime then records the milliseconds
     * elapsed since lastFetchTime. On a miss, a one-time CLWorker is queued with no constraints.
     */
    void loadConfig(Context context, String apikey, long ts) {
        if (ts != -1) {
            lastFetchTime = ts;
        }

        String name = apikey + ".ser";
        Object object = SlikeUtils.loadCachedObject(context, name, 172800000L);
        if (object != null) {
            Config oldConfig = config;
            config = (Config) object;
            if (TextUtils.isEmpty(config.apikey)) {
                config.apikey = apikey;
            }
            config.mergeConfig(oldConfig);
            config.lConfLoadTime = System.currentTimeMillis() - lastFetchTime;
        } else {
            Data data = new Data.Builder()
                    .putString("apikey", apikey).build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CLWorker.class)
                    .setInputData(data)
                    .addTag("SACONFSYNCINSTANT")
                    .build();
            WorkManager.getInstance(context).enqueue(request);
        }
    }

    public void fetchStreamFromNetwork(Stream stream, String slikeId, StreamListener listener) {
        // The offline check returns only when a listener exists; with a null listener the request
        // is still built and queued.
        if (!SlikeUtils.isConnected2() && listener != null) {
            listener.onStream(null, new SAException(SlikeUtils.getStringResource(R.string.slk_network_error), 409));
            return;
        }

        String url;
        String lowerId = slikeId.toLowerCase(Locale.getDefault());
        if (getConfig().mediaMap.containsKey(lowerId)) {
            url = getConfig().mediaMap.get(lowerId);
            if (TextUtils.isEmpty(url)) {
                if (listener != null) {
                    listener.onStream(null, new SAException("Something went wrong.", 400));
                }
                return;
            }
            if (!url.startsWith("http")) {
                url = "https:" + url;
            }
        } else {
            // feed path is sharded by characters 2-4 and 4-6 of the id
            String front = lowerId.substring(2, 4);
            String back = lowerId.substring(4, 6);
            // Example: id "ab12cd34" gives front "12" and back "cd", so the url is base +
            // "feed/stream/12/cd/ab12cd34/ab12cd34.json". Ids shorter than six characters throw
            // here, which fetchStream catches and reports as code 400.
            url = String.format(urlTemplate, SlikeUtils.getBaseUrl(), front, back, lowerId, lowerId);
        }
        if (!pendingIds.containsKey(slikeId)) {
            pendingIds.put(slikeId, 1);
        }
        // parseStreamAsync passes this value to Stream.parseStream.
        lastFetchTime = System.currentTimeMillis();


        Request<String> request = NetworkManager.getInstance().createStringRequest(Request.Method.GET, url,
                response -> onStreamResponse(stream, listener, slikeId, response),
                error -> onStreamError(slikeId, listener, error));

        // 10000 ms timeout, one Volley retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

        NetworkManager.getInstance().addToRequestQueue(request);
    }

    public void fetchStream(String slikeId, StreamListener listener) {
        Stream stream = getStreamById(slikeId);

        if (stream != null) {
            // Example: a stream last updated 25 hours ago has diff 90000000, which is above
            // 86400000 (24 hours). It is still returned, and is removed only from streamCache. It
            // can come back from recentCache or the lastStream memo.
            long diff = System.currentTimeMillis() - stream.lastUpdated;
            if (diff > 86400000L) {
                streamCache.remove(slikeId);
            }

            if (listener != null) {
                listener.onStream(stream, null);
            }
            return;
        }

        try {
            stream = new Stream();
            // The new stream carries the id, a hash of the id in ss, and an empty ts before it
            // goes to the network.
            stream.ss = SlikeUtils.generateHash(slikeId);
            stream.ts = "";
            stream.id = slikeId;

            // Without an api key no request is made, and the listener gets code 401.
            if (TextUtils.isEmpty(config.apikey)) {
                evictPending(slikeId);

                if (listener != null) {
                    listener.onStream(null, new SAException("Api key is missing.", 401));
                }
                return;
            }

            fetchStreamFromNetwork(stream, slikeId, listener);
        } catch (Exception ex) {
            evictPending(slikeId);
            if (listener != null) {
                listener.onStream(null, new SAException("Something went wrong.", 400));
            }
        }
    }

    /**
     * A null config is ignored, so the current one stays.
     */
    void setConfig(Config config) {
        if (config != null) {
            this.config = config;
        }
    }

    /**
     * The id is always freed from pendingIds. Streams already in streamCache are not stored again.
     * Others go into recentCache and, unless caching is disabled, a new thread writes them to
     * storage and to streamCache.
     */
    public void cacheStream(Stream obj) {
        if (obj == null) {
            return;
        }

        String mid = obj.getId();
        if (TextUtils.isEmpty(mid)) {
            return;
        }

        evictPending(mid);
        if (streamCache != null && streamCache.contains(mid)) {
            return;
        }
        recentCache.put(mid, obj);

        if (NetworkManager.getInstance().isCacheDisabled()) {
            return;
        }

        Thread thread = new Thread(() -> saveToDisk(obj, mid));
        thread.start();
    }

    /**
     * The guards are checked in order: an empty array reports 405; a local first item ends the
     * batch at once; no network reports 409. Example: for three ids with one local, the local one
     * counts 1 and each fetched id adds 1, so the listener fires at 3.
     */
    public void prefetchMedia(MediaConfig[] mediaIds, StreamListener listener) {
        if (mediaIds.length <= 0) {
            if (listener != null) {
                listener.onStreamList(null, new SAException(SlikeUtils.getStringResource(R.string.media_meta_error), 405));
            }

            return;
        }

        if (mediaIds[0].isLocalContent()) {
            if (listener != null) {
                listener.onStreamList(null, null);
            }
            return;
        }

        if (!SlikeUtils.isNetworkConnected(null)) {
            if (listener != null) {
                listener.onStreamList(null, new SAException(SlikeUtils.getStringResource(R.string.slk_network_error), 409));
            }
            return;
        }

        pendingCount = 0;
        int cnt = 0;
        int limit = mediaIds.length;

        for (MediaConfig id : mediaIds) {
            if (id.isLocalContent()) {
                pendingCount++;
                if (pendingCount >= limit && listener != null) {
                    listener.onStreamList(null, null);
                }
            } else {
                fetchWithRetry(id.getSlikeID(), cnt, limit, 0, listener);
            }
            cnt++;
        }
    }

    public Stream buildStream(MediaConfig mediaConfig) {
        // The built stream goes through cacheStream, so it also becomes readable through
        // getStreamById.
        Stream stream = Stream.createStream(mediaConfig);
        cacheStream(stream);
        return stream;
    }

    public Config getConfig() {

        // A null config is replaced with a fresh default Config.
        if (config == null) {
            config = new Config();
            Thread thread = new Thread(() -> reinitFromPrefs());
        }

        return config;
    }

    public AgencyInfo getBaseConfigs() {
        if (baseConfigs == null) {
            baseConfigs = new AgencyInfo();
        }

        return baseConfigs;
    }

    public PlayerSettings getCoreConfigs() {
        if (coreConfigs == null) {
            coreConfigs = new PlayerSettings();
        }

        return coreConfigs;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public PolicyEnforceConfig getPolicyConfig() {
        return policyConfig;
    }

    /**
     * Synchronized so the lastStream memo and the cache reads stay consistent. The memo matches
     * ids ignoring case, but the caches use the exact id. Only a hit in storage is copied into
     * streamCache, and only if it is a Stream. It returns null when no level has the id.
     */
    public synchronized Stream getStreamById(String id) {


        if (lastStream == null || !lastStream.id.equalsIgnoreCase(id)) {
            lastStream = null;
            Object tmp = recentCache.get(id);

            if (tmp == null) {
                tmp = streamCache.get(id);
            }

            if (tmp == null) {
                tmp = AnalyticsManager.getInstance().getSender().loadEntry(id + "_sa");
                if (tmp != null && tmp instanceof Stream) {
                    lastStream = (Stream) tmp;
                    streamCache.put(lastStream.getId(), lastStream);
                }
            } else {
                lastStream = (Stream) tmp;
            }
        }


        return lastStream;
    }

    public UserConfig getUserConfig() {
        if (userConfig == null) {
            userConfig = new UserConfig();
        }
        return userConfig;
    }

    @Deprecated
    public void initDeprecated(String key, String partnerId, boolean isGDPREnabled, boolean isLocalContent, ConfigCallback listener) {
        if (!TextUtils.isEmpty(partnerId)) {
            this.partnerId = partnerId;
        }

        initialize(key, isLocalContent, listener);

        getPolicyConfig().setGDPREnabled(isGDPREnabled);
    }

    /**
     * Stops early with 401 for an empty key or 502 for a missing app context, without storing
     * anything. Otherwise it saves the key to preferences so reinitFromPrefs can restore it,
     * releases AnalyticsManager, then runs init.
     */
    public void initialize(String key, boolean isLocalContent, ConfigCallback listener) {
        Context context = SlikeUtils.getAppContext();
        debugMode = isLocalContent;

        if (TextUtils.isEmpty(key)) {
            if (listener != null) {
                listener.onConfigResult(null, new SAException("Api key is missing.", 401));
            }

            return;
        }


        if (context == null) {
            if (listener != null) {
                listener.onConfigResult(null, new SAException("Context must not be empty", 502));
            }
            return;
        }

        PrefsUtils.putStringPref(context, "apikey", key);

        AnalyticsManager.getInstance().release();
        init(context, key, listener);
    }


    @Deprecated
    public void initLegacy(String key, boolean gdprEnabled, boolean isLocalContent, ConfigCallback listener) {
        // A null partnerId leaves the stored partnerId unchanged.
        initDeprecated(key, null, gdprEnabled, isLocalContent, listener);
    }

    /**
     * True while a request for this exact id is in flight.
     */
    public boolean isPending(String id) {
        return pendingIds.containsKey(id);
    }
}
