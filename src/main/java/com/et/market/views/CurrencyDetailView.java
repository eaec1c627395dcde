/*
 * Shows the detail screen for one currency pair. It fetches a forex overview feed for that pair
 * and lays out the first returned item as rows in a multi-item recycler list. initView stores the
 * pair name and starts loadFeed, and a successful reply sets mCurrencyItem and then runs
 * populateView, populateListView and prepareAdapterParams, which rebuilds the row list each time.
 * Pull-to-refresh calls loadFeed again with forceFetch set, so the reply also stops the refresh
 * spinner. setTopAdAdapterParam keeps a header ad row at index 0 of the shared row list, and it
 * only acts once that list exists.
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
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.ForexCurrencyItems;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CurrencyGraphItemView;
import com.et.market.views.itemviews.CurrencyHeaderItemView;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.MultiItemRowAdapter;

import java.util.ArrayList;

public class CurrencyDetailView extends BaseViewNew {


    private View mView;
    private ViewGroup mListContainer;
    private AdapterParam mAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Rows in display order: an optional top ad at index 0, then the header, the graph and an
     * optional MREC ad. The list is rebuilt on every successful load.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    /**
     * First item of the last successful feed reply; the header and graph rows both bind to it.
     */
    private ForexCurrencyItem mCurrencyItem=null;
    private String mCurrencySpotPairName=null;
    /**
     * The single top-ad row view, created on first use and reused across refreshes.
     */
    private AdItemView adItemView;

    public CurrencyDetailView(Context context) {
        super(context);
    }


    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        // Pull-to-refresh reloads with forceFetch true, which is what makes the reply handlers
        // stop the refresh spinner.
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean showProgress) {
                pullToRefresh(true,true,showProgress);
            }
        });
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        // The container is cleared first so that the recycler view is its only child.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getView());
        }
    }


    private void loadFeed(final boolean toBeRefreshed, final boolean forceFetch, final boolean showProgress) {

        if (showProgress) {
            ((BaseActivity) mContext).showProgressBar();
        }

        // The root feed supplies a URL template, and the pair name replaces its <currencypairname>
        // placeholder. When either is empty the template is used unchanged.
        String currencyOverviewUrl = RootFeedManager.getInstance().getCurrencyOverviewUrl();
        if(!TextUtils.isEmpty(currencyOverviewUrl) && !TextUtils.isEmpty(mCurrencySpotPairName)){
            currencyOverviewUrl=currencyOverviewUrl.replace("<currencypairname>", mCurrencySpotPairName);
        }

        FeedParams fp = new FeedParams(currencyOverviewUrl, ForexCurrencyItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {


                ((BaseActivity) mContext).hideProgressBar();

                // Only refresh-started loads stop the spinner; the first load from initView passes
                // forceFetch false.
                if (mMultiItemRecycleView != null && forceFetch) {
                    mMultiItemRecycleView.stopPullToRefresh();
                }
                if (response != null && (response instanceof ForexCurrencyItems)) {
                    ForexCurrencyItems items = (ForexCurrencyItems) response;

                    // Only the first list item is used; for example, a reply with three items
                    // shows the first and ignores the rest. An empty or missing list shows the
                    // no-content view, while a null or wrongly typed response shows the error
                    // view.
                    if (items.getArrlistItem() != null && items.getArrlistItem().size() > 0) {

                        mCurrencyItem = (ForexCurrencyItem) items.getArrlistItem().get(0);

                        if(mCurrencyItem!=null) {
                            populateView();
                        }
                    } else {
                        showNoContentAvailable();
                    }

                } else {
                    showErrorResponseView(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mMultiItemRecycleView != null && forceFetch) {
                    mMultiItemRecycleView.stopPullToRefresh();
                }
                showErrorResponseView(true);
                ((BaseActivity) mContext).hideProgressBar();
            }
        });

        // The request is cached, tagged for tracking as a detail feed and handed to the shared
        // FeedManager queue; results arrive on the listeners above.
        fp.setShouldCache(true);
        fp.setTrackingCategory("Detail Feed");
        fp.isToBeRefreshed(toBeRefreshed);
        FeedManager.getInstance().queueJob(fp);
    }

    /**
     * The first call builds the adapter and attaches the list; later calls swap in the newly built
     * rows and notify the existing adapter.
     */
    private void populateListView() {
        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataChanged();
        }
    }

    private void populateView() {
        // The recycler view is created on the first successful reply and kept for later refreshes.
        if (mMultiItemRecycleView == null) {
            mMultiItemRecycleView = new MultiItemRecycleView(mContext);
        }
        populateListView();
    }


    /**
     * The layout is inflated once per instance. The pair name must be stored before loadFeed runs,
     * because the request URL is built from it.
     */
    public void initView(String currencySpotPairName) {

        if (mView == null) {
            mView = getNewView(R.layout.view_mutualfund_listing, this);
        }

        initMrecAd();

        mCurrencySpotPairName=currencySpotPairName;

        mListContainer = (ViewGroup) mView.findViewById(R.id.listingParent);

        loadFeed(true, false, true);
    }


/* Preparing Adapter Start*/

    private void prepareAdapterParams() {

        // Starting from a new list drops every row from the previous load, including the old top
        // ad.
        mArrListAdapterParam = new ArrayList<AdapterParam>();

        // When the view is in the foreground, this puts the header ad at index 0 of the still
        // empty list, ahead of the rows added below.
        refreshTopAdView();

        CurrencyHeaderItemView currencyHeaderItemView = new CurrencyHeaderItemView(mContext);

        mAdapterParam = new AdapterParam(mCurrencyItem,currencyHeaderItemView);
        mAdapterParam .setSpanSize(1);


        mArrListAdapterParam.add(mAdapterParam);

        CurrencyGraphItemView currencyGraphItemView = new CurrencyGraphItemView(mContext);

        // The graph row gets this view and the navigation control as well as the currency item.
        currencyGraphItemView.setBaseView(this);
        currencyGraphItemView.setNavigationControl(mNavigationControl);

        mAdapterParam = new AdapterParam(mCurrencyItem,currencyGraphItemView);
        mAdapterParam .setSpanSize(1);
        mArrListAdapterParam.add(mAdapterParam);



        // The MREC row is added only when currency ads exist. Its view is a local template view,
        // separate from the top-ad field.
        AdFeedItems.AdValue adsItems = RootFeedManager.getInstance().getCurrencyAds();

        if (adsItems != null) {
            String MrecAd = adsItems.getMrecAd();
            BaseItemViewNew adItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(MrecAd, adItemView);
            mAdapterParam.setSpanSize(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Builds the header ad row and puts it at index 0. The ad text comes from the currency ads
     * when present, otherwise from the default header ad. Before the first reply there is no row
     * list, so it returns without change. An ad already at index 0 is removed first, so repeated
     * refreshes keep one top ad instead of stacking them.
     */
    private void setTopAdAdapterParam(boolean isAdEndReached) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        AdFeedItems.AdValue adsItems = RootFeedManager.getInstance().getCurrencyAds();
        String defAd = RootFeedManager.getInstance().getDefaultHeaderAd();
        String headerAd = defAd;
        if (adsItems != null) {
            headerAd = adsItems.getHeaderAd();
        }
        adItemView.setRefreshAdView(isAdEndReached);
        AdapterParam mAdapterParam = new AdapterParam(headerAd, adItemView);
        mAdapterParam.setSpanSize(1);

        if (mArrListAdapterParam == null) {
            return;
        }

        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }

        mArrListAdapterParam.add(0, mAdapterParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataChanged();
        }
    }



/* Preparing Adapter Ends*/

    public void pullToRefresh(boolean toBeRefreshed, boolean forceFetch, boolean showProgress) {
        loadFeed(toBeRefreshed, forceFetch, showProgress);
    }

    /**
     * Only the row at mrecIndex is rebound, not the whole list.
     */
    @Override
    protected void onMrecAdSuccess(int mrecIndex) {
        super.onMrecAdSuccess(mrecIndex);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(mrecIndex);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top ad row is updated only while the view is in the foreground; otherwise only the
        // base class refresh runs.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }

    }



}
