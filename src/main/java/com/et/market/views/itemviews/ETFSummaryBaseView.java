/*
 * Shows the summary screen for one ETF scheme. initView inflates the layout and registers refresh
 * and retry listeners on its first call, puts the scheme id into the feed url and queues a request
 * through FeedManager. A response with results is turned into rows built from the first result: a
 * header, a section title, scheme information and, when ad values exist, an MREC ad. The first
 * load creates the adapter and later loads only notify it. A failed request shows the error view,
 * and retry or pull-to-refresh requests the same stored url again.
 */
package com.et.market.views.itemviews;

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
import com.et.market.models.AdFeedItems;
import com.et.market.models.ETFSummaryModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.BaseViewNew;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.ItemViewDelegate;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class ETFSummaryBaseView extends BaseViewNew {
    private View mView;
    private ViewGroup mListContainer;
    private AdapterParam mAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private String schemeId;
    /**
     * Starts as the feed url template from the root feed; preapreApiUrl overwrites it with the
     * scheme-specific url, which the refresh and retry listeners then read.
     */
    private String mUrl = RootFeedManager.getInstance().getETFSummaryUrl();


    public ETFSummaryBaseView(Context context) {
        super(context);
    }

    /**
     * Called only from a response with at least one result, so the rows are rebuilt before the
     * adapter is created or notified.
     */
    private void initList(ArrayList<ETFSummaryModel.SearchResult> searchResults) {
        prepareAdapterParams(searchResults);
        populateList();
    }

    /**
     * The adapter is built only on the first successful load; later loads reuse it and only call
     * notifyDataSetChanged() on it, so the list keeps its existing adapter.
     */
    private void populateList() {
        pullToRefreshComplete();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    //If the returned data exists, add view types to the list items and pass on the data

    private void prepareAdapterParams(ArrayList<ETFSummaryModel.SearchResult> searchResults) {
        // Clearing first makes a reload replace the rows instead of appending a second set; with
        // null or empty input the list stays empty.
        mArrListAdapterParam.clear();
        if (searchResults != null && searchResults.size() > 0) {
            // Every data row is bound to the first result only; for example, a response with three
            // results still yields three rows, or four with the ad.
            mAdapterParam = new AdapterParam(searchResults.get(0), getETFSummaryHeaderView());
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
            BaseItemViewNew oneLineSectionHeaderView = new OneLineSectionHeaderItemView(mContext);

            mAdapterParam = new AdapterParam(mContext.getString(R.string.scheme_information), oneLineSectionHeaderView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            mAdapterParam = new AdapterParam(searchResults.get(0), getETFSummarySchemeInformation());
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            // The MREC row is added last, and only when the root feed has ETF ad values; its data
            // is the ad unit string taken from them.
            AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getETFAds();
            if (adValue != null) {
                String mrecAdUnit = adValue.getMrecAd();
                BaseItemViewNew mrecAdView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
                mAdapterParam = new AdapterParam(mrecAdUnit, mrecAdView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
        }
    }

    private ItemViewDelegate getETFSummaryHeaderView() {
        return new ETFSummaryHeaderItemView(mContext);
    }

    private ItemViewDelegate getETFSummarySchemeInformation() {
        return new ETFSummarySchemeInfoItemVIew(mContext);
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        // Without the container the adapter is still attached to the recycler, but its view is not
        // placed on screen; removeAllViews leaves the container holding only the list.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }

    }

    public void initView(String schemeId) {
        // Inflation and listener registration happen once; later calls reuse the view but still
        // rebuild the list storage and fetch again.
        if (null == mView) {
            mView = getNewView(R.layout.indices_list_view, this);
            // Refresh and retry listeners are registered with the view, once, so a failed first
            // response can be retried.
            addPullToRefreshListener(new OnPullToRefreshListener() {
                @Override
                public void onPulltoRefreshCalled(boolean pulltoRefresh) {
                    requestData(mUrl, pulltoRefresh);
                }
            });

            addRetryListener(new OnRetryListener() {
                @Override
                public void onRetryClicked() {
                    requestData(mUrl, true);

                }
            });
        }
        mListContainer = (ViewGroup) mView.findViewById(R.id.ll_indices_container);
        initMrecAd();
        // This list must exist before any response arrives, since prepareAdapterParams clears and
        // fills it.
        mArrListAdapterParam = new ArrayList<>();
        preapreApiUrl(schemeId);
        requestData(mUrl, true);

    }

    private void preapreApiUrl(String schemeId) {
        mUrl = mUrl.replace("<schemeid>", schemeId);
    }

    private void requestData(String apiUrl, final boolean showProgress) {
        // Any earlier error view is hidden first; an empty url then ends the call with no request
        // and no progress shown.
        showErrorResponseView(false);
        if(TextUtils.isEmpty(apiUrl)){
            return;
        }
        if(showProgress){
            showProgressView();
        }
        FeedParams feedParams = new FeedParams(apiUrl, ETFSummaryModel.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object object) {
                hideProgressView();
                // A response of another type is ignored; an empty result list shows the no-content
                // view instead of rows.
                if (object != null && object instanceof ETFSummaryModel) {
                    ETFSummaryModel etfSummaryModel = (ETFSummaryModel) object;
                    if (etfSummaryModel.getSearchresult() != null && etfSummaryModel.getSearchresult().size() > 0) {

                        initList(etfSummaryModel.getSearchresult());
                    } else {
                        showNoContentAvailable();
                    }
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressView();
                pullToRefreshComplete();
                showErrorResponseView(true);
            }
        });
        // The job is cached and marked for refresh, then queued; the listeners above run when
        // FeedManager delivers the result or the error.
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    @Override
    protected void onMrecAdSuccess(int viewType) {
        super.onMrecAdSuccess(viewType);
        // Before the first load there is no adapter and nothing to rebind; otherwise the value
        // received is passed to notifyItemChanged as the row to redraw.
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(viewType);
        }
    }
}
