/*
 * Coordinates video ads for the player. It fetches one ad unit at a time from a queue, either in
 * advance with no container (prefetch) or on demand when showAd receives a container, and plays it
 * through an IMA or FAN view. EventHub events drive the flow: update() tracks activity lifecycle,
 * media position and ad progress, while updateEvents() fills a shared AdInfo, re-dispatches the
 * event and moves on to the next step. Shared flags (isAdInProgress, isAdLoaded) and adContainer
 * decide whether a response is played at once or kept for later. A delayed Handler task schedules
 * the next prefetch once an ad finishes.
 */
package in.slike.player.ads.admanager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import in.slike.player.ads.fan.FANAdView;
import in.slike.player.ads.ima.IMAAdView;
import in.slike.player.ads.ima.ISlikeAds;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.enums.SlikeAdPriority;
import in.slike.player.core.enums.SlikeAdProvider;
import in.slike.player.core.enums.SlikeAdsPosition;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.AdUnit;
import in.slike.player.core.playermdo.AdInfo;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.SlikeAdsQueue;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class SlikeAdsManager implements Observer {

    /**
     * Singleton created lazily by getInstance and set back to null by destroyAdManager.
     */
    private static SlikeAdsManager instance;
    /**
     * Current provider view; created in prefetchAd and destroyed by resetAdsValue unless a loaded
     * ad is being kept.
     */
    private ISlikeAds iSlikeAds = null;
    /**
     * Index into the active queue's arrAdsUnit; it moves forward after a prefetch error so the
     * next unit is tried, and goes back to 0 on reset or on a fresh on-demand fetch.
     */
    private int adUnitPos = 0;
    /**
     * A null value means prefetch mode, where a response is stored; a non-null value means the ad
     * must play in this view now.
     */
    private ViewGroup adContainer = null;
    private long nMediaPosition = 0;
    /**
     * Time the prefetched response arrived, with 0 meaning none; showAd compares its age against
     * slikeConfig.prefechExpire.
     */
    private long prefechLoadTime = 0;
    /**
     * Copied into adStatusInfo.completed on each AD event.
     */
    private boolean isFallbackAdCall = false;

    /**
     * currentAdPos is the second passed to showAd (0 pre-roll, -1 post-roll, above 0 mid-roll);
     * position and duration hold the latest ad progress values.
     */
    private int currentAdPos, position = 0;
    private int duration = 0;

    /**
     * A single AdInfo reused for every event; updateEvents changes it in place and puts the same
     * object into the event params.
     */
    private AdInfo adStatusInfo = new AdInfo();
    /**
     * Filled only once, from streamingInfo.lDuration, while it is still 0.
     */
    private long mediaDuration = 0;
    private boolean isAdLoaded, isAdInProgress, isPreFetchAD; //Use for prefetching
    private SlikeConfig slikeConfig; // Holds the config for getting current Ad status
    /**
     * Reset to 0 in removeCallBacks, so the minimum-play event can fire again for the next ad.
     */
    private int nAdMarkAdPlayed = 0; //To calculate minimum ad play 0 = ad not reached,1 = reached
    /**
     * Queue most recently passed to prefetchAd; updateEvents reads units from it for every event
     * except SL_READY.
     */
    private SlikeAdsQueue adUnitUsed;

    /**
     * Handler and task of the pending delayed prefetch; both are set back to null when it is
     * cancelled.
     */
    private Handler prefetchHandler = null;
    private Runnable runnable = null;

    /**
     * Fires one SL_Q0 AD event per ad, once progress reaches slikeConfig.adPlayed. With adPlayed
     * 5, progress 4 does nothing, progress 5 fires and bumps the marker to 1, and later progress
     * is ignored until removeCallBacks resets it. A value of 0 disables this check. It reads
     * slikeConfig directly, so showAd must have stored a config first.
     */
    private void checkMinimumAdPlayed(PlayerEvent event) {
        int position = 0;
        if (event != null && event.getParams() != null && event.getParams().containsKey
                ("current_pos")) {
            // The cast needs the param to be an Integer.
            position = (int) event.getParams().get("current_pos");
        }
        int minAdMark = slikeConfig.adPlayed;
        if (minAdMark != 0 && position >= minAdMark && nAdMarkAdPlayed == 0) {
            nAdMarkAdPlayed++;
            updateEvents(new PlayerEvent(SlikeEventType.AD, SlikePlayerState.SL_Q0, event.getParams(), ""));
        }
    }

    /**
     * Registers the instance with EventHub on every call, not only when it is first created.
     */
    public static SlikeAdsManager getInstance() {
        if (instance == null) instance = new SlikeAdsManager();
        EventHub.addObserver(instance);
        return instance;
    }

    /**
     * Picks the unit at adUnitPos and builds a view for its provider; only IMA and FAN are
     * handled. With no container, isAdInProgress is set as a lock that releaseFetchLock or the
     * response and error handling later clears. The prefetch and fallback flags are stored so
     * updateEvents can report them.
     */
    private synchronized void prefetchAd(SlikeAdsQueue adsQueue, boolean isPreFetchAD, boolean isFallbackAdCall) {
        if (adContainer == null) isAdInProgress = true;//This will act as a lock
        position = 0;
        duration = 0;
        this.isPreFetchAD = isPreFetchAD;
        this.isFallbackAdCall = isFallbackAdCall;

        // A fetch needs network, a non-empty queue and adUnitPos inside it; otherwise the lock is
        // released.
        if (SlikeUtils.isNetworkConnected(PlayerConfig.getInstance2().getAppContext()) && adsQueue != null && adsQueue.arrAdsUnit != null && adsQueue.arrAdsUnit.size() != 0 && adUnitPos < adsQueue.arrAdsUnit
                .size()) {
            AdUnit adUnit = adsQueue.arrAdsUnit.get(adUnitPos);
            adUnitUsed = adsQueue;
            if (adUnit.slikeAdProvider.equals(SlikeAdProvider.IMA)) {
                // The provider SDK is optional, so its presence is checked by class name before
                // the view is built.
                if (SlikeUtils.isClassAvailable("com.google.ads.interactivemedia.v3.api.AdsManager")) {
                    iSlikeAds = new IMAAdView(PlayerConfig.getInstance2().getAppContext());
                    adStatusInfo.errorCode = 1;
                } else {
                    Log.d("slike-player", "Please add dependency of IMA");
                }

            } else if (adUnit.slikeAdProvider.equals(SlikeAdProvider.FAN)) {
                if (SlikeUtils.isClassAvailable("com.facebook.ads.InstreamVideoAdView")) {
                    iSlikeAds = new FANAdView(PlayerConfig.getInstance2().getAppContext());
                    adStatusInfo.errorCode = 3;
                } else {
                    Log.d("slike-player", "Please add dependency of FAN");
                }
            }

            // Set to 1 before fetching; a prefetched response in updateEvents sets it back to 0.
            PlayerConfig.getInstance2().setMaxQueue(1);

            if (iSlikeAds != null) {
                // updateEvents continues from here when it receives the SL_ADRESPONSE or SL_ERROR
                // state for this fetch.
                iSlikeAds.fetchAd(adUnit);
            } else {
                releaseFetchLock();
            }

        } else {
            if (DebugFlags.debugMode) Log.d("slike-ads", "Something went wrong : Not able to fetch Ad ");
            releaseFetchLock();
        }
    }

    /**
     * Clears the lock; when a container is waiting, it also resumes content so playback does not
     * stall on an ad that will never come.
     */
    private void releaseFetchLock() {
        isAdInProgress = false;
        if (adContainer != null)
            EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
    }

    /**
     * Cancels any pending delayed prefetch and re-arms the minimum-play marker for the next ad.
     */
    private void removeCallBacks() {
        if (prefetchHandler != null && runnable != null) {
            if (DebugFlags.debugMode) Log.d("slike-ads",
                    " Prefetch requested (After some time) cancelled : " + adUnitPos);
            prefetchHandler.removeCallbacks(runnable);
            prefetchHandler = null;
            runnable = null;
        }
        nAdMarkAdPlayed = 0;
    }

    /**
     * A loaded ad is kept for later use; anything else is destroyed. Clearing adContainer makes
     * later responses count as prefetches.
     */
    private void resetAdsValue(String builder) {
        if (!isAdLoaded) {
            if (iSlikeAds != null) iSlikeAds.destroyAd();
            iSlikeAds = null;
        }
        adUnitPos = 0;
        if (DebugFlags.debugMode) Log.d("slike-ads", "resetAdsValue : " + builder);
        adContainer = null;
        isAdInProgress = false;
    }

    //Use to start prefetching
    private synchronized void startPrefetchWithDelay(SlikeAdsQueue adsQueue) {

        // Only one delayed prefetch can be pending, because any earlier one is cancelled first.
        removeCallBacks();

        if (DebugFlags.debugMode) Log.d("slike-ads",
                " Prefetch requested after some time, will start fetching after 10 sec : " + adUnitPos);
        isAdLoaded = false;
        prefetchHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper. getInstance() registers the current singleton, which differs
        // from this object if destroyAdManager has cleared it.
        runnable = () -> {
            if (!isAdInProgress) {
                if (DebugFlags.debugMode) Log.d("slike-ads",
                        " Prefetch requested after some time but, trying to fetch : " + adUnitPos);
                EventHub.addObserver(getInstance());
                prefetchAd(adsQueue, true, false);
            } else {
                if (DebugFlags.debugMode) Log.d("slike-ads",
                        " Prefetch requested after some time but ad is playing : " + adUnitPos);
            }
        };

        // Delay in milliseconds: a config adInterval of 20000 is used as is, 3000 falls back to
        // 10000, and no config gives 10000.
        int delayTime = 10000;
        if (slikeConfig != null) {
            delayTime = slikeConfig.adInterval;
        }

        // Intervals below 5 seconds fall back to the default 10 second delay
        prefetchHandler.postDelayed(runnable, delayTime >= 5000 ? delayTime : 10000);
    }

    /**
     * Unregisters from EventHub and drops the singleton, so the next getInstance builds a fresh
     * manager.
     */
    public void destroyAdManager() {
        if (DebugFlags.debugMode)
            Log.d("slike-ads", " Prefetch requested cancelled due to app exit ");
        EventHub.removeObserver(instance);
        instance = null;
    }

    /**
     * Positions use 0 for pre-roll, -1 for post-roll and positive seconds for mid-rolls. For
     * seconds 0, the first position-0 queue is returned at once. For seconds below 0, the first -1
     * queue is returned. Otherwise the last entry in list order with position ≤ seconds (not -1)
     * wins. Example: positions [0, 30, 60, -1] with seconds 45 pick 0, then 30; 60 is too late and
     * -1 is skipped, so the result is the 30 queue. Ascending order is needed to get the nearest
     * earlier one.
     */
    public SlikeAdsQueue findClosest(ArrayList<SlikeAdsQueue> adsQueueArrayList, long seconds) {
        SlikeAdsQueue slikeAdsQue = null;
        for (int i = 0; i < adsQueueArrayList.size(); i++) {
            if (seconds == 0 && adsQueueArrayList.get(i).position == 0) {
                return adsQueueArrayList.get(i);
            } else if (adsQueueArrayList.get(i).position <= seconds && adsQueueArrayList.get(i)
                    .position != -1) {
                slikeAdsQue = adsQueueArrayList.get(i);
            } else if (seconds < 0 && adsQueueArrayList.get(i).position == -1) {
                slikeAdsQue = adsQueueArrayList.get(i);
                return slikeAdsQue;
            }
        }
        return slikeAdsQue;
    }

    /**
     * Returns "-2" when the config's isSkipAds flag is set for a queue that has units, and "1"
     * otherwise; updateEvents stores the result under the "ha" key.
     */
    public String foundAdsBlockerIssue(SlikeAdsQueue slikeAdsQueue) {
        if (slikeConfig != null && slikeAdsQueue != null
                && slikeAdsQueue.arrAdsUnit != null) {
            if (!slikeAdsQueue.arrAdsUnit.get(0).strVastURL.isEmpty() ? slikeConfig
                    .isSkipAds : slikeConfig.isSkipAds) {
                return "-2";
            }
        }
        return "1";
    }

    /**
     * Returns the closest queue only while it is not marked done, so each ad slot is served at
     * most once; a null list gives null.
     */
    public SlikeAdsQueue getAdsAtPosition(ArrayList<SlikeAdsQueue> adsQueueArrayList, long seconds, boolean isPreFetch) {
        if (adsQueueArrayList == null) return null;
        SlikeAdsQueue adsQueue, slikeAdsQueue = null;
        adsQueue = findClosest(adsQueueArrayList, seconds);
        if (adsQueue != null && !adsQueue.isDone) {
            Log.d("SAM >> ", "slikeAdsQueue position 11111 " + adsQueue.position + "  seconds " + seconds);
            return adsQueue;
        } else {
            return slikeAdsQueue;
        }
    }

    //Use to show ad in time.
    public synchronized void showAd(SlikeConfig slikeConfig, ViewGroup adContainer, int second) {

        // The OFF checks only apply when at least one roll priority is set; with all three null,
        // every slot is allowed.
        if (slikeConfig != null && (slikeConfig.isPrerollEnabled != null || slikeConfig
                .isPostrollEnabled != null || slikeConfig.isMidrollEnabled != null)) {
            if (slikeConfig.isPrerollEnabled == SlikeAdPriority.OFF && second == 0) {
                isAdInProgress = false;
                EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                return;
            }
            if (slikeConfig.isPostrollEnabled == SlikeAdPriority.OFF && second == -1) {
                isAdInProgress = false;
                EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                return;
            }
            if (slikeConfig.isMidrollEnabled == SlikeAdPriority.OFF && second > 0) {
                isAdInProgress = false;
                EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                return;
            }
        }
        if (DebugFlags.debugMode) Log.d("slike-ads", "position >>>>>>> " + second);
        this.currentAdPos = second;
        this.adContainer = adContainer;
        this.slikeConfig = slikeConfig;

        // Rejects the request while another ad is in progress, or when it is only a prefetch and a
        // loaded ad already waits.
        if (isAdInProgress || (iSlikeAds != null && isAdLoaded && adContainer == null)) {
            if (DebugFlags.debugMode)
                Log.d("slike-ads", "isAdInProgress : " + isAdInProgress + "isAdLoaded : " + isAdLoaded + " adContainer : " + adContainer + " iSlikeAds : " + iSlikeAds);
            EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
            if (DebugFlags.debugMode)
                Log.d("slike-ads", "Another ad is in progress, this request is discarded");
            return;
        }

        // Takes the lock before either path, so concurrent requests are discarded by the check
        // above.
        isAdInProgress = true;
        if (adContainer == null) {
            if (DebugFlags.debugMode)
                Log.d("slike-ads", "Started prefetching of ad");
            // Prefetch uses the PlayerConfig ads queue, not the per-stream arrAds.
            if (PlayerConfig.getInstance2().isAdsEnabled()) {
                prefetchAd(PlayerConfig.getInstance2().getAdsQueue(), true, false);
            } else {
                isAdInProgress = false;
                if (DebugFlags.debugMode)
                    Log.d("slike-ads", "Prefetching of ads not allowed");
            }
        } else {

            // The ad is needed now, so any pending delayed prefetch is cancelled.
            removeCallBacks();

            boolean isAdExpired = false;

            // Example: loaded at 1000, now 61000 and prefechExpire 30000; the age is 60000, which
            // exceeds the limit, so the ad is expired and a new one is fetched.
            if (prefechLoadTime > 0 && slikeConfig != null)
                isAdExpired = (SlikeUtils.getCurrentTime() - prefechLoadTime) > slikeConfig.prefechExpire;

            if ((iSlikeAds != null && isAdLoaded && this.adContainer != null) && !isAdExpired) {
                isAdLoaded = false;
                // Plays when isForeground() returns false. Otherwise isAdLoaded, cleared just
                // above, lets resetAdsValue destroy the view before content resumes.
                if (!PlayerConfig.getInstance2().isForeground()) {
                    if (DebugFlags.debugMode) Log.d("slike-ads",
                            " showAd : Activity is in not in background :: " + adUnitPos);
                    // Marks this slot's queue done so getAdsAtPosition won't serve it again.
                    SlikeAdsQueue slikeAdsQueue = getAdsAtPosition(slikeConfig.streamingInfo.arrAds, second, false);
                    if (slikeAdsQueue != null) slikeAdsQueue.isDone = true;
                    iSlikeAds.playAd(this.adContainer);
                } else {
                    if (DebugFlags.debugMode) Log.d("slike-ads",
                            " showAd : Activity is in background :: " + adUnitPos);
                    resetAdsValue("Activity_In_Background");
                    EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                }
                // The prefetched ad is used up, whether played or discarded.
                prefechLoadTime = 0;
            } else {
                //Fetch create the new one
                if (isAdExpired) {
                    prefechLoadTime = 0;
                    if (DebugFlags.debugMode) Log.d("slike-ads",
                            " Ad expired. trying to fetch normal ad");
                } else {
                    if (DebugFlags.debugMode)
                        Log.d("slike-ads", "Loaded ad not found. trying to fetch normal ad");
                }

                // Needs slikeConfig.streamingInfo to be non-null. adUnitPos is reset so the fetch
                // starts from the first unit of this slot's queue.
                SlikeAdsQueue slikeAdsQueue = getAdsAtPosition(slikeConfig.streamingInfo.arrAds, second, false);
                if (slikeAdsQueue != null) slikeAdsQueue.isDone = true;

                if (slikeAdsQueue != null) {
                    adUnitPos = 0;
                    prefetchAd(slikeAdsQueue, false, false);
                } else {
                    isAdInProgress = false;
                    if (DebugFlags.debugMode)
                        Log.d("slike-ads", "Loaded ad not found and adque is null : position " + second);
                    EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        PlayerEvent event = (PlayerEvent) arg;

        if (event == null) return;

        if (event.getType() == SlikeEventType.ACTIVITY && event.getState() == SlikePlayerState.SL_ONDESTROY) {
            if (DebugFlags.debugMode) Log.d("slike-ads", event.getState() + " :: " + adUnitPos);
            // Reset keeps a loaded ad, and the delayed prefetch only starts when none is loaded.
            resetAdsValue("ONDESTROY");
            if (PlayerConfig.getInstance2().isAdsEnabled() && !isAdLoaded)
                startPrefetchWithDelay(PlayerConfig.getInstance2().getAdsQueue());
        } else if (event.getType() == SlikeEventType.ACTIVITY && event.getState() == SlikePlayerState.SL_ONPAUSE) {
            if (DebugFlags.debugMode) Log.d("slike-ads", "Activity Paused: " + iSlikeAds);
            if (iSlikeAds != null) iSlikeAds.pauseAd();
        } else if (event.getType() == SlikeEventType.ACTIVITY && event.getState() == SlikePlayerState.SL_ONRESUME) {
            if (DebugFlags.debugMode) Log.d("slike-ads", "Activity Resumed : " + iSlikeAds);
            if (iSlikeAds != null) {
                iSlikeAds.resumeAd();
            }
        } else if (event.getType() == SlikeEventType.AD && event.getState() ==
                SlikePlayerState.SL_AD_PLAY_STATUS && event.getParams() != null
                && event.getParams().containsKey("isAdPlaying")) {
            try {
                // A false isAdPlaying resumes content when no config is stored or when
                // resumeDuckAds is set. Any exception, such as a value that isn't a Boolean, also
                // resumes content.
                boolean isStoppedAd = (boolean) event.getParams().get("isAdPlaying");
                if (!isStoppedAd && slikeConfig == null) {
                    EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                } else if (!isStoppedAd && slikeConfig.resumeDuckAds) {
                    EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                }
            } catch (Exception e) {
                EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
            }
        }

        if (event.getType().equals(SlikeEventType.MEDIA) && event.getParams() != null && event.getParams().containsKey("current_pos")) {
            // The cast needs a Long value here, unlike the Integer cast used for ad progress.
            nMediaPosition = (long) event.getParams().get("current_pos");
        }

        if (event.getType().equals(SlikeEventType.AD)) {
            // These values become the position and duration that adStatusInfo.update receives.
            if (event.getState() == SlikePlayerState.SL_ADPROGRESS) {
                if (event.getParams() != null) {
                    checkMinimumAdPlayed(event);
                    if (event.getParams().containsKey("current_pos")) {
                        position = (int) event.getParams().get("current_pos");
                    }
                    if (event.getParams().containsKey("total_duration")) {
                        duration = (int) event.getParams().get("total_duration");
                    }
                }
            }
        }
    }

    /**
     * Builds the shared AdInfo from the event and the current unit and re-dispatches every event
     * except SL_ADPROGRESS with the info attached. It then moves the flow on: an error tries the
     * next unit or resumes content, a response plays or stores the ad, and a stopped-ad resume
     * resets and schedules the next prefetch.
     */
    public void updateEvents(Object arg) {
        PlayerEvent event = (PlayerEvent) arg;
        if (event == null) return;

        // Make sure AdInfo is updated before events
        if (event.getState() != SlikePlayerState.SL_READY) {
            // Needs adUnitUsed to be set by prefetchAd; an out-of-range index returns early, so
            // the event is not re-dispatched.
            if (adUnitUsed.arrAdsUnit.size() <= adUnitPos) {
                if (DebugFlags.debugMode)
                    Log.d("slike-ads", "Some went wrong with arrAdsUnit list.");
                return;
            }

            AdUnit adUnit = adUnitUsed.arrAdsUnit.get(adUnitPos);
            adStatusInfo.update(adUnitUsed.arrAdsUnit.get(adUnitPos).strID, nMediaPosition,
                    adUnitUsed.arrAdsUnit.get
                            (adUnitPos).strID, position, duration, adUnitPos, adUnit.slikeAdProvider.getIndexVal(), event.getState());
        }

        if (event.getType().equals(SlikeEventType.AD)) {
            // AD events must carry params. skipped takes isPreFetchAD; missing loadtime or
            // starttime keys give 0, and a value of the wrong type leaves the earlier values in
            // place.
            adStatusInfo.skipped = isPreFetchAD;
            try {
                adStatusInfo.endedAt = (Long) (event.getParams().containsKey("loadtime")
                        ? event.getParams().get("loadtime") : Long.valueOf(0L));
                adStatusInfo.startedAt = (Long) (event.getParams().containsKey("starttime")
                        ? event.getParams().get("starttime") : Long.valueOf(0L));
            } catch (ClassCastException ignore) {
            }

            if (event.getParams().containsKey("current_pos"))
                adStatusInfo.adPosition = (int) event.getParams().get("current_pos");
            if (event.getParams().containsKey("total_duration"))
                adStatusInfo.adDuration = (int) event.getParams().get("total_duration");

            adStatusInfo.queue = adUnitUsed;
            adStatusInfo.advertiser = "1";

            // viewCount holds the slot type: live streams always count as pre-roll. A null config,
            // as after resetAdsValue, keeps the previous value, and otherwise currentAdPos 0, -1
            // or another value selects pre, post or mid.
            if (slikeConfig != null && slikeConfig.streamingInfo != null && slikeConfig.streamingInfo.isLive) {
                adStatusInfo.viewCount = SlikeAdsPosition.SL_PRE.getIndexVal();
            } else if (slikeConfig == null) {
                if (DebugFlags.debugMode)
                    Log.d("slike-ads", "Due to reset value config goes null to retain the existing value of adStatusInfo" +
                            ".adPostionAt");
            } else {
                if (slikeConfig.streamingInfo != null && mediaDuration == 0)
                    mediaDuration = slikeConfig.streamingInfo.lDuration;
                if (currentAdPos == 0) {
                    adStatusInfo.viewCount = SlikeAdsPosition.SL_PRE.getIndexVal();
                } else if (currentAdPos == -1) {
                    adStatusInfo.viewCount = SlikeAdsPosition.SL_POST.getIndexVal();
                } else {
                    adStatusInfo.viewCount = SlikeAdsPosition.SL_MID.getIndexVal();
                }
            }

            // skipCount receives the size of the global ads queue.
            if (PlayerConfig.getInstance2().getAdsQueue() != null)
                adStatusInfo.skipCount = PlayerConfig.getInstance2().getAdsQueue().getSize();

            if (event.getType() == SlikeEventType.AD && event.getState() == SlikePlayerState.SL_ERROR) {
                if (isPreFetchAD)
                    Log.d("slike-ads", "Something went wrong : Not able to fetch Ad ");
                // Only prefetch errors set this: a failure on unit 0 records 1.
                if (adContainer == null) adStatusInfo.clickCount = adUnitPos + 1;
            }

            adStatusInfo.completed = isFallbackAdCall;

            if (event.getParams() != null) {
                // A missing playererrorcode key becomes the text "null".
                adStatusInfo.errorMessage = String.valueOf(event.getParams().get("playererrorcode"));
            }
            //Add the config to the params
            event.getParams().put("evt", event.getState());
            event.getParams().put("adstatusinfo", adStatusInfo);
            event.getParams().put("satype", SlikeAnalyticsType.S_A_T_AD);

            event.getParams().put("config", slikeConfig);
            event.getParams().put("evt", event.getState());

            event.getParams().put("ha", foundAdsBlockerIssue(adUnitUsed));
        }

        // Progress events are not dispatched again here. All others go out with dispatch_to_Parent
        // and a VideoInfo wrapping the same AdInfo.
        if (event.getState() != SlikePlayerState.SL_ADPROGRESS) {
            HashMap<String, Object> params = event.getParams();

            VideoInfo videoInfo = new VideoInfo();
            videoInfo.adInfo = adStatusInfo; //Update the adInfo for videoInfo params
            params.put("dispatch_to_Parent", Boolean.TRUE);
            params.put("status_info", videoInfo);
            EventHub.dispatch(event.getType(), event.getState(), params, "");
        }

        // In prefetch mode, the next unit is tried as a fallback. With 3 units, failures go 0→1
        // and 1→2, then 2→3; 3 is not below 3, so fetching stops. With a container, content
        // resumes instead.
        if (event.getType() == SlikeEventType.AD && event.getState() == SlikePlayerState.SL_ERROR) {
            isAdInProgress = false;
            if (adContainer == null) {
                if (PlayerConfig.getInstance2().isAdsEnabled()) {
                    adUnitPos = adUnitPos + 1;
                    if (DebugFlags.debugMode)
                        Log.d("slike-ads", event.getState() + " found : Trying to fetch next ad for future :: " + adUnitPos);

                    SlikeAdsQueue slikeAdsQueue = PlayerConfig.getInstance2().getAdsQueue();
                    if (slikeAdsQueue != null && slikeAdsQueue.getSize() > 0 && adUnitPos < slikeAdsQueue.getSize())
                        prefetchAd(PlayerConfig.getInstance2().getAdsQueue(), true, true);
                    else if (DebugFlags.debugMode)
                        Log.d("slike-ads", event.getState() + "Prefetch Ad que null or size is 0");
                } else {
                    if (DebugFlags.debugMode)
                        Log.d("slike-ads", event.getState() + " isPrefetchAllow not allowed here.");
                }
            } else {
                if (DebugFlags.debugMode)
                    Log.d("slike-ads", event.getState() + " found : Trying to play video :: " + adUnitPos);
                EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
            }
        } else if (event.getType() == SlikeEventType.AD && event.getState() == SlikePlayerState.SL_ADRESPONSE) {
            // The lock is released and the delayed prefetch cancelled before deciding whether to
            // play now or keep the ad.
            isAdLoaded = true;
            isAdInProgress = false;

            removeCallBacks();

            if (adContainer != null) {
                if (DebugFlags.debugMode)
                    Log.d("slike-ads", event.getState() + " : Trying to play ad :: " + adUnitPos);
                isAdLoaded = false;
                // Same foreground rule as in showAd: play when isForeground() is false, otherwise
                // drop the ad and resume content.
                if (!PlayerConfig.getInstance2().isForeground()) {
                    iSlikeAds.playAd(adContainer);
                } else {
                    if (DebugFlags.debugMode)
                        Log.d("slike-ads", event.getState() + "Ads discarded as activity is in background,content may resume:: " + adUnitPos);
                    resetAdsValue("Activity_In_Background");
                    EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, null, "");
                }
            } else {
                if (DebugFlags.debugMode)
                    Log.d("slike-ads", event.getState() + " : But container is null means prefetch is done, use for future :: " + adUnitPos);
                // Stamps the load time that showAd uses for its expiry check.
                prefechLoadTime = SlikeUtils.getCurrentTime();
                PlayerConfig.getInstance2().setMaxQueue(0);
            }
        } else if (event.getType() == SlikeEventType.AD && event.getState() == SlikePlayerState.SL_CONTENT_RESUME) {
            if (DebugFlags.debugMode)
                Log.d("slike-ads", event.getState() + " :: " + adUnitPos);
            if (event.getParams() != null) {
                // Only a true isAdStopped value resets the state and schedules the next prefetch;
                // resetAdsValue keeps the view if an ad is already loaded.
                if (event.getParams().containsKey("isAdStopped") && (boolean) event.getParams().get("isAdStopped")) {
                    resetAdsValue("COMPLETED");
                    if (PlayerConfig.getInstance2().isAdsEnabled() && !isAdLoaded)
                        startPrefetchWithDelay(PlayerConfig.getInstance2().getAdsQueue());
                }
            }
        }
    }
}
