package in.slike.player.ads.ima;

// Stands in for the IMA SDK's ads loader and ads manager (the IMA extension is not served): it asks
// the ad tag URL for a VAST response in plain code, takes the first <MediaFile> as the ad, plays it
// on the SlikeVideoPlayerWithAdPlayback and reports each step to SlikeAdsManager like the other ad
// views do. A response without a media file, or a failed request, is reported as "no ad".

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.slike.player.ads.admanager.SlikeAdsManager;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.v3core.DebugFlags;

public class SlikeAdPlayerController {

    /**
     * Captures the first MediaFile body, with or without CDATA, trimmed. For example, <MediaFile
     * type="video/mp4"><![CDATA[ ad.mp4 ]]></MediaFile> gives ad.mp4. The body may not contain '<'
     * or ']'.
     */
    private static final Pattern MEDIA_FILE = Pattern.compile(
            "<MediaFile[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^<\\]]+?)\\s*(?:\\]\\]>)?\\s*</MediaFile>",
            Pattern.CASE_INSENSITIVE);

    private final Context context;
    private final SlikeVideoPlayerWithAdPlayback adPlayback;
    private final String language;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HashMap<String, Object> params = new HashMap<>();
    private String adTagUrl;
    private String mediaUrl;
    private boolean destroyed;

    /**
     * The completed event is sent without isAdStopped. The flag is set between the two sends, so
     * only the content-resume event carries it.
     */
    private final PlayerCallback completionCallback = new PlayerCallback() {
        @Override
        public void onCompleted() {
            send(SlikePlayerState.SL_COMPLETED, SlikeAnalyticsType.S_A_T_AD, "");
            params.put("isAdStopped", true);
            send(SlikePlayerState.SL_CONTENT_RESUME, SlikeAnalyticsType.S_A_T_INTERNAL, "");
        }
    };

    public SlikeAdPlayerController(Context context, SlikeVideoPlayerWithAdPlayback adPlayback, String language) {
        this.context = context;
        this.adPlayback = adPlayback;
        this.language = language;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public void requestAndPlayAds() {
        // Clears the previous ad, so a startAd that runs before this response arrives resumes
        // content instead of replaying old media.
        mediaUrl = null;
        params.remove("isAdStopped");
        send(SlikePlayerState.SL_ADREQUEST, SlikeAnalyticsType.S_A_T_AD, "");
        // Copied, so a setAdTagUrl call during the request does not change what is fetched.
        final String tag = adTagUrl;
        // The request runs off the calling thread.
        new Thread(() -> {
            String found = null;
            String error = "no ad";
            try {
                found = findMediaFile(fetch(tag));
            } catch (Exception e) {
                // getMessage may be null, and then null becomes the reported error text.
                error = e.getMessage();
                if (DebugFlags.debugMode) e.printStackTrace();
            }
            final String media = found;
            final String message = error;
            // onAdsResponse runs on the main looper.
            mainHandler.post(() -> onAdsResponse(media, message));
        }, "slike-ima-request").start();
    }

    private void onAdsResponse(String media, String error) {
        // A response arriving after destroy is dropped without any event.
        if (destroyed) return;
        // Empty media here comes from no match, a non-2xx reply, an empty URL or a failure.
        if (TextUtils.isEmpty(media)) {
            params.put("playererror", error);
            // These keys are never removed, so they go out with every later event as well.
            params.put("playererrorcode", "no_ad");
            send(SlikePlayerState.SL_ERROR, SlikeAnalyticsType.S_A_T_AD, error);
            return;
        }
        mediaUrl = media;
        send(SlikePlayerState.SL_ADRESPONSE, SlikeAnalyticsType.S_A_T_AD, "");
    }

    public void startAd() {
        // With no loaded ad, content resumes at once.
        if (mediaUrl == null || adPlayback == null) {
            send(SlikePlayerState.SL_CONTENT_RESUME, SlikeAnalyticsType.S_A_T_INTERNAL, "");
            return;
        }
        ISlikeVideoPlayer player = adPlayback.getVideoPlayer();
        // Removing before adding keeps a single registration when startAd runs again.
        player.removePlayerCallback(completionCallback);
        player.addPlayerCallback(completionCallback);
        player.setVideoPath(mediaUrl);
        send(SlikePlayerState.SL_ADSTART, SlikeAnalyticsType.S_A_T_AD, "");
        player.play();
    }

    public void pause() {
        if (adPlayback != null) adPlayback.getVideoPlayer().pause();
    }

    public void resume() {
        if (adPlayback != null) adPlayback.getVideoPlayer().resume();
    }

    public void destroy() {
        // Stops a pending response from reporting.
        destroyed = true;
        if (adPlayback != null) {
            ISlikeVideoPlayer player = adPlayback.getVideoPlayer();
            player.removePlayerCallback(completionCallback);
            player.stopPlayback();
        }
    }

    private void send(SlikePlayerState state, SlikeAnalyticsType analyticsType, String msg) {
        // Each event gets its own copy, so later changes to params do not alter events already
        // sent. satype and ad_ui_lang overwrite any keys of the same name.
        HashMap<String, Object> eventParams = new HashMap<>(params);
        eventParams.put("satype", analyticsType);
        eventParams.put("ad_ui_lang", language);
        SlikeAdsManager.getInstance().updateEvents(new PlayerEvent(SlikeEventType.AD, state, eventParams, msg));
    }

    static String findMediaFile(String vast) {
        if (vast == null) return null;
        Matcher m = MEDIA_FILE.matcher(vast);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String fetch(String url) throws Exception {
        if (TextUtils.isEmpty(url)) return null;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 8000 ms limits for connect and read. A timeout throws, and its message is reported as
        // the error.
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        try {
            // Any non-2xx status gives null, which is reported as "no ad".
            if (connection.getResponseCode() / 100 != 2) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including the early return.
            connection.disconnect();
        }
    }
}
