/*
 * Builds a forex converter screen as a recycler list of rows: a top ad at index 0 when the view is
 * in the foreground, a header converter row, a bottom converter row, and an MREC ad row when the
 * section supplies one. initView fills the row list in that order and only then attaches the
 * adapter. The header's currency-change callback passes the chosen item to the bottom row, which
 * keeps the two converter rows in step. The base view's ad hooks either reinsert the top ad or
 * tell the adapter to redraw one row.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexConverterResponseItems;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.ForexConverterBottomView;
import com.et.market.views.itemviews.ForexConverterHeaderView;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.MultiItemRowAdapter;

import java.util.ArrayList;

/**
 * This class is responsible to show Forex Converter Data
 *
 */

public class ForexConverterView extends BaseViewNew {

    private AdapterParam mAdapterParam;
    private AdItemView adItemView;

    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private ViewGroup mListContainer = null;
    private String mCurrencyListingUrl;
    View mView;
    private ForexConverterBottomView mforexConverterBottomView;

    public ForexConverterView(Context context) {
        super(context);
    }

    /**
     * Wraps the already filled row list in a new adapter, so it must run after every row has been
     * added. It then replaces whatever the container held with the recycler view.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setItems(mArrListAdapterParam);
        mMultiItemRowAdapter.refresh();
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);

        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getView());
        }
    }

    /*
   Adapter preparation for bottom converter
    */
    private void prepareAdapterParamsForConverterBottom() {
        // Kept in a field so the header's listener can reach it later.
        mforexConverterBottomView = new ForexConverterBottomView(mContext);
        mAdapterParam = new AdapterParam(new BusinessObjectNew(), mforexConverterBottomView);
        mArrListAdapterParam.add(mAdapterParam);
    }


    /*
   Adapter preparation for header converter
    */
    private void prepareAdapterParamsForConverterHeader() {
        ForexConverterHeaderView forexConverterHeaderView = new ForexConverterHeaderView(mContext, mCurrencyListingUrl, this);
        forexConverterHeaderView.setBaseView(this);
        mAdapterParam = new AdapterParam(new BusinessObjectNew(), forexConverterHeaderView);
        mArrListAdapterParam.add(mAdapterParam);
        // The header is built before the bottom row. A currency change that arrives while the
        // bottom row does not yet exist is dropped by the null check below.
        forexConverterHeaderView.setOnCurrencyChangeListener(new ForexConverterHeaderView.OnCurrencyChangeListener() {
            @Override
            public void onCurrencyChanged(ForexConverterResponseItems.ForexConverterResponseItem responseItem) {
                if (mforexConverterBottomView != null) {
                    mforexConverterBottomView.updateCurrency(responseItem);
                }

            }
        });


    }

    private void setMrecAd() {
        String storyAd = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(storyAd)) {
            BaseItemViewNew view = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(storyAd, view);
            mAdapterParam.setSpanSize(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Replaces an existing ad at index 0 rather than stacking a second one. For example, [ad,
     * header, bottom] becomes [newAd, header, bottom], which is still three rows.
     */
    private void setTopAdAdapterParam(boolean refreshAd) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(refreshAd);
        AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
        adapterParam.setSpanSize(1);
        // With no list yet, the ad view is still created, but no row is inserted.
        if (mArrListAdapterParam == null) {
            return;
        }

        if (mArrListAdapterParam.size() > 0) {
            if (mArrListAdapterParam.get(0) != null) {
                if (mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                    mArrListAdapterParam.remove(0);
                }
            }
        }
        mArrListAdapterParam.add(0, adapterParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.refresh();
        }
    }

    @Override
    protected void onMrecAdSuccess(int code) {
        super.onMrecAdSuccess(code);
        if (mMultiItemRowAdapter != null) {
            // The code passed in from the base view is used as the adapter position of the row to
            // redraw.
            mMultiItemRowAdapter.notifyItemChanged(code);
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The top ad row is inserted or replaced only while this view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    public void initView() {
        mView = this.getNewView(R.layout.view_forex_converter_parent, this);
        mListContainer = (LinearLayout) mView.findViewById(R.id.forex_converter_parent);
        initMrecAd();
        // The list must exist before refreshTopAdView runs, because setTopAdAdapterParam returns
        // early on a null list and the top ad would be lost.
        mArrListAdapterParam = new ArrayList<>();
        // The section's default URL is handed to the header row as its currency listing source.
        mCurrencyListingUrl = mSectionItem.getDefaultUrl();
        refreshTopAdView();
        prepareAdapterParamsForConverterHeader();
        prepareAdapterParamsForConverterBottom();
        setMrecAd();
        initMultiListAdapter();
    }


}
