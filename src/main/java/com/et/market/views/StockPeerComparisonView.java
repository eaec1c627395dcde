/*
 * Shows a stock's performance and financial comparison as one recycler list of single-column rows.
 * A header ad row comes first when the view is in the foreground, and a medium-rectangle ad row
 * comes last when company ads exist. setCurrentStock stores the stock and segment, then calls
 * initView, which inflates the layout once and rebuilds the whole row list on every call. The
 * first build creates the adapter and puts the recycler view into the list container; later builds
 * hand the new list to the same adapter and notify it. The performance row is one instance kept
 * across rebuilds, so period changes and refreshes reach the row on screen.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.NavigationControl;
import com.et.market.models.Stock;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.et.market.views.itemviews.StockFinancialPerformanceItemView;
import com.et.market.views.itemviews.StockPerformanceHeaderItemView;
import com.et.market.views.itemviews.StockPerformanceItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class StockPeerComparisonView extends BaseViewNew {
    private ViewGroup mListContainer;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    /**
     * Created by the first prepareAdapterParams call and reused afterwards. The period listener
     * and loadDataToBeRefreshed reach the row through this field, so both do nothing until the
     * first build.
     */
    private StockPerformanceItemView mStockPerformanceItemView;
    private Stock stock;
    private View mView;
    private String stockType;
    private AdItemView adItemView;

    public StockPeerComparisonView(Context context) {
        super(context);
    }

    public StockPeerComparisonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockPeerComparisonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the performance row is asked to refresh; the financial row and ad rows are left
     * untouched.
     */
    @Override
    public void loadDataToBeRefreshed() {
        if (mStockPerformanceItemView != null) {
            mStockPerformanceItemView.refreshData();
        }
    }

    /**
     * The header ad row is placed only while the view is in the foreground, and it is placed with
     * the ad refresh flag set.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Once the base class reports the MREC ad loaded, only the row at that adapter position is
     * redrawn. Nothing happens before the adapter exists.
     */
    @Override
    protected void onMrecAdSuccess(int mrecAdIndex) {
        super.onMrecAdSuccess(mrecAdIndex);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(mrecAdIndex);
        }
    }

    /**
     * Reached only when no adapter exists yet. Emptying the container first keeps a single
     * recycler view in it.
     */
    private void initMultiListAdapter() {

        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void prepareAdapterParams() {
        // A new list per build, so rows from an earlier setCurrentStock call are not carried over.
        mArrListAdapterParam = new ArrayList<>();
        // Must follow the list assignment, because setTopAdAdapterParam returns early on a null
        // list. Here it can insert the header ad at index 0, ahead of every row added below.
        refreshTopAdView();
        /**
         * Stock Performance Header
         * */

        StockPerformanceHeaderItemView mStockPerformanceHeaderItemView = new StockPerformanceHeaderItemView(mContext);
        // The header is recreated on each build, but its period choice is forwarded to the shared
        // performance row, which reloads for that period index.
        mStockPerformanceHeaderItemView.setOnPeriodValueChangedListener(new StockPerformanceHeaderItemView.OnPeriodValueChangedListener() {
            @Override
            public void onPeriodValueChanged(int period_index) {
                if(mStockPerformanceItemView!=null){
                    mStockPerformanceItemView.refreshDateForPeriod(period_index);
                }
            }
        });
        // Only the first build makes the performance row. Later builds keep the same instance, so
        // callbacks target the row already shown.
        if(mStockPerformanceItemView ==null){
            mStockPerformanceItemView = new StockPerformanceItemView(mContext);
            mStockPerformanceItemView.setBaseView(this);
        }
        // Resulting order: optional header ad, performance header, performance row, financial
        // header, financial row, optional MREC ad.
        AdapterParam mAdapterParam = new HeaderAdapterParam(this.stock, mStockPerformanceHeaderItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);


        // Segment and navigation control are set again on every build, so a changed stock type
        // reaches the reused row.
        mStockPerformanceItemView.setSegment(stockType);
        mStockPerformanceItemView.setNavigationControl(mNavigationControl);
        AdapterParam mAdapterParam2 = new AdapterParam(stock, mStockPerformanceItemView);
        mAdapterParam2.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam2);

        /**
         * Financial Performance Header
         * */
        AdapterParam mAdapterParamHeader = new HeaderAdapterParam(getResources().getString(R.string.financial_performance), new OneLineSectionHeaderItemView(mContext));
        mAdapterParamHeader.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParamHeader);

        // Unlike the performance row, the financial row is a new instance on each build.
        StockFinancialPerformanceItemView mStockFinancialPerformanceItemView = new StockFinancialPerformanceItemView(mContext);
        mStockFinancialPerformanceItemView.setBaseView(this);
        mStockFinancialPerformanceItemView.setSegment(stockType);
        mStockFinancialPerformanceItemView.setNavigationControl(mNavigationControl);
        AdapterParam mAdapterParam4 = new AdapterParam(stock, mStockFinancialPerformanceItemView);
        mAdapterParam4.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam4);
        /**
         * Mrec Ad
         * */

        AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
        // Without company ads no MREC row is added, and the list ends with the financial row.
        if (companyAds != null) {
            String mrecAd = companyAds.getMrecAd();
            BaseItemViewNew mSectionHeaderItemView = (BaseItemViewNew) mTemplateUtil
                    .getItemViewByTemplate(ViewTemplate.MREC);

            AdapterParam mAdapterMrecParam = new AdapterParam(mrecAd, mSectionHeaderItemView);
            mAdapterMrecParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterMrecParam);
        }

    }

    private void initUI() {


        // The container must be found before populateListView, since initMultiListAdapter attaches
        // the recycler view to it.
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        initMrecAd();
        populateListView();

    }

    /**
     * The layout is inflated once, but every call rebuilds all rows.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.company_detail_view, this);
        }
        initUI();
    }

    private void populateListView() {
        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }


    /**
     * prepareAdapterParams reads both values, so they are stored before initView rebuilds the
     * list.
     */
    public void setCurrentStock(Stock stock, String stockType) {
        this.stock = stock;
        this.stockType = stockType;
        this.initView();


    }


    private interface OnNavigationControlListener {
        NavigationControl getNavigationControl();
    }

    /**
     * Puts the header ad row at index 0, replacing an AdItemView row already there instead of
     * adding a second one. The ad value comes from company ads when present and otherwise from the
     * default header ad.
     */
    private void setTopAdAdapterParam(boolean refreshAdView) {
        if(adItemView==null) {
            adItemView = new AdItemView(mContext);
        }
        // When the ad loads the whole list is redrawn; a failure leaves the row as it is.
        OnAdSuccessListener mOnAdSuccessListener = new OnAdSuccessListener() {
            @Override
            public void onSuccess() {
                if (mMultiItemRowAdapter != null) {
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {

            }

        };
        adItemView.setOnAdSuccessListener(mOnAdSuccessListener);
        adItemView.setRefreshAdView(refreshAdView);
        AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
        String defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();
        String headerAd = companyAds != null ? companyAds.getHeaderAd() : defaultHeaderAd;
        AdapterParam mAdapterParam = new AdapterParam(headerAd, adItemView);
        mAdapterParam.setNumOfColumns(1);
        // Before the first build there is no list, so the configured ad item is not placed.
        if(mArrListAdapterParam==null)
            return;
        if(mArrListAdapterParam.size()>0&&mArrListAdapterParam.get(0)!=null&&mArrListAdapterParam.get(0).getItemView() instanceof AdItemView){
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, mAdapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }
}
