package com.et.market;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.et.market.analytics.SurvicateHelper;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.InstallRefererManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.seldelix.SeldeLixHelper;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.util.RemoteConfigHelper;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import in.slike.player.slikeplayer.SlikePlayer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's Application: the process-wide state the screens share (market status, click blocking while a player
 * starts, visibility, the stocks picked for the add-to-watchlist pop-up, the news lists a story pager swipes
 * through) and the start of the SDKs and feeds that nothing else starts.
 */
public class ETMarketApplication extends Application {

    /** Seconds between two auto-refreshes of a live market view. */
    private static final int REFRESH_RATE_IN_SECONDS = 30;

    /**
     * Set in onCreate; before that getInstance returns null and getAppContext throws a
     * NullPointerException.
     */
    private static ETMarketApplication mInstance;

    public static boolean isMarketLive;
    public static boolean blockClick;
    public static boolean isApplicationVisible;
    public static boolean minimizeBroadCastSend;
    public static boolean isFromDeferredDeepLinking;
    public static String channaleID = "et_markets_default";

    private ArrayList<WatchlistPojo> popUpStocksItems = new ArrayList<>();
    /**
     * Keyed by dustUrl. The lists are kept by reference, and a later list for the same key
     * replaces the earlier one.
     */
    private final HashMap<String, ArrayList<BusinessObjectNew>> newsItems = new HashMap<>();
    private String gaPrefix = "";
    private boolean notificationCountAPICall = true;
    private int notificationCount;
    private boolean newsLetterWidget = true;
    private int resumedActivities;
    private String selectedSectionPath = "";
    private String mediaUri;

    public static ETMarketApplication getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    /** The signed-in user's SSO ticket, sent to the portfolio and watchlist APIs; empty when nobody is signed in. */
    public static String getTicketId() {
        User user = TILSDKSSOManager.getInstance().getCurrentUserDetails();
        if (user != null && user.getUserSession() != null
                && !TextUtils.isEmpty(user.getUserSession().getSessionTickedId())) {
            return user.getUserSession().getSessionTickedId();
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK or feed starts, so getInstance and getAppContext already work for
        // them.
        mInstance = this;
        FirebaseApp.initializeApp(this);
        SeldeLixHelper.getInstance().initSeldeLixSdk();
        SeldeLixHelper.getInstance().initSeldeLixTracker();
        SeldeLixHelper.getInstance().registerForPushNotification();
        SurvicateHelper.INSTANCE.initSurvicateSdk(this);
        RemoteConfigHelper.INSTANCE.fetch();
        InstallRefererManager.setUpConnection(this);
        RootFeedManager.getInstance().initMarketFeed();
        // WorkManager (the player SDK's workers) starts from the manifest's startup provider, which a device runs
        // before onCreate; a host that starts no providers gets it here (once started, this does nothing)
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        // Picasso (the player's notification poster) takes its context from its library's provider in the same way
        new PicassoProvider().attachInfo(this, null);
        // the older player SDK (the live blog's video) takes the key through its own start, which starts the newer one too
        SlikePlayer.initialize(this, getString(R.string.slike_api_key), null);
    }

    /**
     * Each activity's resume must be matched by one ApplicationPauseCalled, or the count drifts
     * and visibility stays true.
     */
    public void ApplicationResumeCalled() {
        resumedActivities++;
        isApplicationVisible = true;
    }

    public void ApplicationPauseCalled() {
        // A pause with no matching resume leaves the count at zero rather than negative, so the
        // next resume still marks the app visible.
        if (resumedActivities > 0) {
            resumedActivities--;
        }
        // Visible only while some activity is still resumed. When one screen pauses before the
        // next resumes, this reads false for that moment.
        isApplicationVisible = resumedActivities > 0;
    }

    /**
     * Always 30 seconds; nothing changes it at run time.
     */
    public int getRefeshRateInSeconds() {
        return REFRESH_RATE_IN_SECONDS;
    }

    /** No data-saver setting exists in the app, so images are always asked for in full resolution. */
    public boolean isAppInDataSaveMode() {
        return false;
    }

    public ArrayList<WatchlistPojo> getPopUpStocksItems() {
        return popUpStocksItems;
    }

    public void setPopUpStocksItems(ArrayList<WatchlistPojo> popUpStocksItems) {
        // The caller's list itself is kept, so later changes to it show here too.
        this.popUpStocksItems = popUpStocksItems;
    }

    /** Keeps the news list a section feed showed, so a story pager opened from it can swipe through it. */
    public void addNewsItems(String dustUrl, ArrayList<BusinessObjectNew> items) {
        // A null key or list is ignored, leaving any earlier list for that key in place.
        if (dustUrl != null && items != null) {
            newsItems.put(dustUrl, items);
        }
    }

    public BusinessObjectNew getNewsItem(String dustUrl, String id) {
        int index = indexOf(dustUrl, id);
        // Null when the key has no kept list or no item in it has that id.
        return index < 0 ? null : newsItems.get(dustUrl).get(index);
    }

    /** Replaces the kept item with the same id by its fuller version (a story fetched in full). */
    public void changeNewsItem(String dustUrl, String id, BusinessObjectNew newsItem) {
        int index = indexOf(dustUrl, id);
        // With no match nothing changes; the new item is not appended.
        if (index >= 0) {
            newsItems.get(dustUrl).set(index, newsItem);
        }
    }

    private int indexOf(String dustUrl, String id) {
        // A null key, an unknown key or a null id all give -1. Null entries are skipped, and the
        // first item with the id wins.
        ArrayList<BusinessObjectNew> items = dustUrl == null ? null : newsItems.get(dustUrl);
        if (items == null || id == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && id.equals(items.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public String getGaPrefix() {
        return gaPrefix;
    }

    public void setGaPrefix(String gaPrefix) {
        this.gaPrefix = gaPrefix;
    }

    public boolean isNotificationCountAPICall() {
        return notificationCountAPICall;
    }

    public void setNotificationCountAPICall(boolean notificationCountAPICall) {
        this.notificationCountAPICall = notificationCountAPICall;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    /** The feed sends the count as text; an empty count means none. */
    public void setNotificationCount(String notificationCount) {
        // Null and "" give 0. Text that is not a plain whole number, such as "5 " or "abc", makes
        // parseInt throw NumberFormatException.
        setNotificationCount(TextUtils.isEmpty(notificationCount) ? 0 : Integer.parseInt(notificationCount));
    }

    public boolean isNewsLetterWidget() {
        return newsLetterWidget;
    }

    public void setNewsLetterWidget(boolean newsLetterWidget) {
        this.newsLetterWidget = newsLetterWidget;
    }

    /** The path of the drawer section the user picked last ("" when none). */
    public void setSelectedSectionPath(String selectedSectionPath) {
        this.selectedSectionPath = selectedSectionPath;
    }

    /** The stream the radio service plays, set by the view that starts it. */
    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }
}
