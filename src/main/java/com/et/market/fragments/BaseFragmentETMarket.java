package com.et.market.fragments;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.database.DBAdapter;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.interfaces.OnStartProgressTimer;
import com.et.market.interfaces.ValidateScriptCountListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.SaveSettings;
import com.et.market.models.SectionItem;
import com.et.market.models.UUIDPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.FetchUUID;
import com.et.market.util.Utils;
import com.google.gson.Gson;
import com.ixbevan.services.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: page-view and event analytics under the screen's GA name, the footer ad
 * of the screen (served again on every resume unless the screen says otherwise), the auto-refresh
 * progress ring of the action bar, and the add-to-watchlist flow (save settings) shared by the
 * detail pages.
 */
public abstract class BaseFragmentETMarket extends BaseFragment implements OnStartProgressTimer,
        SwipeRefreshLayout.OnRefreshListener {

    /** Which kind of page a tabbed screen is showing. */
    public enum ViewType {
        HOME_TAB, NEWS_TAB, PRIME_TAB
    }

    /** The screen name the page views and GA hits of this fragment are sent under. */
    protected String mGAScreenName;
    /**
     * Custom dimensions of the page view, keyed by dimension index. Null until
     * setGAScreenNameAndSeldeLixWithDimension is called; after that they go with every later page
     * view of this fragment.
     */
    private Map<Integer, String> mGADimensions;
    /**
     * The one ring animation of this fragment. A new one cancels the old, so two never drive the
     * same bar.
     */
    private ObjectAnimator progressAnimator;
    /** Whether onResume has run; a screen resets it before it resumes again. */
    protected boolean isOnResumeCalled;

    @Override
    protected void initUIFirstTime() {
    }

    /** The screen's navigation control, before its views are built. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateNavigationControl();
    }

    /** Screens have an options menu; a page within a screen turns it off after this (CompanyBaseChildFragment). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The items the screens look up after this menu is created (hidden until a screen shows its own). */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_base_fragment, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The footer ad belongs to the activity, so a screen without one removes it. A screen with
        // one whose ad is not refreshed on resume leaves it as it is.
        if (showFooterAd() && isRefreshAdFromOnResume()) {
            refreshAdViewNew();
        } else if (!showFooterAd()) {
            removeAdView();
        }
        isOnResumeCalled = true;
    }

    /** Serves the screen's footer ad again: its own ad code when it has one, else its section's. */
    public void refreshAdViewNew() {
        // The screen's own ad code wins over its section. With neither, the current footer ad
        // stays.
        if (!TextUtils.isEmpty(mFooterAdCode)) {
            inflateAdView(mFooterAdCode);
        } else if (mSectionItem != null) {
            inflateAdView(mSectionItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressAnimator != null) {
            // Stops the ring while the screen is not shown. Only a new initProgress starts it
            // again.
            progressAnimator.cancel();
        }
    }

    /** Pull to refresh or the refresh menu item; screens with data to reload override it. */
    @Override
    public void onRefresh() {
    }

    /** False for screens whose ad is served once when their content is built. */
    protected boolean isRefreshAdFromOnResume() {
        return true;
    }

    /** False for screens that show no footer ad at all. */
    public boolean showFooterAd() {
        return true;
    }

    /** Whether the auto-refresh timer of the action bar may run now. */
    protected boolean isStartTimer() {
        return false;
    }

    @Override
    public void onStartTimer(boolean startTimerFlag, String layoutName) {
    }

    /** The search of the action bar was clicked; screens that track it override it. */
    public void setSearchClick() {
    }

    /** Shares the page shown; screens with something to share override it. */
    public void share() {
    }

    /** The extra properties the analytics SDK gets with this screen's page view. */
    public HashMap<String, String> getGrxEventProperties() {
        // Null means no extra properties.
        return null;
    }

    public String getGAScreenName() {
        return mGAScreenName;
    }

    /** Keeps the GA name of the screen and sends its page view. */
    public void setGAandScreenName(String gaAndScreenName) {
        mGAScreenName = gaAndScreenName;
        sendGA();
    }

    /** Same as setGAandScreenName, with the custom dimensions the page view carries. */
    public void setGAScreenNameAndSeldeLixWithDimension(String gaAndScreenName, Map<Integer, String> gaDimensions) {
        // Set before the page view goes out, because setGAandScreenName sends it at once.
        mGADimensions = gaDimensions;
        setGAandScreenName(gaAndScreenName);
    }

    /** Sends the page view under the given title, which becomes the screen's GA name. */
    public void sendGA(String gaTitle) {
        // An empty title keeps the previous name, and the page view is still sent under it.
        if (!TextUtils.isEmpty(gaTitle)) {
            mGAScreenName = gaTitle;
        }
        sendGA();
    }

    /** Sends the page view of the screen under its GA name; nothing while it has none. */
    public void sendGA() {
        if (TextUtils.isEmpty(mGAScreenName)) {
            return;
        }
        // A null mGADimensions means no custom dimensions.
        AnalyticsTracker.getInstance().trackPageViewForGaAndSeldeLix(mGAScreenName, mGADimensions, getGrxEventProperties());
    }

    /** A page of a pager came to front: its page view and its footer ad. */
    public void sendGAAndRefreshAd(String gaTitle, String adCode) {
        sendGA(gaTitle);
        // Page view first, then the ad. An empty adCode removes the footer ad.
        inflateAdView(adCode);
    }

    /**
     * Sends the page view of a section under its GA name. With isParent the section also becomes the
     * parent section of the screens opened from here.
     */
    public void setGASectionItem(SectionItem sectionItem, boolean isParent) {
        // A section without a GA name sends nothing and does not become the parent section.
        if (sectionItem != null && !TextUtils.isEmpty(sectionItem.getGA())) {
            setGAandScreenName(sectionItem.getGA());
            if (isParent && mNavigationControl != null) {
                mNavigationControl.setParentSection(sectionItem.getGA());
            }
        }
    }

    public void setGoogleAnalyticsEvent(String category, String action, String label) {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label);
    }

    public void setGoogleAnalyticsEvent(String category, String action, String label, long value) {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label, value);
    }

    /** Serves the footer ad of the given ad code; an empty code removes the footer ad. */
    public void inflateAdView(String bottomAdCode) {
        // Outside a BaseActivity nothing happens, not even removal.
        if (!(mContext instanceof BaseActivity)) {
            return;
        }
        if (!TextUtils.isEmpty(bottomAdCode)) {
            // Kept so that refreshAdViewNew serves the same code again on resume.
            mFooterAdCode = bottomAdCode;
            ((BaseActivity) mContext).serveFooterAdNew(bottomAdCode);
        } else {
            ((BaseActivity) mContext).removeBottomAdsNew();
        }
    }

    /** Serves the footer ad of the section; no section removes the footer ad. */
    public void inflateAdView(SectionItem sectionItem) {
        if (!(mContext instanceof BaseActivity)) {
            return;
        }
        if (sectionItem != null) {
            // This may be empty. refreshAdViewNew then falls back to mSectionItem.
            mFooterAdCode = sectionItem.getFooterAd();
            ((BaseActivity) mContext).serveFooterAdNew(sectionItem);
        } else {
            ((BaseActivity) mContext).removeBottomAdsNew();
        }
    }

    public void removeAdView() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).removeBottomAdsNew();
        }
    }

    public void hideSoftKeyBoard() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideSoftKeyBoard();
        }
    }

    /**
     * Shows the time left to the next auto-refresh on the ring of the action bar: the ring is full at
     * totalSeconds and runs down from secondsLeft to empty.
     */
    public void initProgress(ProgressBar progressBar, int totalSeconds, int secondsLeft) {
        // A total of zero or less returns before the cancel, so a running animation keeps going.
        if (progressBar == null || totalSeconds <= 0) {
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Clamped to 0..totalSeconds, and kept in milliseconds so the linear animation moves
        // smoothly. Example: total 60, left 20 gives max 60000 and progress 20000 (a third full),
        // running to 0 over 20000 ms. Left 75 becomes 60, and -5 becomes 0.
        int left = Math.max(0, Math.min(secondsLeft, totalSeconds));
        progressBar.setMax(totalSeconds * 1000);
        progressBar.setProgress(left * 1000);
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", left * 1000, 0);
        // With left at 0 the duration is 0 and the ring is empty at once.
        progressAnimator.setDuration(left * 1000L);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    /** The request body of a watchlist change; action 1 adds, any other removes. */
    protected SaveSettings getSaveSettings(int action, String articletype, String msid, String itemName) {
        SaveSettings saveSettings = new SaveSettings();
        saveSettings.action = action;
        saveSettings.applicationname = 1;
        saveSettings.stype = 2;
        saveSettings.articletype = articletype;
        saveSettings.source = 0;
        saveSettings.msid = msid;
        saveSettings.itemName = itemName;
        return saveSettings;
    }

    /**
     * Saves a watchlist change and shows its outcome. An add is checked first against the scrip limit
     * (the device one when nobody is signed in, which sends the user to sign in, or the signed-in one).
     */
    protected void offlineSaveSettings(SaveSettings saveSettings, OnSaveSettingsListener saveSettingsListener) {
        offlineSaveSettings(saveSettings, saveSettingsListener, true);
    }

    /** As above; with showMessage false the listener shows the success message itself. */
    protected void offlineSaveSettings(final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener,
                                       final boolean showMessage) {
        // Sign-in is read once, when the call is made.
        final boolean isLoggedIn = TILSDKSSOManager.getInstance().getCurrentUserDetails() != null;
        // Only adds are checked against a limit. Removals go straight to the save.
        if (!isLoggedIn && 1 == saveSettings.action) {
            DBAdapter.getInstance().getScripsCount(mContext, new ValidateScriptCountListener() {
                @Override
                public void validateScriptCount(boolean isLimitReached) {
                    if (isLimitReached) {
                        int scripsLimit = RootFeedManager.getInstance().getScripsLimit();
                        // A user located in the EU only gets the message. Others are sent to the
                        // sign-in screen. Both cases fail the listener.
                        if (RootFeedManager.getInstance().isLocationFromEU()) {
                            Utils.showSnackBar(mContext, mContext.getString(R.string.scrips_limit_exceeded_login));
                        } else {
                            setGoogleAnalyticsEvent("Signin", "Clicks", "Device Watchlist");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("login_page_click_source", "Device Watchlist");
                            intent.putExtra("LOGIN_MESSAGE", mContext.getString(R.string.scrips_limit_exceeded, scripsLimit));
                            mContext.startActivity(intent);
                        }
                        // The add is dropped here. Nothing retries it after sign-in.
                        saveSettingsListener.onFail();
                    } else {
                        validateUUIDAndSaveSettings(saveSettings, saveSettingsListener, showMessage);
                    }
                }
            });
        } else if (isLoggedIn && 1 == saveSettings.action) {
            DBAdapter.getInstance().getScripsCountLogin(mContext, new ValidateScriptCountListener() {
                @Override
                public void validateScriptCount(boolean isLimitReached) {
                    if (isLimitReached) {
                        Utils.showSnackBar(mContext, mContext.getString(R.string.scrips_limit_exceeded_login));
                        saveSettingsListener.onFail();
                    } else {
                        validateUUIDAndSaveSettings(saveSettings, saveSettingsListener, showMessage);
                    }
                }
            });
        } else {
            validateUUIDAndSaveSettings(saveSettings, saveSettingsListener, showMessage);
        }
    }

    private void validateUUIDAndSaveSettings(final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener,
                                             final boolean showMessage) {
        // The UUID cached in preferences is used when present. It is fetched only when empty.
        String uuid = Util.getStringPrefrences(mContext, "prefernce_uuid");
        if (!TextUtils.isEmpty(uuid)) {
            saveSettings(uuid, saveSettings, saveSettingsListener, showMessage);
            return;
        }
        FetchUUID fetchUUID = new FetchUUID(mContext, TILSDKSSOManager.getInstance().getCurrentUserDetails() != null);
        fetchUUID.fetchUUID(new OnFetchUUIDSuccess() {
            @Override
            public void updateUUID(String uniqueID) {
                saveSettings(uniqueID, saveSettings, saveSettingsListener, showMessage);
            }

            @Override
            public void fetchUUIDFailed() {
                // The message depends on the action: not added for 1, not removed for anything
                // else.
                Utils.showSnackBar(mContext, mContext.getString(saveSettings.action == 1 ? R.string.not_added : R.string.not_removed));
                saveSettingsListener.onFail();
            }
        });
    }

    private void saveSettings(String uuid, final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener,
                              final boolean showMessage) {
        String url = RootFeedManager.getInstance().getSaveSettingsUrl();
        FeedParams feedParams = new FeedParams(url, UUIDPojo.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                // A null response fails the listener without a snackbar.
                if (object != null) {
                    String message;
                    if (saveSettings.action != 1) {
                        message = mContext.getString(R.string.removed_from_watchlist);
                    } else if (!TextUtils.isEmpty(saveSettings.itemName)) {
                        message = saveSettings.itemName + " " + mContext.getString(R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
                    } else {
                        message = mContext.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
                    }
                    // With showMessage false the message is still passed to onSuccess.
                    if (showMessage) {
                        Utils.showSnackBar(mContext, message);
                    }
                    saveSettingsListener.onSuccess(message);
                } else {
                    saveSettingsListener.onFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showSnackBar(mContext, mContext.getString(saveSettings.action == 1 ? R.string.not_added : R.string.not_removed));
                saveSettingsListener.onFail();
            }
        });
        Map<String, String> headers = feedParams.getHeaderParams();
        // FeedParams may have no header map yet. A new one is set below.
        if (headers == null) {
            headers = new HashMap<>();
        }
        // The UUID goes in the Authorization header.
        headers.put("Authorization", uuid);
        try {
            // Gson field names of SaveSettings become the JSON keys of the POST body.
            feedParams.setPostBody(new JSONObject(new Gson().toJson(saveSettings)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        feedParams.setMethod(Request.Method.POST);
        feedParams.setHeaderParams(headers);
        // Not cached and forced to refresh, so every save reaches the server.
        feedParams.setShouldCache(false);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /** Adds a company to a signed-in user's watchlist through the portfolio API. */
    protected void callSubmitFeedStock(final String watchListId, final String companyId, final String companyName) {
        // Both placeholders are replaced, and the company id is appended at the end.
        String addStock = PortfolioUrlConstants.WATCHLIST_ADD_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId())
                .replace("<WatchListId>", watchListId) + companyId;
        FeedParams feedParams = new FeedParams(addStock, String.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                // Any response that is not a String goes to the activity's error message handling.
                if (object instanceof String) {
                    String message;
                    if (TextUtils.isEmpty(companyName)) {
                        message = mContext.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
                    } else {
                        message = companyName + " " + mContext.getString(R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
                    }
                    Utils.showSnackBar(mContext, message);
                } else if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).feedErrorMsg(object);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showSnackBar(mContext, mContext.getString(R.string.not_added));
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }
}
