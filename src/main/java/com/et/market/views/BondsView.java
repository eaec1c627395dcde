/*
 * Shows a paginated bonds list for the exchange chosen on an NSE/BSE toggle. initView inflates the
 * layout and wires retry, then populateView hooks the toggle and issues the first request.
 * requestData appends the exchange parameter and queues a BondsModel feed. On success,
 * handlePagination records the page count and drops the load-more row, then populateListView
 * appends the results; the adapter is created on the first data and notified afterwards. Every row
 * lives in mArrListAdapterParam, which is given to the adapter, and each change to it is followed
 * by notifyDataSetChanged. The toggle, pull-to-refresh and retry clear the rows and pagination
 * state before requesting page one again.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BondsModel;
import com.et.market.models.PageSummary;
import com.et.market.models.SearchResult;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.BondsItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class BondsView extends BaseViewNew{

    private View mView;
    private ViewGroup mListContainer = null;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdapterParam mAdapterParam;
    private AdItemView adItemView;
    /**
     * Taken from the latest page summary. At 0, loadMore requests no page numbered 1 or higher.
     */
    private int totalPages = 0;
    /**
     * Set when a load-more request is issued, so the response removes the trailing spinner row.
     * Only resetPaginationParams clears it.
     */
    private boolean isPaginationCall;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private NseBseCompoundButton mNseBseButton;
    /**
     * Sent as the exchange query parameter. changeExchange sets "nse" for toggle position 0 and
     * "bse" for any other position.
     */
    private String mExchange = "nse";
    private static final int mLayoutId = R.layout.home_bonds_view;
    private String mUrl;


    public BondsView(Context context) {
        super(context);

        // A non-empty default URL from the section item wins; otherwise the root feed's bond URL
        // is used. mUrl is assigned only here.
        if(getSectionItem() != null && !TextUtils.isEmpty(getSectionItem().getDefaultUrl())){
            mUrl = getSectionItem().getDefaultUrl();
        }else{
            mUrl = RootFeedManager.getInstance().getBondFeed();
        }
    }

    public void initView(){

        if(mView == null)
            mView = getNewView(mLayoutId, this);
        mArrListAdapterParam = new ArrayList<>();
        addRetryListener(new OnRetryListener() {
            @Override
            public void onRetryClicked() {
                resetPaginationParams();
                requestData(mUrl, true);
            }
        });
        populateView();

    }

    private void populateView(){

        mListContainer = (ViewGroup)mView.findViewById(R.id.list_container);
        mNseBseButton = (NseBseCompoundButton)mView.findViewById(R.id.nse_bse_group);
        mNseBseButton.setOnCheckChangedListener(new NseBseCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int id) {
                // With no URL the toggle does nothing. Otherwise rows and pagination are reset
                // before requesting the other exchange.
                if (!TextUtils.isEmpty(mUrl)) {
                    if(mArrListAdapterParam != null){
                        mArrListAdapterParam.clear();
                    }
                    resetPaginationParams();
                    changeExchange(id);
                }
            }
        });
        // Passing true shows the full progress view for the first load.
        requestData(mUrl, true);

    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The ad row is placed only while the view is in the foreground. The true flag makes
        // AdItemView serve the ad on its next bind.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    private void initMultiListAdapter(){

        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);

        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isManualRefresh) {
                resetPaginationParams();
                requestData(mUrl, isManualRefresh);
            }
        });
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int pageNo) {
                loadMore(pageNo);
            }
        });

        if(mListContainer != null){
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void loadMore(int pageNo) {
        // Example with totalPages 3: pageNo 4 does nothing, while pageNo 3 appends a spinner row
        // and requests page 3.
        if (totalPages >= pageNo) {

            AdapterParam mProgressViewAdapterParam = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(mProgressViewAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
            isPaginationCall = true;

            String url;
            // "a/b?x=1" with page 2 becomes "a/b?x=1&pageno=2", and "a/b" becomes "a/b?pageno=2".
            // requestData then joins the exchange with "&".
            if(mUrl.contains("?")){
                url = mUrl + "&pageno=" + String.valueOf(pageNo);
            }else{
                url = mUrl + "?pageno=" + String.valueOf(pageNo);
            }
            // Not manual, so no full progress view is shown (the spinner row stands in) and the
            // response ends any pull indicator.
            requestData(url, false);
        }
    }

    public static AdapterParam getLoadMoreAdapterParam(Context mContext) {
        LoadMoreView mProgressView = new LoadMoreView(mContext);
        AdapterParam mProgressViewparam = new AdapterParam(mContext.getString(R.string.load_more), mProgressView);
        mProgressViewparam.setNumOfColumns(1);
        return mProgressViewparam;
    }

    private void populateListView(ArrayList<SearchResult> searchResults){

        // Each response appends one more AdapterParam block after the existing rows.
        prepareAdapterParams(searchResults);
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private BaseItemViewNew getItemView(){
        BaseItemViewNew mStockInfoItemView = new BondsItemView(mContext);
        mStockInfoItemView.setNavigationControl(mNavigationControl);
        return mStockInfoItemView;
    }

    private void resetPaginationParams() {
        if(mArrListAdapterParam != null){
            mArrListAdapterParam.clear();
        }
        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        totalPages = 0;
    }

    private void prepareAdapterParams(ArrayList<SearchResult> searchResults){
        // Runs before the results are appended, so a foreground ad row sits at index 0 ahead of
        // the data.
        refreshTopAdView();
        if(searchResults != null && searchResults.size() > 0) {
            mAdapterParam = new AdapterParam(searchResults, getItemView());
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }else {
            showNoContentAvailable();
        }
    }

    private void setTopAdAdapterParam(boolean firstTime) {
        // One AdItemView is reused across calls; only the AdapterParam wrapping it is new each
        // time.
        if (adItemView == null)
            adItemView = new AdItemView(mContext);
        adItemView.setRefreshAdView(firstTime);

        AdapterParam topAdAdapterParam = new AdapterParam(mSectionItem, adItemView);
        topAdAdapterParam.setNumOfColumns(1);
        if(mArrListAdapterParam == null)
            return;
        // An existing ad row at index 0 is replaced, so the ad appears once. Otherwise insertion
        // shifts all rows down by one.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null &&
                mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, topAdAdapterParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void changeExchange(int position){

        if(position == 0){
            mExchange = "nse";
        }else{
            mExchange = "bse";
        }
        requestData(mUrl, true);
        // The GA value becomes the parent section plus "/" and the exchange, e.g. "bonds/bse".
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            setGAValues(mNavigationControl.getParentSection());
        }
    }

    private void requestData(String url, final boolean isManualRefresh) {
        showErrorResponseView(false);
        // For an empty URL, the error view is already hidden and nothing is queued, so no callback
        // follows.
        if (TextUtils.isEmpty(url))
            return;
        if (isManualRefresh) {
            showProgressView();
        }
        // exchange is joined with "&" when the URL already has a query string, and with "?"
        // otherwise.
        String uri = url + (url.contains("?") ? "&" : "?") + "exchange=" +mExchange;

        FeedParams feedParams = new FeedParams(uri, BondsModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressView();
                // Pull-to-refresh and load-more requests end the pull indicator here; manual ones
                // rely on hideProgressView.
                if (!isManualRefresh)
                    pullToRefreshComplete();
                if (response != null && response instanceof BondsModel) {
                    BondsModel model = (BondsModel) response;
                    mNseBseButton.setVisibility(View.VISIBLE);
                    // Pagination is handled before populating, so the spinner row is removed
                    // before new rows are appended. The reverse order would remove the newest data
                    // block instead.
                    if(model.getSearchResult() != null && model.getSearchResult().size() > 0){
                        handlePagination(model.getPageSummary());
                        populateListView(model.getSearchResult());
                    }else{
                        mNseBseButton.setVisibility(View.GONE);
                        showNoContentAvailable();
                    }
                } else {
                    mNseBseButton.setVisibility(View.GONE);
                    showErrorResponseView(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isManualRefresh)
                    pullToRefreshComplete();
                mNseBseButton.setVisibility(View.GONE);
                hideProgressView();
                showErrorResponseView(true);
            }
        });

        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void handlePagination(PageSummary pageSummary) {

        if (pageSummary != null && pageSummary.getTotalpages() != null) {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException inside the
            // response callback.
            totalPages = Integer.parseInt(pageSummary.getTotalpages());
        }
        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            // The last row is the spinner that loadMore appended, so it is removed by position.
            if(mArrListAdapterParam!= null)
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
        }
    }

    public void setGAValues(String section) {
        if (mNavigationControl != null) {
            // The navigation control's current section becomes the bare exchange code, while the
            // screen name combines section and exchange.
            mNavigationControl.setCurrentSection(mExchange);
        }
        setGAandScreenName(section + "/" + mExchange);
    }

}
