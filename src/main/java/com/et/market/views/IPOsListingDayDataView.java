/*
 * Shows listing-day data for one IPO as a fixed sequence of rows. The rows are an optional top
 * banner, a day-data row, a header row, a returns row and an optional MREC ad from the IPO ad
 * feed; the day-data and returns rows are bound to the company detail. The caller sets the company
 * detail and the refresh listener, then calls initView, which inflates the layout once and builds
 * the rows through populateView and populateListView. Pull-to-refresh clears the rows and drops
 * the adapter, then leaves reloading to the manual refresh listener.
 */
package com.et.market.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnManualRefreshListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.IPOsDetailModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.IPODayDataHeaderItemView;
import com.et.market.views.itemviews.IPODayDataItemView;
import com.et.market.views.itemviews.IPODayDataReturnItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class IPOsListingDayDataView extends BaseViewNew {

    private View mView;
    private ViewGroup mListContainer;
    private AdapterParam mAdapterParam;
    /**
     * Read when the rows are built, so it should be set before initView; the day-data and returns
     * rows capture the value it holds at that moment.
     */
    private IPOsDetailModel.Companyipodetail companyIPOdetail;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdItemView adItemView;
    private OnManualRefreshListener manualRefreshListener;
    /**
     * Forwards pull-to-refresh to onRefreshClicked and passes its flag through unchanged.
     */
    OnPullToRefreshListener onPullToRefreshListener=new OnPullToRefreshListener() {
        @Override
        public void onPulltoRefreshCalled(boolean isTogglePinned) {
            onRefreshClicked(isTogglePinned);
        }
    };

    public IPOsListingDayDataView(Context context) {
        super(context);
    }

    /**
     * Pull-to-refresh is registered again each time a new adapter is created.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        addPullToRefreshListener(onPullToRefreshListener);
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Empties the rows and drops the adapter so the next build creates a new one, then notifies
     * the listener with the same flag.
     */
    private void onRefreshClicked(boolean isTogglePinned) {
        if(mArrListAdapterParam!=null) {
            mArrListAdapterParam.clear();
            mMultiItemRowAdapter = null;
        }
        if(manualRefreshListener!=null)manualRefreshListener.onManualRefreshClicked(isTogglePinned);
    }

    /**
     * prepareAdapterParams sets the adapter to null whenever the list already existed, so each
     * call goes through initMultiListAdapter and gets a fresh adapter.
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
     * Inflates only on the first call; later calls reuse mView and rebuild the rows.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.view_mutualfund_listing, IPOsListingDayDataView.this);
        }
        initMrecAd();
        populateView();
    }

    private void populateView(){
        mListContainer = (ViewGroup) mView.findViewById(R.id.listingParent);
        populateListView();
    }

    /**
     * Ends any running refresh indicator first, then rebuilds the rows in order. Example: with the
     * view in the foreground and IPO ads present, the list is [banner, day data, header, returns,
     * MREC], so the MREC row sits at index 4.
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

        IPODayDataItemView itemView = new IPODayDataItemView(mContext);
        mAdapterParam = new AdapterParam(companyIPOdetail, itemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        IPODayDataHeaderItemView dayDataHeaderItemView = new IPODayDataHeaderItemView(mContext);
        mAdapterParam = new AdapterParam(new BusinessObjectNew(), dayDataHeaderItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        IPODayDataReturnItemView returnItemView = new IPODayDataReturnItemView(mContext);
        mAdapterParam = new AdapterParam(companyIPOdetail, returnItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getIPOAds();
        // The MREC row depends only on the IPO ad value existing; its unit id is used as returned.
        if (adValue != null) {
            String adUnitId = adValue.getMrecAd();
            BaseItemViewNew adItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate( ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(adUnitId, adItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Chooses the banner unit id: the IPO ad value's header ad when that value exists, otherwise
     * the default header ad. A present ad value is used even if its header ad is empty. Reuses one
     * AdItemView and keeps the banner at index 0.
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
     * Refreshes only the row at the loaded ad's position rather than the whole list.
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
