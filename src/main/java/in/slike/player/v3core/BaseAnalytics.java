/*
 * Turns player and ad status updates into query-string analytics lines and hands them to DataStore
 * and WorkManager jobs for sending. reportStatus is the entry point. It filters and throttles each
 * update, adds buffering and play time to the running timers, then passes the update to
 * recordAdStats or recordPlayerStats. Those build an "adstats~~" or "stats~~" line, and sendBuilt
 * joins it to the API URL with "~~~~". enqueueSend then stores the line and schedules a one-time
 * sender job. initialize creates sessionConfig, which reportStatus reads, and sets up the periodic
 * sender and time-sync jobs; enqueueSend calls it on first use if needed.
 */
package in.slike.player.v3core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import in.slike.player.v3core.configs.AdPlaybackConfig;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.enums.VideoSourceType;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Holds per-session analytics state that persists across calls: the last statuses, the buffer and
 * play timers, the request id and the ad timing marks.
 */
abstract class BaseAnalytics {

    /**
     * Optional lock; when it is set, initialize holds its read lock while it schedules work.
     */
    protected ReadWriteLock stateLock;
    protected String sessionTag;
    /**
     * Last player status that was handled; used to drop repeats, to skip loads that follow a
     * replay, and to decide whether an end event counts as play time.
     */
    protected Status lastStatus;
    /**
     * Ad events are recorded only when their state differs from this one.
     */
    protected AdsStatus lastAdsStatus;
    /**
     * Created by initialize; reportStatus sends nothing unless canSendData2 returns true.
     */
    protected AdPlaybackConfig sessionConfig;
    /**
     * Static, so one list is shared by every instance; passed to TimeSyncWorker under the key
     * "tuarr".
     */
    private static String[] timeSyncUrls = new String[]{"https://livelogs.slike.in/time", "http://livelogs.slike.in/time"};
    private final String logTag = "SALog";
    /**
     * Sent as l1 to l4 by buildCommonParams.
     */
    private String label1 = "";
    private String label2 = "";
    private String label3 = "";
    private String label4 = "";
    /**
     * Sent as iu1 to iu3 on every ad line.
     */
    private String adUnit1 = "";
    private String adUnit2 = "";
    private String adUnit3 = "";
    /**
     * When true, buildErrorInfo returns an empty string.
     */
    private boolean disabled;
    private boolean initialized;
    /**
     * Milliseconds of progress and buffering gathered since the last player line; both are reset
     * to zero after each line is built.
     */
    private long playDuration = 0;
    private long bufferTime = 0;
    /**
     * Timestamp of the last player line; reportStatus uses it to throttle repeats of the same
     * state.
     */
    private long lastSentTime = 0;
    /**
     * Timestamp of the previous ad milestone, used to work out the fetch and media load latencies.
     */
    private long adTimestamp = 0;
    /**
     * Last positive ad duration and position, kept so that later events that lack them still
     * report them.
     */
    private int adDuration;
    private int adPosition;
    /**
     * Minimum gap between repeats of the same player state; -1 turns off all reporting.
     */
    private long reportIntervalMs = 30 * 1000;
    /**
     * Running total of play time for the current session; reset to zero when a session ends,
     * replays or starts a new request.
     */
    private long sessionDuration = 0;
    /**
     * Stream id captured at exit, completion or end and sent as rid on the next request, linking
     * the two sessions.
     */
    private String requestId = "";
    /**
     * A value of zero means no interval has started; the next matching event then starts one
     * without adding any time.
     */
    private long bufferStartTime = 0;
    private long progressStartTime = 0;

    BaseAnalytics() {
        lastStatus = null;
        lastAdsStatus = null;
        sessionTag = "";
        disabled = false;
        initialized = false;

        adPosition = adDuration = 0;
    }

    /**
     * Runs every 15 minutes, the minimum interval WorkManager allows for periodic work. REPLACE
     * under a unique name keeps a single job however often initialize runs.
     */
    private void scheduleSender(Context context) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build();
        PeriodicWorkRequest request = new PeriodicWorkRequest
                .Builder(SenderWorker.class, 15, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag("SASENDERPERIODIC")
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("SASENDERPERIODIC", ExistingPeriodicWorkPolicy.REPLACE, request);
        scheduleTimeSync(context);
    }

    /**
     * Returns null on any exception, and StringBuilder.append then adds the text "null" to the
     * line. st is always 0, tg is always empty, and te and ap are constants.
     */
    private String buildCommonParams(long seekPos) {
        Context ctx = SlikeUtils.getAppContext();
        try {
            int streamTypeInt = 0;

            return "&it=" + seekPos +
                    "&st=" + streamTypeInt +
                    "&sr=" + DeviceQuery.getScreenCode() +
                    "&te=" + 1 +
                    "&ce=" + (CookieManager.getInstance().acceptCookie() ? 1 : 0) +
                    "&tg=" + "" +
                    "&nt=" + SlikeUtils.getNetworkGeneration(ctx) +
                    "&arc=" + SlikeUtils.getArchitectureBits() +
                    "&sd=" + SlikeUtils.getScreenSizeInches() +
                    "&dm=" + DebugFlags.getInstance().getConfig().toString() +
                    "&l1=" + label1 +
                    "&l2=" + label2 +
                    "&l3=" + label3 +
                    "&l4=" + label4 +
                    "&ap=" + true;
        } catch (Exception e) {
            return null;
        }
    }

    private void scheduleTimeSync(Context context) {
        // Plain enqueue is not unique, so the old job is cancelled first; otherwise each call
        // would add one more 3-hour job.
        WorkManager.getInstance(context).cancelAllWorkByTag("SATIMESYNC");

        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build();
        Data inputData = new Data.Builder().putStringArray("tuarr", timeSyncUrls).build();

        PeriodicWorkRequest request = new PeriodicWorkRequest
                .Builder(TimeSyncWorker.class, 3, TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("SATIMESYNC")
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

    /**
     * Zeroing both start times makes the next buffering or progress event open a fresh interval.
     * Clearing ss and ts drops the old session tokens.
     */
    private void resetStreamTimes(Stream sInfo) {
        bufferStartTime = 0;
        progressStartTime = 0;
        if (sInfo != null) {
            sInfo.ss = "";
            sInfo.ts = "";
        }
    }


    /**
     * Example of the latency fields: AD_REQUESTED at 1000 sets adTimestamp to 1000; AD_LOADED at
     * 1450 gives atl=450 and moves the mark to 1450; AD_START at 1700 gives atc=250.
     */
    private void recordAdStats(Stream sInfo, Status pInfo, AdsStatus adInfo) {
        if (adInfo == null || adInfo.currentState == null)
            return;

        StringBuilder sb = new StringBuilder();
        sb.append("adstats~~");
        switch (adInfo.currentState) {
            case AD_REQUESTED:

                adTimestamp = adInfo.timestamp;
                adDuration = adPosition = 0;

                // When the first ad is a prefetch, it gets a new pfid hash. AD_ERROR below does
                // the same for any prefetch.
                if (adInfo.currentAdsIndex == 0 && adInfo.isPrefetch) {
                    SlikeUtils.clientInfo = SlikeUtils.generateHash(".pfid");
                }

                sb.append("&evt=").append(0);
                sb.append("&atr=").append(0);
                sb.append(DebugFlags.getInstance().getConfig().toString());
                sb.append("&").append(DeviceQuery.getQuery());
                break;

            case AD_ALL_COMPLETED:
                sb.append("&evt=").append(14);
                break;

            case AD_LOADED:

                sb.append("&evt=").append(10);
                adInfo.adDataFetchTime = (int) (adInfo.timestamp - adTimestamp);
                sb.append("&atl=").append(adInfo.adDataFetchTime);
                sb.append("&").append(DeviceQuery.getQuery());
                adTimestamp = adInfo.timestamp;
                sb.append(DebugFlags.getInstance().getConfig().toString());

                break;

            case AD_Q0:
                sb.append("&evt=").append(3);
                break;

            case AD_Q1:
                sb.append("&evt=").append(4);
                break;

            case AD_Q2:
                sb.append("&evt=").append(5);
                break;

            case AD_Q3:
                sb.append("&evt=").append(6);
                break;

            case AD_CLICKED:
                sb.append("&evt=").append(9);
                sb.append("&ac=1");
                break;

            case AD_SKIPPED:
                sb.append("&evt=").append(8);
                sb.append("&as=1");
                break;

            case AD_COMPLETED:
                sb.append("&evt=").append(7);
                adTimestamp = adInfo.timestamp;
                break;

            case AD_START:
                sb.append("&evt=").append(1);

                try {
                    sb.append("&adti=").append(URLEncoder.encode(adInfo.title, "UTF-8"));
                } catch (Exception ignored) {
                }
                adInfo.adMediaLoadTime = (int) (adInfo.timestamp - adTimestamp);
                sb.append("&atc=").append(adInfo.adMediaLoadTime);
                sb.append(DebugFlags.getInstance().getConfig().toString());
                sb.append("&").append(DeviceQuery.getQuery());
                adTimestamp = adInfo.timestamp;
                break;

            case AD_PAUSED:
                sb.append("&evt=").append(11);
                break;

            case AD_RESUMED:
                sb.append("&evt=").append(12);
                break;

            case AD_BUFFERING:
                sb.append("&evt=").append(13);
                break;

            case AD_ERROR:

                if (adInfo.isPrefetch) {
                    SlikeUtils.clientInfo = SlikeUtils.generateHash(".pfid");
                }

                sb.append("&evt=").append(2);

                if (pInfo != null)
                    sb.append("&k=").append(pInfo.id);

                if (adInfo.adError != null)
                    sb.append("&err=").append(adInfo.adError.getCode());
                break;
        }

        if (adInfo.totalAds > 0) {
            sb.append("&mrtad=").append(adInfo.totalAds);
            sb.append("&rt=").append(adInfo.currentAdsIndex);
        }

        if (!TextUtils.isEmpty(adInfo.adId))
            sb.append("&vai=").append(adInfo.adId);

        if (pInfo != null) {
            sb.append("&vp=").append(pInfo.position);
            sb.append("&vd=").append(pInfo.duration);
        }

        sb.append("&adt=").append(adInfo.adType);

        // Events without a duration or position keep the last positive values, so a pause or click
        // still reports them.
        if (adInfo.duration > 0)
            adDuration = adInfo.duration;

        if (adInfo.position > 0)
            adPosition = adInfo.position;

        sb.append("&adu=").append(adDuration);

        // Completion reports the full duration as the position. For example, with adDuration 30
        // and a last position of 29, the line gets cp=30.
        if (adInfo.currentState == PlayerState.AD_COMPLETED) {
            adPosition = adDuration;
            sb.append("&cp=").append(adPosition);
        } else {
            sb.append("&cp=").append(adPosition);
        }

        sb.append("&m=").append(pInfo != null ? pInfo.muted : 0);
        sb.append("&ci=").append(adInfo.campaignId);
        sb.append("&rt=").append(adInfo.retryCount);
        sb.append("&k=").append(pInfo != null ? pInfo.id : "");
        // sInfo is dereferenced here; reportStatus only calls this method with a stream it has
        // found.
        sb.append("&ss=").append(sInfo.ss);
        sb.append("&ts=").append(sInfo.ts);
        sb.append("&iu1=").append(adUnit1);
        sb.append("&iu2=").append(adUnit2);
        sb.append("&iu3=").append(adUnit3);

        String sg = DebugFlags.getInstance().getBaseConfigs().getSegment();
        // The segment is added only when it is non-empty.
        if (!sg.isEmpty())
            sb.append("&sg=").append(sg);

        sb.append("&pfid=").append(SlikeUtils.clientInfo);
        sb.append("&av=").append(SlikeUtils.getAppVersion()).append("&ets=").append(adInfo.timestamp);

        // The exception is swallowed so that an analytics failure never reaches the caller.
        try {
            sendBuilt(sb);
        } catch (InvalidParameterException e) {
            //ignore
        }
    }

    /**
     * Returns a fragment that starts with "&", so it can be appended directly after at=-10. il is
     * left empty when there is no stream.
     */
    private String buildErrorInfo(Stream sInfo, Status pInfo, SAException saException) {

        if (disabled)
            return "";

        StringBuilder sb = new StringBuilder();

        if (sInfo != null) {
            try {
                sb.append("&url=").append(URLEncoder.encode(sInfo.getName(), "UTF-8"));
            } catch (Exception ignored) {
            }
        }

        if (saException != null) {
            sb.append("&errtext=").append(saException.getMessage());
            sb.append("&errcode=").append(saException.getCode());
        }
        sb.append("&il=");

        if (sInfo != null) {
            sb.append(sInfo.isLive == 1 ? "1" : "0");
            sb.append("&ia=").append(sInfo.audioOnly);
        }

        sb.append("&rid=").append(requestId);
        sb.append("&cdn=").append(SlikeUtils.getHost2());
        sb.append("&vp=").append(pInfo != null ? pInfo.position : 0L);
        sb.append("&rtc=").append(pInfo != null ? pInfo.replayCount : 0);

        sb.append("&").append(DeviceQuery.getQuery());
        sb.append(DebugFlags.getInstance().getConfig().toString());
        return sb.toString();
    }

    // The payload and its target endpoint are joined by "~~~~".
    private void enqueueSend(Context context, String str) {
        // A null context drops the line silently, before any checks.
        if (context == null)
            return;

        // Payloads without the "~~~~" separator are rejected, because the line must carry both a
        // payload and a target endpoint.
        if (!str.contains("~~~~")) {
            throw new InvalidParameterException("Invalid url");
        }

        // Lazy setup: the first send schedules the periodic jobs.
        if (!initialized)
            initialize(context);

        // The line is stored before the job is scheduled, so the worker can find it when it runs.
        getSender().insertAnalytics(str);
        if (DebugFlags.debugMode)
            Log.d("SARECORDED", str);


        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();


        // REPLACE under the unique name "SASENDER" cancels any still-pending job and restarts the
        // 2-second delay. A burst of events therefore leads to a single run after the last one.
        OneTimeWorkRequest request = new OneTimeWorkRequest
                .Builder(SenderWorker.class)
                .setConstraints(constraints)
                .addTag("SASENDER")
                .setInitialDelay(2, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("SASENDER", ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Each player state maps to an "at" code. Start and load states add full device and media
     * details, and every line ends with the shared timing tail.
     */
    private void recordPlayerStats(MediaConfig midInfo, Stream sInfo, Status pInfo, AdsStatus adInfo) {

        StringBuilder sb = new StringBuilder();
        sb.append("stats~~");
        Log.d(logTag, "statusInfo.currentState " + pInfo.currentState + " lastKnownStatus " + (lastStatus != null ? lastStatus.currentState : null));
        switch (pInfo.currentState) {

            case METADATA_CACHE:
            // A new request or cached metadata starts a session: the timers restart and ss becomes
            // a hash of the content id. at=100 marks a cache hit and at=105 marks a request.
            case MEDIAREQUEST: {
                resetStreamTimes(sInfo);
                if (sInfo != null) {
                    sInfo.ss = SlikeUtils.generateHash(pInfo.id);
                    sInfo.ts = "";
                }

                if (pInfo.currentState == PlayerState.METADATA_CACHE)
                    sb.append("at=").append(100);
                else
                    sb.append("at=").append(105);

                if (sInfo != null) {
                    sb.append("&ispr=").append(sInfo.getPrime());
                }

                sb.append("&k=").append(pInfo.id);
                sb.append(midInfo.toString());
                sb.append("&rid=").append(requestId);
                sb.append("&").append(DeviceQuery.getQuery());
                break;

            }

            case MEDIA_LOADED: {

                // A load that follows a replay is skipped, because the replay already sent its own
                // at=1 line.
                if (lastStatus != null && lastStatus.currentState == PlayerState.MEDIA_REPLAY)
                    return;

                // isDirtySS is set by MEDIA_ENDED. The next load gets a new session hash and
                // clears the rid that the end event saved.
                if (sInfo.isDirtySS) {
                    sInfo.ss = SlikeUtils.generateHash(pInfo.id);
                    sInfo.ts = "";
                    sInfo.isDirtySS = false;
                    requestId = "";
                }

                sessionDuration = 0;
                VideoSourceType videoType = sInfo.getVideoType(midInfo);
                sb.append("at=").append(1);
                sb.append("&tit=").append(0);

                sb.append("&tim=").append(sInfo.getLoadTime());

                sb.append("&ispr=").append(sInfo.getPrime());

                if (videoType != null)
                    sb.append("&stt=").append(videoType.getTypeInt());


                sb.append(buildCommonParams(0));
                sb.append(midInfo.toString());
                sb.append("&").append(DeviceQuery.getQuery());
                break;
            }

            case MEDIA_START:
                sb.append("at=").append(2);
                sb.append("&tsm=").append(pInfo.mediaLoadTime);
                // Total start time is the media load time plus the stream load time, for example
                // 300 + 1200 = 1500 for tis.
                sb.append("&tis=").append(pInfo.mediaLoadTime + sInfo.getLoadTime());
                break;

            case MEDIA_PROGRESS:
                sb.append("at=").append(3);
                break;

            case MEDIA_PLAY:
                sb.append("at=").append(10);
                break;

            case MEDIA_PAUSE:
                sb.append("at=").append(6);
                break;

            case MEDIA_BUFFERING:
                sb.append("at=").append(9);
                break;

            case MEDIA_ERROR:
                sb.append("at=").append(-10);
                sb.append("&k=").append(pInfo.id);
                sb.append(buildErrorInfo(sInfo, pInfo, pInfo.error));
                break;

            case MEDIA_SEEKED:
                sb.append("at=").append(7);
                break;

            case MEDIA_USER_EXIT:
                // Saving the stream id lets the next request send it as rid.
                requestId = sInfo.id;
                sb.append("at=").append(12);
                break;

            case MEDIA_COMPLETED:
                sb.append("at=").append(16);
                requestId = sInfo.id;
                break;
            case MEDIA_ENDED:
                requestId = sInfo.id;
                // A non-zero csb replaces the default end code 4.
                if (pInfo.csb != 0)
                    sb.append("at=").append(pInfo.csb);
                else
                    sb.append("at=").append(4);
                sInfo.isDirtySS = true;
                break;
            case MEDIA_REPLAY:

                // A second replay for the same id, compared case-insensitively, is dropped.
                if (lastStatus != null && pInfo.currentState == lastStatus.currentState && pInfo.id.equalsIgnoreCase(lastStatus.id)) {
                    return;
                }

                // A replay opens a new session hashed from the stream id and is reported as a load
                // (at=1) with rpc=1.
                sInfo.ss = SlikeUtils.generateHash(sInfo.id);
                sInfo.ts = "";
                sb.append("at=").append(1);
                sb.append("&rpc=1");
                sb.append("&rid=").append(sInfo.id);
                sb.append("&ispr=").append(sInfo.getPrime());
                sb.append(buildCommonParams(0));
                sb.append(midInfo.toString());
                sb.append("&").append(DeviceQuery.getQuery());
                break;
        }

        // The shared tail reports the durations and the timers gathered since the previous line.
        if (sInfo != null) {
            if (DebugFlags.debugMode)
                Log.d("SADEBUG", "statusInfo.position " + pInfo.position);

            sb.append("&du=").append(pInfo.duration);
            sb.append("&bd=").append(bufferTime);
            sb.append("&et=").append(pInfo.position);
            sb.append("&cbr=").append(0);
            sb.append("&ps=").append(2);
            sb.append("&s=").append("1");
            sb.append("&ha=").append(pInfo.hasAds);
            sb.append("&k=").append(sInfo.id);
            sb.append("&pd=").append(playDuration);
            if (pInfo.isAudio != -1) sb.append("&aud=").append(pInfo.isAudio);

            // Both last-status fields are updated here as well as in reportStatus.
            lastAdsStatus = adInfo;
            lastStatus = pInfo;
        }

        sb.append("&ss=").append(sInfo.ss);
        sb.append("&ts=").append(sInfo.ts);
        sb.append("&av=").append(SlikeUtils.getAppVersion());
        PlayerState state = pInfo.currentState;
        // Session total is reset when the session ends, replays or starts a new request; the value
        // is only logged.
        if ((state == PlayerState.MEDIA_ENDED || state == PlayerState.MEDIA_REPLAY || state == PlayerState.MEDIAREQUEST) && sessionDuration > 0) {
            if (DebugFlags.debugMode)
                Log.d("SARECORDED", "Total pd for the session is " + sessionDuration);
            sessionDuration = 0;
        }


        if (DebugFlags.debugMode) {
            Log.d("SARECORDEDX", "Total pd for the session is " + sessionDuration + " with event " + state.name());
        }
        // Added after the reset check, so play time from an end event counts toward the next
        // session's total.
        sessionDuration += playDuration;
        // Restarts both intervals at this event, so the next buffering or progress update measures
        // from here.
        bufferStartTime = pInfo.timestamp;
        progressStartTime = pInfo.timestamp;

        // Resetting makes each line carry only the time since the previous line.
        bufferTime = 0;
        playDuration = 0;
        sb.append("&ets=").append(pInfo.timestamp);

        if (DebugFlags.debugMode) {
            Log.d("SARECORDED", " with event " + pInfo.currentState.name() + " sb " + sb);
        }

        try {
            sendBuilt(sb);
        } catch (InvalidParameterException e) {
            //ignore
        }
        // Sets the base time for the repeat throttle in reportStatus.
        lastSentTime = pInfo.timestamp;
    }

    /**
     * Adds elapsed time to bufferTime or playDuration. Example: buffering at 1000 with no start
     * time sets the start to 1000 and adds 0; buffering at 1400 then adds 400. An end event that
     * follows progress counts the final stretch as play.
     */
    private void updateTimers(Status statusInfo) {
        if (statusInfo != null) {
            if (statusInfo.currentState == PlayerState.MEDIA_BUFFERING) {
                if (bufferStartTime == 0)
                    bufferStartTime = statusInfo.timestamp;
                bufferTime += (statusInfo.timestamp - bufferStartTime);
                bufferStartTime = statusInfo.timestamp;
            } else if (statusInfo.currentState == PlayerState.MEDIA_PROGRESS || (statusInfo.currentState == PlayerState.MEDIA_ENDED && lastStatus != null && lastStatus.currentState == PlayerState.MEDIA_PROGRESS)) {
                if (progressStartTime == 0)
                    progressStartTime = statusInfo.timestamp;
                playDuration += (statusInfo.timestamp - progressStartTime);
                progressStartTime = statusInfo.timestamp;
            }
        }

    }

    private void sendBuilt(StringBuilder sb) {
        // The API URL becomes the target endpoint, and the separator added here satisfies the
        // check in enqueueSend.
        sb.append("~~~~").append(SlikeUtils.getApiUrl());
        enqueueSend(SlikeUtils.getAppContext(), sb.toString());
    }

    /**
     * Updates are dropped when reporting is off (-1), the config forbids sending, or there is no
     * media config.
     */
    void reportStatus(MediaConfig midInfo, Status statusInfo, AdsStatus adsStatus) {

        if (reportIntervalMs == -1 || !sessionConfig.canSendData2() || midInfo == null)
            return;

        // Buffering right after a pause is ignored, so it never reaches the timers.
        if (lastStatus != null && lastStatus.currentState == PlayerState.MEDIA_PAUSE && statusInfo.currentState == PlayerState.MEDIA_BUFFERING)
            return;

        // Without a registered stream for this media id, nothing is recorded.
        Stream sInfo = DebugFlags.getInstance().getStreamById(midInfo.getId());

        if (sInfo == null)
            return;

        // A status without a duration takes the stream's duration and load time.
        if (statusInfo.duration == 0) {
            statusInfo.duration = sInfo.duration;
            statusInfo.mediaDataLoadTime = (int) sInfo.getLoadTime();
        }

        // The first call sets the throttle base to this event's time.
        if (lastSentTime == 0)
            lastSentTime = statusInfo.timestamp;

        // Runs before the line is built, so the line includes time up to this event, even when the
        // update is later throttled.
        updateTimers(statusInfo);
        if (statusInfo.isAudio == -1)
            statusInfo.isAudio = sInfo.audioOnly;

        // When an ad status is present, only the ad path runs, and only on an ad state change; the
        // player path runs only without an ad status.
        if (adsStatus != null) {
            if (lastAdsStatus == null || adsStatus.currentState != lastAdsStatus.currentState) {
                lastAdsStatus = adsStatus;
                recordAdStats(sInfo, statusInfo, adsStatus);
            }
        } else {
            // Same state, no csb, and less than reportIntervalMs since the last line means the
            // update is dropped. For example, MEDIA_PROGRESS at 10000 after a send at 0 is
            // dropped, while at 30000 it is sent. Time from dropped updates lands in the next
            // line.
            if (lastStatus != null && statusInfo.currentState == lastStatus.currentState && statusInfo.csb <= 0 && (statusInfo.timestamp - lastSentTime) < reportIntervalMs) {
                return;
            }

            recordPlayerStats(midInfo, sInfo, statusInfo, adsStatus);
            lastStatus = statusInfo;
        }
    }

    public DataStore getSender() {
        return DataStore.getInstance();
    }

    /**
     * Each call creates a fresh sessionConfig and reschedules the jobs with the application
     * context.
     */
    void initialize(Context context) {

        if (context == null)
            return;

        sessionConfig = new AdPlaybackConfig();
        Lock lock = null;
        if (stateLock != null) {
            lock = stateLock.readLock();
            lock.lock();
        }

        getSender();
        scheduleSender(context.getApplicationContext());
        initialized = true;
        if (lock != null)
            lock.unlock();
    }

    /**
     * Undoes initialize: the periodic sender and the time sync stop, and nothing more is reported
     * until initialize runs again.
     */
    void shutdown(Context context) {
        // Clearing the last statuses stops a later session from being compared against old events.
        initialized = false;
        lastStatus = null;
        lastAdsStatus = null;
        // With a null context the state is still reset, but scheduled work keeps running.
        if (context == null)
            return;
        WorkManager.getInstance(context).cancelAllWorkByTag("SASENDER");
        WorkManager.getInstance(context).cancelAllWorkByTag("SASENDERPERIODIC");
        WorkManager.getInstance(context).cancelAllWorkByTag("SATIMESYNC");
    }

    public void sendStreamUrl(Context context, String contentId, String streamUrl) {

        // Here the content id is the payload and the stream URL is the endpoint. The "http" prefix
        // check also accepts https.
        if (TextUtils.isEmpty(contentId) || TextUtils.isEmpty(streamUrl))
            throw new InvalidParameterException("Invalid url");

        if (!streamUrl.startsWith("http"))
            throw new InvalidParameterException("Invalid url");

        enqueueSend(context, contentId + "~~~~" + streamUrl);
    }

    /**
     * Queues one stats line for the sender; baseUrl, when given, is the endpoint it goes to.
     */
    public void sendEvent(Context context, String statsLine, String baseUrl) {
        // An empty line is ignored silently, whereas sendStreamUrl throws on empty input.
        if (TextUtils.isEmpty(statsLine))
            return;
        // A null baseUrl becomes an empty endpoint after the separator, so the separator check in
        // enqueueSend still passes.
        enqueueSend(context, statsLine + "~~~~" + (baseUrl == null ? "" : baseUrl));
    }

    /**
     * Null, empty or context-less calls leave the current list unchanged.
     */
    public void setTimeSyncUrls(Context context, String[] urls) {

        if (context == null)
            return;

        if (urls == null)
            return;

        if (urls.length == 0)
            return;

        // The copy keeps later changes to the caller's array out of the list. Because the field is
        // static, the new list applies to every instance, and the job is rescheduled to use it.
        timeSyncUrls = Arrays.copyOf(urls, urls.length);
        scheduleTimeSync(context);
    }
}
