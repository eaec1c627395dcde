/*
 * Shows a commodity watch screen as a one-column recycler list. initView inflates the container
 * and queues a feed request for the section's default URL, and a response with at least one
 * commodity is appended to the shared adapter param list. Rows end up in this order: a header ad
 * at index 0 when the view is in the foreground, then the commodity item, then an MREC ad when the
 * section has a story ad. The adapter is created on the first populated response and only notified
 * afterwards. Pull to refresh clears the list and requests again without a progress spinner.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.CommodityWatchItemModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityWatchItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class CommodityWatchView extends BaseViewNew {
    private ViewGroup mListContainer = null;
    private View mView = null;
    /**
     * Rows backing the adapter; recreated in initView and cleared on refresh, so each response
     * appends to whatever the list still holds.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdapterParam mAdapterParam;
    /**
     * One item view instance is reused across responses and shared by the commodity row.
     */
    private CommodityWatchItemView mCommodityWatchItemView;
    private AdItemView adItemView;

    public CommodityWatchView(Context context) {
        super(context);
    }

    /**
     * Called only while no adapter exists; the MREC param is added here before the list is handed
     * over, so on first load it follows the commodity row.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isAutoRefresh) {
                onRefreshCalled();
            }
        });
        setMrecAd();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        // Replaces any earlier content with the recycler view; skipped when the layout had no
        // list_container.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Reached only for a response whose commodities list is non-empty.
     */
    private void populateWatchItemView(CommodityWatchItemModel watchFeedDataModel) {
        pullToRefreshComplete();
        // Inserts or replaces the header ad at index 0 before the commodity row is appended, so
        // the row lands after it.
        refreshTopAdView();
        if (mCommodityWatchItemView == null) {
            mCommodityWatchItemView = new CommodityWatchItemView(mContext);
        }
        mCommodityWatchItemView.setBaseView(this);
        mCommodityWatchItemView.setNavigationControl(mNavigationControl);
        mAdapterParam = new AdapterParam(watchFeedDataModel, mCommodityWatchItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);
        // The first populated response builds the adapter; later ones add the MREC again and
        // notify the existing adapter.
        if(null==mMultiItemRowAdapter) {
            initMultiListAdapter();
        }else{
            setMrecAd();
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isCache is passed on as the refresh flag of the request, while caching of the response is
     * always on; isShowProgress only controls the spinner.
     */
    private void requestDataForWatchItemView(boolean isCache, boolean isShowProgress){
        showErrorResponseView(false);
        // Without a section or a default URL there is nothing to load, so an error message is set
        // and no request is queued.
        if((null==mSectionItem)|| TextUtils.isEmpty(mSectionItem.getDefaultUrl())){
            setErrorMessageAndButtonText(getResources().getString(R.string.something_went_wrong), null);
            return;
        }

        if(isShowProgress) {
            showProgressView();
        }

        FeedParams feedParams = new FeedParams(mSectionItem.getDefaultUrl(), CommodityWatchItemModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not the expected model is treated like a network error.
                if(response instanceof CommodityWatchItemModel){
                    hideProgressView();
                    CommodityWatchItemModel watchFeedDataModel = (CommodityWatchItemModel) response;
                    // A null or empty commodities list shows the no-content view instead of an
                    // empty row.
                    if ((null != watchFeedDataModel.getCommodities()) && (watchFeedDataModel.getCommodities().size() > 0)) {
                        populateWatchItemView(watchFeedDataModel);
                    } else {
                        showNoContentAvailable();
                    }
                }else {
                    showErrorResponseView(true);
                    hideProgressView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showErrorResponseView(true);
                hideProgressView();
            }
        });
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(isCache);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * mSectionItem is used without a check; this runs only on the response path, after
     * requestDataForWatchItemView has confirmed it is non-null. A null or empty story ad adds
     * nothing.
     */
    private void setMrecAd(){
        String headerAddControl = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(headerAddControl)) {
            BaseItemViewNew mHeaderAdItemView = (BaseItemViewNew)mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(headerAddControl, mHeaderAdItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Keeps at most one top ad at the head of the list: an AdItemView already at index 0 is
     * replaced, not stacked, so a list holding ad, commodity and MREC still has three entries
     * after another call.
     */
    private void setTopAdAdapterParam(boolean isAutoRefresh){
        if (null == adItemView) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isAutoRefresh);
        AdapterParam aparam = new AdapterParam(mSectionItem, adItemView);
        aparam.setNumOfColumns(1);
        // Before initView has created the list there is nowhere to insert, so the built param is
        // dropped.
        if(null==mArrListAdapterParam){
            return;
        }

        if (mArrListAdapterParam.size() > 0
                && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, aparam);
        if(null!=mMultiItemRowAdapter) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The layout is inflated only once, but the param list is recreated on each call, which drops
     * earlier rows.
     */
    public void initView() {
        if(null==mView){
            mView = getNewView(R.layout.view_list_contanier,this);
            mListContainer = mView.findViewById(R.id.list_container);
        }
        initMrecAd();
        mArrListAdapterParam = new ArrayList<>();

        requestDataForWatchItemView(true, true);
        // Retry repeats the initial request with the progress view shown.
        addRetryListener(new BaseViewNew.OnRetryListener() {
            @Override
            public void onRetryClicked() {
                requestDataForWatchItemView(true, true);
            }
        });
    }

    /**
     * Clearing first keeps a refresh from adding a second commodity row and ads after the old
     * ones; this request shows no spinner.
     */
    public void onRefreshCalled() {
        if(null!=mArrListAdapterParam) {
            mArrListAdapterParam.clear();
        }
        requestDataForWatchItemView(true, false);
    }

    @Override
    protected void onMrecAdSuccess(int notifyPosition) {
        super.onMrecAdSuccess(notifyPosition);
        if(mMultiItemRowAdapter!=null){
            mMultiItemRowAdapter.notifyItemChanged(notifyPosition);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }
}
