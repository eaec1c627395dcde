/*
 * Handles the result of a save-settings request for a company, using the fragment and company
 * arguments it captured. On success it gets a dashboard model: for clickSrc 1 it asks the fragment
 * for a type "11" model, and for any other clickSrc it first copies the company fields into the
 * fragment and then takes the fragment's own model. It then writes the model through
 * DBAdapter.updateDashboard. When that write succeeds and clickSrc is 2, it records an analytics
 * event and marks the stock header as added to the watchlist. An "AddTo Stocks" event follows
 * whenever the company id is non-empty. Save and query failures are ignored.
 */
package com.et.market.fragments;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.views.itemviews.StockHeaderItemView;
import com.obbenor.recyclerview.AdapterParam;

class CompanyDetailFragmentNewClosure14 implements OnSaveSettingsListener {

    final CompanyDetailFragmentNew fragment;
    final int clickSrc;
    final String companyId;
    final String exchangeType;
    final String companyName;
    final String companyType;

    CompanyDetailFragmentNewClosure14(CompanyDetailFragmentNew CompanyDetailFragment, int clickSrc, String companyId, String exchangeType, String companyName, String companyType) {
        fragment = CompanyDetailFragment;
        this.clickSrc = clickSrc;
        this.companyId = companyId;
        this.exchangeType = exchangeType;
        this.companyName = companyName;
        this.companyType = companyType;
    }

    @Override
    public void onSuccess(String result) {
        DBDashboardModel dashboardModel;
        // clickSrc 1 builds the model from the captured ids without touching the fragment's state.
        if (clickSrc == 1) {
            dashboardModel = fragment.getDashboardData(companyId, "11", exchangeType);
        } else {
            // The fragment's company fields are overwritten with the captured company before its
            // dashboard model is requested.
            fragment.mCompanyId = (companyId);
            fragment.mCompanyName = (companyName);
            fragment.mCompanyType = (companyType);
            fragment.exchange = (exchangeType);
            dashboardModel = fragment.getDbDashboardModel();
        }
        // View changes are posted through runOnUiThread, because views must be touched on the UI
        // thread. This relies on mContext being an AppCompatActivity.
        DBAdapter.getInstance().updateDashboard(fragment.mContext, dashboardModel, new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(boolean result) {
                ((AppCompatActivity) fragment.mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (clickSrc == 2) {
                            fragment.setGoogleAnalyticsEvent("Watchlist Reco", "OK", companyId);
                            if (fragment.stockHeaderView != null) {
                                ViewPager viewPager = ((BaseFragment) fragment).mPager;
                                // The header icon is updated only while the pager shows its first
                                // page and the header list exists.
                                if (viewPager != null && viewPager.getCurrentItem() == 0
                                        && fragment.stockHeaderView.getmArrListAdapterParam() != null) {
                                    // mark the first stock header item as added to the watchlist
                                    for (AdapterParam listViewAdapter : fragment.stockHeaderView.getmArrListAdapterParam()) {
                                        if (listViewAdapter.getItemView() instanceof StockHeaderItemView) {
                                            ((StockHeaderItemView) listViewAdapter.getItemView()).setImgAddedToWatchList();
                                            // Only the first StockHeaderItemView in the list is
                                            // marked.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // This runs on the callback's own thread, outside the runnable. companyId must be
                // plain digits, or Long.parseLong throws NumberFormatException.
                if (!TextUtils.isEmpty(companyId)) {
                    fragment.setGoogleAnalyticsEvent("AddTo Stocks", "Detail", "NA", Long.parseLong(companyId));
                }
            }

            @Override
            public void onQueryFailed() {

            }
        });
    }

    @Override
    public void onFail() {

    }
}
