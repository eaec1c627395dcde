/*
 * Shows recently listed IPOs as one row driven by a URL, framed by an optional top banner and an
 * optional MREC ad. initView inflates the layout, stores the URL and calls populateListView. That
 * call rebuilds mArrListAdapterParam from scratch and then either creates the adapter or hands the
 * new list to the existing one. The URL is passed to the row's item view rather than fetched here.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.IPOSRecentlyListedItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class IPOSRecentlyListedView extends BaseViewNew {

    public View mView;
    private ViewGroup mListContainer;
    private AdapterParam mAdapterParam;
    private String url;

    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdItemView adItemView;


    public IPOSRecentlyListedView(Context context) {
        super(context);
    }
    /**
     * Creates the adapter over the current row list and puts the populated recycler view into the
     * container in place of its previous children.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * prepareAdapterParams allocates a new list each time, so an existing adapter has to be given
     * that list again before it is notified.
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

    /**
     * Row order: banner at index 0 (foreground only), then the URL row if the URL is non-empty,
     * then the MREC row if a story ad is set. With an empty URL and no story ad, only the banner
     * remains, or no rows at all in the background.
     */
    private void prepareAdapterParams() {
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        refreshTopAdView();

        // The row carries an empty BusinessObjectNew; its content comes from the URL given to the
        // item view.
        if (!TextUtils.isEmpty(url)) {
            IPOSRecentlyListedItemView itemView = new IPOSRecentlyListedItemView(mContext,url);
            itemView.setBaseView(IPOSRecentlyListedView.this);
            itemView.setNavigationControl(mNavigationControl);
            mAdapterParam = new AdapterParam(new BusinessObjectNew(), itemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

        setMrecAd();
    }

    /**
     * Adds the MREC row only for a non-empty story ad unit id taken from mSectionItem.
     */
    private void setMrecAd() {
        String storyAd = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(storyAd)) {
            BaseItemViewNew adItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate( ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(storyAd, adItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Keeps the banner first in the list and reuses a single AdItemView across calls.
     */
    private void setTopAdAdapterParam(boolean isRefresh) {

        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        adItemView.setRefreshAdView(isRefresh);
        AdapterParam topAdParam = new AdapterParam(mSectionItem, adItemView);
        topAdParam.setNumOfColumns(1);

        if (mArrListAdapterParam == null) {
            return;
        }
        // replace an existing top ad row instead of stacking another one
        if (mArrListAdapterParam.size() > 0) {
            if (mArrListAdapterParam.get(0) != null) {
                if (mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                    mArrListAdapterParam.remove(0);
                }
            }
        }
        mArrListAdapterParam.add(0, topAdParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();

        // The banner row is added only while the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    public void initView(final String url) {

        mView = getNewView(R.layout.company_detail_view, IPOSRecentlyListedView.this);
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);

        this.url = url;
        initMrecAd();
        // The list exists before populateListView runs, though prepareAdapterParams replaces it
        // with a new one.
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        populateListView();
    }


}
