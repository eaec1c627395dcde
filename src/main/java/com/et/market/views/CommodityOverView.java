/*
 * Shows a list of commodities loaded from the section's default URL. requestDataForHeaderView
 * queues the request. populateHeaderView then builds the shared row list: an optional top ad at
 * index 0, a single row holding all commodities, and an MREC row when the section has a story-ad
 * URL. The adapter and the pull-to-refresh listener are created lazily on the first successful
 * response. A refresh clears the list and requests the data again.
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
import com.et.market.models.CommodityHeaderItemModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class CommodityOverView extends BaseViewNew {
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdapterParam mAdapterParam;
    /**
     * The row list is created in initView and cleared on refresh. Rows are only ever appended to
     * it or inserted at index 0.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private ViewGroup mListContainer = null;
    private View mView = null;
    /**
     * A single commodity row view is reused across refreshes and given the new commodity list each
     * time.
     */
    private CommodityHeaderItemView mCommodityHeaderItemView;
    private AdItemView adItemView;

    public CommodityOverView(Context mContext) {
        super(mContext);
    }

    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.view_list_contanier, this);
            mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        }
        initMrecAd();
        // A new list is created before the request, so the response callback always has a list to
        // fill.
        mArrListAdapterParam = new ArrayList<>();
        requestDataForHeaderView(true, true);
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        // The listener is registered here rather than in initView, so pull-to-refresh works only
        // after the first successful load.
        addPullToRefreshListener(new BaseViewNew.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isShowProgress) {
                onRefreshCalled();
            }
        });
        // The MREC row goes in after the commodity row; after a refresh clears the list, it is
        // added again in populateHeaderView.
        setMrecAd();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (null != mListContainer) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    public void onRefreshCalled() {
        if (null != mArrListAdapterParam) {
            // The old rows are dropped and the adapter is told at once, so the screen empties
            // while the new request runs without a spinner.
            mArrListAdapterParam.clear();
            if (null != mMultiItemRowAdapter) {
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        }

        requestDataForHeaderView(true, false);
    }

    private void requestDataForHeaderView(final boolean isRefresh, boolean isShowProgress) {
        showErrorResponseView(false);
        // With no section or no default URL, an error message is set and nothing is queued.
        if (mSectionItem == null || TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
            String buttonText = null;
            setErrorMessageAndButtonText(getResources().getString(R.string.something_went_wrong), buttonText);
            return;
        }
        if (isShowProgress) {
            showProgressView();
        }
        final FeedParams feedParams = new FeedParams(mSectionItem.getDefaultUrl(), CommodityHeaderItemModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        hideProgressView();
                        if (response == null || !(response instanceof CommodityHeaderItemModel)) {
                            showErrorResponseView(true);
                        } else {
                            CommodityHeaderItemModel headerModel = (CommodityHeaderItemModel) response;
                            // A valid response with a null or empty commodity list shows the
                            // no-content state instead of rows.
                            if (headerModel.getCommodities() == null || headerModel.getCommodities().size() <= 0) {
                                showNoContentAvailable();
                            } else {
                                populateHeaderView(headerModel);
                            }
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
        feedParams.isToBeRefreshed(isRefresh);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void populateHeaderView(final CommodityHeaderItemModel headerItemModel) {
        pullToRefreshComplete();
        // The top ad goes in first so it sits at index 0. After a refresh the list is empty, so
        // the order becomes ad, commodities, MREC (three rows) in the foreground, or two rows
        // otherwise.
        refreshTopAdView();
        if (mCommodityHeaderItemView == null) {
            mCommodityHeaderItemView = new CommodityHeaderItemView(mContext);
        }
        mCommodityHeaderItemView.setNavigationControl(mNavigationControl);
        mCommodityHeaderItemView.setBaseView(this);
        mArrListAdapterParam.add(new AdapterParam(headerItemModel.getCommodities(), mCommodityHeaderItemView));

        // The MREC row is appended exactly once per populate, either inside initMultiListAdapter
        // or in the else branch.
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            setMrecAd();
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void setMrecAd() {
        String storyAdSectionUrl = mSectionItem.getStoryAd();
        // The MREC row is added only for a non-empty story-ad URL, which becomes the row's data.
        if (null != storyAdSectionUrl && !TextUtils.isEmpty(storyAdSectionUrl)) {
            BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(storyAdSectionUrl, mrecItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

    }

    private void setTopAdAdapterParam(boolean shouldRefresh) {
        if (null == adItemView) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(shouldRefresh);
        // The top-ad row carries the whole section item rather than an ad string.
        AdapterParam mHeaderAdSection = new AdapterParam(mSectionItem, adItemView);
        mHeaderAdSection.setNumOfColumns(1);

        // Any AdItemView row already at index 0 is replaced, so there is only ever one top-ad row.
        if (mArrListAdapterParam == null) {
            return;
        } else {
            if (mArrListAdapterParam.size() > 0) {
                if (mArrListAdapterParam.get(0) != null)
                    if (mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                        mArrListAdapterParam.remove(0);
                    }
            }
            mArrListAdapterParam.add(0, mHeaderAdSection);
            if (mMultiItemRowAdapter != null) {
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top-ad row is added only when the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    @Override
    protected void onMrecAdSuccess(int success) {
        super.onMrecAdSuccess(success);
        if (null != mMultiItemRowAdapter) {
            // The received value is used as the MREC row's position, so only that row is redrawn.
            mMultiItemRowAdapter.notifyItemChanged(success);
        }

    }
}
