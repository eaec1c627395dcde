/*
 * Builds a single-column list of one commodity's spot details: an optional top ad row, then, when
 * a spot symbol is set, a section header, a spot detail row and an MREC ad row. setParams has to
 * be called before initView, because populateView reads the symbol and name while building rows.
 * initView inflates the layout only once but rebuilds the row list on every call. The adapter is
 * created on the first build; later builds hand it the new list and redraw. Refresh requests go to
 * the spot detail item view, and ad callbacks notify the adapter so ad rows redraw.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommoditySpotDetailItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

/**
 * Description: spot detail section
 */

public class CommoditySpotDetailsView extends BaseViewNew {

    /**
     * Stays null until the first populateView; that null check decides whether to create the
     * adapter or rebind the existing one.
     */
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Rows in display order, with any top ad kept at index 0; populateView replaces this list on
     * each call.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private AdapterParam mAdapterParam;
    private String spotSymbol,symbol;
    private String commodityName;
    /**
     * Kept so loadDataToBeRefreshed can reach it; null until a build ran with a non-empty spot
     * symbol.
     */
    CommoditySpotDetailItemView commoditySpotDetailItemView;
    CommodityNew mCommodity;
    private View mView;
    private String commodityHeader;
    /**
     * Reused across refreshes, so repeated top ad updates work on the same view.
     */
    private AdItemView adItemView;

    public CommoditySpotDetailsView(Context mContext) {
        super(mContext);
    }


    /* initialize adapters to bind views to recycler view*/
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        // Without a container the recycler view is not attached here; the container is cleared
        // first so it holds only this list.
        if(itemViewContainer != null){
            itemViewContainer.removeAllViews();
            itemViewContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    private void populateView() {
        // A fresh list on each build; the adapter is pointed at it below, so rows from a previous
        // build are dropped.
        mArrListAdapterParam = new ArrayList<AdapterParam>();

        //top ad
        refreshTopAdView();

        //spot detail items if symbol is not empty
        if(!TextUtils.isEmpty(spotSymbol)){
            // The header text is the commodity name, a space, then the localized spot details
            // string.
            mAdapterParam = new HeaderAdapterParam(commodityName+" "+getResources().getString(R.string.Spot_Details),new OneLineSectionHeaderItemView(mContext));
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            // The item view gets the spot symbol and this view, and fetches its own data; an empty
            // BusinessObjectNew fills the row's data slot.
            commoditySpotDetailItemView = new CommoditySpotDetailItemView(mContext,spotSymbol);
            commoditySpotDetailItemView.setBaseView(this);
            mAdapterParam = new AdapterParam(new BusinessObjectNew(),commoditySpotDetailItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            // The MREC row is added only when commodity ad settings exist and only together with
            // the spot rows; its view comes from the MREC template.
            AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getCommodityAds();
            if(adValue != null) {
                String adUrl = adValue.getMrecAd();
                BaseItemViewNew baseItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
                mAdapterParam = new AdapterParam(adUrl, baseItemView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
        }
        //bind to adapter
        if(mMultiItemRowAdapter == null){
            initMultiListAdapter();
        }else{
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The layout is inflated only once, but every call sets up the MREC ad again and rebuilds all
     * rows.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.fragment_commodity_detail, this);
        }
        initMrecAd();
        populateView();
    }

    /* refresh spot detail data */
    @Override
    public void loadDataToBeRefreshed() {
        // This does nothing when no spot rows were built, for example when the spot symbol was
        // empty.
        if(commoditySpotDetailItemView!=null){
            commoditySpotDetailItemView.refreshData();
        }
    }

    /* sets refreshed ad */
    @Override
    protected void onMrecAdSuccess(int pos) {
        // pos is the adapter position of the ad row that loaded; only that row is redrawn.
        super.onMrecAdSuccess(pos);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(pos);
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


    /**
     * Keeps exactly one top ad row at index 0: an AdItemView row already there is replaced,
     * otherwise a new one is inserted. The URL is the commodity header ad, or the default header
     * ad when no commodity ads exist. Example: [header, detail, mrec] becomes [topAd, header,
     * detail, mrec], and a second call replaces topAd instead of adding another.
     */
    private void setTopAdAdapterParam(boolean ad_refresh) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        // When the ad loads the whole list is redrawn; a failure leaves the list unchanged.
        OnAdSuccessListener listener = new OnAdSuccessListener() {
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
        adItemView.setOnAdSuccessListener(listener);
        adItemView.setRefreshAdView(ad_refresh);

        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getCommodityAds();
        String default_header_adurl = RootFeedManager.getInstance().getDefaultHeaderAd();
        String adUrl = adValue != null ? adValue.getHeaderAd() : default_header_adurl;

        AdapterParam topAdParam = new AdapterParam(adUrl, adItemView);
        topAdParam.setNumOfColumns(1);

        // The ad view is set up before this check, so it is configured even when no row list
        // exists yet.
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

    /* set spot symbol and name of commodity section */
    public void setParams(String spotSymbol,String commodityName){
       // Only stores the values; they take effect on the next populateView, which initView runs.
       this.spotSymbol = spotSymbol;
       this.commodityName = commodityName;
   }

}
