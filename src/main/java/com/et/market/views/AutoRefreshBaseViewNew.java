/*
 * Base for views that redo work on a one-second tick. A Runnable posted to a Handler counts
 * secondsLeft down from the application's refresh rate and calls onAutoRefresh when it reaches
 * zero while the device has internet access. onAutoRefresh sends the screen value and refreshes
 * the ad when a GA value exists. initTimerToRefreshData starts the ticks and
 * removeTimerToRefreshData stops and resets them; detaching from the window also stops them, and
 * onPause/onResume forward stop and start to AutoRefreshBaseViewNew pages held by mPager's
 * adapter. Separately, initView fetches the market status at most once every ten minutes and
 * records it in ETMarketApplication.isMarketLive.
 */
package com.et.market.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.interfaces.OnStartProgressTimer;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.MarketStatusResponse;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

import java.util.ArrayList;

/**
 * Base view to be extended by views which refresh itself after certain time
 * period
 *
 */
public class AutoRefreshBaseViewNew extends BaseViewNew {

    /**
     * isTimerInitialisedOnce turns true on the first initTimerToRefreshData and is never cleared
     * here. isTimerInitialised is cleared by removeTimerToRefreshData.
     */
    public boolean isTimerInitialisedOnce = false;
    public boolean isTimerInitialised = false;

    protected CustomViewPager mPager;
    // timer to load data
    private int secondsLeft = 0;
    private Handler mHandler = null;
    // whether to start timer to load content or not
    protected boolean startTimer;
    // to provide start stop progress timer
    protected OnStartProgressTimer progressTimer;

    /**
     * Static, so it is shared by every instance. While one instance's status request is pending,
     * initView on any instance skips fetching.
     */
    private static boolean isApiHitInProgress;

    private Runnable mRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            // Example with a rate of 30: the first tick reloads 30 and decrements to 29. Thirty
            // ticks later the count reaches 0 and onAutoRefresh fires, then the next tick reloads
            // 30 again.
            if (secondsLeft == 0) {
                secondsLeft = getRefeshRateInSeconds();
            }

            secondsLeft--;
            Log.i("### Base ", "Timer : " + secondsLeft + " class : " + AutoRefreshBaseViewNew.this.getClass().getName());

            if (secondsLeft == 0) {
                // Without network the cycle is skipped. The zero count reloads on the next tick,
                // so the next attempt comes a full period later.
                if (Utils.hasInternetAccess(mContext)) {
                    // refresh data; if api is not successful try
                    // in next cycle
                    onAutoRefresh();
                }
            }

            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Removing pending posts before re-posting keeps a single chain of ticks even if the
            // runnable was also posted elsewhere.
            mHandler.removeCallbacks(mRefreshRunnable);
            mHandler.postDelayed(mRefreshRunnable, 1000);
        }
    };

    private TextView getTextView(){
        return null;
    }

    public AutoRefreshBaseViewNew(Context context) {
        super(context);
    }

    public AutoRefreshBaseViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRefreshBaseViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Am I valid view to auto refresh
     *
     * @return boolean
     */
    protected boolean isAutoRefreshEnabled() {
        return true;
    }

    private boolean isMarketStatusToBeFetched() {
        // Holds the time, in milliseconds, of the last status response that carried a non-empty
        // status. The default of 0 means none yet.
        long time = Util.getlongPrefrences(mContext, "market_status_feed_time", 0);
        long diff = System.currentTimeMillis() - time;
        // 10 * 60 * 1000 = 600000 ms. A fetch stored 9 minutes ago gives false, and one stored 11
        // minutes ago gives true.
        return time == 0 || diff > 10 * 60 * 1000;
    }

    public void fetchMarketStatus() {
        // Set before queuing, and cleared by both the success and the error callback.
        isApiHitInProgress = true;
        FeedParams feedParams = new FeedParams("http://feeds.example/market/holidaylist", MarketStatusResponse.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                isApiHitInProgress = false;
                if(null != response && response instanceof MarketStatusResponse){
                    MarketStatusResponse response1 = (MarketStatusResponse) response;
                    // Any non-empty status other than "Live" (compared ignoring case) marks the
                    // market closed. An empty status writes no timestamp, so a fetch stays due.
                    if(!TextUtils.isEmpty(response1.getCurrentMarketStatus())){
                        if("Live".equalsIgnoreCase(response1.getCurrentMarketStatus())){
                            ETMarketApplication.isMarketLive = true;
                        }else{
                            ETMarketApplication.isMarketLive = false;
                        }
                        Util.writeLongToPrefrences(mContext, "market_status_feed_time", System.currentTimeMillis());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isApiHitInProgress = false;
            }
        });

        feedParams.setShouldCache(true);
        feedParams.setCachingTimeInMins(10);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    protected int getRefeshRateInSeconds() {
        // Read each time the count reloads, so a changed rate applies from the next cycle.
        return ((ETMarketApplication) mContext.getApplicationContext()).getRefeshRateInSeconds();
    }

    public int getSecondsLeft() {
        return secondsLeft;
    }

    public void initTimerToRefreshData() {

        isTimerInitialisedOnce = true;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Stopping first resets secondsLeft to 0 and drops pending ticks. Repeated calls therefore
        // restart a full period instead of stacking tick chains.
        removeCallBacksFromHandler();
        mHandler.postDelayed(mRefreshRunnable, 1000);

        isTimerInitialised = true;
    }

    public void initView() {
        // Only the market status is fetched here; the refresh timer is not started.
        if(!isApiHitInProgress && isMarketStatusToBeFetched()){
            fetchMarketStatus();
        }
    }

    public boolean isRefreshInChildViews() {
        // Same condition onPause and onResume use before forwarding to pages.
        if (mPager != null && mPager.getPagerAdapter() != null) {
            return true;
        }

        return false;
    }

    public boolean isStartTimer() {
        return startTimer;
    }

    public void onAutoRefresh() {

        String title = getViewGAValue();
        if (!TextUtils.isEmpty(title)) {
            sendGAAndRefreshAd(title);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks for a view no longer in the window.
        removeTimerToRefreshData();
    }

    public void onPause() {

        // Only pages that are AutoRefreshBaseViewNew are stopped; this view's own timer is not
        // touched here.
        if (mPager != null && mPager.getPagerAdapter() != null) {
            ArrayList<View> listviews = mPager.getPagerAdapter().getViewList();
            for (int count = 0; count < listviews.size(); count++) {
                View view = listviews.get(count);
                if (view instanceof AutoRefreshBaseViewNew) {
                    AutoRefreshBaseViewNew refreshViews = (AutoRefreshBaseViewNew) view;
                    refreshViews.removeTimerToRefreshData();
                }
            }
        }
    }

    public void onResume() {

        if (mPager != null && mPager.getPagerAdapter() != null) {
            ArrayList<View> listviews = mPager.getPagerAdapter().getViewList();
            for (int count = 0; count < listviews.size(); count++) {
                View view = listviews.get(count);
                if (view instanceof AutoRefreshBaseViewNew) {
                    AutoRefreshBaseViewNew refreshViews = (AutoRefreshBaseViewNew) view;
                    refreshViews.initTimerToRefreshData();
                }
            }
        }
    }

    public void removeTimerToRefreshData() {
        isTimerInitialised = false;
        secondsLeft = 0;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacks(mRefreshRunnable);
        // removeCallbacksAndMessages(null) also drops every other callback and message queued on
        // this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setOnProgressTimerListener(OnStartProgressTimer listener) {
        // A null listener is ignored and the previous one is kept.
        if (listener != null)
            progressTimer = listener;
    }
}
