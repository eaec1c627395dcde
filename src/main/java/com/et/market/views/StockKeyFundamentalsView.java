/*
 * Shows a company's key fundamentals as a recycler list. The rows are an optional top ad, one
 * fundamentals row and an optional MREC ad. setCurrentStock stores the data and rebuilds the row
 * list. The first build creates the adapter and the pull-to-refresh hook; later builds swap the
 * new list into the same adapter. Refresh events do no loading here and only call listeners of the
 * types declared in StockHeaderView.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.AdFeedItems;
import com.et.market.models.CompanyDetailHeaderModel;
import com.et.market.models.Stock;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.StockFundamentalItemView;
import com.ixbevan.services.Util;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class StockKeyFundamentalsView extends AutoRefreshBaseViewNew {
	private ViewGroup mListContainer;
	private View mView;

	private MultiItemRowAdapter mMultiItemRowAdapter;
	private ArrayList<AdapterParam> mArrListAdapterParam;
	private Stock stock;
	private CompanyDetailHeaderModel.KeyFundamentals keyFundamentals;

	private StockHeaderView.OnUpdateStockListener updateStockListener;
	private StockHeaderView.OnRefreshTimerListener refreshTimerListener;

	public StockKeyFundamentalsView(Context context) {
		super(context);
	}

	public StockKeyFundamentalsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StockKeyFundamentalsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Each call replaces the stock and fundamentals and rebuilds all rows from them.
	 */
	public void setCurrentStock(Stock stock, CompanyDetailHeaderModel.KeyFundamentals keyFundamentals) {
		this.keyFundamentals = keyFundamentals;
		this.stock = stock;
		initView();
	}

	@Override
	public void initView() {
		super.initView();
		// Inflated only on the first call; later calls reuse the layout and only rebuild the rows.
		if (mView == null)
			mView = getNewView(R.layout.company_detail_view, this);

		initUI();
	}

	private void initUI() {
		mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
		initMrecAd();
		populateListView();
	}

	private void initMultiListAdapter() {
		mMultiItemRowAdapter = new MultiItemRowAdapter();
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
		if (mListContainer != null) {
			mListContainer.removeAllViews();
			mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
		}
	}

	private void populateListView() {
		// The timer is armed only while the market flag is set and the device is online.
		if (ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
			initTimerToRefreshData();
		}
		prepareAdapterParams();
		// A null adapter marks the first build, so the pull-to-refresh hook is registered once.
		if (null == mMultiItemRowAdapter) {
			initMultiListAdapter();
			addPullToRefreshListener(new BaseViewNew.OnPullToRefreshListener() {
				@Override
				public void onPulltoRefreshCalled(boolean isToBeRefreshed) {
					if (updateStockListener != null) {
						updateStockListener.updateStockData(isToBeRefreshed);
					}
				}
			});
		} else {
			// Later builds give the new list to the existing adapter and redraw every row.
			mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
			this.mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void refreshTopAdView() {
		super.refreshTopAdView();
		// The top ad row is placed only while the view is in the foreground.
		if (isViewForeGround()) {
			setTopAdAdapterParam(true);
		}
	}


	/**
	 * Unlike StockHeaderView, nothing is reset on the first build, and the fundamentals view is
	 * created anew on every build.
	 */
	private void prepareAdapterParams() {
		mArrListAdapterParam = new ArrayList<AdapterParam>();
		// The list is still empty, so a foreground view gets the top ad at index 0 with the other
		// rows after it.
		refreshTopAdView();

		StockFundamentalItemView mStockKeyFundamentalItemView = new StockFundamentalItemView(mContext);
		mStockKeyFundamentalItemView.setKeyFundamentalObject(keyFundamentals);
		AdapterParam keyFundamentalsParam = new AdapterParam(stock, mStockKeyFundamentalItemView);
		keyFundamentalsParam.setNumOfColumns(1);
		mArrListAdapterParam.add(keyFundamentalsParam);

		AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
		// The MREC row is appended only when company ads exist.
		if (companyAds != null) {
			String adDfpId = companyAds.getMrecAd();
			BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
			AdapterParam mrecAdParam = new AdapterParam(adDfpId, mrecItemView);
			mrecAdParam.setNumOfColumns(1);
			mArrListAdapterParam.add(mrecAdParam);
		}
	}

	@Override
	protected void onMrecAdSuccess(int pos) {
		super.onMrecAdSuccess(pos);
		if (this.mMultiItemRowAdapter != null) {
			this.mMultiItemRowAdapter.notifyItemChanged(pos);
		}
	}

	private AdItemView adItemView;


	private void setTopAdAdapterParam(boolean isToBeRefreshed) {
		if (adItemView == null) {
			adItemView = new AdItemView(mContext);
		}
		AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
		// The default id applies only when there are no company ads.
		String adDfpId = RootFeedManager.getInstance().getDefaultHeaderAd();
		if (companyAds != null)
			adDfpId = companyAds.getHeaderAd();
		adItemView.setRefreshAdView(isToBeRefreshed);
		AdapterParam topAdParam = new AdapterParam(adDfpId, adItemView);
		topAdParam.setNumOfColumns(1);
		if (mArrListAdapterParam == null) {
			return;
		}
		// A top ad already at index 0 is replaced, so refreshes never stack ad rows.
		if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
			mArrListAdapterParam.remove(0);
		}
		mArrListAdapterParam.add(0, topAdParam);
		if (this.mMultiItemRowAdapter != null) {
			this.mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}


	public void setUpdateStockListener(StockHeaderView.OnUpdateStockListener updateStockListener) {
		this.updateStockListener = updateStockListener;
	}


	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();
		// Auto refresh always requests refreshed data with true.
		if (updateStockListener != null) {
			updateStockListener.updateStockData(true);
		}
	}

	@Override
	public void loadDataToBeRefreshed() {
		super.loadDataToBeRefreshed();
		// Only forwards the timer tick; nothing happens without a listener.
		if (refreshTimerListener != null) {
			refreshTimerListener.refreshData();
		}
	}

	@Override
	public void setRefreshTimerListener(StockHeaderView.OnRefreshTimerListener refreshTimerListener) {
		this.refreshTimerListener = refreshTimerListener;
	}

}
