/*
 * Shows the detail screen for one currency spot pair, whose name is passed in through
 * setCurrencySpotPairName before the view is created. populateView places a CurrencyDetailView in
 * the generic layout, sets the analytics screen name and inflates the currency footer ad. Each
 * onCreateView also records the pair as last visited. The watchlist menu item toggles between add
 * and remove: a database check picks its icon and stores the next action in menuActionMap. A tap
 * saves settings and then inserts or deletes the dashboard row of type "13", flipping both the
 * icon and the map entry. onRefresh rebuilds the whole view.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.NavigationControl;
import com.et.market.views.BaseViewNew;
import com.et.market.views.CurrencyDetailView;

import java.util.HashMap;

public class CurrencyDetailFragment extends BaseFragmentETMarket {

    /**
     * The pair name serves as the dashboard id, the title and part of the analytics path.
     */
    private String mCurrencySpotPairName = null;

    private LinearLayout llParent = null;
    private String actionBarTitle;
    private CurrencyDetailView currencyDetailView;

    /**
     * Maps the menu item to its next action: 1 means add and 0 means remove. There is no entry
     * until the database check returns.
     */
    private HashMap<MenuItem, Integer> menuActionMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This is the fallback title; setActionBar replaces it with the pair name when one is set.
        actionBarTitle = getString(R.string.forex);

        if ((mView) == null) {
            mView = inflater.inflate(R.layout.fragment_generic, null);
            populateView();
        } else {
            if (null != mView.getParent()) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        // Runs on every onCreateView, including when the cached view is reused.
        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDbDashboardModel());
        return mView;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);

        // A true result means the pair is already in the dashboard, so the item shows the checked
        // icon and its next action is remove (0).
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(), new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(boolean result) {
                MenuItem menuItem = menu.findItem(R.id.action_add_to_watchlist);
                // The inflated menu may not contain the watchlist item, in which case nothing is
                // recorded.
                if (menuItem == null) {
                    return;
                }

                if (!result) {
                    menuItem.setIcon(R.drawable.ic_add_watchlist);
                    menuActionMap.put(menuItem, 1);
                } else {
                    menuItem.setIcon(R.drawable.ic_checked);
                    menuActionMap.put(menuItem, 0);
                }
            }

            @Override
            public void onQueryFailed() {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_add_to_watchlist) {
            // The database check may not have put a value for this item yet, for example when
            // the item is tapped before the query returns; the tap is then ignored.
            final Integer mappedAction = menuActionMap.get(item);
            if (mappedAction == null) {
                return super.onOptionsItemSelected(item);
            }
            final int action = mappedAction;
            // The save request carries the chosen action and the same type "13" as the dashboard
            // model.
            offlineSaveSettings(getSaveSettings(action, "13", mCurrencySpotPairName, actionBarTitle), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String result) {
                    DBDashboardModel dashboardModel = getDbDashboardModel();
                    // For example, if the map held 1, the pair is added and the map becomes 0 with
                    // the checked icon, so the next tap removes it.
                    if (1 == action) {
                        // The icon and the map are updated on the UI thread only after the
                        // database write succeeds.
                        DBAdapter.getInstance().updateDashboard(mContext, dashboardModel, new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean result) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(mCurrencySpotPairName)) {
                                            setGoogleAnalyticsEvent("AddTo Currency", "Detail", mCurrencySpotPairName);
                                        }
                                        item.setIcon(R.drawable.ic_checked);
                                        menuActionMap.put(item, 0);
                                    }
                                });
                            }

                            @Override
                            public void onQueryFailed() {

                            }
                        });

                    } else {
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean result, ImageView imageView) {
                                if (!TextUtils.isEmpty(mCurrencySpotPairName)) {
                                    setGoogleAnalyticsEvent("RemoveFrom Currency", "Detail", mCurrencySpotPairName);
                                }
                                item.setIcon(R.drawable.ic_add_watchlist);
                                menuActionMap.put(item, 1);
                            }

                            @Override
                            public void onQueryFailed(ImageView imageView) {

                            }
                        }, null);
                    }
                }

                @Override
                public void onFail() {

                }
            });

        }
        // Always falls through to the base class after starting the asynchronous save, so the
        // return value does not reflect the save's outcome.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The key is built from id = pair name and type "13", so the visit record, lookup, insert and
     * delete all use the same key.
     */
    private DBDashboardModel getDbDashboardModel() {
        DBDashboardModel dashboardModel = new DBDashboardModel();
        dashboardModel.id = mCurrencySpotPairName;
        dashboardModel.type = "13";
        return dashboardModel;
    }

    public void setCurrencySpotPairName(String mCurrencyPairName) {
        this.mCurrencySpotPairName = mCurrencyPairName;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        // Without a pair name the title stays the forex string.
        if (!TextUtils.isEmpty(mCurrencySpotPairName)) {
            actionBarTitle = mCurrencySpotPairName;
        }
        ((BaseActivity) mContext).setToolbarTitle(actionBarTitle);
    }

    /**
     * Populate the layout
     */
    private void populateView() {
        llParent = (LinearLayout) mView.findViewById(R.id.arr_parent);
        // Clearing the container makes populateView repeatable, so onRefresh replaces the old
        // detail view instead of stacking a new one on top.
        llParent.removeAllViews();
        currencyDetailView = new CurrencyDetailView(mContext);
        currencyDetailView.setViewForeGround(true);
        currencyDetailView.setSectionItem(getSectionItem());
        if (mNavigationControl != null) {
            currencyDetailView.setNavigationControl(mNavigationControl);
        }
        currencyDetailView.initView(mCurrencySpotPairName);
        llParent.addView(currencyDetailView);
        setGA();
        //inflate footer ad
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getCurrencyAds();
        // No footer ad is shown when the feed has no currency ads.
        if(adValue!=null)
            inflateAdView(adValue.getFooterAd());
    }

    private void setGA() {
        if(mNavigationControl!=null) {
            // For example, with pair "EUR-USD", current section "markets" and parent "home", ga
            // becomes "markets/currency/EUR-USD". The screen name is then
            // "home/markets/currency/EUR-USD". All of this is skipped when mNavigationControl is
            // null.
            String ga = "currency";
            if(!TextUtils.isEmpty(mCurrencySpotPairName))
                ga = ga + "/" + mCurrencySpotPairName;
            if(!TextUtils.isEmpty(mNavigationControl.getCurrentSection()))
                ga = mNavigationControl.getCurrentSection() + "/" + ga;
            setGAandScreenName(!TextUtils.isEmpty(mNavigationControl.getParentSection())
                    ? mNavigationControl.getParentSection() + "/" + ga : ga);

            // The view's navigation control receives the path without the parent section prefix.
            if(currencyDetailView instanceof BaseViewNew) {
                NavigationControl navigationControl = currencyDetailView.getNavigationControl();
                if (navigationControl != null)
                    navigationControl.setCurrentSection(ga);
            }
        }
    }

    /*************** Manual Refresh Start *******************/

    @Override
    public void onRefresh() {
        // Refresh rebuilds the detail view, the analytics screen name and the footer ad without
        // calling the base onRefresh.
        populateView();
    }

    /*************** Manual Refresh End *******************/
}
