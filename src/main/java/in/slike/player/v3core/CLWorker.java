/*
 * Background WorkManager job that downloads the player configuration JSON for an API key, folds it
 * into the shared Config, caches the result and completes its future with success or failure.
 * startWork reads the key and returns at once when the same key was fetched less than an hour
 * earlier. Otherwise it calls fetchConfig, whose network response flows through onConfigLoaded
 * into parseConfig, which reports back through the ConfigCallback with either a Config or an
 * SAException. The throttle state lives in static fields, so every instance in the process shares
 * it.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CLWorker extends ListenableWorker {

    /**
     * Filled with the base URL, the fixed channel beta and the API key, so a key abc gives the
     * base followed by feed/playerconfig/beta/r001/abc.json.
     */
    private final String configUrlFormat = "%sfeed/playerconfig/%s/r001/%s.json";
    String tag = getClass().getSimpleName();
    private String apiKey = "";
    private long loadDuration;
    /**
     * Set when the request is built; parseConfig subtracts it from the finish time to get
     * loadDuration in milliseconds.
     */
    private long fetchStartTime;
    /**
     * Static, so the one-hour throttle spans all worker instances, but it starts empty again in a
     * new process.
     */
    static long lastFetchTime;
    public static String lastApiKey;

    public CLWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Case-insensitive match against this app's own package name or one fixed package name; an
     * empty name matches neither.
     */
    private boolean isAllowedPackage(String packageName) {
        return packageName.equalsIgnoreCase(getApplicationContext().getPackageName()) || packageName.equalsIgnoreCase("com.ixvevel.slikeplayer");
    }

    /**
     * Reads the array as flat pairs: element i is the first AdObject argument and i + 1 the
     * second. A pair whose first element is empty or missing is skipped, and an odd trailing
     * element is paired with an empty string, so [u1, p1, "", p2, u3] adds (u1, p1) and (u3, "").
     */
    private void addAdsFromArray(Ads ads, AdType type, JSONArray arr) {
        if (arr == null) return;

        int len = arr.length();
        for (int i = 0; i < len; i += 2) {
            if (!arr.optString(i, "").equals(""))
                ads.add(type, new AdObject(arr.optString(i, ""), arr.optString(i + 1, ""), type));
        }
    }

    private void onConfigLoaded(Context context, ConfigCallback callback, String response) {
        parseConfig(response, context, callback);
    }

    private void fetchConfig(Context context, ConfigCallback callback) {
        // Without a key no URL can be built, so the callback gets error 401 and no request is
        // queued.
        if (TextUtils.isEmpty(apiKey)) {
            if (null != callback)
                callback.onConfigResult(null, new SAException("Api key is missing.", 401));
            return;
        }

        fetchStartTime = System.currentTimeMillis();
        String url = String.format(configUrlFormat, SlikeUtils.getBaseUrl(), "beta", apiKey);

        // Any Volley error, including a timeout, is reported as code 402 with no config.
        Request req = NetworkManager.getInstance().createStringRequest(Request.Method.GET, url, (response) -> onConfigLoaded(context, callback, response), error -> {
            if (null != callback)
                callback.onConfigResult(null, new SAException("Config not loaded.", 402));
        });

        NetworkManager.getInstance().addToRequestQueue(req);

        // 20000 ms initial timeout, at most one retry, backoff multiplier 1.0.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(20000, 1, 1.0f);
        req.setRetryPolicy(retryPolicy);
    }

    private void parseConfig(String response, Context context, ConfigCallback callback) {
        // Starts from the config that DebugFlags already holds, when there is one, so keys missing
        // from the response keep their current values instead of resetting to defaults.
        Config config = DebugFlags.getInstance().getConfig();

        if (null == config)
            config = new Config();

        if (TextUtils.isEmpty(config.apikey))
            config.apikey = apiKey;

        try {
            // An empty body is reported with code 208, the same code as malformed JSON.
            if (response == null || response.isEmpty()) {

                if (null != callback)
                    callback.onConfigResult(null, new SAException("Config not parsable.", 208));
                return;
            }

            JSONObject o = new JSONObject(response);
            JSONObject settings = o.optJSONObject("settings");

            if (settings != null) {
                // Overwritten on every parse that has settings, falling back to the current API
                // URL, and pushed to SlikeUtils so later calls use it.
                config.analyticsUrl = settings.optString("analyticsUrl", SlikeUtils.getApiUrl());
                SlikeUtils.setApiUrl(config.analyticsUrl);

                if (settings.has("channel"))
                    config.channel = settings.optString("channel", "");
                if (settings.has("product"))
                    config.product = settings.optString("product", "");
                if (settings.has("platform"))
                    config.platform = settings.optString("platform", "");
                if (settings.has("business"))
                    config.business = settings.optString("business", "");
                if (settings.has("retry"))
                    config.retry = settings.optInt("retry", 30000);
                // A value that does not start with http, such as a protocol-relative //host/path,
                // gets https: in front before it becomes the base URL; an empty value leaves the
                // base unchanged.
                if (settings.has("apibase")) {
                    String base = settings.optString("apibase", "");
                    if (!TextUtils.isEmpty(base)) {
                        if (base.startsWith("http"))
                            SlikeUtils.setBaseUrl(base);
                        else
                            SlikeUtils.setBaseUrl("https:" + base);
                    }
                }

                // Recomputed on every parse; a missing packageName reads as an empty string, which
                // turns blocking on.
                config.packageBlocking = !isAllowedPackage(settings.optString("packageName", ""));

                if (settings.has("interval"))
                    config.interval = settings.optInt("interval", 10000);
                if (settings.has("gifInterval"))
                    config.gifInterval = settings.optInt("gifInterval", SlikeUtils.defaultGifInterval);

                // A server GA id is taken only when none is held yet, and it is tagged as type 1,
                // the kind that a type-2 id set through the public setter always outranks.
                if (settings.has("gaId") && config.getGaID().isEmpty())
                    config.setGaID(settings.optString("gaId", config.getGaID()), (byte) 1);

                if (TextUtils.isEmpty(config.channel))
                    config.channel = settings.optString("channel", "");
                if (TextUtils.isEmpty(config.business))
                    config.business = settings.optString("business", "");

                if (settings.has("vendor"))
                    config.vendor = settings.optString("vendor");

                // adPlayed keeps its current value when absent, whereas adtimeout and maxadreq
                // below fall back to 6000 and 100 on every parse that has settings.
                config.adPlayed = settings.optInt("adPlayed", config.adPlayed);
                if (TextUtils.isEmpty(config.meta))
                    config.meta = settings.optString("meta", "");

                config.adTimeout = settings.optInt("adtimeout", 6000);
                config.maxAdRequests = settings.optInt("maxadreq", 100);

                try {
                    // Only the first four entries are used, and missing ones read as 0, so [5, 2]
                    // gives {5, 2, 0, 0}. Any exception here is dropped so the rest of the config
                    // still loads.
                    if (settings.has("hintervals")) {
                        JSONArray intervArray = settings.optJSONArray("hintervals");
                        if (intervArray != null && intervArray.length() > 0) {
                            int len = intervArray.length();
                            int[] intervArr = new int[4];

                            for (int i = 0; i < len; i++) {
                                intervArr[0] = intervArray.optInt(0);
                                intervArr[1] = intervArray.optInt(1);
                                intervArr[2] = intervArray.optInt(2);
                                intervArr[3] = intervArray.optInt(3);
                            }

                            config.sethIntervArray(intervArr);
                        }
                    }
                } catch (Exception e) {
                    //no op
                }
            }

            // Each media entry is read as an object with a url: a protocol-relative url gets
            // https: in front, and an empty one is skipped, leaving any earlier mapping for that
            // key in place.
            JSONObject mediaSetting = o.optJSONObject("media");
            if (mediaSetting != null) {
                Iterator<String> keys = mediaSetting.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String platformUrl = ((JSONObject) mediaSetting.get(key)).optString("url", "");
                    if (!platformUrl.isEmpty() && !platformUrl.startsWith("http"))
                        platformUrl = "https:" + platformUrl;

                    if (!platformUrl.isEmpty())
                        config.mediaMap.put(key, platformUrl);
                }
            }

            JSONObject adSettings = o.optJSONObject("ads");
            if (adSettings != null) {
                Iterator<String> keys = adSettings.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each key builds a fresh Ads set that replaces any earlier set under the same
                    // key; a pre, mid or post value that is not an array throws JSONException and
                    // fails the whole parse with 208.
                    JSONObject ads = (JSONObject) adSettings.get(key);
                    Ads allAdsRules = new Ads(key);

                    if (ads.has("pre"))
                        addAdsFromArray(allAdsRules, AdType.PRE, ads.getJSONArray("pre"));
                    if (ads.has("post"))
                        addAdsFromArray(allAdsRules, AdType.POST, ads.getJSONArray("post"));
                    if (ads.has("mid"))
                        addAdsFromArray(allAdsRules, AdType.MID, ads.getJSONArray("mid"));

                    config.adsMap.put(key, allAdsRules);
                }
            }

            // Stamped only after every section has been parsed, so a parse that fails never
            // updates these times.
            config.lastUpdated = System.currentTimeMillis();
            this.loadDuration = System.currentTimeMillis() - fetchStartTime;

            if (TextUtils.isEmpty(config.apikey))
                config.apikey = apiKey;

            // Cached under a file name made of the API key plus .ser, for example abc.ser, before
            // the callback is told of the result.
            SlikeUtils.saveCachedObjectAsync(context, apiKey + ".ser", config);

            if (null != callback)
                callback.onConfigResult(config, null);
        } catch (JSONException ignored) {
            if (null != callback)
                callback.onConfigResult(null, new SAException("Config not parsable.", 208));

        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> future = ResolvableFuture.create();

        // The key comes from the work request's input data and may be null, in which case
        // fetchConfig reports error 401.
        apiKey = getInputData().getString("apikey");

        // The same key is not fetched again within an hour
        if (null != lastApiKey && lastApiKey.equalsIgnoreCase(apiKey)) {
            // 3600000 ms is one hour; within that window a repeat of the same key, in any letter
            // case, succeeds without a network call.
            if (System.currentTimeMillis() - lastFetchTime < 3600000L) {
                future.set(Result.success());
                return future;
            }
        }

        // Recorded before the request is sent, so the hour window starts even if this fetch later
        // fails.
        lastFetchTime = System.currentTimeMillis();
        lastApiKey = apiKey;

        // A successful parse installs the new config for the whole player through DebugFlags; any
        // error, or a missing config, gives Result.failure.
        fetchConfig(getApplicationContext(), (config, error) -> {
            if (error == null && config != null) {
                DebugFlags.getInstance().setConfig(config);
                future.set(Result.success());
            } else
                future.set(Result.failure());
        });

        return future;
    }
}
