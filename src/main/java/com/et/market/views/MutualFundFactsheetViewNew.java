/*
 * Shows the factsheet for one mutual fund scheme as a recycler list: a header row, a scheme info
 * section title, the scheme info row, an MREC row when mutual fund ad settings exist, and a top ad
 * row while the view is in the foreground. initView inflates the layout and calls loadFeed, which
 * builds the feed URL from mSchemeId and queues the request. A response holding schemes keeps the
 * first one and calls populateView, which rebuilds the row params and creates or refreshes the
 * adapter. setSchemeId must come before initView, because the id goes into the URL only at load
 * time.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.MutualFundFactSheetModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.MutualFundfactSheetHeaderItemView;
import com.et.market.views.itemviews.MutualFundfactSheetSchemeInfoItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class MutualFundFactsheetViewNew extends BaseViewNew implements
        BaseViewNew.OnPullToRefreshListener {


    private View mView;
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRecycleView mMultiItemListView;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ViewGroup mListContainer;
    private String mSchemeId;
    private MutualFundFactSheetModel.MutualFundScheme mutualFundScheme;
    private AdItemView adItemView;

    public MutualFundFactsheetViewNew(Context context) {
        super(context);
    }

    /**
     * Pull-to-refresh is turned off on the list itself, and the list view replaces whatever the
     * listingParent container held.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemListView.setPullToRefreshEnabled(false);
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter, true);

        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemListView.getPopulatedView());
        }
    }


    private void loadFeed(final boolean isRefreshPage) {

        // Clears any earlier error view and shows the activity's progress bar, which both
        // callbacks hide again; mContext must be a BaseActivity.
        showErrorResponseView(false);
        ((BaseActivity) mContext).showProgressBar();
        String url = RootFeedManager.getInstance().getMutualFundFactSheetlUrl();

        // Fills the <schemeid> placeholder in the configured URL; with no id or no URL, the URL is
        // requested unchanged.
        if (!TextUtils.isEmpty(url) && mSchemeId != null) {
            url = url.replace("<schemeid>", mSchemeId);
        }

        FeedParams feedParams = new FeedParams(url, MutualFundFactSheetModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                ((BaseActivity) mContext).hideProgressBar();
                // Only the first scheme is used; an empty or missing list shows the no-content
                // view, and a response of another type only hides the progress bar.
                if (response != null && response instanceof MutualFundFactSheetModel) {

                    MutualFundFactSheetModel mutualFundFactSheetModel = (MutualFundFactSheetModel) response;

                    if (mutualFundFactSheetModel.getMutualFundSchemes() != null && mutualFundFactSheetModel
                            .getMutualFundSchemes().size() > 0) {
                        mutualFundScheme = mutualFundFactSheetModel.getMutualFundSchemes().get(0);
                        populateView();
                    } else {
                        showNoContentAvailable();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BaseActivity) mContext).hideProgressBar();
                showErrorResponseView(true);

            }
        });

        // The response may be cached; isRefreshPage, which both callers set to true, is passed on
        // to the feed manager.
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(isRefreshPage);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * The adapter is created once; later loads give it the rebuilt params list and notify it.
     */
    private void populateListView() {
        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void populateView() {
        mListContainer = mView.findViewById(R.id.listingParent);
        mMultiItemListView = new MultiItemRecycleView(mContext);
        populateListView();
    }

    private void prepareAdapterParams() {
        // A new list on every load, so a reload drops the old rows; refreshTopAdView then runs
        // against this empty list, so the top ad, when added, lands at index 0 ahead of the
        // header.
        mArrListAdapterParam = new ArrayList<>();
        BusinessObjectNew adObj = new BusinessObjectNew();
        refreshTopAdView();
        MutualFundfactSheetHeaderItemView mutualFundFactSheetHeaderItemView = new MutualFundfactSheetHeaderItemView(mContext);
        // The header and scheme info rows both bind the same scheme object, and the section title
        // between them is a plain string row.
        mAdapterParam = new AdapterParam(mutualFundScheme, mutualFundFactSheetHeaderItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        OneLineSectionHeaderItemView oneLineSectionHeaderItemView = new OneLineSectionHeaderItemView(mContext);
        mAdapterParam = new HeaderAdapterParam(mContext.getString(R.string.scheme_info), oneLineSectionHeaderItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        MutualFundfactSheetSchemeInfoItemView mutualFundfactSheetSchemeInfoItemView = new MutualFundfactSheetSchemeInfoItemView(mContext);

        mAdapterParam = new AdapterParam(mutualFundScheme, mutualFundfactSheetSchemeInfoItemView);

        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // The MREC row is added last and only when the mutual fund ad settings exist.
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getMFAds();
        if (adValue != null) {
            String mrecAdURL = adValue.getMrecAd();
            BaseItemViewNew commentItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAdURL, commentItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Inflates only once, so a repeated call reuses the same view while still queuing a fresh
     * load.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.view_mutualfund_listing, this);
        }
        initMrecAd();
        this.addPullToRefreshListener(this);
        loadFeed(true);
    }

    @Override
    public void onPulltoRefreshCalled(boolean isRefresh) {
        // Pull-to-refresh reloads the same scheme.
        loadFeed(true);
    }

    public void setSchemeId(String schemeId) {
        this.mSchemeId = schemeId;
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top ad row is placed only while the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /* adds top ad view item to top of recycler list */
    private void setTopAdAdapterParam(boolean isFromCache) {
        // A single AdItemView is reused across refreshes, so replacing the row at index 0 keeps
        // one ad view instance.
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getMFAds();
        // The mutual fund header ad takes precedence over the default header ad; with no mutual
        // fund ad settings, the default URL is used.
        String adURl = RootFeedManager.getInstance().getDefaultHeaderAd();
        if (adValue != null) {
            adURl = adValue.getHeaderAd();
        }

        adItemView.setRefreshAdView(isFromCache);
        AdapterParam adParam = new AdapterParam(adURl, adItemView);
        adParam.setNumOfColumns(1);

        // Before the first successful load there is no list, so no ad row is added.
        if(mArrListAdapterParam == null ){
            return;
        }
        //check if top ad item is present in array. if it is remove it
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null
                && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            // Removing the existing ad row first keeps a single top ad across repeated refreshes
            // instead of stacking them.
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, adParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

    }  @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        // Only the row at the given position is rebound once its MREC ad has loaded.
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(position);
        }
    }
}
