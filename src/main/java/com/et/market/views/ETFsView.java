/*
 * Shows a paginated list of ETF rows loaded through FeedManager, with an ad row on top, an
 * optional MREC row and an exchange toggle. initView inflates the layout once, then populateView
 * binds the views, reads the section URL and sends the first request. Each response replaces
 * mETFItemList, updates totalPages and appends rows to mArrListAdapterParam, the list shared by
 * the adapter, the top-ad insertion and the pagination loader. Exchange switches, retries and
 * pull-to-refresh clear that list and reset pagination before asking for the first page again.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.ETFsModel;
import com.et.market.models.PageSummary;
import com.et.market.models.SectionItem;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.ETFsItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class ETFsView extends BaseViewNew {
	private static final int mLayoutId = R.layout.fragment_etfs;

	private ViewGroup parentLayout;
	private ViewGroup mListContainer = null;
	private NseBseCompoundButton mNseBseButton;
	private PeriodCompoundButton mPeriodButton;

	private LinearLayout mSectionHeader;
	protected AdapterParam mAdapterParam;
	protected ArrayList<AdapterParam> mArrListAdapterParam;

	private BaseItemViewNew mETFItemView;
	private AdItemView adItemView;

	private ArrayList<ETFsModel.ETFModel> mETFItemList = null;

	private String mUrl = null;
	/**
	 * Parsed from the response's page summary; stays 0 until a summary arrives and returns to 0 on
	 * reset, so loadMore requests nothing until then.
	 */
	private int totalPages = 0;
	/**
	 * Exchange code added to every request URL; changeExchange sets "50" for checked id 0 and "47"
	 * for any other id.
	 */
	private  String mExchange ="50";
	private View mView =null;

	protected MultiItemRowAdapter mMultiItemRowAdapter;

	public ETFsView(Context context) {
		super(context);
	}

	public ETFsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ETFsView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	/**
	 * The layout is inflated only on the first call; later calls reuse mView but still run ad
	 * setup and populateView again.
	 */
	public void initView() {
		if(mView == null) {
			mView = getNewView(mLayoutId, ETFsView.this);
		}
		initMrecAd();
		populateView();
	}

	@Override
	protected void onMrecAdSuccess(int position) {
		super.onMrecAdSuccess(position);
		if(mMultiItemRowAdapter != null) {
			mMultiItemRowAdapter.notifyItemChanged(position);
		}
	}

	@Override
	protected void refreshTopAdView() {
		super.refreshTopAdView();
		if(isViewForeGround()){
			setTopAdAdapterParam(true);
		}

	}

	/**
	 * Keeps at most one ad row at index 0: an existing AdItemView row there is replaced, otherwise
	 * the new row is pushed in front. The same AdItemView instance is reused, and nothing is
	 * inserted while the row list is still null.
	 */
	private void setTopAdAdapterParam(boolean refreshAdView){
		if( adItemView == null ){
			adItemView = new AdItemView(mContext);
		}
		adItemView.setRefreshAdView(refreshAdView);
		AdapterParam adAdapterParam = new AdapterParam(mSectionItem, adItemView);
		adAdapterParam.setNumOfColumns(1);
		if( mArrListAdapterParam == null ) return;
		if( mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView ){
			mArrListAdapterParam.remove(0);
		}
		mArrListAdapterParam.add(0, adAdapterParam);
		if( mMultiItemRowAdapter != null ){
			mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Set by loadMore and cleared only by resetPaginationParams, so after the first load-more
	 * every later response also drops the last row.
	 */
	private boolean isPaginationCall;
	private void populateView() {
		parentLayout = (ViewGroup)mView.findViewById(R.id.parentLayout);
		mListContainer = (ViewGroup)mView.findViewById(R.id.list_container);
		mNseBseButton = (NseBseCompoundButton) mView.findViewById(R.id.nse_bse_group);
		mSectionHeader = (LinearLayout) mView.findViewById(R.id.section_header);

		initParams();

		mNseBseButton.setOnCheckChangedListener(new NseBseCompoundButton.OnCheckChangedListener() {
			@Override
			public void onCheckChanged(int checkedId) {
				changeExchange(checkedId);
			}
		});

		addRetryListener(new OnRetryListener() {
			@Override
			public void onRetryClicked() {
				resetPaginationParams();
				requestData(mUrl,true);
			}
		});

		// Created before the first request so that the response callback has a list to append rows
		// to.
		mArrListAdapterParam = new ArrayList<>();
		requestData(mUrl,true);

	}

	private void handlePagination(PageSummary pageSummary) {
		if(pageSummary!= null && pageSummary.getTotalpages()!= null) {
			totalPages = Integer.parseInt(pageSummary.getTotalpages());
		}
		if(isPaginationCall) {
			mMultiItemRecycleView.onLoadMoreCompleted();
			//Loader
			if(mArrListAdapterParam != null) {
				// Drops the last row, expected to be the loader that loadMore appended. This runs
				// before populateListView appends the new page, so the new rows take the loader's
				// place.
				mArrListAdapterParam.remove(mArrListAdapterParam.size()-1);
			}
		}

	}

	private void loadMore(int pageNo) {
		// With totalPages = 3, page 3 is requested, but page 4 adds no loader and sends no
		// request.
		if(totalPages >= pageNo) {
			AdapterParam loadMore = getLoadMoreAdapterParam(mContext);
			mArrListAdapterParam.add(loadMore);
			mMultiItemRowAdapter.notifyDataSetChanged();
			isPaginationCall = true;
			// A URL already holding "?" gets "&pageno=2" appended; one without it gets
			// "?pageno=2".
			String paginationUrl = mUrl.contains("?") ? mUrl+"&pageno="+String.valueOf(pageNo) : mUrl+"?pageno="+String.valueOf(pageNo);
			requestData(paginationUrl,false);
		}
	}

	public static AdapterParam getLoadMoreAdapterParam(Context context) {
		LoadMoreView loadMoreView = new LoadMoreView(context);
		AdapterParam loadMoreRowItem = new AdapterParam(context.getString(R.string.load_more), loadMoreView);
		loadMoreRowItem.setNumOfColumns(1);
		return loadMoreRowItem;
	}

	private void initParams() {
		if(mSectionItem!= null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
			mUrl = mSectionItem.getDefaultUrl();
		}
	}

	private void changeExchange(int checkedId) {
		if(checkedId == 0) {
			mExchange = "50";
		} else {
			mExchange = "47";
		}
		resetPaginationParams();
		requestData(mUrl,true);
	}

	/**
	 * The first successful response creates the adapter and wires its listeners; later responses
	 * hand the same row list back and notify.
	 */
	private void populateListView() {
		prepareAdapterParams();
		if(mMultiItemRowAdapter == null) {
			initMultiListAdapter();
		} else {
			mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
			mMultiItemRowAdapter.notifyDataSetChanged();
		}

	}

	private void initMultiListAdapter() {
		mMultiItemRowAdapter = new MultiItemRowAdapter();
		addPullToRefreshListener(new OnPullToRefreshListener() {
			@Override
			public void onPulltoRefreshCalled(boolean isManual) {
				resetPaginationParams();
				requestData(mUrl,isManual);
			}
		});
		mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void loadMoreData(int pageno) {
				loadMore(pageno);
			}
		});
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);

		parentLayout.setVisibility(View.VISIBLE);
		if (mListContainer != null) {
			mListContainer.removeAllViews();
			mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
		}
	}

	/**
	 * Only appends rows and never clears them, so a pagination response adds its items below the
	 * rows already shown. All rows from one response share a single ETFsItemView built with the
	 * current exchange code.
	 */
	private void prepareAdapterParams() {
		refreshTopAdView();

		if (mETFItemList != null && mETFItemList.size() > 0) {
			mETFItemView = new ETFsItemView(mContext,mExchange);
			mETFItemView.setNavigationControl(mNavigationControl);
			mETFItemView.setBaseView(this);
			for (ETFsModel.ETFModel etfModel : mETFItemList) {
				mAdapterParam = new AdapterParam(etfModel, mETFItemView);
				mAdapterParam.setNumOfColumns(1);
				mArrListAdapterParam.add(mAdapterParam);
			}
		}

		// The MREC story ad is added only when the whole result fits on one page.
		if (totalPages == 1) {
			String altStory = mSectionItem.getStoryAd();
			if (altStory != null) {
				BaseItemViewNew mrecItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
				mAdapterParam = new AdapterParam(altStory, mrecItemView);
				mAdapterParam.setNumOfColumns(1);
				mArrListAdapterParam.add(mAdapterParam);
			}
		}
	}

	private void requestData(String url, final boolean isManualRefresh) {
		showErrorResponseView(false);
		if(TextUtils.isEmpty(url)) {
			return;
		}
		if (isManualRefresh) {
			showProgressView();
		}

		// The exchange parameter is appended to pagination URLs as well, after any pageno
		// parameter.
		String etfUrl = url + "&exchange="+ mExchange;

		FeedParams feedParams = new FeedParams(etfUrl,ETFsModel.class,new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
				hideProgressView();
				// Only requests flagged as manual end the pull-to-refresh indicator; the first
				// load, retries and exchange switches all pass true.
				if(isManualRefresh) {
					pullToRefreshComplete();
				}
				if(response!= null && response instanceof ETFsModel) {
					ETFsModel etfsModel = (ETFsModel)response;

					if(etfsModel.getEtfModels() != null && etfsModel.getEtfModels()!= null && etfsModel.getEtfModels().size() > 0) {
						if (mETFItemList != null) {
							mETFItemList.clear();
							mETFItemList.addAll(etfsModel.getEtfModels());
						} else {
							mETFItemList = etfsModel.getEtfModels();
						}
						// mETFItemList ends up referencing the response's own list, so it holds
						// only the latest page; earlier pages remain only as adapter rows.
						mETFItemList = etfsModel.getEtfModels();
						handlePagination(etfsModel.getPageSummary());
						populateListView();
					} else {
						// An empty list shows the no-content view and leaves the existing rows
						// untouched.
						showNoContentAvailable();
					}
				} else {
					showErrorResponseView(true);
				}
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(isManualRefresh) {
					pullToRefreshComplete();
				}
				hideProgressView();
				showErrorResponseView(true);
			}
		});
		feedParams.setShouldCache(true);
		feedParams.isToBeRefreshed(true);
		FeedManager feedManager = FeedManager.getInstance();
		feedManager.queueJob(feedParams);
	}

	/**
	 * Clears every row, including the top ad, so the next response rebuilds the list from scratch;
	 * it also resets the recycler's load-more state.
	 */
	private void resetPaginationParams() {
		if(mArrListAdapterParam != null) {
			mArrListAdapterParam.clear();
		}
		mMultiItemRecycleView.resetLoadMore();
		isPaginationCall = false;
		totalPages = 0;
	}
}
