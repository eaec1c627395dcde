/*
 * Builds the "others" list for an ETF section as a recycler list: a top ad row, a section header,
 * one fund row that loads its own data from the section's default URL, and an MREC ad row when the
 * section has a story ad. initView inflates the layout once, reads the URL and rebuilds the rows.
 * The adapter is created on the first build and only refreshed after that. The top ad row is kept
 * at index 0 by replacing it rather than stacking new ones.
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
import com.et.market.views.itemviews.ETFOthersItemView;
import com.et.market.views.itemviews.ETFOthersSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class ETFOthersView extends BaseViewNew {
    private View mView;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ViewGroup mListContainer;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    /**
     * Created once and reused, so each refresh updates the same ad view.
     */
    private AdItemView adItemView;
    /**
     * Set only from a non-empty default URL; without it the list has no fund or MREC row.
     */
    private String url;

    public ETFOthersView(Context context) {
        super(context);
    }

    /**
     * Builds the adapter once and moves the list view into the container, clearing that
     * container first so it never holds two copies.
     */
    private void initMultiListAdapter() {

        mMultiItemRowAdapter = new MultiItemRowAdapter();

        mMultiItemRowAdapter.setItems(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void initUI() {
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        initMrecAd();
        populateListView();

    }

    private void populateListView() {
        prepareAdapterParams();
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setItems(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void prepareAdapterParams() {
        mArrListAdapterParam = new ArrayList<>();
        // Runs right after the new list is created, so when the view is in the foreground the ad
        // row lands at index 0, ahead of the header.
        refreshTopAdView();

        AdapterParam adapterParam;
        ETFOthersSectionHeaderItemView sectionHeaderView;
        ETFOthersItemView mFundItemView;

        sectionHeaderView = new ETFOthersSectionHeaderItemView(mContext);
        adapterParam = new AdapterParam(mContext.getString(R.string.top_performing), sectionHeaderView);
        adapterParam.setViewType(1);
        mArrListAdapterParam.add(adapterParam);

        if (!TextUtils.isEmpty(url)) {
            mFundItemView = new ETFOthersItemView(mContext);
            mFundItemView.setmURL(url);
            mFundItemView.setNavigationControl(mNavigationControl);
            mFundItemView.setBaseView(this);
            adapterParam = new AdapterParam(new BusinessObjectNew(), mFundItemView);
            adapterParam.setViewType(1);
            mArrListAdapterParam.add(adapterParam);

            // The MREC row follows the fund row and is added only when the section's story ad is
            // non-empty.
            String mrecAd = mSectionItem.getStoryAd();
            if (!TextUtils.isEmpty(mrecAd)) {
                BaseItemViewNew mrecView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
                adapterParam = new AdapterParam(mrecAd, mrecView);
                adapterParam.setViewType(1);
                mArrListAdapterParam.add(adapterParam);
            }
        }

    }

    /**
     * This method sets the top ad.
     *
     * @param refresh this flag decides if the ad view needs to be refreshed or not.
     */
    private void setTopAdAdapterParam(boolean refresh) {

        // The ad view is created even when the list is still null; the method then returns without
        // adding a row.
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(refresh);
        AdapterParam adParam = new AdapterParam(mSectionItem, adItemView);
        adParam.setViewType(1);

        if (mArrListAdapterParam == null) {
            return;
        }
        // An existing ad row at index 0 is swapped out, so [Ad, Header, Fund] stays three rows
        // after a refresh instead of growing to four.
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, adParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.company_detail_view, this);
        }

        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
            url = mSectionItem.getDefaultUrl();
        }

        initUI();
    }

    @Override
    protected void onMrecAdSuccess(int listItemPos) {
        // Only the row at the ad's position is redrawn once its MREC ad loads.
        super.onMrecAdSuccess(listItemPos);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(listItemPos);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // Views not in the foreground skip the ad row.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }
}
