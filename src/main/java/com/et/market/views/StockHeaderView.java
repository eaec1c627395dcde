/*
 * Shows a company's detail screen as a recycler list. The rows are an optional top ad, the stock
 * header, the price graph, optional screener highlight rows, a key fundamentals section and an
 * optional MREC ad. Callers set the company type, exchange and listeners, then call
 * setCurrentStock. That call inflates the layout once and rebuilds the whole row list on every
 * call. The first build creates the adapter and hooks pull-to-refresh; later builds swap the new
 * list into the same adapter. Pull-to-refresh, auto refresh and the timer do no loading here and
 * only call the registered listeners.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.models.AdFeedItems;
import com.et.market.models.CompanyDetailHeaderModel;
import com.et.market.models.Stock;
import com.et.market.models.StockScreenerHighlightModel;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.OneLineNewSectionHeaderItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.et.market.views.itemviews.StockFundamentalItemView;
import com.et.market.views.itemviews.StockGraphItemView;
import com.et.market.views.itemviews.StockHeaderItemView;
import com.et.market.views.itemviews.StockScreenerHighlightHeadingItemView;
import com.et.market.views.itemviews.StockScreenerHighlightItemView;
import com.ixbevan.services.Util;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class StockHeaderView extends AutoRefreshBaseViewNew {
	private ViewGroup mListContainer;

	private View mView;
	/**
	 * Defaults assume the top ad is at 0, the header at 1 and the graph at 2.
	 * addStockScreenerHighlightView recomputes them from the graph row's real position: without a
	 * top ad the graph is at 1, so the screener rows go to 2, 3 and 4. If no graph row is found,
	 * the last values are kept.
	 */
	public int STOCK_SCREENER_HIGHLIGHT_HEADER_INDEX = 3;
	public int STOCK_SCREENER_HIGHLIGHT_HEADING_INDEX = 4;
	public int STOCK_SCREENER_HIGHLIGHT_ITEM_INDEX = 5;

	/**
	 * Read only when the header row view is first created, so these must be set before the first
	 * setCurrentStock; later changes do not reach the existing header view.
	 */
	private String mCompanyType, mCType, mExchange;
	private MultiItemRowAdapter mMultiItemRowAdapter;
	private ArrayList<AdapterParam> mArrListAdapterParam;
	private Stock stock;
	private CompanyDetailHeaderModel.KeyFundamentals keyFundamentals;

	/**
	 * Row views kept across rebuilds, so each new row list reuses the same header, graph and
	 * screener views.
	 */
	private StockHeaderItemView stockHeaderItemView;
	private StockGraphItemView stockGraphItemView;
	private StockScreenerHighlightItemView mStockScreenerHighlightItemView;
	private CompanyDetailFragmentNew.STOCK_TYPES stockTypes;
	private OnUpdateStockListener updateStockListener;
	private OnRefreshTimerListener refreshTimerListener;
	private StockFundamentalItemView mStockKeyFundamentalItemView;
	private OnExchangeChangeListener mOnExchangeChangeListener;
	private StockScreenerHighlightModel stockScreenerHighlightModel;

	public StockHeaderView(Context context) {
		super(context);
	}

	public StockHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StockHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Each call replaces the data and rebuilds every row.
	 */
	public void setCurrentStock(Stock stock, CompanyDetailHeaderModel.KeyFundamentals keyFundamentals) {
		this.keyFundamentals = keyFundamentals;
		this.stock = stock;
		initView();
	}

	@Override
	public void initView() {
		super.initView();
		// The layout is inflated only on the first call; later calls reuse it and only rebuild the
		// rows.
		if (mView == null)
			mView = getNewView(R.layout.company_detail_view, this);

		initUI();
	}

	private void initUI() {
		mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
		initMrecAd();
		populateListView();
	}

	/**
	 * Runs only on the first build; the container is emptied so it holds just the recycler's
	 * populated view.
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

	private void populateListView() {
		// The refresh timer is armed only while the market flag is set and the device has internet
		// access; otherwise rows change only through pull-to-refresh or new data.
		if (ETMarketApplication.isMarketLive && Util.hasInternetAccess(mContext)) {
			initTimerToRefreshData();
		}
		prepareAdapterParams();
		// A null adapter marks the first build; the pull-to-refresh hook is registered only on
		// this path, so it is added once.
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
			// Later builds hand the freshly built list to the existing adapter and redraw all
			// rows.
			mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
			this.mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void refreshTopAdView() {
		super.refreshTopAdView();
		// The top ad row is added or replaced only while the view is in the foreground; otherwise
		// the list keeps whatever top row it had.
		if (isViewForeGround()) {
			setTopAdAdapterParam(true);
		}
	}

	private void addStockScreenerHighlightView() {
		// Before the first build there is no list to insert into; the stored model is applied when
		// prepareAdapterParams calls this method.
		if (mArrListAdapterParam == null) {
			return;
		}
		// Screener rows go right after the stock graph row
		for (int i = 0; i < mArrListAdapterParam.size(); i++) {
			if (null == mArrListAdapterParam.get(i)) {
				continue;
			}
			if (mArrListAdapterParam.get(i).getItemView() instanceof StockGraphItemView) {
				STOCK_SCREENER_HIGHLIGHT_HEADER_INDEX = i + 1;
				STOCK_SCREENER_HIGHLIGHT_HEADING_INDEX = i + 2;
				STOCK_SCREENER_HIGHLIGHT_ITEM_INDEX = i + 3;
				break;
			}
		}
		// Screener rows from an earlier call are dropped so they are not inserted twice.
		while (STOCK_SCREENER_HIGHLIGHT_HEADER_INDEX < mArrListAdapterParam.size() && isScreenerRow(mArrListAdapterParam.get(STOCK_SCREENER_HIGHLIGHT_HEADER_INDEX))) {
			mArrListAdapterParam.remove(STOCK_SCREENER_HIGHLIGHT_HEADER_INDEX);
		}
		// With no model or an empty screener list, the rows removed above stay removed, so a null
		// model clears the section.
		if (null == stockScreenerHighlightModel || null == stockScreenerHighlightModel.getStockScreeners() || stockScreenerHighlightModel.getStockScreeners().size() <= 0) {
			return;
		}
		AdapterParam stockScreenerHeaderParam = new HeaderAdapterParam(getResources().getString(R.string.stocks_screener_highlights), new OneLineNewSectionHeaderItemView(mContext));
		stockScreenerHeaderParam.setNumOfColumns(1);
		// Header, heading and item are inserted at consecutive indices, so each insert lands right
		// after the previous one; if the heading is skipped, the item goes at graph+2, right after
		// the header.
		mArrListAdapterParam.add(STOCK_SCREENER_HIGHLIGHT_HEADER_INDEX, stockScreenerHeaderParam);
		int itemIndex = STOCK_SCREENER_HIGHLIGHT_HEADING_INDEX;
		if (null != stock && !TextUtils.isEmpty(stock.getCompanyShortName())) {
			String headingText = null;
			// The heading string follows the count: 2 or more screeners use
			// part_of_these_screeners, exactly 1 uses part_of_this_screeners.
			if (stockScreenerHighlightModel.getStockScreeners().size() > 1) {
				headingText = getResources().getString(R.string.part_of_these_screeners, stock.getCompanyShortName());
			} else {
				headingText = getResources().getString(R.string.part_of_this_screeners, stock.getCompanyShortName());
			}
			AdapterParam stockScreenerHeadingParam = new AdapterParam(headingText, new StockScreenerHighlightHeadingItemView(mContext));
			stockScreenerHeadingParam.setNumOfColumns(1);
			mArrListAdapterParam.add(STOCK_SCREENER_HIGHLIGHT_HEADING_INDEX, stockScreenerHeadingParam);
			itemIndex = STOCK_SCREENER_HIGHLIGHT_ITEM_INDEX;
		}
		// Made once and reused for every later screener list.
		if (null == mStockScreenerHighlightItemView) {
			mStockScreenerHighlightItemView = new StockScreenerHighlightItemView(mContext);
			mStockScreenerHighlightItemView.setNavigationControl(mNavigationControl);
		}
		AdapterParam stockScreenerHighlightParam = new AdapterParam(stockScreenerHighlightModel.getStockScreeners(), mStockScreenerHighlightItemView);
		stockScreenerHighlightParam.setNumOfColumns(1);
		mArrListAdapterParam.add(itemIndex, stockScreenerHighlightParam);
	}

	/**
	 * Matches the rows this class inserts for the screener section. The section header is matched
	 * by exact class, so subclasses of OneLineNewSectionHeaderItemView are never removed.
	 */
	private boolean isScreenerRow(AdapterParam param) {
		if (null == param) {
			return false;
		}
		Object view = param.getItemView();
		return view instanceof StockScreenerHighlightItemView || view instanceof StockScreenerHighlightHeadingItemView
				|| (null != view && OneLineNewSectionHeaderItemView.class == view.getClass());
	}

	/**
	 * Before the adapter exists the model is only stored and used on the next build. Afterwards
	 * the screener rows are rebuilt inside the current list, and the adapter is notified of an
	 * insert at the header index.
	 */
	public void setStockScreenerHighlightModel(StockScreenerHighlightModel stockScreenerHighlightModel) {
		this.stockScreenerHighlightModel = stockScreenerHighlightModel;
		if (null != mMultiItemRowAdapter) {

			addStockScreenerHighlightView();
			mMultiItemRowAdapter.notifyItemInserted(STOCK_SCREENER_HIGHLIGHT_HEADER_INDEX);
		}
	}

	private void prepareAdapterParams() {
		// The template counter and ad util are reset only on the first build, when no adapter
		// exists yet.
		boolean isReset = (null == mMultiItemRowAdapter);
		if (isReset) {
			mTemplateUtil.setCounterIsToBeReset(true);
			dfpAdUtil.reset();
		}
		mArrListAdapterParam = new ArrayList<AdapterParam>();
		// The list is empty here, so a foreground view gets the top ad at index 0 and every later
		// row is appended after it.
		refreshTopAdView();
		// The header row view is created and configured only once; later calls reuse it and only
		// the company rank and exchange listener are reapplied.
		if (stockHeaderItemView == null) {
			stockHeaderItemView = new StockHeaderItemView(mContext);
			stockHeaderItemView.setCompanyType(mCompanyType);
			stockHeaderItemView.setStockTypes(stockTypes);
			stockHeaderItemView.setExchange(mExchange);
			stockHeaderItemView.setCType(mCType);
		}
		// Null fundamentals leave the rank values set earlier on the reused header view unchanged.
		if (null != keyFundamentals) {
			stockHeaderItemView.setCompanyRank(keyFundamentals.getCompanyRank());
			stockHeaderItemView.setCompanyRankYear(keyFundamentals.getCompanyRankYear());
		}
		// Reapplied on every build, so a later setOnExchangeChangeListener takes effect on the
		// next setCurrentStock.
		stockHeaderItemView.setOnExchangeChangeListener(mOnExchangeChangeListener);
		AdapterParam stockHeaderParam = new AdapterParam(stock, stockHeaderItemView);
		stockHeaderParam.setNumOfColumns(1);
		mArrListAdapterParam.add(stockHeaderParam);

		if (stockGraphItemView == null) {
			stockGraphItemView = new StockGraphItemView(mContext);
			stockGraphItemView.setBaseView(this);
			stockGraphItemView.setNavigationControl(mNavigationControl);
			stockGraphItemView.setCompanyType(mCompanyType);
		}
		AdapterParam graphParam = new AdapterParam(stock, stockGraphItemView);
		graphParam.setNumOfColumns(1);
		mArrListAdapterParam.add(graphParam);
		// Must run after the graph row is added, because the insert positions are derived from the
		// graph row's index.
		addStockScreenerHighlightView();
		AdapterParam stockKeyFundamentalSectionParam = new HeaderAdapterParam(getResources().getString(R.string.KEY_FUNDAMENTALS), new OneLineSectionHeaderItemView(mContext));
		stockKeyFundamentalSectionParam.setNumOfColumns(1);
		mArrListAdapterParam.add(stockKeyFundamentalSectionParam);

		// The view is made once; the fundamentals object is passed to it on every build.
		if (mStockKeyFundamentalItemView == null) {
			mStockKeyFundamentalItemView = new StockFundamentalItemView(mContext);
		}
		mStockKeyFundamentalItemView.setKeyFundamentalObject(keyFundamentals);
		AdapterParam keyFundamentalsParam = new AdapterParam(stock, mStockKeyFundamentalItemView);
		keyFundamentalsParam.setNumOfColumns(1);
		mArrListAdapterParam.add(keyFundamentalsParam);

		// The MREC row comes last and is added only when company ads exist; unlike the header ad
		// there is no default id.
		AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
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
		// Only the row at pos, as reported by the base class, is redrawn.
		if (this.mMultiItemRowAdapter != null) {
			this.mMultiItemRowAdapter.notifyItemChanged(pos);
		}
	}

	private AdItemView adItemView;

	private void setTopAdAdapterParam(boolean isToBeRefreshed) {
		if (adItemView == null) {
			// One ad view is shared by every rebuilt list; only its refresh flag and ad id change.
			adItemView = new AdItemView(mContext);
		}
		AdFeedItems.AdValue companyAds = RootFeedManager.getInstance().getCompanyAds();
		// The default header ad id is used only when there are no company ads; with company ads
		// the id always comes from companyAds.getHeaderAd().
		String adDfpId = RootFeedManager.getInstance().getDefaultHeaderAd();
		if (companyAds != null)
			adDfpId = companyAds.getHeaderAd();
		adItemView.setRefreshAdView(isToBeRefreshed);
		AdapterParam topAdParam = new AdapterParam(adDfpId, adItemView);
		topAdParam.setNumOfColumns(1);
		// The ad view and param are prepared even without a list; the row is placed only once a
		// list exists.
		if (mArrListAdapterParam == null) {
			return;
		}
		// An existing ad at index 0 is replaced rather than stacked, so repeated refreshes keep
		// one top ad row. Adding it shifts every later row by one, which is why the screener
		// indices are recomputed from the graph row.
		if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
			mArrListAdapterParam.remove(0);
		}
		mArrListAdapterParam.add(0, topAdParam);
		if (this.mMultiItemRowAdapter != null) {
			this.mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}

	public void setCompanyType(String companyType) {
		this.mCompanyType = companyType;
	}

	public void setStockTypes(CompanyDetailFragmentNew.STOCK_TYPES types) {
		this.stockTypes = types;
	}

	public void setExchange(String exchange) {
		this.mExchange = exchange;
	}

	public void setCType(String cType) {
		this.mCType = cType;
	}

	public void setUpdateStockListener(OnUpdateStockListener updateStockListener) {
		this.updateStockListener = updateStockListener;
	}

	public void setOnExchangeChangeListener(OnExchangeChangeListener mOnExchangeChangeListener) {
		this.mOnExchangeChangeListener = mOnExchangeChangeListener;
	}

	@Override
	public void onAutoRefresh() {
		// Auto refresh always asks for refreshed data with true, while pull-to-refresh passes
		// through its own flag.
		super.onAutoRefresh();
		if (updateStockListener != null) {
			updateStockListener.updateStockData(true);
		}
	}

	public interface OnUpdateStockListener {
		void updateStockData(boolean isToBeRefreshed);
	}

	public interface OnExchangeChangeListener {
		void onExchangeChanged(int pos);
	}

	@Override
	public void loadDataToBeRefreshed() {
		// A timer tick only forwards to refreshTimerListener; nothing happens if none is set.
		super.loadDataToBeRefreshed();
		if (refreshTimerListener != null) {
			refreshTimerListener.refreshData();
		}
	}

	@Override
	public void setRefreshTimerListener(OnRefreshTimerListener refreshTimerListener) {
		this.refreshTimerListener = refreshTimerListener;
	}

	public interface OnRefreshTimerListener {
		void refreshData();
	}

	/**
	 * Returns the field itself, not a copy: the list built by the latest rebuild.
	 */
	public ArrayList<AdapterParam> getmArrListAdapterParam() {
		return mArrListAdapterParam;
	}
}
