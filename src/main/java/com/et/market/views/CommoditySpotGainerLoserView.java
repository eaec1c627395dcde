/*
 * Shows gainer and loser data for a commodity section, fetched from the section's default URL.
 * initView inflates the container once, starts a new empty row list and requests data with a
 * progress view; a retry listener repeats the request. A non-empty response produces the rows: the
 * top ad (in the foreground), one row holding the whole result, then an MREC from the section's
 * story ad. The adapter is created on the first response and rebound after that. A pull to refresh
 * clears the rows and requests again without the progress view. The section item must be set
 * before initView, because the request and ad code read it.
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
import com.et.market.models.CommoditySpotGainerModel;
import com.et.market.models.SectionItem;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommoditySpotGainerLoserItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * Description: view for gainer/loser
 */

public class CommoditySpotGainerLoserView extends BaseViewNew {

    /**
     * Found once in initView; the populated recycler view is placed into it when the adapter is
     * created.
     */
    private ViewGroup mListContainer = null;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private AdapterParam mAdapterParam;
    private View mView = null;
    /**
     * Created once and reused by later responses, which bind the new model to the same item view.
     */
    private CommoditySpotGainerLoserItemView commoditySpotGainerLoserItemView;
    private AdItemView adItemView;

    public CommoditySpotGainerLoserView(Context mContext) {
        super(mContext);
    }
    /* initialize adapters to bind views to recycler view*/
    private void initMultiListAdapter() {
        // Listeners are added only on first adapter creation; later refreshes reuse them. The MREC
        // row is added here and again by populateWatchItemView after a refresh clears the list.
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        // A pull gesture goes to onRefreshCalled, which clears the rows and requests again; the
        // callback's success flag is not used.
        addPullToRefreshListener(new BaseViewNew.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean wasCloudeSuccessful) {
                CommoditySpotGainerLoserView.this.onRefreshCalled();
            }
        });
        // The result row is already in the list at this point, so the MREC row lands below it.
        setMrecAd();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        // Null when initView has not inflated the layout; the recycler view is then not attached
        // here.
        if(mListContainer != null){
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /* request gainer/loser data from the section feed */
    private void requestData(boolean isCloudRequired, boolean isToBeShown) {
        // Hides any earlier error state before a new attempt.
        showErrorResponseView(false);
        // A request is queued only for a section with a non-empty default URL; otherwise a generic
        // error message is shown with no button text.
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
            // The refresh path passes false, so the progress view appears only on the initial load
            // and on retries.
            if(isToBeShown){
                showProgressView();
            }
            FeedParams feedParams = new FeedParams(mSectionItem.getDefaultUrl(), CommoditySpotGainerModel.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // A null response, or one of another type, is handled the same way as a
                    // network error.
                    if (response != null && response instanceof CommoditySpotGainerModel) {
                        hideProgressView();
                        CommoditySpotGainerModel commoditySpotGainerModel = (CommoditySpotGainerModel) response;
                        // A missing or empty search result shows the no-content state and leaves
                        // the rows as they were.
                        if (commoditySpotGainerModel.getSearchresult() != null && commoditySpotGainerModel.getSearchresult().size() > 0){
                            populateWatchItemView(commoditySpotGainerModel);
                        }else{
                            showNoContentAvailable();
                        }

                    } else {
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
            // Responses are cached; every caller in this class passes true for isCloudRequired.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(isCloudRequired);
            FeedManager.getInstance().queueJob(feedParams);
        } else {
            String mErrorMessage = getResources().getString(R.string.something_went_wrong);
            setErrorMessageAndButtonText(mErrorMessage, null);
        }
    }
    /* inflate view using respective templates */
    private void populateWatchItemView(CommoditySpotGainerModel gainerLoserTabModel) {
        // Ends the pull-to-refresh state first, even on the initial load.
        pullToRefreshComplete();
        // Puts the top ad at index 0 before the result row is appended. After a cleared refresh
        // the list grows from [] to [topAd], then [topAd, result], then [topAd, result, mrec].
        refreshTopAdView();
        if(commoditySpotGainerLoserItemView == null) {
            commoditySpotGainerLoserItemView = new CommoditySpotGainerLoserItemView(mContext);
        }
        commoditySpotGainerLoserItemView.setBaseView(this);
        commoditySpotGainerLoserItemView.setNavigationControl(mNavigationControl);
        // The whole response model is bound to a single full-width row.
        mAdapterParam= new AdapterParam(gainerLoserTabModel, commoditySpotGainerLoserItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // The first response builds the adapter, which adds the MREC itself; later responses add
        // the MREC here and then rebind the list.
        if(mMultiItemRowAdapter == null){
            initMultiListAdapter();
        }else{
            setMrecAd();
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The layout and container lookup happen only once, but each call starts a new empty list,
     * issues a request and registers a retry listener.
     */
    public void initView(){
        if(mView == null){
            mView = getNewView(R.layout.view_list_contanier, this);
            mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        }
        initMrecAd();
        // Must exist before the response arrives, because populateWatchItemView and the ad helpers
        // append to it.
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        requestData(true, true);

        addRetryListener(new BaseViewNew.OnRetryListener() {
            @Override
            public void onRetryClicked() {
                CommoditySpotGainerLoserView.this.requestData(true, true);
            }
        });
    }

    /* sets refreshed ad */
    @Override
    protected void onMrecAdSuccess(int pos) {
        // Only the ad row at adapter position pos is redrawn.
        super.onMrecAdSuccess(pos);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(pos);
        }
    }

    public void onRefreshCalled(){
        if(mArrListAdapterParam != null) {
            // Clears all rows, including ads; the top ad and the MREC are re-added on response.
            mArrListAdapterParam.clear();
        }
            // Requests fresh data without the progress view; the response rebuilds all rows.
            requestData(true, false);
    }

    /* add mrec ad item from the section's story ad */
    private void setMrecAd() {
        // This is reached only after requestData has seen a non-null section; an empty story ad
        // means no MREC row is added.
        String adUrl = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(adUrl)) {
            BaseItemViewNew baseItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(adUrl, baseItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * The top ad row is inserted only while this view is in the foreground.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /* top ad*/
    private void setTopAdAdapterParam(boolean ad_refresh) {

        // The ad row is bound to the whole section item rather than to a URL. An AdItemView row
        // already at index 0 is replaced, so repeated calls never stack top ads.
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(ad_refresh);

        AdapterParam topAdParam = new AdapterParam(mSectionItem, adItemView);
        topAdParam.setNumOfColumns(1);

        // Null before initView, and then the ad view is only configured.
        if(mArrListAdapterParam == null){
            return;
        }

        if(mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView){
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, topAdParam);
        if(mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyDataSetChanged();
    }

}
