/*
 * Hosts an IMA ad player and feeds it an ad tag URL built from the ad unit's VAST URL plus player
 * settings. The constructor builds a SlikeAdPlayerController over the inflated
 * SlikeVideoPlayerWithAdPlayback. fetchAd rewrites the URL through getVastURL and asks the
 * controller to request and play ads. playAd moves this view into the given container and starts
 * the ad, while pauseAd and resumeAd pass straight through to the controller. destroyAd tears the
 * controller down and nulls it along with the event map.
 */
package in.slike.player.ads.ima;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import in.slike.player.ads.R;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.AdUnit;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.v3core.DebugFlags;

import java.util.HashMap;
import java.util.Set;

public class IMAAdView extends FrameLayout implements ISlikeAds {

    /**
     * Payload sent with the content-resume event; destroyAd sets it to null.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private SlikeAdPlayerController mSlikeAdPlayerController;
    private View view;

    public IMAAdView(Context context) {
        this(context, null);
    }

    public IMAAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMAAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.ima_ad_view, this);
        setUpUI();
    }

    /**
     * Settings are read as they stand, and any exception, such as from a null setting, yields an
     * empty string. The correlator makes each built value differ from one millisecond to the next.
     */
    private String buildCustomParam() {
        String customParam = "";
        try {
            String pid = PlayerSettings.prefetchSource;
            String adUnit = PlayerSettings.prefetchTarget;
            String section = PlayerSettings.prefetchScope;
            String sg = PlayerSettings.prefetchMode;
            String url = PlayerSettings.getPackageName();

            // Builds a value such as "pid=P&section=a%2Ca_b&vendor=V&correlator=T".
            // An empty section becomes "_".
            customParam = "pid=" + pid + "&section=";
            if (getCustomSection(section).isEmpty()) customParam = customParam + "_";
            else customParam = customParam + getCustomSection(section);

            if (!adUnit.isEmpty()) customParam = customParam + "&vendor=" + adUnit;
            if (!"".equals(sg)) customParam = customParam + "&sg=" + sg;
            if (!"".equals(url)) customParam = customParam + "&url=" + url;

            customParam = customParam + "&correlator=" + System.currentTimeMillis();
        } catch (Exception e) {
            if (DebugFlags.debugMode) e.printStackTrace();
            customParam = "";
        }
        return customParam;
    }

    /**
     * Percent-encodes only '=', '&' and ',' so the whole string fits as one query value:
     * 'pid=P&section=_' becomes 'pid%3DP%26section%3D_'. '%' is untouched, so a '%2C' from
     * getCustomSection passes through as is.
     */
    private String doEncodingConversion(String customParam) {
        if (customParam.contains("="))
            customParam = customParam.replace("=", "%3D");
        if (customParam.contains("&"))
            customParam = customParam.replace("&", "%26");
        if (customParam.contains(","))
            customParam = customParam.replace(",", "%2C");
        return customParam;
    }

    /**
     * Appends, in order, a random rand value, then vid_t from cdnHost when it is set, then vid_d
     * as retryCount divided by 1000 and truncated. 45000 gives 45, 999 gives 0, and there is no
     * vid_d at all when retryCount is 0 or less.
     */
    private String getVastURL(String androidBaseURL) {
        String viewerType = PlayerSettings.cdnHost;
        int refreshInt = PlayerSettings.retryCount;
        androidBaseURL = androidBaseURL + "&rand=" + Math.random();
        if (!viewerType.isEmpty()) androidBaseURL = androidBaseURL.concat("&vid_t=" + viewerType);
        if (refreshInt > 0)
            androidBaseURL = androidBaseURL.concat("&vid_d=" + (int) ((float) refreshInt / 1000.0F));

        // Strips every literal '&correlator=' from the URL.
        androidBaseURL = androidBaseURL.replace("&correlator=", "");
        // When prefetchPolicy is set, an existing description_url gets its value replaced by
        // rebuilding the query; otherwise it is appended unencoded.
        if (!PlayerSettings.prefetchPolicy.isEmpty()) {
            Uri uri = Uri.parse(androidBaseURL);
            String descriptionParam = uri.getQueryParameter("description_url");
            if (null != descriptionParam)
                androidBaseURL = replaceUriParameter(uri, "description_url", PlayerSettings.prefetchPolicy).toString();
            else androidBaseURL = androidBaseURL.concat("&description_url=" + PlayerSettings.prefetchPolicy);
        }
        Uri uri = Uri.parse(androidBaseURL);
        try {
            String urlParam = "cust_params";
            String customParam = uri.getQueryParameter(urlParam);
            // A missing cust_params gets the built value appended, encoded. An existing value is
            // read decoded, joined to the new one with '%26' and encoded, then written back by a
            // regex that replaces each 'cust_params=' value up to the next '&'.
            if (null == customParam)
                androidBaseURL = androidBaseURL + "&cust_params=" + doEncodingConversion(buildCustomParam());
            else {
                StringBuilder stringBuilder = new StringBuilder(customParam);
                stringBuilder.append("%26" + buildCustomParam());
                customParam = stringBuilder.toString();
                androidBaseURL = androidBaseURL.replaceAll("cust_params=[^&]+", "cust_params=" + doEncodingConversion(customParam));
            }
        } catch (Exception e) {
            // A failure here leaves the URL as it was built so far.
            if (DebugFlags.debugMode) e.printStackTrace();
        }
        return androidBaseURL;
    }

    /**
     * Rebuilds the query from scratch with one entry per distinct name, taking each name's first
     * value. Repeated parameters collapse to one, and every value is re-encoded by the builder.
     */
    private Uri replaceUriParameter(Uri uri, String key, String newValue) {
        final Set<String> params = uri.getQueryParameterNames();
        final Uri.Builder newUri = uri.buildUpon().clearQuery();
        for (String param : params) {
            newUri.appendQueryParameter(param, param.equals(key) ? newValue : uri.getQueryParameter(param));
        }
        return newUri.build();
    }

    private void setUpUI() {
        setVisibility(GONE);
        // The controller is built once, on the application context, over the layout's ad playback
        // view, with the ad UI language taken from resources.
        if (mSlikeAdPlayerController == null) {
            SlikeVideoPlayerWithAdPlayback mSlikeVideoPlayerWithAdPlayback =
                    (SlikeVideoPlayerWithAdPlayback) view.findViewById(R.id.videoPlayerWithAdPlayback);
            mSlikeAdPlayerController = new SlikeAdPlayerController(PlayerConfig.getInstance2().getAppContext(),
                    mSlikeVideoPlayerWithAdPlayback, getContext().getString(R.string.ad_ui_lang));
        }
    }

    @Override
    public void destroyAd() {
        if (mSlikeAdPlayerController != null)
            mSlikeAdPlayerController.destroy();
        // The parent is cast to FrameLayout, so this view must sit in one or have no parent.
        // Clearing the parent removes this view and any siblings.
        FrameLayout adOverlay = ((FrameLayout) getParent());
        if (null != adOverlay)
            adOverlay.removeAllViews();
        mSlikeAdPlayerController = null;
        hashMap = null;
    }

    @Override
    public void fetchAd(AdUnit adUnit) {
        // Nothing is requested when there is no ad unit or its URL is empty; unlike playAd, no
        // resume event goes out.
        if (adUnit == null || TextUtils.isEmpty(adUnit.strVastURL)) {
            return;
        }
        mSlikeAdPlayerController.setAdTagUrl(getVastURL(adUnit.strVastURL));
        mSlikeAdPlayerController.requestAndPlayAds();
    }

    /**
     * Keeps at most the first two dot-separated parts and joins growing prefixes with '%2C':
     * 'news.india.delhi' gives 'news%2Cnews_india', and 'news' gives 'news'. Null, empty or
     * dot-only input gives an empty string, since split drops trailing empty parts.
     */
    public String getCustomSection(String location) {
        String insert = "";
        if (location == null)
            return insert;
        else if (location.isEmpty()) return insert;
        String[] parts = location.split("\\.");
        int sizeofarray = parts.length;
        if (sizeofarray > 0) {
            if (sizeofarray > 2) sizeofarray = 2;
            insert = "";
            for (int p = 0; p < sizeofarray; p++) {
                String insertTmp = "";
                for (int q = 0; q <= p; ++q) {
                    insertTmp = insertTmp + parts[q];
                    if (q < p) insertTmp = insertTmp + "_";
                }
                insert += insertTmp;
                if (p < sizeofarray - 1) {
                    insert += "%2C";
                }
            }
        }
        return insert;
    }

    @Override
    public void pauseAd() {
        if (mSlikeAdPlayerController != null)
            mSlikeAdPlayerController.pause();
    }

    @Override
    public void playAd(ViewGroup content) {
        if (content == null) {
            // With no container the ad is skipped and content resume is dispatched straight to
            // EventHub.
            EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, hashMap, "");
            return;
        }
        if (content.getChildCount() > 0) {
            content.removeAllViews();
        }
        content.setVisibility(VISIBLE);

        // If this view still has a parent, clearing that parent detaches it, because addView below
        // needs a view with no parent. When content was the parent, the earlier clear has already
        // detached it.
        ViewGroup parent = ((ViewGroup) this.getParent());
        if (null != parent && parent.getChildCount() > 0) {
            parent.removeAllViews();
            parent.setVisibility(VISIBLE);
        }

        content.addView(this);
        this.setVisibility(VISIBLE);
        // The ad starts only after this view is in the container and visible.
        mSlikeAdPlayerController.startAd();
    }

    @Override
    public void resumeAd() {
        if (mSlikeAdPlayerController != null)
            mSlikeAdPlayerController.resume();
    }
}
