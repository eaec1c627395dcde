/*
 * Builds a commodity detail screen as one recycler list. The list holds a top banner ad, a
 * peer-range header, the peer-range card, an optional comparison header and row, and an MREC ad.
 * setSymbol must run before initView, because populateView reads the symbol, name and head when it
 * creates the item views. The row list is rebuilt from scratch on every initView, and the top ad
 * row is kept at index 0 by replacing any ad already there. Timed refreshes are passed on to the
 * two data-fetching item views, which load their own feeds.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityDetailVsOtherMetalsItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class CommodityPeerRangeView extends BaseViewNew {

    /**
     * Passed into both item views, where it selects the feed; an empty symbol also suppresses the
     * comparison section.
     */
    private String symbol;
    /**
     * Group label appended to the comparison header; an empty value suppresses the comparison
     * section.
     */
    private String commodityHead;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private AdapterParam mAdapterParam;
    private View mView;
    /**
     * Kept so that loadDataToBeRefreshed can reach the card created by the latest populateView.
     */
    CommodityPeerRangeItemView commodityPeerRangeItemView;
    CommodityDetailVsOtherMetalsItemView commodityDetailVsOtherMetalsItemView;
    private String commodityName;
    /**
     * Created once and reused across top-ad refreshes; only its listener and refresh flag change.
     */
    private AdItemView adItemView;

    public CommodityPeerRangeView(Context context) {
        super(context);
    }

    /**
     * Stores values that are read only when populateView runs, so calling this after initView has
     * no effect until the next initView.
     */
    public void setSymbol(String symbol,String name,String commodityHead) {
        this.symbol = symbol;
        this.commodityName = name;
        this.commodityHead = commodityHead;
    }

    public void initView() {
        // The layout is inflated once; later calls reuse it but still rebuild the rows.
        if (mView == null) {
            mView = getNewView(R.layout.fragment_commodity_detail, this);
        }
        initMrecAd();
        populateView();
    }

    @Override
    public void loadDataToBeRefreshed() {
        if(commodityPeerRangeItemView!=null){
            commodityPeerRangeItemView.refreshData();
        }
        if(commodityDetailVsOtherMetalsItemView!=null){
            commodityDetailVsOtherMetalsItemView.refreshData();
        }

    }

    @Override
    protected void onMrecAdSuccess(int position) {
        // Only the row at the ad's position is redrawn, not the whole list.
        super.onMrecAdSuccess(position);
        if (mMultiItemRowAdapter != null)
            mMultiItemRowAdapter.notifyItemChanged(position);
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // In the background, no top ad row is inserted or replaced.
        if (!isViewForeGround()) return;
        setTopAdAdapterParam(true);
    }

    /**
     * Builds a new top ad row and places it at index 0. An existing AdItemView row at the head is
     * removed first, so repeated calls leave one ad at the top: [header, card] becomes [ad,
     * header, card] and stays that way on later calls.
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

        String headerAd = null, defaultHeaderAd = null;
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getCommodityAds();
        // The default header ad is fetched every time but used only when there is no commodity ad
        // configuration.
        defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();

        if (adValue != null)
            headerAd = adValue.getHeaderAd();
        else
            headerAd = defaultHeaderAd;

        AdapterParam topAdAdapterParam = new AdapterParam(headerAd, adItemView);
        topAdAdapterParam.setNumOfColumns(1);

        // Before populateView creates the list there is nowhere to insert the row, so the prepared
        // param is discarded.
        if (mArrListAdapterParam == null) return;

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

    private void populateView() {
        // A fresh list replaces the old one, so repeated initView calls do not stack duplicate
        // rows.
        mArrListAdapterParam = new ArrayList<>();
        // Runs first on the empty list so the ad, if inserted, becomes row 0 ahead of the headers.
        refreshTopAdView();

        /*PEER RANGE HEADING VIEW*/
        mAdapterParam = new HeaderAdapterParam(getResources().getString(R.string.peer_range), new OneLineSectionHeaderItemView(mContext));
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        /*PEER RANGE ITEM VIEW*/
        commodityPeerRangeItemView = new CommodityPeerRangeItemView(mContext,symbol);
        commodityPeerRangeItemView.setBaseView(this);
        // An empty BusinessObjectNew is the row's data, because the card fetches its own feed by
        // symbol.
        mAdapterParam = new AdapterParam(new BusinessObjectNew(), commodityPeerRangeItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        /*VS OTHER HEADING VIEW*/
        if (!TextUtils.isEmpty(commodityHead) && !TextUtils.isEmpty(symbol)) {
            mAdapterParam = new HeaderAdapterParam(commodityName  + mContext.getString(R.string.vs_other)+" " + commodityHead, new OneLineSectionHeaderItemView(mContext));
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            commodityDetailVsOtherMetalsItemView = new CommodityDetailVsOtherMetalsItemView(mContext, symbol);
            commodityDetailVsOtherMetalsItemView.setBaseView(this);
            commodityDetailVsOtherMetalsItemView.setNavigationControl(mNavigationControl);
            mAdapterParam = new AdapterParam(new BusinessObjectNew(), commodityDetailVsOtherMetalsItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

        /*MREC AD*/
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getCommodityAds();
        // Without a commodity ad configuration there is no MREC row, even though a default header
        // ad can still fill the top slot.
        if (adValue != null) {
            String lMrecAd = adValue.getMrecAd();
            BaseItemViewNew baseItemViewNew = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(lMrecAd, baseItemViewNew);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

        // The first build creates and attaches the adapter; later builds swap the row list into
        // the existing adapter.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }


    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(
                mMultiItemRowAdapter, true);
        // Replaces whatever the container held with the recycler's view.
        if (itemViewContainer != null) {
            itemViewContainer.removeAllViews();
            itemViewContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }

    }
}
