/*
 * Shows an ETF scheme's details in an ETFDetailTabsBaseView and offers a toolbar action to add the
 * scheme to, or remove it from, the dashboard watchlist. onCreateView reads the scheme id from the
 * arguments, builds the tab view and footer ad, and records the scheme as last visited.
 * onCreateOptionsMenu asks DBAdapter whether the scheme is already on the dashboard and stores in
 * menuActionMap which action the next tap performs. A tap saves settings through
 * offlineSaveSettings and, on success, updates or deletes the dashboard row, then flips both the
 * icon and the stored action. The tab view reports the scheme title through
 * setTitleForETFDetailPage, which refreshes the toolbar.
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
import com.et.market.views.itemviews.ETFDetailTabsBaseView;

import java.util.HashMap;

public class ETFDetailFragment extends BaseFragmentETMarket
        implements ETFDetailTabsBaseView.OnActionBarTitleListenerForETF {

    /**
     * Maps the watchlist menu item to its pending action: 1 adds the scheme, 0 removes it. It is
     * empty until the dashboard query answers, and stays empty if that query fails.
     */
    private HashMap<MenuItem, Integer> menuActionMap = new HashMap<>();

    /**
     * Set only in initView. If the arguments lack the scheme id key, it stays null and every
     * dashboard model built here carries a null id.
     */
    private String schemeId;

    ETFDetailTabsBaseView etfDetailTabsBaseView;

    private String actionBarTitle;

    /**
     * Builds a new model for each query rather than sharing one instance. The type string "9"
     * matches the one passed to getSaveSettings in onOptionsItemSelected.
     */
    private DBDashboardModel getDbDashboardModel() {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = schemeId;
        dbDashboardModel.type = "9";

        return dbDashboardModel;
    }

    private void initView(String schemeId) {
        this.schemeId = schemeId;
        etfDetailTabsBaseView = new ETFDetailTabsBaseView(getActivity());

        // The title listener and navigation control are attached before initView(schemeId) runs.
        etfDetailTabsBaseView.setEtfDetailTitleListener(this);
        etfDetailTabsBaseView.setNavigationControl(mNavigationControl);
        etfDetailTabsBaseView.initView(schemeId);
        mView = etfDetailTabsBaseView;

        // The footer ad is inflated only when ETF ad values are configured.
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getETFAds();
        if (adValue != null) {
            inflateAdView(adValue.getFooterAd());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        // The icon and the mapped action are set inside the callback, so both stay unset until the
        // dashboard lookup answers.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(), new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(boolean success) {
                MenuItem menuItem = menu.findItem(R.id.action_add_to_watchlist);
                if (null == menuItem) {
                    return;
                }
                // Not on the dashboard shows the add icon and maps the item to 1. Already on it
                // shows the checked icon and maps it to 0.
                if (!success) {
                    menuItem.setIcon(R.drawable.ic_add_watchlist);
                    menuActionMap.put(menuItem, 1); // 1 will be add to watchlist
                } else {
                    menuItem.setIcon(R.drawable.ic_checked);
                    menuActionMap.put(menuItem, 0); // 0 will be remove from watchlist
                }
            }

            @Override
            public void onQueryFailed() {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_indices_frag, container, false);
        }

        // Unlike the cached-view pattern, initView runs on every onCreateView when the id key is
        // present, rebuilding the tab view and replacing mView.
        Bundle bundle = this.getArguments();
        if (bundle != null && bundle.containsKey("bundle etf scheme Id")) {
            String etfId = bundle.getString("bundle etf scheme Id");
            initView(etfId);
        }
        // Runs on every onCreateView with the current schemeId, which is null when no id argument
        // was given.
        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDbDashboardModel());
        return mView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.action_add_to_watchlist) {
            // The tap is ignored if the item was tapped before the dashboard query filled the map.
            final Integer mappedAction = menuActionMap.get(menuItem);
            if (mappedAction == null) {
                return super.onOptionsItemSelected(menuItem);
            }
            // Copied to a final int so the nested callbacks use the action that was current when
            // the item was tapped.
            final int action = mappedAction;
            // On onFail nothing changes, so the icon and mapped action keep their old values.
            offlineSaveSettings(getSaveSettings(action, "9", schemeId, actionBarTitle), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String message) {
                    final DBDashboardModel dbDashboardModelNew = getDbDashboardModel();
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModelNew, new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean success) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(schemeId)) {
                                            // The GA value is the scheme id parsed as a long, for
                                            // example "12345" becomes 12345L. A non-numeric id
                                            // throws NumberFormatException.
                                            setGoogleAnalyticsEvent("AddTo Eff", "Detail", "NA", Long.parseLong(schemeId));
                                        }
                                        menuItem.setIcon(R.drawable.ic_checked);
                                        menuActionMap.put(menuItem, 0);
                                    }
                                });
                            }

                            @Override
                            public void onQueryFailed() {
                            }
                        });
                    } else {
                        // The remove path updates the icon and map directly in the callback,
                        // without runOnUiThread.
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModelNew, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean success, ImageView selectedImageView) {
                                if (!TextUtils.isEmpty(schemeId)) {
                                    setGoogleAnalyticsEvent("RemoveFrom Etf", "Detail", "NA", Long.parseLong(schemeId));
                                }

                                menuItem.setIcon(R.drawable.ic_add_watchlist);
                                menuActionMap.put(menuItem, 1);
                            }

                            @Override
                            public void onQueryFailed(ImageView selectedImageView) {

                            }
                        }, null);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
        // Both the watchlist tap and any other item return the base class result.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRefresh() {
        if (etfDetailTabsBaseView != null) {
            etfDetailTabsBaseView.OnManualRefresh();
        }
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setTitle(actionBarTitle);
    }

    @Override
    public void setTitleForETFDetailPage(String movingTitle) {
        actionBarTitle = movingTitle;
        setActionBar();
    }
}
