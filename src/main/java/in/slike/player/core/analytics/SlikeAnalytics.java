/*
 * Turns player events broadcast through EventHub into analytics query strings and hands them to
 * AnalyticsManager.sendEvent. update() routes each PlayerEvent by its "satype" value. GIF and
 * embedded events go straight to sendEmbededAnalytics. Media, ad and cue events are unpacked and
 * passed to calculateAnalytics, which queues calculateAnalyticsInternal on one background thread.
 * That method keeps per-playback state (play stage, time spans, timestamps, suffix) in instance
 * fields and picks sendErrorAnalytics, sendAnalytics or sendAdAnalytics, while session and
 * prefetch ids live in PlayerSettings statics that all send paths read and reset. An instance must
 * come from getInstance to be registered, and an activity destroy event unregisters it.
 */
package in.slike.player.core.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.android.volley.toolbox.StringRequest;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.Player;
import in.slike.player.core.enums.EmbededPlayerType;
import in.slike.player.core.enums.SlikeAdPriority;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.playermdo.AdInfo;
import in.slike.player.core.playermdo.AdUnit;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.SlikeAdsQueue;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.core.playermdo.Streams;
import in.slike.player.core.playermdo.TrackInfo;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.internal.encoding.MapEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Observer registered on EventHub. calculateAnalyticsInternal updates the timing and stage fields
 * on the executor thread. sendEmbededAnalytics and handleOnDestroy run on the thread that delivers
 * the event.
 */
public class SlikeAnalytics implements Observer {

    /**
     * Holds the runtime class name. It is used as the log tag and as the request tag that
     * handleOnDestroy cancels on the shared request queue.
     */
    protected final String TAG = this.getClass().getName();

    /**
     * Replaced on every getInstance call and set to null by handleOnDestroy, so only the latest
     * instance obtained this way stays registered.
     */
    private static SlikeAnalytics instance = null;
    /**
     * Load-time values appended as tit, tis, tim and tsm by getUpdatedString. nVideoLoadTime and
     * nManifestLoadTime are taken from the VideoInfo on SL_START, and nConfLoadTime is copied from
     * the VT argument of the send methods.
     */
    private long nPlayerLoadTime, nConfLoadTime, nManifestLoadTime = 0, nVideoLoadTime = 0;
    /**
     * Reference id sent as rid. It is set to the media id, or to the embed id when one exists or
     * the source is "tpu", on replay and on completion.
     */
    private String strRefID = "";
    /**
     * These three prefixes each hold one %s that String.format fills with the whole query string.
     * Embedded sends, media stats and cue events each get their own prefix.
     */
    private final String EMBEDED_ANALYTICS_BASE = "savelogs~~%s";
    private final String ANALYTICS_BASE = "stats~~%s";
    private final String ANALYTICS_BASE_CUE = "cue~~%s";
    /**
     * Seventeen placeholders, filled positionally in sendAdAnalytics. du and adu both receive the
     * ad duration. Any text appended to this format before String.format runs must not contain a
     * bare percent sign.
     */
    private static final String AD_ANALYTICS_BASE = "adstats~~vai=%s&vp=%d&du=%d&adu=%d&adt=%d&cp=%d&m=%d&evt=%d&ci=%s&rt=%d&k=%s&ss=%s&ts=%s&iu1=%s&iu2=%s&iu3=%s&sg=%s";
    /**
     * Filled by splitPageSection from config.pageSection. A level keeps its last value until a
     * later pageSection supplies a non-empty part for it.
     */
    private String pageLevel1 = "", pageLevel2 = "", pageLevel3 = "", pageLevel4 = "";
    /**
     * Filled by splitIuSection from the "iu" parameter of the first VAST URL. Like the page
     * levels, each keeps its previous value when a new section lacks that segment.
     */
    private String iuLevel1 = "", iuLevel2 = "", iuLevel3 = "";
    /**
     * Sent as errcode in error events and reset to an empty string right after each error send.
     */
    private String videoErrorCode = "";
    /**
     * Armed by resetVars and cleared once sendAnalytics emits SL_NFP, so the near-finish event is
     * sent at most once per load or replay.
     */
    private boolean sendNFP = false;
    /**
     * Starts at -1 and becomes 1, 6 or 4 only when an external source is YouTube, DailyMotion or
     * Vebler. Any other source leaves the previous value, which is then sent as src here and in
     * embedded events.
     */
    int srcValue = -1;
    /**
     * playedDuration and bufferDuration accumulate between sends and are cleared after each one.
     * recordedTime is the time of the last send, and intervalTime (ms) is the minimum gap between
     * periodic sends. An intervalTime of -1 stops calculateAnalyticsInternal entirely. myPD is
     * total played time since load, used for the 95% check.
     */
    private long playedDuration = 0, bufferDuration = 0, recordedTime = 0, intervalTime = 30000, myPD = 0;
    private SlikePlayerState currentState = null;
    /**
     * playStage is 1 after load, 2 after replay, 3 after start, 4 on error, 5 on end and 6 during
     * playback. Buffering only counts once it is above 3. rpc becomes 1 on replay and 0 on video
     * request or load, and is sent as rpc or rtc.
     */
    private int playStage = 0, rpc = 0;
    /**
     * Milliseconds measured from bufferStartTime and playStartTime, cast to int. Both are cleared
     * after each forwarded media event.
     */
    private int bufferSpan = 0, playSpan = 0;
    private long videoLoadStartTime = 0L, bufferStartTime = 0L, playStartTime = 0L;
    /**
     * Becomes 1 on seek and goes back to 0 on the next playing event.
     */
    private int seekFlag = 0;
    /**
     * Rebuilt for each non-ad media event. It starts with &ps, gains err, ia, usid and src, and is
     * passed to sendAnalytics as addition.
     */
    private String statsSuffix = "";
    /**
     * Hash of the media id, made on each video request. It is sent in the init event and again
     * with the loaded event.
     */
    private String  css;
    /**
     * First '&'-separated piece of config.sg, set by splitCustomAnalytics and sent as sg in ad
     * events.
     */
    private String customGroup;
    /**
     * When true, the error, ad and media send methods return before building anything.
     */
    private boolean isTesting = false;
    /**
     * Set by an ad skip so that the ended event that follows does not also report ad completion.
     */
    private boolean  isAdSkipped = false;

    /**
     * Cancelled and cleared when the activity is destroyed.
     */
    private static StringRequest stringRequest;
    /**
     * Static, so all instances share it. Its single thread runs queued analytics work one event at
     * a time, in submission order.
     */
    private static final ExecutorService analyticsExecutor = Executors.newSingleThreadExecutor();

    /**
     * Private: instances come only from getInstance, which also registers them with EventHub.
     */
    private SlikeAnalytics() {
    }

    /**
     * Each call unregisters any earlier instance and registers a fresh one. All playback state
     * restarts from the field defaults, so callers should keep the returned object rather than
     * call this per event.
     */
    public static SlikeAnalytics getInstance() {

        if (instance != null) {
            EventHub.removeObserver(instance);
            instance = null;
        }

        instance = new SlikeAnalytics();
        EventHub.addObserver(instance);
        return instance;
    }

    /**
     * Receives all broadcast player events.
     */
    @Override
    public void update(Observable observable, Object data) {

        // The broadcast object is cast directly, so anything other than a PlayerEvent sent through
        // EventHub throws here.
        PlayerEvent playerEvent = (PlayerEvent) data;
        HashMap<String, Object> mapStatus = playerEvent.getParams();
        if (mapStatus == null) return;

        // Events without "satype" count as internal. They are still checked for activity destroy
        // below, but are dropped before any send.
        SlikeAnalyticsType analyticsType;
        if (mapStatus.containsKey("satype"))
            analyticsType = (SlikeAnalyticsType) mapStatus.get("satype");
        else analyticsType = SlikeAnalyticsType.S_A_T_INTERNAL;
        // GIF and embedded players bypass the media state machine. Their events are reported right
        // away on the calling thread.
        if ((analyticsType == SlikeAnalyticsType.S_A_T_MEDIA_GIF || analyticsType == SlikeAnalyticsType.S_A_T_MEDIA_EMBEDED)) {

            VideoInfo videoInfo = mapStatus.containsKey("ps") ? (VideoInfo) mapStatus.get("ps") : null;
            SlikePlayerState embededPlayerState = mapStatus.containsKey("evt") ? (SlikePlayerState) mapStatus.get("evt") : null;
            EmbededPlayerType embededPlayertype = analyticsType == SlikeAnalyticsType.S_A_T_MEDIA_GIF ? EmbededPlayerType.GIF : EmbededPlayerType.EMBEDED;
            SlikeConfig config = mapStatus.containsKey("config") ? (SlikeConfig) mapStatus.get("config") : null;

            // Progress values from the event are written into the shared VideoInfo object passed
            // in "ps", so the caller's object changes too.
            if (playerEvent.getParams().containsKey("current_pos"))
                videoInfo.position = (long) playerEvent.getParams().get("current_pos");
            if (playerEvent.getParams().containsKey("total_duration"))
                videoInfo.duration = (long) playerEvent.getParams().get("total_duration");
            if (playerEvent.getParams().containsKey("buffered_pos"))
                videoInfo.buffer = (long) playerEvent.getParams().get("buffered_pos");
            // "msg" is stored in mimeType. sendEmbededAnalytics appends it verbatim to the URL on
            // load and start, so it must already be a query fragment.
            if (playerEvent.getParams().containsKey("msg"))
                videoInfo.mimeType = (String) playerEvent.getParams().get("msg");

            try {
                // A GIF event marked for the parent is dropped. A non-boolean flag throws on the
                // cast, and the catch drops the event as well.
                if (analyticsType == SlikeAnalyticsType.S_A_T_MEDIA_GIF && mapStatus.containsKey("dispatch_to_Parent")) {
                    boolean dispatchToParent = (boolean) mapStatus.get("dispatch_to_Parent");
                    if (dispatchToParent) {
                        return;
                    }
                }
            } catch (Exception ignored) {
                return;
            }

            sendEmbededAnalytics(config, embededPlayerState, embededPlayertype, videoInfo);
            return;
        }

        // Destroy is checked before the type filter so it unregisters the observer whatever the
        // analytics type.
        SlikePlayerState playerState = playerEvent.getState();
        if (playerEvent.getType() == SlikeEventType.ACTIVITY && playerState == SlikePlayerState.SL_ONDESTROY) {
            handleOnDestroy();
        }


        // Only media, ad and cue events go on. Ad progress ticks and events without a state are
        // dropped.
        if (analyticsType != SlikeAnalyticsType.S_A_T_MEDIA && analyticsType != SlikeAnalyticsType.S_A_T_AD && analyticsType != SlikeAnalyticsType.S_A_T_CUE)
            return;
        if (playerEvent.getState() == SlikePlayerState.SL_ADPROGRESS) return;
        if (playerState == null) return;
        // Defaults to true. Senders set forSlikeAnalytics to false to keep an event out of these
        // analytics.
        boolean forSlikeAnalytics = true;
        if (mapStatus.containsKey("forSlikeAnalytics"))
            forSlikeAnalytics = (boolean) mapStatus.get("forSlikeAnalytics");
        SlikeConfig config = mapStatus.containsKey("config") ? (SlikeConfig) mapStatus.get("config") : null;
        Player player = mapStatus.containsKey("player") ? (Player) mapStatus.get("player") : null;

        if (mapStatus.size() == 0 || !forSlikeAnalytics)
            return;
        // Any value is turned to text by concatenation, so a stored null becomes the text "null".
        // It is then URL-encoded as UTF-8, and left as is if the encoding fails.
        String errorCode = null;
        if (mapStatus.containsKey("playererrorcode"))
            errorCode = mapStatus.get("playererrorcode") + "";
        if (errorCode != null) {
            try {
                errorCode = URLEncoder.encode(errorCode, "UTF-8");
            } catch (UnsupportedEncodingException e) {

                if (DebugFlags.debugMode)
                    e.printStackTrace();
            }
        }

        // -1 means no track id was supplied. getBitrateFlavorID later receives it unchanged.
        int trackID = -1;
        if (mapStatus.containsKey("trackid"))
            trackID = (int) mapStatus.get("trackid");

        int bandwidth = 0;
        if (mapStatus.containsKey("bandwidth"))
            bandwidth = (int) mapStatus.get("bandwidth");

        VideoInfo videoInfo = mapStatus.containsKey("ps") ? (VideoInfo) mapStatus.get("ps") : null;
        boolean isMedia = analyticsType == SlikeAnalyticsType.S_A_T_MEDIA ? true : false;
        // Missing "ha" and "pa" become empty strings. sendAnalytics only adds va when pa is
        // non-empty.
        String haValue = mapStatus.containsKey("ha") ? (String) mapStatus.get("ha") : "";
        String pa = mapStatus.containsKey("pa") ? (String) mapStatus.get("pa") : "";

        // For ad events a VideoInfo is created if needed and given the ad status. A non-null
        // adInfo is what later sends the event to sendAdAnalytics.
        if (!isMedia && analyticsType == SlikeAnalyticsType.S_A_T_AD && (playerEvent.getType() == SlikeEventType.AD && playerState != SlikePlayerState.SL_ADPROGRESS)) {

            if (videoInfo == null) {
                videoInfo = new VideoInfo();
            }
            videoInfo.adInfo = mapStatus.containsKey("adstatusinfo") ? (AdInfo) mapStatus.get("adstatusinfo") : null;
        }
        if (isMedia) {
            if (playerEvent.getParams().containsKey("current_pos"))
                videoInfo.position = (long) playerEvent.getParams().get("current_pos");
            if (playerEvent.getParams().containsKey("total_duration"))
                videoInfo.duration = (long) playerEvent.getParams().get("total_duration");
            if (playerEvent.getParams().containsKey("buffered_pos"))
                videoInfo.buffer = (long) playerEvent.getParams().get("buffered_pos");
        }
        // Fullscreen enter or exit on media is only reported while the video is paused. During
        // playback these toggles are dropped.
        if (analyticsType == SlikeAnalyticsType.S_A_T_MEDIA && (playerState == SlikePlayerState.SL_FSENTER || playerState == SlikePlayerState.SL_FSEXIT)) {
            if (!videoInfo.paused)
                return;
        }

        // A status_info carrying both cue_data and latency sends a cue event right away. The event
        // still goes through the main path afterwards.
        VideoInfo mediaStatInfo = null;
        if (mapStatus.containsKey("status_info"))
            mediaStatInfo = (VideoInfo) mapStatus.get("status_info");

        if (mediaStatInfo != null) {
            HashMap<String, Object> extras = mediaStatInfo.extras;
            if (extras != null && extras.containsKey("cue_data") && extras.containsKey("latency")) {
                TrackInfo trackInfo = (TrackInfo) extras.get("cue_data");
                long latency = (long) extras.get("latency");
                if (trackInfo != null)
                    sendCueAnalytics(trackInfo, latency);
            }
        }


        // Hands off to the single-thread executor, so all state changes below happen off the
        // caller's thread in arrival order.
        calculateAnalytics(config, playerState, player, errorCode, trackID, bandwidth, videoInfo, isMedia, haValue, pa);
    }

    /**
     * Maps player-type indexes 18, 15 and 19 to "gif", "tpu" and "meme". Any other index gives an
     * empty type in embedded events.
     */
    private String getPlayerType(int pt) {

        if (pt == 18)
            return "gif";
        else if (pt == 15)
            return "tpu";
        else if (pt == 19)
            return "meme";

        return "";
    }

    @SuppressLint("RestrictedApi")
    private void calculateAnalyticsInternal(SlikeConfig config, SlikePlayerState playerState, Player player, String errorCode, int trackId, long bw, VideoInfo vi, boolean isMedia, String haValue, String pa) {

        // Without an application context nothing can be sent, so the event is ignored.
        Context mContext = PlayerConfig.getInstance2().getAppContext();
        if (mContext == null) return;
        // When analytics are disabled, PlayerSettings is told and the event is dropped before any
        // state changes.
        if (PlayerConfig.getInstance2().isAnalyticsDisabled()) {
            PlayerSettings.handleAnalyticsDisabled(mContext);
            return;
        }

        if (intervalTime == -1) return;


        // A video request only sends the init event with at=105 and returns. rpc is reset and a
        // new css is hashed from the media id.
        if (playerState == SlikePlayerState.SL_VIDEOREQUEST) {


            rpc = 0;
            css = SlikeUtils.generateHash(config.mediaId);
            String strURL = "";
            String mediaId = config.mediaId;
            // An external player with no media id is keyed by a two-letter source code plus its
            // stream URL, hashed when it starts with "http". For example, HLS with an http URL
            // gives k=hl.<hash>. Unknown types use "un".
            if (TextUtils.isEmpty(mediaId) && config.streamingInfo.isExternalPlayer) {
                String source = "";
                if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_HLS)) {
                    source = "hl";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_FHLS)) {
                    source = "fh";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_SHLS)) {
                    source = "sh";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DRM)) {
                    source = "dr";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP4)) {
                    source = "m4";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_YT)) {
                    srcValue = 1;
                    source = "yt";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_FB)) {
                    source = "fb";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DM)) {
                    srcValue = 6;
                    source = "dm";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DASH)) {
                    source += "ds";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP3)) {
                    source = "m3";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_GIF)) {
                    source = "gf";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_VEBLER)) {
                    srcValue = 4;
                    source = "vb";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MEME)) {
                    source = "me";
                } else {
                    source += "un";
                }
                // Assumes streamsHashMap holds an entry for the preferred type. A missing entry
                // throws here on the executor thread.
                strURL = config.streamingInfo.streamsHashMap.get(config.preferredVideoType).strURL;
                if (strURL != null && strURL.startsWith("http"))
                    strURL = MapEncoder.hash(strURL);
                strURL = "k=" + source + "." + strURL + "&css=" + css + "&apikey=" + PlayerSettings.getApiKey() + "&type=init&at=105&ti=" + config.title;
            } else {
                // Otherwise YouTube and DailyMotion player types with an embed id are keyed by it,
                // and all others by the media id.
                String mid = strURL;
                if ((config.playerType == SlikePlayerType.VIDEO_PLAYER_TYPE_YT || config.playerType == SlikePlayerType.VIDEO_PLAYER_TYPE_DM) && !TextUtils.isEmpty(config.embededID))
                    mid = config.embededID;
                else mid = mediaId;
                strURL = "k=" + mid + "&css=" + css + "&apikey=" + PlayerSettings.getApiKey() + "&type=init&at=105";
            }
            if (DebugFlags.debugMode)
                Log.d(TAG, "strURL : " + strURL);
            strURL = String.format(ANALYTICS_BASE, strURL);
            AnalyticsManager.getInstance().sendEvent(mContext, strURL, SlikeUtils.getApiUrl());
            return;
        }

        // A load starts a new play, so the replay counter goes back to 0 before the event is
        // reported.
        if (playerState == SlikePlayerState.SL_LOADED)
            rpc = 0;


        // While an ad is active, a pause event on a VideoInfo that is not paused is treated as
        // still playing.
        AdInfo adInfo = vi != null ? vi.adInfo : null;
        if (adInfo != null) {
            if (playerState == SlikePlayerState.SL_PAUSE && !vi.paused)
                playerState = SlikePlayerState.SL_PLAYING;
        }
        boolean forward = true;

        // Media events without ad info go through the stage machine below. Ad events skip straight
        // to sendAdAnalytics.
        if (adInfo == null && config != null) {

            // ps=5 when fullscreen control is off or the player is fullscreen, otherwise ps=1.
            statsSuffix = "&ps=" + (!config.isFullscreenControl || (player != null && player.isFullScreen()) ? "5" : "1");

            if (errorCode != null) {
                try {
                    errorCode = URLEncoder.encode(errorCode, "UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                // errorCode is copied into the suffix and also kept, so sendErrorAnalytics
                // receives it as errtext.
                statsSuffix = statsSuffix + "&err=" + errorCode;
            }


            // Load starts a new play. resetVars has just cleared sessionId, so a new session hash
            // is generated every time here.
            if (isMedia && playerState == SlikePlayerState.SL_LOADED) {

                resetVars();
                playStage = 1;
                nPlayerLoadTime = 0;
                config.streamingInfo.isFTP = true;
                if (PlayerSettings.sessionId.isEmpty())
                    PlayerSettings.sessionId = SlikeUtils.generateHash(config.mediaId);
                config.streamingInfo.isFTP = false;
            } else if (isMedia && playerState == SlikePlayerState.SL_REPLAY) {
                resetVars();
                strRefID = config.mediaId;
                if (!TextUtils.isEmpty(config.embededID))
                    strRefID = config.embededID;

                if (vi.sourceUrl.equalsIgnoreCase("tpu")) {
                    strRefID = config.embededID;
                }
                rpc = 1;
                PlayerSettings.sessionId = "";
                PlayerSettings.trackingSessionId = "";
                playerState = SlikePlayerState.SL_LOADED;

                if (config.streamingInfo.isFTP) {
                    PlayerSettings.sessionId = SlikeUtils.generateHash(config.mediaId);
                    config.streamingInfo.isFTP = false;
                } else {
                    PlayerSettings.sessionId = SlikeUtils.generateHash(config.mediaId);
                }
                playStage = 2;
            } else if (isMedia && playerState == SlikePlayerState.SL_START) {
                playStage = 3;
                nVideoLoadTime = 0;
                if (vi != null) {
                    nVideoLoadTime = vi.loadedPosition;
                    nManifestLoadTime = vi.bufferedDuration;
                    nPlayerLoadTime = nVideoLoadTime - nManifestLoadTime;
                }
                statsSuffix += "&ia=" + config.streamingInfo.isAudioOnly;

            } else {
                // Third-party ad time is counted as buffering and nothing is sent. bufferStartTime
                // is not reset on this path, so repeated events keep growing the span.
                if (playerState == SlikePlayerState.SL_TP_AD) {
                    if (bufferStartTime == 0) {

                        bufferStartTime = System.currentTimeMillis();
                    }
                    bufferSpan = (int) (System.currentTimeMillis() - bufferStartTime);
                    playStartTime = 0;
                    return;

                } else if (playerState == SlikePlayerState.SL_BUFFERING && playStage > 3) {
                    playStage = 6;
                    if (bufferStartTime == 0) {

                        bufferStartTime = System.currentTimeMillis();
                    }
                    bufferSpan = (int) (System.currentTimeMillis() - bufferStartTime);
                    playStartTime = 0;

                } else if (playerState == SlikePlayerState.SL_SEEKING || playerState == SlikePlayerState.SL_SEEKED) {


                    // Seek sets the flag, which stays until the next playing event clears it.
                    if (seekFlag == 0)
                        seekFlag = 1;
                    playStage = 6;


                } else if (playerState == SlikePlayerState.SL_PLAY) {
                    playStage = 6;
                    playSpan = 0;
                    bufferSpan = 0;
                    bufferStartTime = System.currentTimeMillis();

                } else if (playerState == SlikePlayerState.SL_PAUSE) {

                    playStage = 6;


                } else if ((playerState == SlikePlayerState.SL_PLAYING || playerState == SlikePlayerState.SK_VIDEOPLAYED)) {
                    playStage = 6;
                    if (seekFlag == 1) seekFlag = 0;
                    if (playStartTime == 0)
                        playStartTime = System.currentTimeMillis();
                    playSpan = (int) (System.currentTimeMillis() - playStartTime);
                } else if (playerState == playerState.SL_ENDED || playerState == playerState.SL_ALLCOMPLETED) {
                    playStage = 5;
                    playSpan = 0;
                } else if (playerState == SlikePlayerState.SL_ERROR) {
                    playStage = 4;
                } else if (playerState == SlikePlayerState.SL_FSENTER || playerState == SlikePlayerState.SL_FSEXIT
                        || playerState == SlikePlayerState.SL_EXIT || playerState == SlikePlayerState.SL_QUALITYCHANGE
                        || playerState == SlikePlayerState.SL_SKIPPED || playerState == SlikePlayerState.SL_LOADED) {

                } else forward = false;
            }


            // Refreshes customGroup from config.sg before the ad and media strings are built.
            splitCustomAnalytics(config.sg);

            long pd = vi != null ? vi.position : 0;
            long tc = vi != null ? vi.duration : 0;
            statsSuffix += "&usid=" + AnalyticsParams.getDeviceId(mContext);
            // Media errors go only to sendErrorAnalytics. The return skips the timer reset, so
            // spans keep growing across the error.
            if (playerState == SlikePlayerState.SL_ERROR && adInfo == null) {
                sendErrorAnalytics(config, playerState, playSpan, bufferSpan, trackId, bw, 0, pd, tc, statsSuffix, rpc, vi != null ? vi.volume : 0, playerState != SlikePlayerState.SL_PLAYING, haValue, errorCode);
                return;
            }
            // Adds src. External sources without a media id send srcValue, which changes only for
            // YouTube, DailyMotion and Vebler. Everything else sends 3.
            String mediaId = config.mediaId;
            if (TextUtils.isEmpty(mediaId) && config.streamingInfo.isExternalPlayer) {
                if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_HLS)) {

                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DRM)) {

                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP4)) {

                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_YT)) {
                    srcValue = 1;
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_FB)) {

                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DM)) {
                    srcValue = 6;
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DASH)) {

                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP3)) {

                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_GIF)) {

                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_VEBLER)) {
                    srcValue = 4;
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MEME)) {

                } else {

                }
                statsSuffix += "&src=" + srcValue;
            } else {
                statsSuffix += "&src=3";
            }

            // playSpan and bufferSpan go in as the pd and bd increments. The position is pdTime
            // and the duration is totalDuration. Every state except SL_PLAYING counts as a play
            // event, which forces an immediate send. Exceptions are swallowed.
            if (forward && playerState != SlikePlayerState.SL_REPLAY) {
                try {
                    sendAnalytics(mContext, config, playerState, playSpan, bufferSpan, trackId, bw, 0, pd, tc, statsSuffix, rpc, vi.volume, playerState != SlikePlayerState.SL_PLAYING, haValue, pa, vi);
                } catch (Exception ignored) {

                }
            }

            // After each handled media event, buffer and play timing restart from now and both
            // spans go back to zero.
            currentState = playerState;
            bufferStartTime = System.currentTimeMillis();
            if (playerState != SlikePlayerState.SL_BUFFERING) playStartTime = System.currentTimeMillis();
            playSpan = 0;
            bufferSpan = 0;

        }

        // Ad events are reported only through the ad path. The media completion handling below
        // does not run for them.
        if (adInfo != null) {

            sendAdAnalytics(config, adInfo, playerState, haValue, vi);
            return;
        }

        // Completion clears the session and stage state and sets strRefID, so a later replay or
        // load starts a new session with the right reference id.
        if (isMedia && playerState == SlikePlayerState.SL_COMPLETED) {
            resetVars();
            PlayerSettings.sessionId = "";
            strRefID = config.mediaId;
            if (!TextUtils.isEmpty(config.embededID))
                strRefID = config.embededID;
            if (vi.sourceUrl.equalsIgnoreCase("tpu")) {
                strRefID = config.embededID;
            }
        }

    }

    /**
     * Maps ad queue position 0 to type 1, position -1 to type 3, and any other position to 2.
     */
    private int getAdType(SlikeAdsQueue adsQueue) {
        long position = adsQueue.position;
        if (position == 0)
            return 1;
        if (position == -1)
            return 3;
        return 2;
    }

    /**
     * On activity destroy, cancels requests tagged with TAG, clears and releases the
     * NetworkManager, and cancels the static request. It then unregisters this observer. Any
     * exception, such as a missing context, is swallowed.
     */
    private void handleOnDestroy() {
        try {
            Context c = PlayerConfig.getInstance2().getAppContext();
            NetworkManager.getInstance(c).getRequestQueue().cancelAll(TAG);
            NetworkManager.getInstance(c).clear();
            NetworkManager.getInstance(c.getApplicationContext()).release();
            if (stringRequest != null && !stringRequest.isCanceled())
                stringRequest.cancel();
            if (stringRequest != null)
                stringRequest = null;
            EventHub.removeObserver(this);
            instance = null;
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }
    }

    /**
     * Clears per-play timing, stage and both session ids, and re-arms the 95% event. Accumulated
     * durations, rpc and strRefID are not touched here; sendAnalytics resets the durations on load
     * or replay.
     */
    private void resetVars() {
        currentState = null;
        playStage = 0;
        nVideoLoadTime = 0;
        nPlayerLoadTime = 0;
        bufferSpan = 0;
        playSpan = 0;
        videoLoadStartTime = 0L;
        bufferStartTime = 0L;
        playStartTime = 0L;
        seekFlag = 0;
        statsSuffix = "";
        PlayerSettings.sessionId = "";
        PlayerSettings.trackingSessionId = "";
        sendNFP = true;
    }

    /**
     * Builds the stats fragment. The state becomes an at code, and any state not listed, such as
     * SL_COMPLETED, reports 3. For example, SL_ENDED with du 60000 and ct 59000 reports at=16 and
     * et=60000.
     */
    private String getUpdatedString(String ss, String ts, long cbr, int bitrate, String k, long pd, SlikePlayerState playerState, long bd, long ct, String bitrateFlavorID, long du, String customGroup) {

        int at = 3;
        if (playerState == SlikePlayerState.SL_LOADED)
            at = 1;
        else if (playerState == SlikePlayerState.SL_START)
            at = 2;
        else if (playerState == SlikePlayerState.SL_PLAYING)
            at = 3;
        else if (playerState == SlikePlayerState.SL_ERROR)
            at = -10;
        else if (playerState == SlikePlayerState.SL_ALLCOMPLETED)
            at = 4;
        else if (playerState == playerState.SL_ENDED)
            at = 16;
        else if (playerState == SlikePlayerState.SL_REPLAY)
            at = 5;
        else if (playerState == SlikePlayerState.SL_PAUSE)
            at = 6;
        else if (playerState == SlikePlayerState.SL_SEEKED || playerState == SlikePlayerState.SL_SEEKING)
            at = 7;
        else if (playerState == SlikePlayerState.SL_QUALITYCHANGE)
            at = 8;
        else if (playerState == SlikePlayerState.SL_PLAY)
            at = 10;
        else if (playerState == SlikePlayerState.SL_FSENTER || playerState == SlikePlayerState.SL_FSEXIT)
            at = 11;
        else if (playerState == SlikePlayerState.SK_VIDEOPLAYED)
            at = 14;
        else if (playerState == SlikePlayerState.SL_NFP)
            at = 15;
        else if (playerState == SlikePlayerState.SL_EXIT) {
            at = 12;
        }

        // End and completion report the full duration as elapsed time instead of the current
        // position.
        ct = playerState == SlikePlayerState.SL_ENDED || playerState == SlikePlayerState.SL_COMPLETED ? du : ct;
        String format = "&du=%d&ss=%s&ts=%s&cbr=%d&k=%s&pd=%d&at=%d&bd=%d&et=%d&sg=%s";
        String returnValue = String.format(Locale.getDefault(), format, du, ss, ts, cbr, k, pd, at, bd, ct, bitrateFlavorID, customGroup);

        returnValue += "&tit=" + nConfLoadTime + "&tis=" + nVideoLoadTime + "&tim=" + nManifestLoadTime + "&tsm=" + nPlayerLoadTime + "&cdn=" + SlikeUtils.getHost2();

        return returnValue;
    }

    /**
     * Builds the device and config fragment. VT becomes it, te is always 1, tg and dm are empty,
     * and ce is 1 when the CookieManager accepts cookies. On any exception it returns null, which
     * the callers' string concatenation appends as the text "null".
     */
    private String getAppDataString(Context c, SlikeConfig config, long VT) {

        try {

            StreamingInfo streamingInfo = config.streamingInfo;
            splitPageSection(config.pageSection);

            String format = "&it=%d&st=%d&sr=%d&te=%d&ce=%d&tg=%s&nt=%d&arc=%s&sd=%s&dm=%s%s&as=%s&l1=%s&l2=%s&l3=%s&l4=%s&ap=%s";

            return String.format(Locale.getDefault(), format, VT, streamingInfo.lStartTime, AnalyticsParams.getScreenBucket(), 1, CookieManager.getInstance().acceptCookie() ? 1 : 0, "", SlikeUtils.getNetworkType2(c), SlikeUtils.getArchitectureBits(), SlikeUtils.getScreenDensity(), "", config.toString(), config.isAutoPlay, pageLevel1, pageLevel2, pageLevel3, pageLevel4, config.isAutoPlayNext);

        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }

        return null;
    }

    /**
     * Splits into at most four parts, so extra dots stay in the fourth. For example,
     * "news.india.delhi.a.b" gives news, india, delhi and "a.b". Empty parts leave the earlier
     * level value unchanged.
     */
    private void splitPageSection(String pageSection) {
        if (TextUtils.isEmpty(pageSection)) return;

        StringBuilder stringBuilder = new StringBuilder();
        String[] tempArr = pageSection.split("\\.", 4);
        for (int l = 0; l < tempArr.length; l++) {
            if (!TextUtils.isEmpty(tempArr[l]) && l == 0)
                pageLevel1 = tempArr[l];
            else if (!TextUtils.isEmpty(tempArr[l]) && l == 1)
                pageLevel2 = tempArr[l];
            else if (!TextUtils.isEmpty(tempArr[l]) && l == 2)
                pageLevel3 = tempArr[l];
            else if (!TextUtils.isEmpty(tempArr[l]) && l > 2) {
                stringBuilder.append(tempArr[l]);
                pageLevel4 = stringBuilder.toString();
            }
        }
    }

    /**
     * Skips the first three '/' segments. Segment 3 becomes iuLevel1, segment 4 becomes iuLevel2,
     * and segments 5 onward are joined with dots into iuLevel3. For example,
     * "/n/site/home/sec/a/b" gives home, sec and "a.b".
     */
    private void splitIuSection(String pageSection) {
        if (pageSection == null) return;
        try {
            String[] iupageSection = pageSection.split("/");
            StringBuilder stringBuilder = new StringBuilder();
            int pageLevelNum = 3;
            for (int l = pageLevelNum; l < iupageSection.length; l++) {
                if (!TextUtils.isEmpty(iupageSection[l]) && l == 3)
                    iuLevel1 = iupageSection[l];
                else if (!TextUtils.isEmpty(iupageSection[l]) && l == 4)
                    iuLevel2 = iupageSection[l];
                else if (!TextUtils.isEmpty(iupageSection[l]) && l == pageLevelNum + 2)
                    stringBuilder.append(iupageSection[l]);
                else if (!TextUtils.isEmpty(iupageSection[l]) && l > pageLevelNum + 2) {
                    stringBuilder.append(".").append(iupageSection[l]);
                    iuLevel3 = stringBuilder.toString();
                }
            }

        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }
    }

    /**
     * Keeps only the text before the first '&'. For example, "grp1&x=2" gives "grp1". An empty
     * value leaves the previous group in place.
     */
    private void splitCustomAnalytics(String customGroup) {
        if (TextUtils.isEmpty(customGroup)) return;

        try {
            String[] splitGroups = customGroup.split("&");
            this.customGroup = splitGroups[0];

        } catch (Exception ex) {
            if (DebugFlags.debugMode) ex.printStackTrace();
        }
    }

    /**
     * Sends a cue event with the track label and index, the current session id, the send time and
     * the measured latency.
     */
    @SuppressLint("RestrictedApi")
    private void sendCueAnalytics(TrackInfo trackInfo, long latency) {
        String key = String.format(ANALYTICS_BASE_CUE, "msgid=" + trackInfo.getLabel() + "&ss=" + PlayerSettings.sessionId + "&ets=" + System.currentTimeMillis() + "&cm=" + trackInfo.getIndex() + "&lt=" + latency);
        AnalyticsManager.getInstance().sendEvent(PlayerConfig.getInstance2().getAppContext(), key, SlikeUtils.getApiUrl());
    }

    // calculate analytics in new thread
    public void calculateAnalytics(SlikeConfig config, SlikePlayerState playerState, Player player, String errorCode, int trackId, long bw, VideoInfo vi, boolean isMedia, String haValue, String pa) {
        // Events run one at a time on a single background thread, in the order they arrive.
        analyticsExecutor.execute(() -> calculateAnalyticsInternal(config, playerState, player, errorCode, trackId, bw, vi, isMedia, haValue, pa));
    }


    /**
     * Sends only for SL_ERROR, and only when a config with streaming info and a media id exists.
     * The string is the base query, config text, screen name, app data and error fields, sent
     * without the stats prefix. The stored error code is cleared after sending.
     */
    @SuppressLint("RestrictedApi")
    private void sendErrorAnalytics(SlikeConfig config, SlikePlayerState playerState, long pd, long totalPD, int trackId, long bw, int VT, long pdTime, long totalDuration, String addition, int rpcN, float volume, boolean isPlayEvent, String haValue, String errorCode) {

        if (isTesting) return;
        Context mContext = PlayerConfig.getInstance2().getAppContext();
        if (PlayerConfig.getInstance2().isAnalyticsDisabled()) {
            return;
        }

        if (config == null) return;
        if (SlikeUtils.getApiUrl().isEmpty()) return;

        StreamingInfo streamingInfo = config.streamingInfo;
        if (streamingInfo == null) return;
        if (config.mediaId == null) return;

        // Starts recordedTime if it is unset, so the next periodic media send measures its
        // interval from this error.
        nConfLoadTime = VT;
        if (recordedTime == 0)
            recordedTime = System.currentTimeMillis();

        if (playerState == SlikePlayerState.SL_ERROR) {

            String strURL = AnalyticsParams.getQueryString() + config.toString();
            strURL = strURL + "&url=" + config.screenName;
            strURL = strURL + getAppDataString(mContext, config, nConfLoadTime);
            strURL = strURL + "&errtext=" + errorCode + "&errcode=" + videoErrorCode + "&oss=2&il=" + (streamingInfo.isLive ? "1" : "0") + "&ia=" + config.streamingInfo.isAudioOnly + "&rid=" + strRefID + "&cdn=" + SlikeUtils.getHost2() + "&vp=" + pdTime + "&rtc=" + rpcN + "&cbr=" + bw;
            AnalyticsManager.getInstance().sendEvent(mContext, strURL, SlikeUtils.getApiUrl());
            videoErrorCode = "";

        }
    }

    /**
     * Maps the ad state to an AT code and builds the ad stats string. AT and adType decide which
     * prefetch, retry and session parameters are added. States without a code, and ended after a
     * skip, send nothing.
     */
    @SuppressLint({"DefaultLocale", "RestrictedApi"})
    public void sendAdAnalytics(SlikeConfig config, AdInfo adInfo, SlikePlayerState playerState, String haValue, VideoInfo vi) {

        if (isTesting) return;
        if (SlikeUtils.getApiUrl().isEmpty()) return;

        Context mContext = PlayerConfig.getInstance2().getAppContext();
        String randomId = adInfo.randomId;
        long position = adInfo.adPosition;
        long duration = adInfo.adDuration;
        long currentPos = adInfo.currentPos;
        int bufferingCount = adInfo.bufferCount;
        int responseCode = adInfo.responseCode;
        SlikeAdsQueue slikeAdsQueue = adInfo.queue;
        long minBitrate = adInfo.minBitrate;
        long maxBitrate = adInfo.maxBitrate;
        // Volume is truncated to a whole number before sending as vl.
        float volume = (int) adInfo.volume;
        String errorCode = String.valueOf(adInfo.errorCode);
        boolean isOnline = PlayerConfig.getInstance2().isAnalyticsDisabled();
        String mediaId = "";
        StreamingInfo streamingInfo = null;

        // With a config, a pending first-play flag is used up here instead of creating a session.
        // Otherwise a non-prefetch ad request creates the session if none exists. YouTube
        // preferred sources send no ad analytics.
        if (config != null) {
            streamingInfo = config.streamingInfo;
            if (config.mediaId == null) return;
            if (streamingInfo.isFTP)
                streamingInfo.isFTP = false;
            else {
                if (PlayerSettings.sessionId.isEmpty() && playerState == SlikePlayerState.SL_ADREQUEST && !adInfo.isPrefetch)
                    PlayerSettings.sessionId = SlikeUtils.generateHash(config.mediaId);
            }
            if (config.preferredVideoType == VideoSourceType.VIDEO_SOURCE_YT) return;
            mediaId = config.mediaId;

            if (vi.sourceUrl.equalsIgnoreCase("tpu"))
                mediaId = config.embededID;
        }

        // A queue whose unit list exists but is empty means no ad to report.
        if (slikeAdsQueue != null) {
            ArrayList<AdUnit> adsQueue = slikeAdsQueue.arrAdsUnit;
            if (adsQueue != null) {
                if (adsQueue.size() == 0) return;
            }
        }
        int adType = adInfo.adType;
        int AT = -1;
        if (playerState == SlikePlayerState.SL_ADREQUEST) {
            AT = 0;
        } else if (playerState == SlikePlayerState.SL_ADSTART) {
            AT = 1;
        } else if (playerState == SlikePlayerState.SL_ERROR) {
            AT = 2;
        } else if (playerState == SlikePlayerState.SL_Q0) {
            AT = 3;
        } else if (playerState == SlikePlayerState.SL_Q1) {
            AT = 4;
        } else if (playerState == SlikePlayerState.SL_Q2) {
            AT = 5;
        } else if (playerState == SlikePlayerState.SL_Q3) {
            AT = 6;
        } else if (playerState == SlikePlayerState.SL_ENDED || playerState == SlikePlayerState.SL_COMPLETED) {
            playStartTime = System.currentTimeMillis();
            if (!isAdSkipped) AT = 7;
            isAdSkipped = false;
        } else if (playerState == SlikePlayerState.SL_SKIPPED) {
            playStartTime = System.currentTimeMillis();
            isAdSkipped = true;
            AT = 8;
        } else if (playerState == SlikePlayerState.SL_CLICKED) {
            AT = 9;
        } else if (playerState == SlikePlayerState.SL_ADRESPONSE) {
            AT = 10;
        } else if (playerState == SlikePlayerState.SL_ALLCOMPLETED && adType == 3) {
            AT = 14;
        }
        if (AT == -1) return;

        String stringFormat = AD_ANALYTICS_BASE;
        if (haValue != null) {
            // Ad type 1 reports position 0.
            if (adType == 1) position = 0;
            // A prefetch request or error starts a new prefetch id on the first try. It adds noss
            // and retry counts and reports adType -1. The extra text is appended before
            // String.format, so it must not contain a bare percent sign.
            if ((playerState == SlikePlayerState.SL_ADREQUEST || playerState == SlikePlayerState.SL_ERROR) && adInfo.isPrefetch) {
                String adiUrlPFID = ".pfid";
                if (adInfo.retryCount == 0)
                    PlayerSettings.prefetchId = SlikeUtils.generateHash(adiUrlPFID);
                stringFormat = AD_ANALYTICS_BASE + "&noss=true";
                stringFormat += "&mrtad=" + adInfo.maxRetries + "&rt=" + adInfo.retryCount;
                adType = -1;
            } else if (playerState == SlikePlayerState.SL_ERROR) {
                stringFormat = AD_ANALYTICS_BASE + "&noss=true";
                stringFormat += "&mrtad=" + adInfo.maxRetries + "&rt=" + adInfo.retryCount;
            } else if (playerState != SlikePlayerState.SL_ADSTART) PlayerSettings.prefetchId = "";

            if (playerState == SlikePlayerState.SL_ERROR && PlayerSettings.prefetchId.isEmpty()) {
                String adiUrlPFID = ".pfid";
                PlayerSettings.prefetchId = SlikeUtils.generateHash(adiUrlPFID);
            }

            // For ad source 1, the "iu" parameter of the first VAST URL feeds the iu levels. Parse
            // failures are ignored and the previous levels are kept.
            if (adInfo.adSource == 1 && slikeAdsQueue != null) {
                ArrayList<AdUnit> adsQ = slikeAdsQueue.arrAdsUnit;
                if (adsQ != null && adsQ.size() > 0) {
                    String vasturl = slikeAdsQueue.arrAdsUnit.get(0).strVastURL;
                    try {
                        String iuSection = Uri.parse(vasturl).getQueryParameter("iu");
                        if (!TextUtils.isEmpty(iuSection))
                            splitIuSection(iuSection);
                    } catch (Exception ignored) {
                    }
                }
            }

            stringFormat = String.format(stringFormat, randomId, position, duration, duration, adType, currentPos, bufferingCount, AT, adInfo.randomId, responseCode, mediaId, PlayerSettings.sessionId, PlayerSettings.trackingSessionId, iuLevel1, iuLevel2, iuLevel3, customGroup);
        } else {
            // Without haValue, ci is sent as 0 and the key comes from config.mediaId directly.
            stringFormat = String.format(AD_ANALYTICS_BASE, randomId, position, duration, duration, adType, currentPos, bufferingCount, AT, 0, responseCode, config.mediaId, PlayerSettings.sessionId, PlayerSettings.trackingSessionId, iuLevel1, iuLevel2, iuLevel3, customGroup);
        }
        if (!adInfo.creativeId.isEmpty())
            stringFormat += "&adci=" + adInfo.creativeId;
        if (!adInfo.adTypeName.isEmpty())
            stringFormat += "&adty=" + adInfo.adTypeName;
        stringFormat += "&pf=" + adInfo.isPrefetch;
        if (!PlayerSettings.prefetchId.isEmpty() && adInfo.isPrefetch)
            stringFormat += "&pfid=" + PlayerSettings.prefetchId;
        // The ad position is passed as VT, so it appears as the it field of the app data.
        if (config != null)
            stringFormat += getAppDataString(mContext, config, position);
        stringFormat = stringFormat + "&" + AnalyticsParams.getQueryString();
        if (config != null)
            stringFormat = stringFormat + "&url=" + config.screenName;
        if (errorCode == null) errorCode = "";

        try {
            errorCode = Uri.encode(errorCode);
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                ex.printStackTrace();
        }

        // atr is always 0, atc and atl carry the minimum and maximum bitrate, and s is the ad
        // source.
        stringFormat = stringFormat + "&atr=" + 0 + "&atc=" + minBitrate + "&atl=" + maxBitrate + "&s=" + adInfo.adSource + "&vl=" + (int) volume + "&err=" + errorCode + "&usid=" + AnalyticsParams.getDeviceId(mContext);

        if (streamingInfo != null) {
            stringFormat += streamingInfo.strMeta;
            stringFormat += "&pt=" + streamingInfo.playerType.getIndex() + "&stt=" + streamingInfo.getStreamType();
        }

        if (config != null) {
            stringFormat += "&av=" + config.appVersion;
            stringFormat += config.toString();
        }

        stringFormat += "&ha=" + haValue + "&tima=0";

        // Both branches send the same event to the same URL; only the debug log text differs.
        if ((playerState == SlikePlayerState.SL_ADREQUEST && adInfo.isPrefetch) || isOnline) {
            if (DebugFlags.debugMode)
                Log.d(TAG, "SlikeAnalytics  :: AD :: send " + stringFormat);
            AnalyticsManager.getInstance().sendEvent(mContext, stringFormat, SlikeUtils.getApiUrl());
        } else {
            if (DebugFlags.debugMode)
                Log.d(TAG, "SlikeAnalytics  :: AD :: save " + stringFormat);
            AnalyticsManager.getInstance().sendEvent(mContext,
                    stringFormat, SlikeUtils.getApiUrl());
        }
    }

    @SuppressLint("RestrictedApi")
    public void sendAnalytics(Context mContext, SlikeConfig config, SlikePlayerState playerState, long pd, long bd, int trackId, long bw, int VT, long pdTime, long totalDuration, String addition, int rpcN, float volume, boolean isPlayEvent, String haValue, String pa, VideoInfo vi) {

        String strURL;

        if (isTesting) return;
        if (PlayerConfig.getInstance2().isAnalyticsDisabled()) return;

        // With no config, only a non-empty addition is sent, after the base query string, and
        // without the stats prefix.
        if (config == null) {
            String url = "";
            if (!addition.isEmpty()) {
                url = AnalyticsParams.getQueryString();
                url += config != null ? "&url=" + config.screenName : "";
                url += addition;
                AnalyticsManager.getInstance().sendEvent(mContext, url, SlikeUtils.getApiUrl());
            }
            return;
        }

        if (SlikeUtils.getApiUrl().isEmpty()) return;
        StreamingInfo streamingInfo = config.streamingInfo;
        if (streamingInfo == null) return;
        if (config.mediaId == null) return;

        nConfLoadTime = VT;

        // Load or replay restarts the accumulated totals, so the 95% check and periodic sends
        // count from the new play.
        if (playerState == SlikePlayerState.SL_LOADED || playerState == SlikePlayerState.SL_REPLAY) {
            myPD = 0;
            playedDuration = 0;
            bufferDuration = 0;
            recordedTime = 0;
        }

        // Negative play increments count as zero. Buffer time is added as given.
        bufferDuration = bufferDuration + bd;
        playedDuration = (pd < 0 ? 0 : pd) + playedDuration;
        myPD += (pd < 0 ? 0 : pd);
        if (recordedTime == 0)
            recordedTime = System.currentTimeMillis();
        // The near-finish event fires once for non-live media when the accumulated play passes 95%
        // of the duration. For example, a duration of 60000 sets a limit of 57000, and myPD 57001
        // turns the state into SL_NFP and forces a send.
        if (!config.streamingInfo.isLive) {
            if (sendNFP && totalDuration > 0 && myPD > ((95 * totalDuration) / 100) && playerState != SlikePlayerState.SL_ENDED && playerState != SlikePlayerState.SL_EXIT) {
                sendNFP = false;
                playerState = SlikePlayerState.SL_NFP;
                isPlayEvent = true;
            }
        }
        long currentTime = System.currentTimeMillis();
        // Sends on play events, or when intervalTime has passed since the last send, or on end,
        // all-completed or load. Other events only add to the totals.
        if (isPlayEvent || (((currentTime - recordedTime) >= intervalTime) || playerState == SlikePlayerState.SL_ENDED || playerState == SlikePlayerState.SL_ALLCOMPLETED || playerState == SlikePlayerState.SL_LOADED)) {
            String appData = "";
            // Only load and completion states carry the full query string, screen name, audio flag
            // and app data. Other sends omit them.
            if (playerState == SlikePlayerState.SL_LOADED || playerState == SlikePlayerState.SL_ENDED || playerState == SlikePlayerState.SL_ALLCOMPLETED) {
                String urlData = AnalyticsParams.getQueryString() + "&url=" + config.screenName;
                if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP3)) urlData += "&aud=true";
                else urlData += "&aud=false";
                appData = urlData + getAppDataString(mContext, config, nConfLoadTime);
            }

            String flavor = "";
            Streams stream = streamingInfo.getCurrentStream();
            if (stream != null)
                flavor = stream.getBitrateFlavorID(trackId);
            // Live streams report duration -1.
            long actualDuration = totalDuration;
            if (config.streamingInfo.isLive) actualDuration = -1;
            String mediaId = config.mediaId;
            // External players without a media id are keyed as "<source>.<url or hash>", the same
            // way as the init event.
            if (TextUtils.isEmpty(mediaId) && config.streamingInfo.isExternalPlayer) {
                String source = "";
                if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_HLS)) {
                    source = "hl";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_FHLS)) {
                    source = "fh";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_SHLS)) {
                    source = "sh";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DRM)) {
                    source = "dr";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP4)) {
                    source = "m4";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_YT)) {
                    srcValue = 1;
                    source = "yt";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_FB)) {
                    source = "fb";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DM)) {
                    srcValue = 6;
                    source = "dm";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DASH)) {
                    source = "ds";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP3)) {
                    source = "m3";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_GIF)) {
                    source = "gf";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_VEBLER)) {
                    srcValue = 4;
                    source = "vb";
                } else if (config.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MEME)) {
                    source = "me";
                } else {
                    source += "un";
                }
                strURL = config.streamingInfo.streamsHashMap.get(config.preferredVideoType).strURL;
                if (strURL.startsWith("http"))
                    strURL = MapEncoder.hash(strURL);

                strURL = source + "." + strURL;
                mediaId = strURL;
            } else {
                if ((config.playerType == SlikePlayerType.VIDEO_PLAYER_TYPE_YT || config.playerType == SlikePlayerType.VIDEO_PLAYER_TYPE_DM) && !TextUtils.isEmpty(config.embededID))
                    mediaId = config.embededID;
            }
            String key = mediaId;

            if (vi.sourceUrl.equalsIgnoreCase("tpu")) {
                key = config.embededID;
            }

            // When the stream type is 0, the ordinal of the preferred video type is sent as stt
            // instead.
            appData += "&pt=" + streamingInfo.playerType.getIndex() + "&stt=" + (streamingInfo.getStreamType() != 0 ? streamingInfo.getStreamType() : config.preferredVideoType.ordinal());

            // Live streams return here without sending SL_NFP. The totals are kept because the
            // reset below is skipped.
            if (streamingInfo.isLive && playerState == SlikePlayerState.SL_NFP) {
                return;
            } else {
                appData += getUpdatedString(PlayerSettings.sessionId, PlayerSettings.trackingSessionId, bw, SlikeUtils.getBitrateIndex(bw), key, playedDuration, playerState, bufferDuration, pdTime, flavor, actualDuration, customGroup);
                appData += "&cbrbt=" + vi.language;
                strURL = String.format(ANALYTICS_BASE, appData + config.toString());
                strURL += config.streamingInfo.strMeta;

                strURL += addition;
                strURL += "&il=" + (streamingInfo.isLive ? "1" : "0");
                strURL += "&rpc=" + rpcN + "&rid=" + strRefID + "&vl=" + (int) volume;
                strURL += "&m=" + SlikeUtils.getSoundStatus(mContext);

                strURL += "&tpl=" + config.pageTemplate;
                strURL += "&av=" + config.appVersion;
                strURL += "&ispr=" + config.ispr;
                // Each ad slot that is switched off adds its own skip flag.
                if (config.isPrerollEnabled == SlikeAdPriority.OFF)
                    strURL += "&skpr=1";
                if (config.isMidrollEnabled == SlikeAdPriority.OFF)
                    strURL += "&skmd=1";
                if (config.isPostrollEnabled == SlikeAdPriority.OFF)
                    strURL += "&skps=1";

                if (!PlayerSettings.prefetchId.isEmpty())
                    strURL += "&pfid=" + PlayerSettings.prefetchId;
                if (!pa.isEmpty())
                    strURL += "&va=" + pa;

                // Nothing is sent without a session id, though the totals below are still cleared.
                // The loaded event also carries ha and css.
                String ss = PlayerSettings.sessionId;
                if (ss != null && !ss.isEmpty()) {
                    if (playerState == SlikePlayerState.SL_LOADED) {
                        strURL = strURL + "&ha=" + haValue + "&css=" + css;
                    }
                    strURL = strURL + "&ets=" + System.currentTimeMillis();
                    AnalyticsManager.getInstance().sendEvent(mContext, strURL, SlikeUtils.getApiUrl());

                    if (DebugFlags.debugMode)
                        Log.d(TAG, "SlikeAnalytics :: MEDIA : send to server : request " + strURL);
                } else if (DebugFlags.debugMode)
                    Log.d(TAG, "SS is empty");

            }
            // Starts a new interval after each evaluation that passes the send condition, whether
            // or not it was actually sent.
            recordedTime = System.currentTimeMillis();
            bufferDuration = 0;
            playedDuration = 0;
        }
    }

    // for embedded players
    @SuppressLint("RestrictedApi")
    public void sendEmbededAnalytics(SlikeConfig config, SlikePlayerState playerState, EmbededPlayerType embededPlayerType, VideoInfo vi) {

        // Embedded events need analytics enabled and a config. Unlike media events, they are sent
        // at once on the caller's thread.
        if (PlayerConfig.getInstance2().isAnalyticsDisabled()) {

            return;
        }

        if (config == null) return;

        if (DebugFlags.debugMode)
            Log.d("slike-player", "status >>>>> :: " + playerState);
        Context mContext = PlayerConfig.getInstance2().getAppContext();

        // Load or replay clears the session so a new hash is generated just below.
        if (playerState == SlikePlayerState.SL_LOADED || playerState == SlikePlayerState.SL_REPLAY) {
            PlayerSettings.sessionId = "";

        }

        String strURL;

        strURL = AnalyticsParams.getQueryString();
        strURL += "&url=" + config.screenName;

        if (PlayerSettings.sessionId.isEmpty())
            PlayerSettings.sessionId = SlikeUtils.generateHash(config.mediaId);

        // The key is the embed id, or videoID when that is empty. GIF and meme players use the
        // media id instead.
        String videoId = config.embededID;
        if (videoId.isEmpty())
            videoId = config.videoID;

        if (EmbededPlayerType.GIF == embededPlayerType || EmbededPlayerType.MEME == embededPlayerType)
            videoId = config.mediaId;

        // The prefix wraps the base query and screen name. The type, vendor, key and player fields
        // are appended after it.
        strURL = String.format(EMBEDED_ANALYTICS_BASE, strURL);
        strURL += "&type=" + getPlayerType(config.streamingInfo.playerType.getIndex()) + "&vid=" + config.vendorID + "&k=" + videoId;
        strURL += "&pt=" + config.streamingInfo.playerType.getIndex() + "&stt=" + config.streamingInfo.getStreamType();

        // Embedded players report the srcValue last set by the media path, and other types report
        // 3.
        if (EmbededPlayerType.EMBEDED == embededPlayerType)
            strURL += "&src=" + srcValue;
        else strURL += "&src=3";


        // Maps state to at: request 105, load 1, start 2, playing 3, ended 16, all-completed 4,
        // embedded replay 6 with rpc=1, error -10 and exit 12. Anything else, including a GIF
        // replay, reports 2.
        if (playerState == SlikePlayerState.SL_VIDEOREQUEST)
            strURL += "&at=105";
        else if (playerState == SlikePlayerState.SL_LOADED) {

            if (EmbededPlayerType.EMBEDED != embededPlayerType)
                strURL += "&at=1";
            else {
                strURL += "&at=1";
                // For embedded players on load and start, the stored mimeType fragment is appended
                // as is when it is not empty.
                if (vi != null && !vi.mimeType.isEmpty()) {
                    strURL += vi.mimeType;
                }
            }

        } else if (playerState == SlikePlayerState.SL_START) {
            if (EmbededPlayerType.EMBEDED != embededPlayerType)
                strURL += "&at=2";
            else {
                strURL += "&at=2";
                if (vi != null && !vi.mimeType.isEmpty()) {
                    strURL += vi.mimeType;
                }
            }
        } else if (playerState == SlikePlayerState.SL_PLAYING) {
            if (EmbededPlayerType.EMBEDED != embededPlayerType) {
                strURL += "&at=3";
            } else strURL += "&at=3";
            // GIF playing events add position and duration. Exit adds them for every type.
            if (EmbededPlayerType.GIF == embededPlayerType)
                strURL += "&pd=" + vi.position + "&du=" + vi.duration;

        } else if (playerState == SlikePlayerState.SL_ENDED)
            strURL += "&at=16";
        else if (playerState == SlikePlayerState.SL_ALLCOMPLETED)
            strURL += "&at=4";
        else if ((EmbededPlayerType.EMBEDED == embededPlayerType) && (playerState == SlikePlayerState.SL_REPLAY)) {
            strURL += "&at=6&rpc=1";
        } else if (playerState == SlikePlayerState.SL_ERROR)
            strURL += "&at=-10";
        else if (playerState == SlikePlayerState.SL_EXIT) {
            strURL += "&pd=" + vi.position + "&du=" + vi.duration;
            strURL += "&at=12";
        } else strURL += "&at=2";
        // Session and tracking ids are read after any reset above, so load and replay carry the
        // freshly generated session.
        strURL += "&ss=" + PlayerSettings.sessionId + "&ts=" + PlayerSettings.trackingSessionId;
        strURL += "&av=" + config.appVersion;

        if (DebugFlags.debugMode)
            Log.d(TAG, strURL);
        AnalyticsManager.getInstance().sendEvent(mContext, strURL, SlikeUtils.getApiUrl());
    }

}
