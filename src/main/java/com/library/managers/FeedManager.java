/*
 * Runs GET and POST requests described by FeedParams through one shared instance and hands a
 * FeedResponse to each request's OnDataProcessed callback. GET results go into a static in-memory
 * map keyed by URL, stamped with the fetch time, and can also be written to a FeedDBHelper
 * database. Later GETs are answered from memory or the database until the per-request or default
 * freshness window passes. The database keeps a most-recently-used URL list and deletes the oldest
 * feed once the cap is reached. Network work is queued on TaskManager, and removeCallBacks can
 * drop a task's pending results.
 */
package com.library.managers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.db.helper.FeedDBHelper;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.helpers.TaskURLMap;
import com.library.parsers.JSONParser;
import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class FeedManager {
    private static FeedManager mInstance;
    /**
     * Starts true, so the mandatory-parameter checks throw until checkSetCache replaces it with
     * the app's debuggable flag or setDebugingEnable overrides it.
     */
    private Boolean mEnableDebugging = true;
    private String mDebugTag = FeedManager.class.getSimpleName();
    private FeedDBHelper mFeedDBHelper;

    private HttpManager mHttpManager = new HttpManager();
    /**
     * One entry per live task id, each holding the URLs requested under it; a job whose task id is
     * absent here when it completes gets no callback.
     */
    private ArrayList<TaskURLMap> arrListTaskUrlMap = new ArrayList<>();
    /**
     * Stored feed URLs, most recently used first; null until maintainUrlCapCount first loads it
     * from the database, and reset to null by clearFeedManager and truncateFeedManager.
     */
    private ArrayList<String> urlListForMaximumCapping;
    /**
     * Default freshness window used when a GET passes cacheTimeInMins of zero or less: 4 * 60 =
     * 240 minutes.
     */
    private int FEED_CACHED_TIME_THRESHOLD_MINS = 4 * 60; // 4 hour
    private int MAX_URL_CACHE_COUNT = 150;
    private boolean IS_MAX_URL_CACHE_REQUIRED = true;

    private AppErrorListner mErrorListner;
    private FeedManager() {

    }

    /**
     * Static, so it outlives a replaced instance. Values are a BusinessObject when the request
     * named a model class and the raw response String otherwise, and readers cast by the same
     * rule.
     */
    private static HashMap<String, Object> hmpCache = new HashMap<>(); //service url and its object
    /**
     * Fetch time per URL as epoch milliseconds in string form; a URL with no entry is never
     * treated as expired.
     */
    private static HashMap<String, String> hmpUrlTimeStamp = new HashMap<>();

    /**
     * Task id -1 means the request is not tied to a task, so nothing is recorded and its
     * completion is always delivered. Repeated requests under the same id append to one entry, and
     * its URL list may hold duplicates.
     */
    private void addTaskUrlMapping(int taskId, String url) {

        if (taskId != -1) {
            boolean flag = false;
            for (TaskURLMap taskURLMap : arrListTaskUrlMap) {
                if (taskURLMap.getTaskId() == taskId) {
                    taskURLMap.getArrLstUrl().add(url);
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                TaskURLMap taskURLMap = new TaskURLMap();
                taskURLMap.setTaskId(taskId);
                taskURLMap.getArrLstUrl().add(url);
                arrListTaskUrlMap.add(taskURLMap);
            }
        }
    }

    /**
     * Throws only while debugging is enabled; otherwise a missing URL or callback passes silently
     * and the caller carries on with it.
     */
    private void checkForMendatoryParams(FeedParams.FeedParam feedParam) {
        String url = feedParam.url;
        FeedManager.OnDataProcessed onDataProcessed = feedParam.onDataProcessed;
        if (url == null || url.length() == 0) {
            if (mEnableDebugging) {
                throw new NullPointerException("URL is null or url length is 0.");
            }
            return;
        }
        if (onDataProcessed == null) {
            if (mEnableDebugging) {
                throw new NullPointerException("Callbackhandler can't be null.");
            }
        }
    }

    /**
     * Creates the instance lazily without synchronization. clearFeedManager and
     * truncateFeedManager null it, so the next call builds a fresh instance that has no DB helper
     * until initDBHelper runs again.
     */
    public static FeedManager getInstance() {
        if (mInstance == null) {
            mInstance = new FeedManager();
        }
        return mInstance;
    }

    /**
     * Example: cacheTimeInMins 0 falls back to 240 minutes, which is 14400 seconds. A timestamp
     * stored five hours ago gives 18000 seconds, which exceeds that, so the entry is expired. A
     * difference exactly equal to the threshold still counts as fresh.
     */
    private Boolean hasCachingTimeExpired(FeedParams.GetReqFeedParam getFeedParam) {
        Boolean status = false;
        String url = getFeedParam.url;
        int cachedTimeThresholdMins = getFeedParam.cacheTimeInMins;
        cachedTimeThresholdMins = cachedTimeThresholdMins > 0 ? cachedTimeThresholdMins : FEED_CACHED_TIME_THRESHOLD_MINS;
        if (hmpUrlTimeStamp.containsKey(url)) {
            long cachedTimeStamp = Long.parseLong(hmpUrlTimeStamp.get(url));
            long difference = new Date().getTime() - cachedTimeStamp;
            int timeDiffInSeconds = (int) (difference / 1000);
            if (timeDiffInSeconds > (cachedTimeThresholdMins * 60)) {
                status = true;
                if (mEnableDebugging) {
                    Log.i(mDebugTag, url + "CACHE:Expired");
                }
            }
        }
        return status;
    }

    /**
     * Returns true only for a real task id that is not in arrListTaskUrlMap, such as one dropped
     * by removeCallBacks, which tells the completion handler to discard the result.
     */
    private Boolean hasCallbackRemoved(int taskId) {
        boolean flag = false;
        if (taskId == -1) {
            return false;
        }
        if (taskId != -1) {
            for (TaskURLMap taskURLMap : arrListTaskUrlMap) {
                if (taskURLMap.getTaskId() == taskId) {
                    flag = true;
                    break;
                }
            }
        }
        return flag ? false : true;
    }

    /**
     * getFeed is handed both static maps. On a hit the value is read back from hmpCache under url,
     * cast to BusinessObject when isSerialized, and the URL moves to the front of the capping
     * list.
     */
    private Boolean hasDataFoundInDB(String url, FeedResponse feedResponse, Boolean isSerialized) {
        Boolean hasDataFound = false;
        if (mFeedDBHelper.getFeed(url, hmpCache, hmpUrlTimeStamp, isSerialized)) {
            hasDataFound = true;
            feedResponse.setSucessStatus(true);
            feedResponse.setDataFromCache(true);

            if (isSerialized) {
                BusinessObject businessObject = (BusinessObject) hmpCache.get(url);
                feedResponse.setBusinessObj(businessObject);
            } else {
                String receivedResponse = hmpCache.get(url).toString();
                feedResponse.setResonseString(receivedResponse);
            }
            maintainUrlCapCount(url);
        }
        return hasDataFound;
    }

    /**
     * Fills feedResponse as a cache hit from memory only. Freshness is not checked here, so
     * callers pair it with hasCachingTimeExpired when they need that.
     */
    private Boolean hasDataFoundInLocalCache(String url, FeedResponse feedResponse, Boolean isBusinessObject) {
        Boolean hasDataFound = false;
        if (hmpCache.containsKey(url)) {
            hasDataFound = true;
            feedResponse.setSucessStatus(true);
            feedResponse.setDataFromCache(true);
            if (isBusinessObject) {
                BusinessObject businessObject = (BusinessObject) hmpCache.get(url);
                feedResponse.setBusinessObj(businessObject);
            } else {
                String receivedResponse = hmpCache.get(url).toString();
                feedResponse.setResonseString(receivedResponse);
            }
        }
        return hasDataFound;
    }

    /**
     * Null content is skipped entirely, leaving both the database and the capping list unchanged.
     * The cap is applied before the insert, so any eviction happens ahead of the new row.
     */
    private void insertInFeedDB(String url, String s, Boolean isSerialize) {
        Objects.requireNonNull(mFeedDBHelper,
                "Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
        if (s != null) {
            maintainUrlCapCount(url);
            mFeedDBHelper.insertFeed(url, s, isSerialize);
        }
    }

    /**
     * Moves url to the front of the most-recently-used list, or prepends it if new. When the list
     * is already at MAX_URL_CACHE_COUNT, the last URL is evicted and its feed row deleted. Example
     * with a cap of 150: a list of 150 plus an unseen URL drops index 149 from both list and
     * database, then puts the new URL at index 0, keeping 150. The eviction test checks for an
     * exact size, so it relies on setDbUrlToMaxLimit having trimmed the loaded list first.
     */
    private void maintainUrlCapCount(String url) {
        if(!IS_MAX_URL_CACHE_REQUIRED){
            return ;
        }
        if (urlListForMaximumCapping == null) {
            urlListForMaximumCapping = mFeedDBHelper.getArrayListofStoredUrl();
            setDbUrlToMaxLimit();
        }
        int urlListCount = urlListForMaximumCapping.size();
        if (urlListCount > 0) {
            int index = -1;
            for (int count = 0; count < urlListForMaximumCapping.size(); count++) {
                if (urlListForMaximumCapping.get(count).equals(url)) {
                    index = count;
                    break;
                }
            }
            if (index != -1) {
                urlListForMaximumCapping.remove(index);
                urlListForMaximumCapping.add(0, url);
            } else {
                if (urlListCount == MAX_URL_CACHE_COUNT) {
                    String deletedUrl = urlListForMaximumCapping.get(urlListCount - 1);
                    urlListForMaximumCapping.remove(urlListCount - 1);
                    mFeedDBHelper.deleteFeed(deletedUrl);
                    urlListForMaximumCapping.add(0, url);
                } else {
                    urlListForMaximumCapping.add(0, url);
                }
            }
        } else {
            urlListForMaximumCapping.add(0, url);
        }
    }

    /**
     * Example: 160 stored URLs with a cap of 150 deletes the feeds at positions 150 to 159, then
     * clears that tail of the list, leaving 150 entries.
     */
    private void setDbUrlToMaxLimit() {
        if(!IS_MAX_URL_CACHE_REQUIRED){
            return ;

        }
        if (urlListForMaximumCapping.size() > MAX_URL_CACHE_COUNT) {
            for (int count = MAX_URL_CACHE_COUNT; count < urlListForMaximumCapping.size(); count++) {
                String deletedUrl = urlListForMaximumCapping.get(count);
                mFeedDBHelper.deleteFeed(deletedUrl);
            }
            urlListForMaximumCapping.subList(MAX_URL_CACHE_COUNT, urlListForMaximumCapping.size()).clear();
        }
    }

    /**
     * The cap settings are overwritten on every call. The debug flag and DB helper are set only
     * while the in-memory cache is empty, so a later call made after data is cached changes only
     * the caps.
     */
    public void checkSetCache(Context context, int maxUrlCacheCount, boolean isMaxUrlCacheRequired) {
        MAX_URL_CACHE_COUNT = maxUrlCacheCount;
        IS_MAX_URL_CACHE_REQUIRED = isMaxUrlCacheRequired;
        if (hmpCache.size() == 0) {
            mEnableDebugging = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            initDBHelper(context);
        }
    }

    /**
     * Unlike truncateFeedManager, this also wipes the database through clearData, so mFeedDBHelper
     * must already be initialized. The static maps are cleared here because nulling mInstance
     * alone would leave them shared with the next instance.
     */
    public void clearFeedManager() {
        mInstance = null;
        urlListForMaximumCapping = null;
        arrListTaskUrlMap.clear();
        hmpCache.clear();
        hmpUrlTimeStamp.clear();
        mFeedDBHelper.clearData();
    }

    /**
     * A non-refresh request whose memory entry is still fresh is answered synchronously and queues
     * nothing. Otherwise the task id is registered and a job is queued. The job's background part
     * fills the shared feedResponse from the database or network, and its completion part delivers
     * it.
     */
    protected void executeGetRequest(final FeedParams.GetReqFeedParam getFeedParam) {
        checkForMendatoryParams(getFeedParam);
        final String url = getFeedParam.url;
        final FeedResponse feedResponse = new FeedResponse();
        if (!getFeedParam.isToBeRefresh) {
            if (!hasCachingTimeExpired(getFeedParam) && hasDataFoundInLocalCache(url, feedResponse, getFeedParam.modelClassName != null)) {
                if (mEnableDebugging) {
                    Log.i(mDebugTag, url + " CACHE : Refresh false,caching time not expired,from cache.");
                }
                // The callback runs before the capping list is touched, so the caller gets its
                // data before any capping work.
                getFeedParam.onDataProcessed.onDataProcessed(feedResponse);
                maintainUrlCapCount(url);
                return;
            }
        }
        final int activityTaskId = getFeedParam.activityTaskId;
        addTaskUrlMapping(activityTaskId, url);
        TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
            @Override
            public void onBackGroundTaskCompleted() {
                // Results for a removed task are dropped without calling the error listener or the
                // callback.
                if (hasCallbackRemoved(activityTaskId)) {
                    return;
                }
                // Fallback: when the fetch failed and the caller allowed cached data, any
                // in-memory copy, however stale, replaces the failed response and is reported as
                // success.
                if (!feedResponse.hasSucceeded() && !getFeedParam.isToBeRefresh && hasDataFoundInLocalCache(url, feedResponse, getFeedParam.modelClassName != null)) {
                    if (mEnableDebugging) {
                        Log.i(mDebugTag, url + " Refresh false,caching time expired,server failed,from cache.");
                    }
                    getFeedParam.onDataProcessed.onDataProcessed(feedResponse);
                    maintainUrlCapCount(url);
                } else {
                    if (!feedResponse.hasSucceeded()) {
                        if (mErrorListner != null) {
                            mErrorListner.onErrorListner(feedResponse);
                        }
                        if (mEnableDebugging) {
                            Log.i(mDebugTag, url + " FAILURE.");
                        }
                    }
                    getFeedParam.onDataProcessed.onDataProcessed(feedResponse);
                }
            }

            @Override
            public void doBackGroundTask() {
                HttpHelper.clearCookies(getFeedParam.isToClearCookies);
                // The database lookup runs before the expiry test, so that test sees any timestamp
                // getFeed placed in hmpUrlTimeStamp. A stale hit leaves the response already
                // filled and falls through to the network call with that same response object.
                if (!getFeedParam.isToBeRefresh && hasDataFoundInDB(url, feedResponse, getFeedParam.modelClassName != null) && !hasCachingTimeExpired(getFeedParam)) {
                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + " From DB");
                } else {
                    mHttpManager.executeGetRequest(url, getFeedParam.httpHeaderParams, feedResponse);
                    // Reset because a stale database hit may already have set this flag on the
                    // same response.
                    feedResponse.setDataFromCache(false);
                    if (feedResponse.hasSucceeded()) {
                        if (mEnableDebugging) {
                            Log.i(mDebugTag, url + " From Server");
                        }
                        if (getFeedParam.modelClassName != null) {
                            // A null result means the body could not be turned into the model
                            // class, and -1201 marks that failure on the response.
                            BusinessObject businessObject = JSONParser.getBusinessObject(feedResponse.getResonseString(), getFeedParam.modelClassName);
                            if (businessObject == null) {
                                if (mEnableDebugging) {
                                    Log.e(mDebugTag, url + " PARSING :  failed for Url : ");
                                }
                                feedResponse.setSucessStatus(false);
                                feedResponse.setStatusCode(-1201);
                            } else {
                                // The timestamp and memory entry are written only after a
                                // successful parse, so a failed parse keeps any older cached copy
                                // for the fallback path.
                                hmpUrlTimeStamp.put(url, String.valueOf(new Date().getTime()));
                                String serializedResponse = Serializer.serialize(businessObject);
                                if (getFeedParam.isToBeCached) {
                                    Objects.requireNonNull(mFeedDBHelper,
                                            "Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
                                    if (serializedResponse != null) {
                                        insertInFeedDB(url, Serializer.serialize(businessObject), false);
                                    }
                                }
                                feedResponse.setBusinessObj(businessObject);
                                hmpCache.put(url, businessObject);
                            }
                        } else {
                            // Without a model class the raw body is cached. An empty body is
                            // treated as a failure and gets the same -1201 code.
                            String responseString = feedResponse.getResonseString();
                            if (!TextUtils.isEmpty(responseString)) {
                                hmpUrlTimeStamp.put(url, String.valueOf(new Date().getTime()));
                                if (getFeedParam.isToBeCached) {
                                    Objects.requireNonNull(mFeedDBHelper,
                                            "Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
                                    insertInFeedDB(url, responseString, false);
                                }
                                hmpCache.put(url, responseString);
                            } else {
                                if (mEnableDebugging) {
                                    Log.e(mDebugTag, url + " MODEL NAME Not Passed: failed for Url : ");
                                }
                                feedResponse.setSucessStatus(false);
                                feedResponse.setStatusCode(-1201);
                                insertInFeedDB(url, feedResponse.getResonseString(), false);
                            }
                        }
                    }
                }
            }
        });
    }

    protected void executePutRequest(final FeedParams.PutReqFeedParam putFeedParam) {

    }

    /**
     * POST results are never cached. Each call registers its task id and queues a network job, and
     * the completion part reports failures to the error listener before handing the response to
     * the callback.
     */
    protected void executePostRequest(final FeedParams.PostReqFeedParam postFeedParam) {
        checkForMendatoryParams(postFeedParam);
        final String url = postFeedParam.url;
        final FeedResponse feedResponse = new FeedResponse();
        final int activityTaskId = postFeedParam.activityTaskId;
        addTaskUrlMapping(activityTaskId, url);
        TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
            @Override
            public void onBackGroundTaskCompleted() {
                if (hasCallbackRemoved(activityTaskId)) {
                    return;
                }
                if(feedResponse.hasSucceeded()){
                    if (mEnableDebugging) {
                        Log.i(mDebugTag, url + " SERVER: success.");
                    }
                } else {
                    if (mErrorListner != null) {
                        mErrorListner.onErrorListner(feedResponse);
                    }
                    if (mEnableDebugging) {
                        Log.i(mDebugTag, url + " FAILURE.");
                    }
                }
                postFeedParam.onDataProcessed.onDataProcessed(feedResponse);
            }

            @Override
            public void doBackGroundTask() {
                if (mEnableDebugging) {
                    Log.i(mDebugTag, url + " SERVER call");
                }
                HttpHelper.clearCookies(postFeedParam.isToClearCookies);
                mHttpManager.executePostRequest(url, feedResponse, postFeedParam.httpBodyParams);
                if (feedResponse.hasSucceeded()) {
                    if (postFeedParam.modelClassName != null) {
                        BusinessObject businessObject = JSONParser.getBusinessObject(feedResponse.getResonseString(), postFeedParam.modelClassName);
                        if (businessObject == null) {
                            if (mEnableDebugging) {
                                Log.e(mDebugTag, url + " PARSING :  failed for Url : ");
                            }
                            feedResponse.setSucessStatus(false);
                            feedResponse.setStatusCode(-1201);
                        } else {
                            feedResponse.setBusinessObj(businessObject);
                        }
                    } else {
                        String responseString = feedResponse.getResonseString();
                        if (TextUtils.isEmpty(responseString)) {
                            if (mEnableDebugging) {
                                Log.e(mDebugTag, url + " MODEL NAME Not Passed: failed for Url : ");
                            }
                            feedResponse.setSucessStatus(false);
                            feedResponse.setStatusCode(-1201);
                        }
                    }
                }
            }
        });
    }

    /**
     * Dispatches on the concrete parameter type; any other FeedParam subtype is ignored and no
     * callback is made.
     */
    public void executeRequest(FeedParams.FeedParam feedParam) {
        if (feedParam instanceof FeedParams.GetReqFeedParam) {
            FeedParams.GetReqFeedParam getFeedParam = (FeedParams.GetReqFeedParam) feedParam;
            executeGetRequest(getFeedParam);
        } else if (feedParam instanceof FeedParams.PostReqFeedParam) {
            FeedParams.PostReqFeedParam postFeedParam = (FeedParams.PostReqFeedParam) feedParam;
            executePostRequest(postFeedParam);
        } else if (feedParam instanceof FeedParams.PutReqFeedParam) {
            FeedParams.PutReqFeedParam putFeedParam = (FeedParams.PutReqFeedParam) feedParam;
            executePutRequest(putFeedParam);
        }
    }

    /**
     * Returns the raw stored value, a BusinessObject or String depending on how the URL was last
     * fetched, or null when the URL is absent.
     */
    public Object getDataObjectFromLocalCache(String url) {
        return hmpCache.get(url);
    }

    /**
     * Only the first call creates the helper, and it uses the application context.
     */
    public void initDBHelper(Context context) {
        if (mFeedDBHelper == null) {
            mFeedDBHelper = new FeedDBHelper(context.getApplicationContext());
        }
    }

    /**
     * Removes the last entry with a matching id; after that, every pending job under that id
     * completes without a callback.
     */
    public void removeCallBacks(int taskID) {
        int index = -1;
        for (TaskURLMap taskURLMap : arrListTaskUrlMap) {
            if (taskURLMap.getTaskId() == taskID) {
                index = arrListTaskUrlMap.indexOf(taskURLMap);
            }
        }
        if (index != -1) {
            arrListTaskUrlMap.remove(index);
        }
    }

    public void setDebugingEnable(Boolean flag, String tag) {
        mEnableDebugging = flag;
        mDebugTag = tag;
    }

    /**
     * Resets the in-memory state and the singleton but leaves the database rows in place.
     */
    public void truncateFeedManager() {
        mInstance = null;
        urlListForMaximumCapping = null;
        arrListTaskUrlMap.clear();
        hmpCache.clear();
        hmpUrlTimeStamp.clear();
    }

    public interface OnDataProcessed {
        void onDataProcessed(Response response);
    }

    public interface AppErrorListner {
        void onErrorListner(FeedResponse response);
    }

    /**
     * Sets the error listener on every call, while the helper itself is still created only once.
     */
    public void initDBHelper(Context context, AppErrorListner errorListner) {
        mErrorListner = errorListner;
        initDBHelper(context);
    }

    /**
     * Sets the default freshness window used when a GET passes cacheTimeInMins of zero or less,
     * then applies the cap settings.
     */
    public void checkSetCache(Context context, final int feedCachedTimeThresholdMins, int maxUrlCacheCount, boolean isMaxUrlCacheRequired) {
        this.FEED_CACHED_TIME_THRESHOLD_MINS = feedCachedTimeThresholdMins;
        checkSetCache(context, maxUrlCacheCount, isMaxUrlCacheRequired);
    }

}
