/*
 * Builds one StockHeaderView on first creation and fills it from the company-detail feed. Each
 * feed answer is split by segment into NSE and BSE lists, and an exchange is chosen from what the
 * answer holds and what was asked for. The first stock of that exchange, with the key
 * fundamentals, goes to the header view. The header view calls back into updateStockData for
 * reloads and onExchangeChanged for the switch, and both paths read the shared lists, mHeaderModel
 * and exchange. The watchlist button's icon and mWatchlistAction are set from an asynchronous
 * DBAdapter lookup and flipped only after a save succeeds.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.CompanyDetailHeaderModel;
import com.et.market.models.Stock;
import com.et.market.views.StockHeaderView;

import java.util.ArrayList;

/**
 * The company page of the languages without the new company page: the company's quote on NSE or BSE
 * (its header, graph and key fundamentals, auto-refreshed while the market is live) from the
 * company-detail feed, with an exchange switch and a toolbar button that adds the company to the
 * watchlist or removes it.
 */
public class CompanyDetailFragmentNew extends BaseFragmentETMarket implements StockHeaderView.OnUpdateStockListener,
        StockHeaderView.OnExchangeChangeListener {

    /** Which exchanges the company trades on. */
    public enum STOCK_TYPES {
        NSE_ONLY, BSE_ONLY, BOTH
    }

    /**
     * Required for the feed URL: when it is empty, fetchCompanyDetail requests nothing.
     */
    String mCompanyId;
    String mCompanyName;
    String mCompanyType;
    /**
     * When set, it takes the place of mCompanyType as the customType of this company's watchlist
     * row.
     */
    String mCType;
    /** "NSE" or "BSE": the exchange whose quote is shown. */
    String exchange;
    StockHeaderView stockHeaderView;
    /**
     * Both lists are refilled on every feed answer, and only index 0 of each is ever shown.
     */
    private final ArrayList<Stock> mNseStocks = new ArrayList<>();
    private final ArrayList<Stock> mBseStocks = new ArrayList<>();
    private CompanyDetailHeaderModel mHeaderModel;
    private MenuItem mWatchlistMenuItem;
    /** 1 when the toolbar button adds the company, 0 when it removes it. */
    private int mWatchlistAction = 1;

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    public void setCompanyId(String companyId, String companyName) {
        mCompanyId = companyId;
        mCompanyName = companyName;
    }

    public void setCompanyType(String companyType) {
        mCompanyType = companyType;
    }

    public void setCType(String cType) {
        mCType = cType;
    }

    /** The company to open (isFromSearch changes nothing here); the exchange defaults to NSE. */
    public void setExtras(String companyId, boolean isFromSearch) {
        setExtras(companyId, isFromSearch, null);
    }

    /**
     * A null exchange is allowed; onCompanyDetail turns it into "NSE" unless the company trades
     * only on BSE.
     */
    public void setExtras(String companyId, boolean isFromSearch, String exchange) {
        mCompanyId = companyId;
        this.exchange = exchange;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is kept across re-creation, so the header and the first fetch happen once. A
        // reused view is detached from its old parent first, because Android refuses to add a view
        // that still has a parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            stockHeaderView = new StockHeaderView(mContext);
            stockHeaderView.setViewForeGround(true);
            stockHeaderView.setNavigationControl(mNavigationControl);
            stockHeaderView.setSectionItem(mSectionItem);
            stockHeaderView.setCompanyType(mCompanyType);
            stockHeaderView.setCType(mCType);
            stockHeaderView.setUpdateStockListener(this);
            stockHeaderView.setOnExchangeChangeListener(this);
            LinearLayout parent = (LinearLayout) mView.findViewById(R.id.arr_parent);
            parent.removeAllViews();
            parent.addView(stockHeaderView);
            fetchCompanyDetail(false);
            setGA();
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        // Runs on every creation and uses the exchange known at that moment. On first creation the
        // feed has not answered yet, so this is whatever setExtras gave, possibly null.
        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDbDashboardModel());
        return mView;
    }

    /** Reads the company-detail feed and shows the quote of the chosen exchange. */
    private void fetchCompanyDetail(boolean isToBeRefreshed) {
        String url = RootFeedManager.getInstance().getCompanyDetailUrl();
        // Without a URL or company id the header stays empty and no error is shown.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mCompanyId)) {
            return;
        }
        // The feed URL carries a "<companyid>" placeholder that is replaced by mCompanyId.
        FeedParams feedParams = new FeedParams(url.replace("<companyid>", mCompanyId), CompanyDetailHeaderModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // The answer can arrive after the fragment is detached, when getString and
                        // its views can no longer be used.
                        if (response instanceof CompanyDetailHeaderModel && isAdded()) {
                            onCompanyDetail((CompanyDetailHeaderModel) response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isAdded() && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.something_went_wrong));
                        }
                    }
                });
        // True from pull-to-refresh and from the header's update requests, false for the first
        // load.
        feedParams.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void onCompanyDetail(CompanyDetailHeaderModel model) {
        mHeaderModel = model;
        // Clearing first keeps repeated refreshes from piling up the same stocks.
        mNseStocks.clear();
        mBseStocks.clear();
        if (model.getStocks() != null) {
            for (Stock stock : model.getStocks()) {
                if (stock == null) {
                    continue;
                }
                // Segments are matched ignoring case, and a stock on any other segment is dropped.
                if ("BSE".equalsIgnoreCase(stock.getSegment())) {
                    mBseStocks.add(stock);
                } else if ("NSE".equalsIgnoreCase(stock.getSegment())) {
                    mNseStocks.add(stock);
                }
            }
        }
        // BOTH is also the result when neither list has a stock. For example, 1 NSE stock and 0
        // BSE stocks give NSE_ONLY.
        STOCK_TYPES types = STOCK_TYPES.BOTH;
        if (mBseStocks.isEmpty() && !mNseStocks.isEmpty()) {
            types = STOCK_TYPES.NSE_ONLY;
        } else if (mNseStocks.isEmpty() && !mBseStocks.isEmpty()) {
            types = STOCK_TYPES.BSE_ONLY;
        }
        // BSE is kept only if it was asked for and the company trades on both exchanges, or if BSE
        // is the only listing. An earlier exchange of "BSE" with NSE_ONLY becomes "NSE".
        if (types == STOCK_TYPES.NSE_ONLY || (types == STOCK_TYPES.BOTH && !"BSE".equalsIgnoreCase(exchange))) {
            exchange = "NSE";
        } else {
            exchange = "BSE";
        }
        Stock stock = currentStock();
        // Reached only when both lists are empty; the header then keeps its previous data.
        if (stock == null) {
            return;
        }
        // The name and type are taken from the feed only when the caller gave none, and the
        // toolbar title is then redrawn.
        if (TextUtils.isEmpty(mCompanyName)) {
            mCompanyName = stock.getCompanyShortName();
            setActionBar();
        }
        if (TextUtils.isEmpty(mCompanyType)) {
            mCompanyType = stock.getCompanyType();
            stockHeaderView.setCompanyType(mCompanyType);
        }
        stockHeaderView.setStockTypes(types);
        stockHeaderView.setExchange(exchange);
        stockHeaderView.setCurrentStock(stock, model.getKeyFundamentals());
    }

    private Stock currentStock() {
        ArrayList<Stock> stocks = "BSE".equalsIgnoreCase(exchange) ? mBseStocks : mNseStocks;
        // Anything other than "BSE", null included, selects the NSE list.
        return stocks.isEmpty() ? null : stocks.get(0);
    }

    @Override
    public void updateStockData(boolean isToBeRefreshed) {
        fetchCompanyDetail(isToBeRefreshed);
    }

    /** Position 0 of the exchange switch is NSE, 1 is BSE. */
    @Override
    public void onExchangeChanged(int pos) {
        // The exchange is stored even before data exists, so the first feed answer honours a BSE
        // pick made while loading.
        exchange = pos == 1 ? "BSE" : "NSE";
        if (mHeaderModel != null && currentStock() != null) {
            stockHeaderView.setExchange(exchange);
            stockHeaderView.setCurrentStock(currentStock(), mHeaderModel.getKeyFundamentals());
        }
    }

    @Override
    public void onRefresh() {
        fetchCompanyDetail(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        mWatchlistMenuItem = menu.findItem(R.id.action_add_to_watchlist);
        // The lookup answers later. Until then, and after a failed lookup, mWatchlistAction stays
        // 1 (add).
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(), new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(boolean result) {
                // A company already in the watchlist turns the button into a remove action with
                // the checked icon.
                mWatchlistAction = result ? 0 : 1;
                if (mWatchlistMenuItem != null) {
                    mWatchlistMenuItem.setIcon(result ? R.drawable.ic_checked : R.drawable.ic_add_watchlist);
                }
            }

            @Override
            public void onQueryFailed() {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() != R.id.action_add_to_watchlist) {
            return super.onOptionsItemSelected(item);
        }
        // Adding sends flag 1 for type "11". The icon flips only in onSuccess, after the closure's
        // own success handling has run.
        if (mWatchlistAction == 1) {
            offlineSaveSettings(getSaveSettings(1, "11", mCompanyId, mCompanyName),
                    new CompanyDetailFragmentNewClosure14(this, 2, mCompanyId, exchange, mCompanyName, mCompanyType) {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            mWatchlistAction = 0;
                            item.setIcon(R.drawable.ic_checked);
                        }
                    });
        } else {
            // Removing sends flag 0. On success the local watchlist row is deleted, and the icon
            // changes only once that delete reports success. A failed save or delete leaves the
            // button unchanged.
            offlineSaveSettings(getSaveSettings(0, "11", mCompanyId, mCompanyName), new com.et.market.interfaces.OnSaveSettingsListener() {
                @Override
                public void onSuccess(String result) {
                    DBAdapter.getInstance().deleteDashboardSingleItem(mContext, getDbDashboardModel(), new OnQuerySuccessListener() {
                        @Override
                        public void onQuerySuccess(boolean result, ImageView imageView) {
                            ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setGoogleAnalyticsEvent("RemoveFrom Stocks", "Detail", mCompanyId);
                                    mWatchlistAction = 1;
                                    item.setIcon(R.drawable.ic_add_watchlist);
                                }
                            });
                        }

                        @Override
                        public void onQueryFailed(ImageView imageView) {
                        }
                    }, null);
                }

                @Override
                public void onFail() {
                }
            });
        }
        // The watchlist item counts as handled even while its save is still pending.
        return true;
    }

    /** The watchlist row of another company (a recommendation) on the given exchange. */
    DBDashboardModel getDashboardData(String companyId, String type, String exchangeType) {
        DBDashboardModel dashboardModel = new DBDashboardModel();
        dashboardModel.id = companyId;
        dashboardModel.type = type;
        dashboardModel.exchangeType = exchangeType;
        // customType always comes from mCompanyType here; getDbDashboardModel replaces it for this
        // company.
        dashboardModel.customType = mCompanyType;
        return dashboardModel;
    }

    /** The watchlist row of this company: type "11" with its company type and exchange. */
    DBDashboardModel getDbDashboardModel() {
        DBDashboardModel dashboardModel = getDashboardData(mCompanyId, "11", exchange);
        dashboardModel.customType = !TextUtils.isEmpty(mCType) ? mCType : mCompanyType;
        return dashboardModel;
    }

    private void setGA() {
        // For parent section "markets" and name "ABC" this gives "markets/company/ABC"; with
        // neither it is just "company".
        String ga = "company" + (TextUtils.isEmpty(mCompanyName) ? "" : "/" + mCompanyName);
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            ga = mNavigationControl.getParentSection() + "/" + ga;
        }
        setGAandScreenName(ga);
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(TextUtils.isEmpty(mCompanyName) ? getString(R.string.company) : mCompanyName);
    }
}
