/*
 * Loads a commodity calendar feed from the current section's default URL and shows it as a
 * recycler list. The list holds a top ad row, a section header, one calendar row carrying the
 * whole model, and an MREC row when the section has a story ad. initView and pull-to-refresh both
 * go through requestCalendarItemData; its success callback appends rows to mArrListAdapterParam,
 * so the list must be empty or fresh before each load. Pull-to-refresh clears the list and then
 * refetches. The first successful load creates the adapter and registers the refresh listener;
 * later loads reuse the adapter.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.CommodityCalendarItemModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityCalendarHeaderItemView;
import com.et.market.views.itemviews.CommodityCalendarItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class CommodityPremiumDiscountView extends BaseViewNew {
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private AdapterParam mAdapterParam;
    private View mView;
    /**
     * Host for the recycler view, looked up once when the layout is inflated.
     */
    private ViewGroup mListContainer = null;
    /**
     * Header and calendar item views are created once and reused across refreshes, with new
     * adapter params each time.
     */
    private CommodityCalendarHeaderItemView mCommodityCalendarHeaderItemView;
    private CommodityCalendarItemView mCommodityCalendarItemView;
    private AdItemView adItemView;

    public CommodityPremiumDiscountView(Context context) {
        super(context);
    }

    public void initView() {
        if (mView == null) {
            // The layout is inflated once; later calls reuse it but start a new row list and a new
            // load.
            mView = getNewView(R.layout.view_list_contanier, this);
            mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        }
        initMrecAd();
        // A new list here means the rows from any earlier load are dropped before the response
        // appends new ones.
        mArrListAdapterParam = new ArrayList<>();
        // The first load shows the progress view and marks the request for refresh.
        requestCalendarItemData(true, true);
    }

    @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyItemChanged(position);
    }

    public void onRefreshCalled() {
        // Clearing is required because populateCalendarItemView appends rows; without it a refresh
        // would duplicate the header, calendar and MREC rows.
        if (mArrListAdapterParam != null)
            mArrListAdapterParam.clear();
        // The progress view is not shown on this path.
        requestCalendarItemData(true, false);
    }

    private void requestCalendarItemData(boolean shouldload_from_feedRefreshtimer, boolean shouldShowProgress) {
        // Any error view from an earlier attempt is hidden before retrying.
        showErrorResponseView(false);
        // With no section item or URL, no request is made and only the error message is set.
        if (mSectionItem == null || TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
            setErrorMessageAndButtonText(getResources().getString(R.string.something_went_wrong), null);
            return;
        }

        if (shouldShowProgress) showProgressView();

        FeedParams feedParams = new FeedParams(mSectionItem.getDefaultUrl(), CommodityCalendarItemModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // A null or other-type response shows the error view.
                        if (response != null && response instanceof CommodityCalendarItemModel) {
                            hideProgressView();
                            CommodityCalendarItemModel model = (CommodityCalendarItemModel) response;
                            // A model whose commodity list is null or empty shows the no-content
                            // state instead of rows.
                            if(model.getCommodities()!=null && model.getCommodities().size() > 0) {
                                populateCalendarItemView(model);
                            } else{
                                showNoContentAvailable();
                            }
                        } else {
                            showErrorResponseView(true);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress view is hidden before the error view is shown, so the two are not
                // visible together.
                hideProgressView();
                showErrorResponseView(true);
            }
        });
        feedParams.setShouldCache(true);
        // On the initView and refresh paths this flag is always true.
        feedParams.isToBeRefreshed(shouldload_from_feedRefreshtimer);
        FeedManager.getInstance().queueJob(feedParams);


    }

    private void populateCalendarItemView(CommodityCalendarItemModel model) {
        // Pull-to-refresh is marked complete before the rows are rebuilt.
        pullToRefreshComplete();
        // Runs while the list is empty (fresh or just cleared), so the top ad, if inserted,
        // becomes row 0.
        refreshTopAdView();
        if (mCommodityCalendarHeaderItemView == null)
            mCommodityCalendarHeaderItemView = new CommodityCalendarHeaderItemView(mContext);
        // The header row takes the section item as its data.
        mAdapterParam = new HeaderAdapterParam(getSectionItem(), mCommodityCalendarHeaderItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        if (mCommodityCalendarItemView == null)
            mCommodityCalendarItemView = new CommodityCalendarItemView(mContext);
        mCommodityCalendarItemView.setNavigationControl(mNavigationControl);
        mCommodityCalendarItemView.setBaseView(this);
        // The whole model goes into a single row; the calendar item view lays out its commodities
        // itself.
        mAdapterParam = new AdapterParam(model, mCommodityCalendarItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // Either path ends with the MREC row last: ad, header, calendar, MREC.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            setMrecAd();
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called once, on the first successful load; it creates the adapter, hooks pull-to-refresh to
     * onRefreshCalled and attaches the recycler view to the container.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        // The pull-to-refresh listener is set up only on first adapter creation, so it is not
        // registered twice.
        addPullToRefreshListener(new BaseViewNew.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean shouldload_from_feedRefreshtimer) {
                CommodityPremiumDiscountView.this.onRefreshCalled();
            }
        });
        // The MREC row is appended after the calendar rows; after a refresh clears the list it is
        // added again in populateCalendarItemView.
        setMrecAd();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(
                mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }

    }

    private void setMrecAd() {
        // mSectionItem is not null here, because requestCalendarItemData returns before any
        // request when it is missing.
        String storyAd = mSectionItem.getStoryAd();
        // An empty story ad means no MREC row.
        if (!TextUtils.isEmpty(storyAd)) {
            BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(storyAd, mrecItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // In the background, no top ad row is inserted or replaced.
        if (!isViewForeGround()) return;
        setTopAdAdapterParam(true);
    }

    /**
     * Same head-of-list replacement as the peer-range screen, except that the ad row's data is the
     * section item rather than an ad string.
     */
    private void setTopAdAdapterParam(boolean shouldRefresh) {
        if (adItemView == null)
            adItemView = new AdItemView(mContext);

        OnAdSuccessListener onAdSuccessListener = new OnAdSuccessListener() {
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
        adItemView.setOnAdSuccessListener(onAdSuccessListener);
        adItemView.setRefreshAdView(shouldRefresh);

        AdapterParam topAdAdapterParam = new AdapterParam(mSectionItem, adItemView);
        topAdAdapterParam.setNumOfColumns(1);

        // Before initView creates the list there is nowhere to insert the row, so the prepared
        // param is discarded.
        if (mArrListAdapterParam == null) return;

        // Only an AdItemView at index 0 is removed; a row of any other kind there stays, and the
        // ad is inserted in front of it.
        if (mArrListAdapterParam.size() > 0 &&
                mArrListAdapterParam.get(0) != null &&
                mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, topAdAdapterParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }
}
