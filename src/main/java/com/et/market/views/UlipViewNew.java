/*
 * Shows a feed screen as a recycler list. initView inflates the container once, clears the row
 * list and requests the section's default URL through FeedManager with caching on. A non-empty
 * UlipModel response becomes rows in this order: the top ad at index 0 while the view is in the
 * foreground, then one UlipItemView row holding the whole model, then an MREC row if the section
 * has a story ad. mArrListAdapterParam is shared by the adapter, the top-ad code and the populate
 * step, so initView must run before any of them.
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
import com.et.market.models.UlipModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.UlipItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class UlipViewNew extends BaseViewNew {
    private View mView = null;
    private AdapterParam mAdapterParam;
    /**
     * Rows in display order, handed to the adapter; null until initView creates it, which
     * setTopAdAdapterParam checks for.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private ViewGroup mListContainer = null;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Created on the first non-empty response and reused afterwards; pull-to-refresh reloads
     * through it rather than through requestData.
     */
    private UlipItemView mUlipItemView;
    private AdItemView adItemView;

    public UlipViewNew(Context context) {
        super(context);
    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        // Pull-to-refresh reloads only the top ad and the item view's own data; mUlipItemView is
        // already set because this method is called only from populateUlipItems after creating it.
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean fromTop) {
                refreshTopAdView();
                mUlipItemView.refreshData();
            }
        });
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void populateUlipItems(UlipModel obj) {
        // Ends any refresh spinner, then puts the top ad first so the ULIP row lands after it;
        // e.g. in the foreground with a story ad the list becomes [top ad, ULIP, MREC].
        pullToRefreshComplete();
        refreshTopAdView();
        if (mUlipItemView == null) {
            mUlipItemView = new UlipItemView(mContext, this);
            mUlipItemView.setNavigationControl(mNavigationControl);
            mUlipItemView.setDefaultUrl(mSectionItem.getDefaultUrl());
        }
        mAdapterParam = new AdapterParam(obj, mUlipItemView);
        mAdapterParam.setNumOfColumns(1);
        // Rows are appended, so each populate adds to the current list until initView creates a
        // new one.
        mArrListAdapterParam.add(mAdapterParam);
        String sMreAd = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(sMreAd)) { //populating MREC ads row
            BaseItemViewNew mrecViewEtPrime = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(sMreAd, mrecViewEtPrime);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
        if (mMultiItemRowAdapter == null) { //if adapter is null initializing list first time
            initMultiListAdapter();
        } else { // already initialized so refreshing the list
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void requestData(boolean isRefreshedData, boolean isShowProgress) {
        showErrorResponseView(false);
        if (isShowProgress) {
            showProgressView();
        }
        FeedParams feedParams = new FeedParams(mSectionItem.getDefaultUrl(), UlipModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object obj) {
                        hideProgressView();
                        // A null or wrong-typed result shows the error view; a valid model with a
                        // null or empty item list shows the no-content view instead.
                        if (obj == null || !(obj instanceof UlipModel)) {
                            showErrorResponseView(true);
                        } else {
                            UlipModel ulipObj = (UlipModel) obj;
                            if (ulipObj.getUlipItems() != null && ulipObj.getUlipItems().size() > 0) {
                                populateUlipItems(ulipObj);
                            } else {
                                showNoContentAvailable();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showErrorResponseView(true);
                        hideProgressView();
                    }
                });
        // initView passes true here; caching stays on either way.
        feedParams.isToBeRefreshed(isRefreshedData);
        feedParams.setShouldCache(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void setTopAdAdapterParam(boolean isRefresh) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isRefresh);
        AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setNumOfColumns(1);
        //inserting ad at first position of list
        if (null == mArrListAdapterParam) {
            // Before initView there is no list to insert into, though the ad view above is still
            // created and flagged.
            return;
        }
        // Drops an ad already at index 0 so repeated refreshes replace the top ad instead of
        // stacking copies; only index 0 is checked.
        if (mArrListAdapterParam.size() > 0
                && null != mArrListAdapterParam.get(0)
                && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, adapterParam);

        //refresh adapter to add the new ad
        if (null != mMultiItemRowAdapter) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }

    public void initView() {
        if (null == mView) {
            // The layout is inflated once and reused on later initView calls, while the row list
            // and data are rebuilt each time.
            mView = getNewView(R.layout.view_list_contanier, this);
            mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        }
        initMrecAd();
        mArrListAdapterParam = new ArrayList<>();
        requestData(true, true);
    }

    /**
     * Refreshes the list row at the given position once its MREC ad has loaded.
     *
     * @param adPosition position of the ad row in the list
     */
    @Override
    protected void onMrecAdSuccess(int adPosition) {
        super.onMrecAdSuccess(adPosition);
        // Only the ad's row is redrawn; before the adapter exists, the row is drawn when the
        // adapter is first set.
        if (null != mMultiItemRowAdapter) {
            mMultiItemRowAdapter.notifyItemChanged(adPosition);
        }
    }

    /**
     * Re-inserts the top ad as the first row of the list while the view is in the foreground.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // In the background the base refresh still runs but the list is left unchanged.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }
}
