/*
 * Builds a scrolling list that compares one commodity's expiry with its other contracts, using a
 * multi-row recycler adapter. Call setParams before initView, because the section title and the
 * comparison row are built from the symbol and commodity name. initView inflates the layout once,
 * prepares the MREC ad and then calls populateView. populateView rebuilds the row list on every
 * call: a header ad at index 0 (only while the view is in the foreground), a titled section
 * header, the comparison row and an optional MREC ad row. The adapter is created on the first pass
 * and is reused after that.
 */
package com.et.market.views;

import android.content.Context;
import android.view.View;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.models.AdFeedItems;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.CommodityExpiryVsOtherContractsItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class CommodityContractComparisonView extends BaseViewNew {

	/**
	 * Null until the first populateView. After that it is reused, so later passes only swap its
	 * params and notify it.
	 */
	private MultiItemRowAdapter mMultiItemRowAdapter;
	private  String commodityName;
	private  String symbol;
	private View mView;
	private AdItemView adItemView;
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
	CommodityExpiryVsOtherContractsItemView commodityExpiryVsOtherContractsItemView;
	
	public CommodityContractComparisonView(Context context) {
		super(context);
	}

	/**
	 * Runs only while the adapter is null. It binds the adapter to the recycler and replaces
	 * whatever the container held with the populated list view.
	 */
	private void initMultiListAdapter() {
		mMultiItemRowAdapter = new MultiItemRowAdapter();
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
		if (itemViewContainer != null) {
			itemViewContainer.removeAllViews();
			itemViewContainer.addView(mMultiItemRecycleView.getPopulatedView());
		}
	}
	
	private void populateView() {
		// The list must exist before refreshTopAdView runs, or setTopAdAdapterParam returns early
		// and no header ad is inserted. Example: in the foreground with commodity ads, the rows
		// are [header ad, section header, comparison, MREC], which is 4 rows.
		mArrListAdapterParam = new ArrayList<>();
		refreshTopAdView();
		mAdapterParam = new HeaderAdapterParam(commodityName + " "+getResources().getString(R.string.other_contracts),new OneLineSectionHeaderItemView(mContext));
		mAdapterParam.setNumOfColumns(1);
		mArrListAdapterParam.add(mAdapterParam);
		
		commodityExpiryVsOtherContractsItemView = new CommodityExpiryVsOtherContractsItemView(mContext, symbol);
		// Hands this view to the row so the row can reach its host.
		commodityExpiryVsOtherContractsItemView.setBaseView(this);
		mAdapterParam = new AdapterParam(new BusinessObjectNew(), commodityExpiryVsOtherContractsItemView);
		mAdapterParam.setNumOfColumns(1);
		mArrListAdapterParam.add(mAdapterParam);

		// The MREC row is added only when the commodity ad config exists, and its URL comes from
		// that config.
		AdFeedItems.AdValue mAdValue = RootFeedManager.getInstance().getCommodityAds();
		if (mAdValue != null) {
			String mrecUrl = mAdValue.getMrecAd();
			BaseItemViewNew mrecAdItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
			mAdapterParam = new AdapterParam(mrecUrl, mrecAdItemView);
			mAdapterParam.setNumOfColumns(1);
			mArrListAdapterParam.add(mAdapterParam);
		}

		if (mMultiItemRowAdapter == null) {
			initMultiListAdapter();
		} else {
			mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
			mMultiItemRowAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * The same adItemView is reused across calls, so its success listener is replaced each time.
	 * When the row list is still null, the ad view is configured but nothing is inserted.
	 */
	private void setTopAdAdapterParam(boolean shouldRefreshAd) {
		if (adItemView == null) {
			adItemView = new AdItemView(mContext);
		}
		OnAdSuccessListener mOnAdSuccessListener = new OnAdSuccessListener() {
			@Override
			public void onSuccess() {
				if (mMultiItemRowAdapter != null)
					mMultiItemRowAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure() {

			}
		};
		adItemView.setOnAdSuccessListener(mOnAdSuccessListener);
		adItemView.setRefreshAdView(shouldRefreshAd);
		AdFeedItems.AdValue mAdValue = RootFeedManager.getInstance().getCommodityAds();
		String mDefaultHeaderAdUrl = RootFeedManager.getInstance().getDefaultHeaderAd();
		// Falls back to the default header ad when no commodity ad config is present.
		String headerAdUrl = mAdValue != null ? mAdValue.getHeaderAd() : mDefaultHeaderAdUrl;
		AdapterParam mAdapterParam = new AdapterParam(headerAdUrl, adItemView);
		mAdapterParam.setNumOfColumns(1);

		if (mArrListAdapterParam == null) {
			return;
		}
		// Drops an ad row already at the head, so repeated refreshes replace the header ad instead
		// of stacking copies.
		if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
			mArrListAdapterParam.remove(0);
		}
		mArrListAdapterParam.add(0, mAdapterParam);
		if (mMultiItemRowAdapter != null)
			mMultiItemRowAdapter.notifyDataSetChanged();
	}

	public void initView() {
		// Inflates only once, so a repeated initView keeps the same layout and just rebuilds the
		// rows.
		if (mView == null){
			mView = getNewView(R.layout.fragment_commodity_detail, this);
		}

		initMrecAd();
		populateView();
	}



	@Override
	protected void refreshTopAdView() {
		super.refreshTopAdView();
		// The header ad row is inserted only while the view is in the foreground.
		if(isViewForeGround()) {
			setTopAdAdapterParam(true);
		}
	}

	public void setParams(String symbol, String commodityName) {
	  this.symbol =symbol;
	  this.commodityName = commodityName;
	}

	@Override
	public void loadDataToBeRefreshed(){
		if (commodityExpiryVsOtherContractsItemView !=null){
			commodityExpiryVsOtherContractsItemView.refreshData();
		}
	}

	@Override
	protected void onMrecAdSuccess(int pos) {
		super.onMrecAdSuccess(pos);

		if(mMultiItemRowAdapter != null){
			mMultiItemRowAdapter.notifyItemChanged(pos);
		}
	}
}
