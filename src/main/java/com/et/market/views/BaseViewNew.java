/*
 * Provides a LinearLayout base for screen views: one of the getNewView methods inflates a shared
 * container into a parent, then inflates the subclass layout inside it. That container holds a
 * progress bar, an error panel with a retry button and a refresh countdown label. The show and
 * hide methods then switch between data, progress, no-internet, no-content and error states using
 * the child views cached at inflation. Retry clicks and pull-to-refresh events fan out to
 * registered listeners, and refreshes also forward GA and footer-ad work to the current activity
 * or fragment, which needs the Context to be a BaseActivity. Watchlist add and remove calls go
 * through a limit check, a UUID lookup and a queued POST, and report back through
 * OnSaveSettingsListener.
 */
package com.et.market.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.database.DBAdapter;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.interfaces.ValidateScriptCountListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SectionItem;
import com.et.market.models.UUIDPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.DfpAdUtil;
import com.et.market.util.FetchUUID;
import com.et.market.util.TemplateUtil;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.OnPullToRefreshListener;
import com.obbenor.recyclerview.ItemViewDelegate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base view that the views extend. Handles the shared container, progress,
 * error and pull-to-refresh UI.
 */
public class BaseViewNew extends LinearLayout implements ItemViewDelegate, View.OnClickListener {

    /**
     * Footer ad code last served by inflateAdView, or copied from the current fragment by
     * getAdCode when still empty.
     */
    protected String mFooterAdCode;
    /**
     * Returned by getTypeId; nothing in this class assigns it, so it stays 0 unless a subclass
     * sets it.
     */
    protected int layoutId;
    protected NavigationControl mNavigationControl = null;
    protected LinearLayout networkErrorView;
    protected MultiItemRecycleView mMultiItemRecycleView;
    protected TemplateUtil mTemplateUtil;
    protected DfpAdUtil dfpAdUtil;
    protected SectionItem mSectionItem;
    String screenTitle;
    protected StockHeaderView.OnRefreshTimerListener refreshTimerListener;
    public Context mContext;
    public LayoutInflater mInflater = null;
    public ArrayList<OnRetryListener> networkRetryListeners;
    /**
     * A set, so adding the same listener twice keeps one entry, and the order in which listeners
     * are notified is not fixed.
     */
    public HashSet<OnPullToRefreshListener> onPullToRefreshListeners;
    protected LinearLayout itemViewContainer;
    private ProgressBar progressBar;
    private String mViewGAValue;
    private ETMarketApplication mAppState;
    /**
     * Countdown shown by mRefreshRunnable; 0 means the next tick restarts from the application's
     * refresh rate.
     */
    private int secondsLeft = 0;
    /**
     * Created lazily by whichever method needs it first, so it posts to the Looper of the thread
     * that first touched it.
     */
    private Handler mHandler = null;
    private String mDeepTitle;
    private TextView refreshingInSecondsTV;
    private Button networkRetryButton;
    private TextView networkErrorHeadingTV;
    private TextView networkErrorSubHeadingTV;
    private TextView networkErrorMsgTV;
    private ImageView errorIcon;
    private ArrayList<?> mCollection;
    /**
     * True when the view is in foreground, else False
     */
    private boolean isForeGround;


    /**
     * Ticks once a second: each run reschedules itself 1000 ms later, so once posted it keeps
     * running until removeCallBacksFromHandler removes it.
     */
    private Runnable mRefreshRunnable = new Runnable() {


        public void run() {

            // With a refresh rate of 30, a tick that finds 0 reloads 30 and shows 29; the label
            // then counts 28 down to 0, and the tick after 0 reloads 30 again.
            if (secondsLeft == 0) {
                secondsLeft = ((ETMarketApplication) mContext.getApplicationContext()).getRefeshRateInSeconds();
            }

            secondsLeft--;

            if (Util.hasInternetAccess(mContext)) {
                if (refreshingInSecondsTV != null) {
                    refreshingInSecondsTV.setVisibility(View.VISIBLE);
                    refreshingInSecondsTV.setText(getResources().getString(R.string.RefreshingIn) + " " + secondsLeft + " " + getResources().getString(R.string.Seconds));
                    Log.i("### Base ", "Timer : " + secondsLeft + " class : " + BaseViewNew.this.getClass().getName());
                }
            } else {
                // When offline the label is hidden instead of updated; this branch dereferences
                // the label without the null check used above.
                refreshingInSecondsTV.setVisibility(View.GONE);
            }

            int secondsToRefresh = secondsLeft;

            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Removing pending copies before posting keeps exactly one queued tick, even if the
            // runnable was also posted from elsewhere.
            mHandler.removeCallbacks(mRefreshRunnable);
            mHandler.postDelayed(mRefreshRunnable, 1000);
        }

    };

    public BaseViewNew(Context context) {
        this(context, null);
    }

    public BaseViewNew(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    /**
     * Every constructor ends here; the Context is kept because the ad, GA and feed methods below
     * cast it to BaseActivity and read the application from it.
     */
    public BaseViewNew(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        mAppState = ((ETMarketApplication) mContext.getApplicationContext());
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public String getViewGAValue() {
        return mViewGAValue;
    }

    public void setViewGAValue(String mViewGAValue) {
        this.mViewGAValue = mViewGAValue;
    }

    /**
     * Default for ItemViewDelegate: this view is not an ad item; subclasses override it where they
     * are.
     */
    @Override
    public boolean isAdItemView() {
        return false;
    }

    /**
     * Default for views without an inner pager; pairs with isChildViewPagerAvailable returning
     * false.
     */
    public int getChildSelectedPagerPosition() {
        return 0;
    }


    public boolean isChildViewPagerAvailable() {
        return false;
    }


    /**
     * @param isForeGround : Set the isFgScreen flag so that current view knows that in which this is in foreground
     */
    public void setViewForeGround(boolean isForeGround) {
        this.isForeGround = isForeGround;
    }

    public boolean isViewForeGround() {
        return isForeGround;
    }


    /**
     * Inflates the base container into the parent and the given layout into
     * the item container, and returns the container view.
     */
    protected View getNewView(int layout, ViewGroup parent) {
        // With attachToRoot true, Android's inflate returns the parent itself, so the lookups
        // below search the whole parent hierarchy for the container's ids.
        View containerView = mInflater.inflate(
                R.layout.base_view_container, parent, true);
        itemViewContainer = (LinearLayout) containerView.findViewById(R.id.base_item_container);
        refreshingInSecondsTV = (TextView) containerView.findViewById(R.id.refresh_in_seconds_text_view);
        progressBar = (ProgressBar) containerView.findViewById(R.id.base_item_progress_bar);
        networkErrorView = (LinearLayout) containerView.findViewById(R.id.base_item_no_internet);
        networkRetryButton = (Button) containerView.findViewById(R.id.base_item_no_internet_retry_button);
        // The retry button routes to onClick, which notifies every registered OnRetryListener.
        networkRetryButton.setOnClickListener(this);
        networkErrorHeadingTV = (TextView) containerView.findViewById(R.id.tv_no_internet_heading);
        networkErrorSubHeadingTV = (TextView) containerView.findViewById(R.id.tv_no_internet_sub_heading);
        networkErrorMsgTV = (TextView) containerView.findViewById(R.id.tv_no_internet_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{networkErrorHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{networkErrorSubHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{networkErrorMsgTV});
        errorIcon = (ImageView) containerView.findViewById(R.id.iv_error_icon);
        // A new recycler is created on each call, and its pull gesture is routed to refreshChild,
        // which notifies this class's own pull-to-refresh listeners.
        mMultiItemRecycleView = new MultiItemRecycleView(mContext);
        // Fully qualified because the nested OnPullToRefreshListener declared below shadows the
        // imported library type inside this class.
        mMultiItemRecycleView.setPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                refreshChild();
            }
        });
        // Must run after the container lookups, since the subclass layout is attached into
        // itemViewContainer found above.
        mInflater.inflate(layout, itemViewContainer, true);
        return containerView;
    }

    /**
     * Same wiring as getNewView, but with the mutual fund container layout; it needs the same
     * child ids for the lookups to succeed.
     */
    protected View getNewViewMutualFund(int layout, ViewGroup parent) {
        View containerView = mInflater.inflate(
                R.layout.view_base_mutual_fund, parent, true);
        itemViewContainer = (LinearLayout) containerView.findViewById(R.id.base_item_container);
        refreshingInSecondsTV = (TextView) containerView.findViewById(R.id.refresh_in_seconds_text_view);
        progressBar = (ProgressBar) containerView.findViewById(R.id.base_item_progress_bar);
        networkErrorView = (LinearLayout) containerView.findViewById(R.id.base_item_no_internet);
        networkRetryButton = (Button) containerView.findViewById(R.id.base_item_no_internet_retry_button);
        networkRetryButton.setOnClickListener(this);
        networkErrorHeadingTV = (TextView) containerView.findViewById(R.id.tv_no_internet_heading);
        networkErrorSubHeadingTV = (TextView) containerView.findViewById(R.id.tv_no_internet_sub_heading);
        networkErrorMsgTV = (TextView) containerView.findViewById(R.id.tv_no_internet_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{networkErrorHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{networkErrorSubHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{networkErrorMsgTV});
        errorIcon = (ImageView) containerView.findViewById(R.id.iv_error_icon);
        mMultiItemRecycleView = new MultiItemRecycleView(mContext);
        mMultiItemRecycleView.setPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                refreshChild();
            }
        });
        mInflater.inflate(layout, itemViewContainer, true);
        return containerView;
    }

    /**
     * Same wiring as getNewView, but with the stocks container layout.
     */
    protected View getNewViewStocksView(int layout, ViewGroup parent) {
        View containerView = mInflater.inflate(
                R.layout.view_base_stocks_view, parent, true);
        itemViewContainer = (LinearLayout) containerView.findViewById(R.id.base_item_container);
        refreshingInSecondsTV = (TextView) containerView.findViewById(R.id.refresh_in_seconds_text_view);
        progressBar = (ProgressBar) containerView.findViewById(R.id.base_item_progress_bar);
        networkErrorView = (LinearLayout) containerView.findViewById(R.id.base_item_no_internet);
        networkRetryButton = (Button) containerView.findViewById(R.id.base_item_no_internet_retry_button);
        networkRetryButton.setOnClickListener(this);
        networkErrorHeadingTV = (TextView) containerView.findViewById(R.id.tv_no_internet_heading);
        networkErrorSubHeadingTV = (TextView) containerView.findViewById(R.id.tv_no_internet_sub_heading);
        networkErrorMsgTV = (TextView) containerView.findViewById(R.id.tv_no_internet_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{networkErrorHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{networkErrorSubHeadingTV});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{networkErrorMsgTV});
        errorIcon = (ImageView) containerView.findViewById(R.id.iv_error_icon);
        mMultiItemRecycleView = new MultiItemRecycleView(mContext);
        mMultiItemRecycleView.setPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                refreshChild();
            }
        });
        mInflater.inflate(layout, itemViewContainer, true);
        return containerView;
    }

    @Override
    public boolean isMultiTypedItem() {
        return false;
    }

    /**
     * Default delegate returns no holder; subclasses that act as recycler delegates must override
     * it along with onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerView.Adapter parentAdapter,
                                 Object item, boolean requestFocus) {

    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    /**
     * The set is created on first use, so onPullToRefreshListeners stays null until a listener is
     * added.
     */
    public void addPullToRefreshListener(OnPullToRefreshListener onPullToRefresh) {
        if (onPullToRefreshListeners == null) {
            onPullToRefreshListeners = new HashSet<OnPullToRefreshListener>();
        }
        onPullToRefreshListeners.add(onPullToRefresh);
    }

    /**
     * Stops the recycler's refresh indicator; listeners should call this once their reload
     * finishes.
     */
    public void pullToRefreshComplete(){
        if(mMultiItemRecycleView!=null){
            mMultiItemRecycleView.onRefreshCompleted();
        }
    }

    /**
     * Listeners get false here, marking a pull gesture rather than a manual refresh; GA and the
     * footer ad are refreshed only when at least one listener was ever added.
     */
    private void refreshChild() {
        if (onPullToRefreshListeners != null) {
            Iterator<OnPullToRefreshListener> iterator = onPullToRefreshListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onPulltoRefreshCalled(false);
            }
            sendGA();
            // getAdCode may fill the cached code from the current fragment, and an empty result
            // skips the ad refresh.
            String adCode = getAdCode();
            if (!TextUtils.isEmpty(adCode)) {
                inflateAdView(adCode);
            }
        }
    }

    /**
     * Notifies the pull to refresh listeners of a manual refresh, sends GA and
     * refreshes the footer ad.
     */
    public void onManualRefresh() {
        // Unlike refreshChild, GA and the footer ad below run even when no listener was ever
        // added.
        if (onPullToRefreshListeners != null) {
            Iterator<OnPullToRefreshListener> iterator = onPullToRefreshListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onPulltoRefreshCalled(true);
            }
        }
        sendGA();
        String adCode = getAdCode();
        if (!TextUtils.isEmpty(adCode)) {
            inflateAdView(adCode);
        }
    }

    /**
     * This method is used to show the data view.Basically hidding the no
     * content view
     */
    public void disableNoContentAvaiable() {
        // No null checks here: one of the getNewView methods must have run first, or these fields
        // are still null.
        itemViewContainer.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        errorIcon.setVisibility(View.GONE);
        networkErrorHeadingTV.setVisibility(View.GONE);
        networkErrorSubHeadingTV.setVisibility(View.GONE);
        networkErrorMsgTV.setVisibility(View.GONE);
        networkRetryButton.setVisibility(View.GONE);
    }


    /**
     * This method is used to hide the data view.Hidding basically hidding the
     * data container
     */
    public void hideDataView() {
        itemViewContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the no internet view and hides the data container, or the other
     * way round when false.
     */
    public void showNoInternetAvailable(boolean isNoNetwork) {
        // Only the error panel is null-checked; itemViewContainer is used on both branches and
        // must already be inflated.
        if (isNoNetwork) {
            if (networkErrorView != null) {
                networkErrorView.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.VISIBLE);
                networkErrorHeadingTV.setVisibility(View.VISIBLE);
                networkErrorSubHeadingTV.setVisibility(View.VISIBLE);
                networkErrorMsgTV.setVisibility(View.VISIBLE);
                networkRetryButton.setVisibility(View.VISIBLE);
                // Texts are reset on every call because showNoContentAvailable and
                // showErrorResponseView reuse the same heading, message and button views.
                errorIcon.setImageResource(R.drawable.ic_no_internet);
                networkErrorHeadingTV.setText(R.string.no_internet);
                networkErrorSubHeadingTV.setText(R.string.currently_offline);
                networkErrorMsgTV.setText(R.string.offline_cache_msg);
                networkRetryButton.setText(R.string.RETRY);
            }
            itemViewContainer.setVisibility(View.GONE);
        } else {
            itemViewContainer.setVisibility(View.VISIBLE);
            networkErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to showing the no content available screen.
     */
    public void showNoContentAvailable() {
        // Does nothing until the container is inflated; the retry button is hidden because there
        // is nothing to retry.
        if (itemViewContainer != null && networkErrorView != null) {
            hideDataView();
            networkErrorView.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            networkErrorHeadingTV.setVisibility(View.VISIBLE);
            networkErrorSubHeadingTV.setVisibility(View.GONE);
            networkErrorMsgTV.setVisibility(View.VISIBLE);
            networkRetryButton.setVisibility(View.GONE);
            errorIcon.setImageResource(R.drawable.ic_no_content);
            networkErrorHeadingTV.setText(R.string.no_content_available);
            networkErrorMsgTV.setText(R.string.no_data_available);
        }
    }

    /**
     * Shows the generic error view, or the no internet view when offline.
     * When false, shows the data container and hides the error view.
     */
    public void showErrorResponseView(boolean isError) {
        if (isError) {
            // Offline failures show the no-internet state instead, so the error texts below apply
            // only when the device has a connection.
            if (!Utils.hasInternetAccess(mContext)) {
                showNoInternetAvailable(true);
            } else {

                itemViewContainer.setVisibility(View.GONE);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                    errorIcon.setVisibility(View.VISIBLE);
                    networkErrorHeadingTV.setVisibility(View.VISIBLE);
                    networkErrorSubHeadingTV.setVisibility(View.GONE);
                    networkErrorMsgTV.setVisibility(View.VISIBLE);
                    networkRetryButton.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.ic_no_content);
                    networkErrorHeadingTV.setText(R.string.Oops);
                    networkErrorMsgTV.setText(R.string.something_went_wrong);
                    networkRetryButton.setText(R.string.TRY_AGAIN_SMALL);
                }
            }
        } else {
            // The hide branch is null-safe, unlike the show branch, so it can be called before
            // inflation.
            if (itemViewContainer != null) {
                itemViewContainer.setVisibility(View.VISIBLE);
            }
            if (networkErrorView != null) {
                networkErrorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method is used to show the progress view before loading data for view.
     */
    public void showProgressView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method is used to hide the progress view view.
     */
    public void hideProgressView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to hide the error view.
     */
    public void hideErrorView() {
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * Shows the error view, then puts the given texts on it. Empty strings keep the error view's
     * own texts.
     */
    public void setErrorMessageAndButtonText(String message, String btnText) {
        // Runs first because showErrorResponseView resets the heading and button texts; setting
        // them before this call would have them overwritten.
        showErrorResponseView(true);
        if (networkRetryButton != null && !TextUtils.isEmpty(btnText)) {
            networkRetryButton.setText(btnText);
        }
        // The message goes to the heading view, not to the smaller message view that
        // setCustomErrorMsg changes.
        if (networkErrorHeadingTV != null && !TextUtils.isEmpty(message)) {
            networkErrorHeadingTV.setText(message);
        }
    }

    /**
     * A list, so a listener added twice is notified twice, in the order of addition.
     */
    public void addRetryListener(OnRetryListener onRetryListener) {
        if (networkRetryListeners == null) {
            networkRetryListeners = new ArrayList<OnRetryListener>();
        }
        networkRetryListeners.add(onRetryListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_item_no_internet_retry_button:
                if (networkRetryListeners != null) {
                    // The size is read once, so listeners added during this loop are not called
                    // until the next click.
                    int count = networkRetryListeners.size();
                    for (int i = 0; i < count; i++) {
                        networkRetryListeners.get(i).onRetryClicked();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown runnable, which would otherwise keep reposting itself and updating a
        // label that is no longer on screen.
        removeCallBacksFromHandler();
    }

    /**
     * Removes the callbacks for the handler
     */
    public void removeCallBacksFromHandler() {
        // Resetting to 0 makes the next countdown start again from the full refresh rate, not from
        // where it stopped.
        secondsLeft = 0;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacks(mRefreshRunnable);
    }

    /**
     * Delegates to removeCallBacksFromHandler: pending ticks are dropped and the countdown
     * restarts from the full rate the next time the runnable is posted.
     */
    public void resetTimerToRefreshData() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        removeCallBacksFromHandler();
    }

    /**
     * Hook for subclasses to re-load their data.
     */
    public void loadDataToBeRefreshed() {
    }

    public interface OnRetryListener {
        /**
         * Called when the retry button is clicked
         */
        void onRetryClicked();
    }

    /**
     * Separate from the library's listener: this one carries whether the refresh was manual (true
     * from onManualRefresh) or a pull gesture (false from refreshChild).
     */
    public interface OnPullToRefreshListener {
        /**
         * on pull to refresh is called by the child view holder, so we are just
         * passing the child to parent and giving child a chance to implement
         * the pull to refresh
         */
        void onPulltoRefreshCalled(boolean isOnManualRefresh);
    }

    /**
     * Send GA for the views
     */
    public void sendGA(String gaTitle) {
        // Throws ClassCastException unless the Context is a BaseActivity; when the current
        // fragment is any other BaseFragment type, no GA is sent.
        BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
        if (baseFragment instanceof BaseFragmentETMarket) {
            ((BaseFragmentETMarket) baseFragment).sendGA(gaTitle);
        }
    }

    /**
     * Send GA for the views
     */
    protected void sendGA() {
        BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
        if (baseFragment instanceof BaseFragmentETMarket) {
            ((BaseFragmentETMarket) baseFragment).sendGA();
        }
    }

    /**
     * Refresh the top ad view
     */
    protected void refreshTopAdView() {
    }

    protected void sendGAAndRefreshAd(String gaTitle) {
        // Passes getAdCode so the fragment can refresh the ad along with the GA hit.
        BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
        if (baseFragment instanceof BaseFragmentETMarket) {
            ((BaseFragmentETMarket) baseFragment).sendGAAndRefreshAd(gaTitle, getAdCode());
        }
    }

    public String getAdCode() {
        // Caches the fragment's code on the first call that finds the field empty; later changes
        // to the fragment's code are not picked up once the field is set.
        if (TextUtils.isEmpty(mFooterAdCode)) {
            BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
            if (!TextUtils.isEmpty(baseFragment.mFooterAdCode)) {
                mFooterAdCode = baseFragment.mFooterAdCode;
            }
        }
        return mFooterAdCode;
    }

    /**
     * This method is used to set custom error msg.
     */
    public void setCustomErrorMsg(String msg) {
        // Only changes the message line; call it after a show method, since those reset the same
        // view's text.
        if (networkErrorMsgTV != null) {
            networkErrorMsgTV.setText(msg);
        }
    }


    public NavigationControl getNavigationControl() {
        return mNavigationControl;
    }

    public void setNavigationControl(NavigationControl navigationControl) {
        // Keeps the result of clone() instead of the caller's object; a null argument leaves the
        // previous control in place.
        if (navigationControl != null) {
            mNavigationControl = (NavigationControl) navigationControl.clone();
        }
    }

    public void setNavigationControl(NavigationControl navigationControl, String currentSection, String btfSection) {
    }

    public void setNavigationControl(NavigationControl navigationControl, String currentSection) {
        // The clone is assigned to mNavigationControl inside the condition, so it is stored
        // whenever the argument is non-null, even if its current section is empty and nothing is
        // appended.
        if (navigationControl != null && !TextUtils.isEmpty((mNavigationControl = (NavigationControl) navigationControl.clone()).getCurrentSection())) {
            if (!TextUtils.isEmpty(currentSection)) {
                // For a current section of "markets" and an argument of "stocks", the stored
                // section becomes "markets/stocks".
                String finalSectionToPass = mNavigationControl.getCurrentSection() + "/" + currentSection;
                mNavigationControl.setCurrentSection(finalSectionToPass);
            }
        }
    }

    public void setGoogleAnalyticsEvent(String category, String action, String label, Long value) {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label, value);
    }

    public void setGoogleAnalyticsEvent(String category, String action, String label) {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label);
    }

    /**
     * Serves the footer ad for the given ad code, or removes the bottom ads
     * when the code is empty
     */
    public void inflateAdView(String bottomAdCode) {
        // Only a non-empty code on a BaseActivity is remembered and served; an empty code goes to
        // removeBottomAdsNew, which also casts the Context to BaseActivity.
        if (mContext instanceof BaseActivity && !TextUtils.isEmpty(bottomAdCode)) {
            mFooterAdCode = bottomAdCode;
            ((BaseActivity) mContext).serveFooterAdNew(bottomAdCode);
        } else {
            ((BaseActivity) mContext).removeBottomAdsNew();
        }
    }

    /**
     * Serves the footer ad for the given section item, or removes the bottom
     * ads when there is none
     */
    public void inflateAdView(SectionItem mSectionItem) {
        if (mContext instanceof BaseActivity && mSectionItem != null) {
            // The cached code comes from the section item and may be empty even though the ad is
            // served from the item.
            mFooterAdCode = mSectionItem.getFooterAd();
            ((BaseActivity) mContext).serveFooterAdNew(mSectionItem);
        } else {
            ((BaseActivity) mContext).removeBottomAdsNew();
        }
    }

    /**
     * initialise Mrec ad
     */
    protected void initMrecAd() {
        // Creates the ad helper and hands it to TemplateUtil; the success and failure callbacks
        // are forwarded to onMrecAdSuccess and onMrecAdFail, which subclasses override.
        dfpAdUtil = new DfpAdUtil();
        mTemplateUtil = new TemplateUtil(mContext, new TemplateUtil.OnAdProcessListner() {

            @Override
            public void onAdSuccess(int pos) {
                onMrecAdSuccess(pos);
            }

            @Override
            public void onAdFailed() {
                onMrecAdFail();
            }
        });
        mTemplateUtil.setDfpAdUtil(dfpAdUtil);
    }


    /**
     * callback for load  sucess of mrec ad
     */
    protected void onMrecAdSuccess(int pos) {
    }

    /**
     * callback for load fail of mrec ad
     */
    protected void onMrecAdFail() {
    }

    /**
     * This method is used to set ganame and the screen title for the ga home
     * section item
     */
    public void setGASectionItem(SectionItem sectionItem) {
        // Items without a GA value change nothing; the parent section is set only if a navigation
        // control was stored earlier, so setNavigationControl must come first.
        if (sectionItem != null && !TextUtils.isEmpty(sectionItem.getGA())) {
            setGAandScreenName(sectionItem.getGA());
            if (mNavigationControl != null) {
                mNavigationControl.setParentSection(sectionItem.getGA());
            }
        }
    }

    public void setGAandScreenName(String gaAndScreenname) {
        BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
        if (baseFragment instanceof BaseFragmentETMarket) {
            ((BaseFragmentETMarket) baseFragment).setGAandScreenName(gaAndScreenname);
        }
    }

    public ArrayList<?> getCollection() {
        return mCollection;
    }

    public void setCollection(ArrayList<?> collection) {
        this.mCollection = collection;
    }

    public String getDeepTitle() {
        return mDeepTitle;
    }

    public void setDeepTitle(String deepTitle) {
        this.mDeepTitle = deepTitle;
    }

    /**
     * Only sets the foreground flag; the position argument is not used here.
     */
    public void gotoFg(int currentPosition) {
        isForeGround = true;
    }

    public void gotoBg(int currentPosition) {
        isForeGround = false;
    }

    /**
     * Marks the view as foreground and then calls the refreshTopAdView hook, which is empty unless
     * a subclass overrides it.
     */
    public void gotoFgAdRefresh(int currentPosition) {
        isForeGround = true;
        refreshTopAdView();
    }

    public SectionItem getSectionItem() {
        return mSectionItem;
    }

    public void setSectionItem(SectionItem sectionItemParam) {
        mSectionItem = sectionItemParam;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setScreenTitle(String screenTitleParam) {
        this.screenTitle = screenTitleParam;
    }

    public int getTypeId() {
        return layoutId;
    }

    public void setRefreshTimerListener(StockHeaderView.OnRefreshTimerListener refreshTimerListener) {
        this.refreshTimerListener = refreshTimerListener;
    }

    protected void callSubmitFeedStock(final String watchListId, String companyId, final String companyName) {
        // Fills the ticket and watchlist placeholders of the URL template, then appends the
        // company id with no separator.
        String watchlistPath = PortfolioUrlConstants.WATCHLIST_ADD_STOCK.replace("<TicketId>",
                ETMarketApplication.getTicketId()).replace("<WatchListId>", watchListId);

        final String addStock = watchlistPath + companyId;
        FeedParams feedParams = new FeedParams(addStock, String.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                // Only a String response counts as success; any other or null object is passed to
                // the activity's feedErrorMsg.
                if (object != null && object instanceof String) {
                    if (!TextUtils.isEmpty(companyId)) {
                        // A non-empty companyId must be numeric here, because Long.parseLong
                        // throws NumberFormatException otherwise.
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("AddTo Stocks", "Article", "NA", Long.parseLong(companyId));
                    }
                    String mMessage = "";
                    // Without a company name, a generic success text is shown; otherwise the name
                    // is put in front of the shared suffix text.
                    if (TextUtils.isEmpty(companyName)) {
                        mMessage = mContext.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
                    } else {
                        mMessage = companyName + " " + mContext.getString(R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
                    }
                    Utils.showSnackBar(mContext, mMessage);
                } else {
                    ((BaseActivity) mContext).feedErrorMsg(object);

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                Utils.showSnackBar(mContext, mContext.getString(R.string.not_added));
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    protected void offlineSaveSettings(final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener) {
        // True when the SSO manager has current user details; that picks which scrip count is
        // checked against the limit.
        final boolean isGoogle = TILSDKSSOManager.getInstance().getCurrentUserDetails() != null;
        // The limit check applies only to action 1, which the messages below treat as an add;
        // every other action goes straight to the UUID step.
        if (!isGoogle && 1 == saveSettings.action) {
            DBAdapter.getInstance().getScripsCount(mContext, new ValidateScriptCountListener() {
                @Override
                public void validateScriptCount(boolean isLimitReached) {
                    if (isLimitReached) {
                        int mScripsLimit = RootFeedManager.getInstance().getScripsLimit();
                        // When the limit is reached, users flagged as EU get a snackbar; all
                        // others are sent to LoginActivity with the limit in the message, and
                        // onFail runs in both cases.
                        if (RootFeedManager.getInstance().isLocationFromEU()) {
                            Utils.showMessageSnackbar(mContext.getString(R.string.scrips_limit_exceeded_login),
                                    ((BaseActivity) mContext).findViewById(R.id.main_content),
                                    ((BaseActivity) mContext).findViewById(R.id.ll_bottom_navigation));
                        } else {
                            setGoogleAnalyticsEvent("Signin", "Clicks", "Device Watchlist");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("login_page_click_source", "Device Watchlist");
                            intent.putExtra("LOGIN_MESSAGE", mContext.getString(R.string.scrips_limit_exceeded, mScripsLimit));
                            mContext.startActivity(intent);
                        }
                        saveSettingsListener.onFail();
                    } else {
                        validateUUIDAndSaveSettings(saveSettings, saveSettingsListener);
                    }
                }
            });
        } else if (isGoogle && 1 == saveSettings.action) {
            DBAdapter.getInstance().getScripsCountLogin(mContext, new ValidateScriptCountListener() {
                @Override
                public void validateScriptCount(boolean isLimitReached) {
                    if (isLimitReached) {
                        // The preference flag limits this GA event to once, because it is set to
                        // false right after the hit.
                        if (Util.getBooleanDataFromSharedPref("watchlist_full_ga_hit", mContext)) {
                            setGoogleAnalyticsEvent("Device Watchlist Full", "Count", "Count");
                            Util.addBooleanToSharedPref("watchlist_full_ga_hit", false, mContext);
                        }
                        Utils.showSnackBar(mContext, mContext.getString(R.string.scrips_limit_exceeded_login));
                        saveSettingsListener.onFail();
                    } else {
                        validateUUIDAndSaveSettings(saveSettings, saveSettingsListener);
                    }
                }
            });
        } else {
            validateUUIDAndSaveSettings(saveSettings, saveSettingsListener);
        }
    }

    private void validateUUIDAndSaveSettings(SaveSettings saveSettings, OnSaveSettingsListener saveSettingsListener) {
        // A cached UUID skips the fetch; a null SaveSettings also takes the fetch path.
        String uuid = Util.getStringPrefrences(mContext, "prefernce_uuid");
        if (!TextUtils.isEmpty(uuid) && saveSettings != null) {
            saveSettings(uuid, saveSettings, saveSettingsListener);
        } else {
            getUUIDAndSaveSettings(saveSettings, saveSettingsListener);
        }
    }

    /**
     * Builds the request body; applicationname, stype and source are fixed for every call, and
     * only action, article type, msid and item name vary.
     */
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

    protected void getUUIDAndSaveSettings(final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener) {
        // The fetcher is told whether a user is logged in; on success the fetched id is used as
        // the Authorization value in saveSettings.
        FetchUUID fetchUUID = new FetchUUID(mContext, (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null));
        fetchUUID.fetchUUID(new OnFetchUUIDSuccess() {
            @Override
            public void updateUUID(String uniqueID) {
                saveSettings(uniqueID, saveSettings, saveSettingsListener);
            }

            @Override
            public void fetchUUIDFailed() {
                // Action 1 reports "not added", any other action reports "not removed", matching
                // the texts in saveSettings.
                Utils.showSnackBar(mContext, mContext.getString(saveSettings.action == 1 ? R.string.not_added : R.string.not_removed));
                saveSettingsListener.onFail();
            }

        });
    }

    protected void saveSettings(String uuid, final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener) {
        String url = RootFeedManager.getInstance().getSaveSettingsUrl();
        final FeedParams feedParams = new FeedParams(url, UUIDPojo.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                // A null response calls neither onSuccess nor onFail, so the listener hears
                // nothing in that case.
                if (object != null) {
                    String mMessage = "";
                    if (!TextUtils.isEmpty(saveSettings.itemName)) {
                        // With itemName "ABC" and action 1, the text is "ABC " followed by the
                        // added-to-watchlist suffix; without a name, the generic text for the
                        // action is used.
                        mMessage = saveSettings.itemName + " " + mContext.getString(saveSettings.action == 1 ? R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST : R.string.HAS_BEEN_SUCCESSFULLY_DELETED_FROM_WATCHLIST);
                    } else {
                        mMessage = mContext.getString(saveSettings.action == 1 ? R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST : R.string.STOCK_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_WATCHLIST);
                    }
                    Utils.showSnackBar(mContext, mMessage);
                    saveSettingsListener.onSuccess(mMessage);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showSnackBar(mContext, mContext.getString(saveSettings.action == 1 ? R.string.not_added : R.string.not_removed));
                saveSettingsListener.onFail();
            }
        });

        // The UUID is sent as the Authorization header only when the params already hold a header
        // map; the map is passed back through setHeaderParams below.
        Map<String, String> headers = feedParams.getHeaderParams();
        if (headers != null) {
            headers.put("Authorization", uuid);
        }

        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Gson serializes the SaveSettings fields to JSON, which is parsed into the JSONObject the
        // POST body needs.
        String json = gson.toJson(saveSettings);
        try {
            JSONObject jsonObject = new JSONObject(json);
            feedParams.setPostBody(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        feedParams.setMethod(Request.Method.POST);
        feedParams.setHeaderParams(headers);
        // Not cached and marked to be refreshed, so each save reaches the server instead of being
        // answered from a stored response.
        feedParams.setShouldCache(false);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }


}
