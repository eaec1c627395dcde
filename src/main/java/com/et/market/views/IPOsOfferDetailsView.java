/*
 * Shows the offer details of one IPO as a short list of rows: an optional top banner, one offer
 * row bound to the company detail and an optional MREC ad from the IPO ad feed. The caller sets
 * the company detail and the refresh listener before initView, which inflates the layout once and
 * builds the rows through populateView and populateListView. Pull-to-refresh clears the rows and
 * drops the adapter, then leaves reloading to the manual refresh listener.
 */
package com.et.market.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnManualRefreshListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.IPOsDetailModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.IPOsOfferItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class IPOsOfferDetailsView extends BaseViewNew {

    private View mView;
    private ViewGroup mListContainer;
    private AdapterParam mAdapterParam;
    /**
     * Read when the offer row is built, so it should be set before initView.
     */
    private IPOsDetailModel.Companyipodetail companyIPOdetail;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdItemView adItemView;
    private OnManualRefreshListener manualRefreshListener;
    /**
     * Hands the pull-to-refresh flag unchanged to onRefreshClicked.
     */
    OnPullToRefreshListener pullToRefreshListener=new OnPullToRefreshListener() {
        @Override
        public void onPulltoRefreshCalled(boolean isTogglePinned) {
            onRefreshClicked(isTogglePinned);
        }
    };

    public IPOsOfferDetailsView(Context context) {
        super(context);
    }

    /**
     * Pull-to-refresh is registered again with every new adapter.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        addPullToRefreshListener(pullToRefreshListener);
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Clears the rows and forgets the adapter so the next build starts fresh; the listener decides
     * how to reload.
     */
    private void onRefreshClicked(boolean isTogglePinned) {
        if(mArrListAdapterParam!=null) {
            mArrListAdapterParam.clear();
            mMultiItemRowAdapter = null;
        }
        if(manualRefreshListener!=null)manualRefreshListener.onManualRefreshClicked(isTogglePinned);
    }

    /**
     * prepareAdapterParams sets the adapter to null whenever the list already exists, so every
     * call reaches initMultiListAdapter.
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
     * The layout is inflated once; repeat calls only rebuild the rows.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.view_mutualfund_listing, IPOsOfferDetailsView.this);
        }
        initMrecAd();
        populateView();
    }

    private void populateView(){
        mListContainer = (ViewGroup) mView.findViewById(R.id.listingParent);
        populateListView();
    }

    /**
     * Stops the refresh indicator, resets the list, then builds [banner if in the foreground,
     * offer row, MREC if IPO ads exist]; with all three present the MREC row is at index 2.
     */
    private void prepareAdapterParams() {
        pullToRefreshComplete();
        if (mArrListAdapterParam==null) {
            mArrListAdapterParam = new ArrayList<AdapterParam>();
        }
        else{
            mArrListAdapterParam.clear();
            mMultiItemRowAdapter = null;
        }
        refreshTopAdView();

        IPOsOfferItemView itemView = new IPOsOfferItemView(mContext);
        mAdapterParam = new AdapterParam(companyIPOdetail, itemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getIPOAds();
        if (adValue != null) {
            String adUnitId = adValue.getMrecAd();
            BaseItemViewNew adItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(  ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(adUnitId, adItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * The banner unit id comes from the IPO ad value's header ad when that value exists, otherwise
     * from the default header ad; a present value is used even if its header ad is empty. One
     * AdItemView is reused and kept at index 0.
     */
    private void setTopAdAdapterParam(boolean isRefresh) {

        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        AdFeedItems.AdValue headerAdValue = RootFeedManager.getInstance().getIPOAds();
        String constDefaultAdUnitId = RootFeedManager.getInstance().getDefaultHeaderAd();
        String adUnitId = constDefaultAdUnitId;
        if (headerAdValue != null) {
            adUnitId = headerAdValue.getHeaderAd();
        }

        adItemView.setRefreshAdView(isRefresh);

        AdapterParam topAdParam = new AdapterParam(adUnitId, adItemView);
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

        // The banner row is inserted only while the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Updates only the row whose MREC ad loaded, at the given position.
     */
    @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(position);
        }
    }

    public void setCompanyIPOdetail(IPOsDetailModel.Companyipodetail companyIPOdetail) {
        this.companyIPOdetail = companyIPOdetail;
    }

    public void setManualRefreshListener(OnManualRefreshListener manualRefreshListener) {
        this.manualRefreshListener = manualRefreshListener;
    }
}
