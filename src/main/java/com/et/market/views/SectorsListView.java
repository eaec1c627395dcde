/*
 * Shows a paged list of sectors with an NSE/BSE switch. It does not fetch data itself: the sector
 * list, page count and later pages arrive through initView, notifyResponse, setPaginationParams
 * and notifyResponsePagination, and requests go out through SectorsIndustryMultiListener. initView
 * inflates the layout, builds the pie-chart colour list, wires the switch and shows the first
 * list. Switching exchange, pulling to refresh or reaching the list end resets or extends the
 * local paging state, then asks the listener for data with an "&exchange=" argument or a page
 * number. Each data set is shown as an ad row at index 0 followed by one sector row per delivered
 * page.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.interfaces.SectorsIndustryMultiListener;
import com.et.market.models.NavigationControl;
import com.et.market.models.PageSummary;
import com.et.market.models.SectorsModelList;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.SectorsListItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * This view is showing the sectors list View.
 */
public class SectorsListView extends BaseViewNew {
    private View mView;
    private ViewGroup mListContainer;
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private NseBseCompoundButton mNseBseButton;
    /**
     * Five colours in a fixed order, built by initColorCodeForPieChart and passed to every
     * SectorsListItemView.
     */
    private ArrayList<Integer> colorCodePieChart;
    /**
     * Holds only the most recently delivered list; after a page response it holds that page alone,
     * not all pages.
     */
    ArrayList<SectorsModelList.SectorList> sectorListResponse;
    /**
     * Stays 0 until setPaginationParams is called, so loadMore requests nothing before then.
     */
    private int totalPages = 0;
    private boolean isPaginationCall;
    private AdItemView adItemView;
    private SectorsIndustryMultiListener sectorsIndustryMultiListener;
    /**
     * Lower-case form used in listener query arguments and analytics; exchange holds the
     * upper-case form for item views. The switch changes both together.
     */
    private String mExchange = "nse";
    private String exchange = "NSE";
    private String template;
    private TextView tvMartCap;


    /**
     * feedIdentifier becomes the template passed to every sector item view.
     */
    public SectorsListView(Context context, String feedIdentifier) {
        super(context);
        template = feedIdentifier;
    }

    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        LoadMoreView itemView = new LoadMoreView(context);
        AdapterParam adapterParam = new AdapterParam(context.getString(R.string.load_more), itemView);
        adapterParam.setNumOfColumns(1);
        return adapterParam;
    }

    private BaseItemViewNew getSectorsListView() {
        BaseItemViewNew itemView = new SectorsListItemView(mContext, colorCodePieChart, template, exchange);
        itemView.setNavigationControl(mNavigationControl);
        itemView.setBaseView(this);
        return itemView;
    }

    /**
     * Only for page responses: it ends the recycler view's load-more state and removes the
     * trailing row that loadMore appended. It must run before the new page's row is appended.
     */
    private void handlePagination() {
        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }
    }

    private void initColorCodeForPieChart() {
        colorCodePieChart = new ArrayList<>();
        colorCodePieChart.add(getResources().getColor(R.color.pieChart_lessThanMinus2));
        colorCodePieChart.add(getResources().getColor(R.color.pieChart_0ToMinus2));
        colorCodePieChart.add(getResources().getColor(R.color.pieChart_0));
        colorCodePieChart.add(getResources().getColor(R.color.pieChart_0ToPlus2));
        colorCodePieChart.add(getResources().getColor(R.color.pieChart_MoreThanPlus2));
    }

    private void initList() {
        prepareAdapterParams();
        populateList();
    }

    /**
     * Called once, on the first populate; later data only notifies the adapter.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean showLoader) {
                // Pull-to-refresh sends the current exchange, for example "&exchange=bse", so the
                // refreshed list keeps the chosen exchange.
                resetPaginationParams();
                if (sectorsIndustryMultiListener != null) {
                    sectorsIndustryMultiListener.onPullToRefreshData(showLoader, "&exchange=" + mExchange);
                }
            }
        });
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int nextPageNumber) {
                loadMore(nextPageNumber);
            }
        });

        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }

    }
    /**
     * Same bound as totalPages: with totalPages 2, page 2 is requested and page 3 is ignored. The
     * load-more row is added before the request, and notifyResponsePagination removes it when the
     * page arrives.
     */
    private void loadMore(int nextPageNumber) {
        if (totalPages >= nextPageNumber) {
            AdapterParam loadMore = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(loadMore);
            mMultiItemRowAdapter.notifyDataSetChanged();
            isPaginationCall = true;
            if(sectorsIndustryMultiListener != null) {
                sectorsIndustryMultiListener.onPagination(nextPageNumber);
            }
        }

    }

    private void populateList() {
        pullToRefreshComplete();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * refreshTopAdView inserts the ad row only when the view is in the foreground; the sector row
     * is added only for a non-empty list.
     */
    private void prepareAdapterParams() {
        refreshTopAdView();
        if (sectorListResponse != null && sectorListResponse.size() > 0) {
            BaseItemViewNew headerItemView = getSectorsListView();
            mAdapterParam = new AdapterParam(sectorListResponse, headerItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

    }

    private void resetPaginationParams() {
        if (mArrListAdapterParam != null)
            mArrListAdapterParam.clear();

        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        totalPages = 0;
    }

    /**
     * This method sets the the top ad view. Once ad is refreshed items which are below this ad are not changed.
     */
    private void setTopAdAdapterParam(boolean isRefreshing) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isRefreshing);
        final AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setNumOfColumns(1);
        if (mArrListAdapterParam == null) {
            return;
        }
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyDataSetChanged();
    }

    /**
     * Each call starts a new row list and rebuilds the colours; the layout is inflated only on the
     * first call.
     */
    public void initView(ArrayList<SectorsModelList.SectorList> sectorListResponse) {
        if (mView == null) {
            mView = getNewView(R.layout.home_sectors_view, this);
        }
        this.sectorListResponse = sectorListResponse;
        initColorCodeForPieChart();

        mArrListAdapterParam = new ArrayList<>();
        mNseBseButton = (NseBseCompoundButton) mView.findViewById(R.id.nse_bse_group);
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        tvMartCap = (TextView) mView.findViewById(R.id.tv_mrk_cap);
        tvMartCap.setText(getResources().getString(R.string.market_cap_cr));
        mNseBseButton.setOnCheckChangedListener(new NseBseCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int position) {
                // Position 0 means NSE and any other position means BSE. The exchange values and
                // paging change only when a listener is set, while the analytics update runs
                // either way.
                if (position == 0) {
                    if(sectorsIndustryMultiListener != null) {
                        exchange = "NSE";
                        mExchange = "nse";
                        resetPaginationParams();
                        sectorsIndustryMultiListener.onNseBseExchange("&exchange=nse", true);
                    }

                } else {
                    if(sectorsIndustryMultiListener != null) {
                        exchange = "BSE";
                        mExchange = "bse";
                        resetPaginationParams();
                        sectorsIndustryMultiListener.onNseBseExchange("&exchange=bse", false);
                    }

                }
                NavigationControl navigationControl = mNavigationControl;
                if (navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                    setGAValues(mNavigationControl.getParentSection());
                }
            }
        });
        initList();
    }

    /**
     * Replaces all rows with the fresh list. It is ignored until the adapter exists, which happens
     * in initView's first populate. pullToRefreshComplete runs either way.
     */
    public void notifyResponse(ArrayList<SectorsModelList.SectorList> sectorListResponse) {
        pullToRefreshComplete();
        if (mMultiItemRowAdapter != null) {
            this.sectorListResponse = sectorListResponse;
            if (mArrListAdapterParam != null) {
                mArrListAdapterParam.clear();
            }
            prepareAdapterParams();
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Removes the load-more row, then appends the new page as a separate row below the earlier
     * pages.
     */
    public void notifyResponsePagination(ArrayList<SectorsModelList.SectorList> sectorListResponse) {
        if (mMultiItemRowAdapter != null) {
            handlePagination();
            this.sectorListResponse = sectorListResponse;
            prepareAdapterParams();
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }

    /**
     * In the background the ad row is not reinserted, so a list built then may lack it.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Builds the screen name from the page name and exchange; for example "Sectors" with bse gives
     * "Sectors/bse".
     */
    public void setGAValues(String pageName) {
        NavigationControl navigationControl = mNavigationControl;
        if (navigationControl != null) {
            navigationControl.setCurrentSection(mExchange);
        }
        setGAandScreenName(pageName + "/" + mExchange);
    }

    /**
     * true selects NSE and false selects BSE. Nothing happens before initView has found the
     * switch.
     */
    public void setNseBseSelection(boolean exchanges) {
        if (mNseBseButton != null) {
            if (exchanges) {
                mNseBseButton.setNSESelected();
            } else {
                mNseBseButton.setBSESelected();
            }
        }
    }

    /**
     * A null summary or empty total leaves totalPages unchanged; a total of "4" sets it to 4.
     * Non-numeric text makes Integer.parseInt throw.
     */
    public void setPaginationParams(PageSummary pageSummary) {
        if (pageSummary != null && !TextUtils.isEmpty(pageSummary.getTotalpages())) {
            totalPages = Integer.parseInt(pageSummary.getTotalpages());
        }
    }

    public void setSectorsIndustryMultiListener(SectorsIndustryMultiListener sectorsIndustryMultiListener) {
        this.sectorsIndustryMultiListener = sectorsIndustryMultiListener;
    }
}
