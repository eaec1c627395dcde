/*
 * Shows an instream video ad from the com.facebook.ads SDK inside this frame and reports each step
 * as a PlayerEvent to SlikeAdsManager. fetchAd builds an InstreamVideoAdView for the ad unit and
 * starts loading. The listener then puts the loaded view into the container, and playAd later
 * moves this frame into the player's container and calls show. Every event is sent with one shared
 * analytics map whose keys build up from event to event, and the error keys are blanked after each
 * send. Completion, destroyAd and detaching from the window all release the ad view through
 * destroyFanView.
 */
package in.slike.player.ads.fan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InstreamVideoAdListener;
import com.facebook.ads.InstreamVideoAdView;

import in.slike.player.ads.R;
import in.slike.player.ads.admanager.SlikeAdsManager;
import in.slike.player.ads.ima.AdsConstants;
import in.slike.player.ads.ima.ISlikeAds;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.AdUnit;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class FANAdView extends FrameLayout implements ISlikeAds {

    private final String TAG = AdsConstants.DEBUG_AD;
    /**
     * Linear container found in the inflated layout; the loaded ad view is placed into it.
     */
    private LinearLayout adContainer;
    /**
     * Time stamps from SlikeUtils.getCurrentTime. adLoadTime marks the fetch so onAdLoaded can
     * report load time; adPlayedTime marks the request, and later the show, so the impression can
     * report the start delay.
     */
    private long adLoadTime = 0, adPlayedTime = 0;
    /**
     * Analytics payload reused for every event; keys set for one event stay for later ones unless
     * they are overwritten.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    /**
     * Current ad view; null before the first fetch and after destroyFanView. Listener callbacks
     * compare against it to ignore ads that have been replaced.
     */
    private InstreamVideoAdView instreamVideoAdView;
    /**
     * Base64 signing-certificate digest set by printHashKey and registered as a test device in
     * debug mode.
     */
    private String hashKey;


    public FANAdView(Context context) {
        this(context, null);
    }

    public FANAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FANAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this frame, so setUpUI can then find the ad container child.
        LayoutInflater.from(context).inflate(R.layout.layout_instream_video_ad, this);
        setUpUI();
    }

    /**
     * Returns the current ad's placement ID, or an empty string when no ad view exists.
     */
    private String getPlacementId() {
        if (instreamVideoAdView != null) {
            return instreamVideoAdView.getPlacementId();
        }
        return "";
    }

    /**
     * Prefix put before the ad unit's URL to form the placement ID. It is empty, so strVastURL is
     * used unchanged as the placement ID.
     */
    private String getFBPrefix() {
        return "";
    }


    /**
     * The AdSize is built from the screen size, because this view is still detached and unmeasured
     * when the ad is fetched.
     */
    private void loadInstreamAd(final AdUnit adUnit) {

        // In debug mode the app's signing digest is computed first, so the device is added as a
        // test device before the request.
        if (DebugFlags.debugMode) {
            printHashKey(getContext());
            AdSettings.addTestDevice(hashKey);
        }

        // The request event goes out before the ad view exists.
        sendEvents(SlikeEventType.AD, SlikePlayerState.SL_ADREQUEST, SlikeAnalyticsType.S_A_T_AD, hashMap, "");

        // Marks the request time; showInstreamAd stamps it again, so starttime measures from the
        // show when that ran.
        adPlayedTime = SlikeUtils.getCurrentTime();
        // The view is built on the application context rather than this view's context. At density
        // 3.0, a 1080 by 2340 pixel screen gives a 360 by 780 AdSize.
        instreamVideoAdView = new InstreamVideoAdView(PlayerConfig.getInstance2().getAppContext(), getFBPrefix() + adUnit.strVastURL, new AdSize(pxToDP(SlikeUtils.getScreenWidth()), pxToDP(SlikeUtils.getScreenHeight())));


        instreamVideoAdView.setAdListener(new InstreamVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

                // Ad metadata keys are reset to blank values before the response event.
                putHashMap("ad_advertizer", "");
                putHashMap("ad_duration", 0.0);
                putHashMap("ad_type", "");
                putHashMap("ad_title", "");
                putHashMap("ad_skipble", "");
                // Load time is the gap from fetchAd's stamp: fetched at 1000 and loaded at 1350
                // reports 350. The stamp is then cleared.
                putHashMap("loadtime", SlikeUtils.getCurrentTime() - adLoadTime);
                adLoadTime = 0;

                // Race condition, load() called again before last ad
                // was displayed
                if (ad == instreamVideoAdView) {
                    // A loaded callback for the current view that reports no loaded ad is sent as
                    // error 900 and is not shown.
                    if (instreamVideoAdView == null || !instreamVideoAdView.isAdLoaded()) {
                        if (DebugFlags.debugMode) {
                            Log.d(TAG, "Race condition, load() called again before last ad was displayed");
                        }
                        putHashMap("playererror", "900");
                        sendEvents(SlikeEventType.AD, SlikePlayerState.SL_ERROR, SlikeAnalyticsType.S_A_T_AD, hashMap, "");
                        return;
                    }

                    // Any earlier ad view is dropped so the container holds only this one.
                    adContainer.removeAllViews();
                    // Inflate Ad into the the container
                    adContainer.addView(instreamVideoAdView);
                    sendEvents(SlikeEventType.AD, SlikePlayerState.SL_ADRESPONSE, SlikeAnalyticsType.S_A_T_AD, hashMap, "");
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (DebugFlags.debugMode) {
                    Log.d(TAG, "FAN Instream video ad failed to load: " + adError.getErrorMessage());
                }

                // Errors from an ad view that has been replaced are only logged, not reported.
                if (ad == instreamVideoAdView) {
                    putHashMap("playererrorcode", adError.getErrorCode());
                    putHashMap("playererror", adError.getErrorMessage());
                    sendEvents(SlikeEventType.AD, SlikePlayerState.SL_ERROR, SlikeAnalyticsType.S_A_T_AD, hashMap, "");
                }
            }

            @Override
            public void onAdVideoComplete(Ad ad) {
                if (ad == instreamVideoAdView) {
                    // The view is removed and the container hidden before destroyFanView nulls the
                    // field. The two events that follow do not touch the view, and the resume
                    // event carries isAdStopped as true.
                    adContainer.removeView(instreamVideoAdView);
                    adContainer.setVisibility(GONE);
                    destroyFanView();
                    sendEvents(SlikeEventType.AD, SlikePlayerState.SL_COMPLETED, SlikeAnalyticsType.S_A_T_AD, hashMap, "");
                    putHashMap("isAdStopped", true);
                    sendEvents(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, SlikeAnalyticsType.S_A_T_INTERNAL, hashMap, "");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks are reported for any ad, without the current-view check the other
                // callbacks use.
                sendEvents(SlikeEventType.AD, SlikePlayerState.SL_CLICKED, SlikeAnalyticsType.S_A_T_AD, hashMap, "");
                if (DebugFlags.debugMode) {
                    Log.d(TAG, "FAN  Instream video Ad clicked!");
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                // starttime is the gap since adPlayedTime: the show if playAd ran, otherwise the
                // request.
                putHashMap("starttime", SlikeUtils.getCurrentTime() - adPlayedTime);
                sendEvents(SlikeEventType.AD, SlikePlayerState.SL_ADSTART, SlikeAnalyticsType.S_A_T_AD, hashMap, "");

                if (DebugFlags.debugMode) {
                    Log.d(TAG, "Instream video ad impression logged! ");
                }
            }
        });

        // Loading begins only once the listener is attached.
        loadInstreamVideoAd();
    }

    private void loadInstreamVideoAd() {
        if (instreamVideoAdView != null) {
            instreamVideoAdView.loadAd();
        }
    }

    /**
     * Recreates the shared map if it is null, then stores the value.
     */
    private void putHashMap(String key, Object value) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put(key, value);
    }

    /**
     * Divides by display density and truncates: 1080 px at density 2.75 gives 392 dp.
     */
    private int pxToDP(int px) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) px / density);
    }

    /**
     * Sets satype on the map and sends it to SlikeAdsManager. It then blanks playererror and
     * playererrorcode, so a later event does not repeat an old error.
     */
    private void sendEvents(SlikeEventType slikeAdType, SlikePlayerState playerState, SlikeAnalyticsType analyticsType, HashMap<String, Object> hashMap, String msg) {
        hashMap.put("satype", analyticsType);
        SlikeAdsManager.getInstance().updateEvents(new PlayerEvent(slikeAdType, playerState, hashMap, msg));
        putHashMap("playererror", "");
        putHashMap("playererrorcode", "");
    }

    private void setUpUI() {
        // The frame stays hidden until showInstreamAd makes it visible.
        setVisibility(GONE);
        adContainer = findViewById(R.id.ad_container);
    }

    /**
     * Shows the ad, makes this frame visible, reports the loader as hidden and restarts
     * adPlayedTime at the show.
     */
    private void showInstreamAd() {
        if (instreamVideoAdView != null) {
            putHashMap("loader_visibility", false);
            instreamVideoAdView.show();
            setVisibility(VISIBLE);
            sendEvents(SlikeEventType.AD, SlikePlayerState.SL_LOADERVISIBILITY, SlikeAnalyticsType.S_A_T_INTERNAL, hashMap, "");
            adPlayedTime = SlikeUtils.getCurrentTime();
        }
    }

    private void showInstreamVideoAdWithDelay() {
        // Shows only when the ad is loaded and not invalidated; the container is looked up again
        // first.
        if (instreamVideoAdView == null || !instreamVideoAdView.isAdLoaded() || instreamVideoAdView.isAdInvalidated()) {
            return;
        }

        adContainer = findViewById(R.id.ad_container);
        showInstreamAd();
    }

    @Override
    public void destroyAd() {
        destroyFanView();
    }

    /**
     * Returns early once the field is null, so completion followed by detach releases the ad view
     * only once.
     */
    public void destroyFanView() {
        if (instreamVideoAdView == null) {
            return;
        }

        instreamVideoAdView.destroy();
        instreamVideoAdView = null;
        adContainer.removeAllViews();
        if (DebugFlags.debugMode) {
            Log.d(TAG, "FAN Ad destroyed");
        }
    }

    @Override
    public void fetchAd(AdUnit adUnit) {
        if (adUnit == null) {
            // With no ad unit, the current ad view leaves the container and the player is told to
            // resume content.
            adContainer.removeView(instreamVideoAdView);
            sendEvents(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, SlikeAnalyticsType.S_A_T_INTERNAL, hashMap, "");
            return;
        }
        if (adContainer == null) {
            return;
        }

        loadInstreamAd(adUnit);
        // Stamped after loadInstreamAd returns; onAdLoaded measures load time from here.
        adLoadTime = SlikeUtils.getCurrentTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window releases the ad view.
        destroyFanView();
    }

    @Override
    public void pauseAd() {
        // No implementation
    }

    @Override
    public void playAd(ViewGroup content) {
        // Without a container the ad is skipped and content resumes.
        if (content == null) {
            sendEvents(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, SlikeAnalyticsType.S_A_T_INTERNAL, hashMap, "");
            return;
        }
        // The container is emptied so this frame is its only child before the ad is shown.
        content.removeAllViews();
        content.addView(this);
        showInstreamAd();
    }

    @Override
    public void resumeAd() {
        // No implementation
    }

    /**
     * Computes a SHA digest of each signing signature and stores it Base64-encoded in hashKey.
     * With several signatures the last one wins; on any exception hashKey keeps its earlier value.
     */
    public void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                hashKey = new String(Base64.encode(md.digest(), 0));
                if (DebugFlags.debugMode) {
                    // The digest itself is not written to the log.
                    Log.d(TAG, "printHashKey() Hash Key: ");
                }
            }
        } catch (final NoSuchAlgorithmException e) {
            if (DebugFlags.debugMode) {
                Log.d(TAG, "printHashKey()");
            }
        } catch (final Exception e) {
            if (DebugFlags.debugMode) {
                Log.d(TAG, "printHashKey()");
            }
        }
    }
}
