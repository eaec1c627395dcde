/*
 * Fetches a forex global-currency listing and shows it in a recycler list whose header lets the
 * user choose continent, currency and period. initView inflates the layout once, builds the URL
 * for ASIA, USD and 1Day, registers a retry action and requests data. Each successful response
 * stores the item list and rebuilds the row list in this order: top ad at index 0 (only while the
 * view is in the foreground), header, currency items, then an optional MREC ad. A header change,
 * pull-to-refresh, retry or external refresh all go through requestDataForGlobalCurrencyListing,
 * which shares mArrListAdapterParam and mUrl_GlobalCurrency with the rest of the class.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.constants.Constants;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexGlobalCurrencyItems;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.ForexGlobalCurrencyHeaderView;
import com.et.market.views.itemviews.ForexGlobalCurrencyListItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * It render data specifically to forex global currency
 * 
 */

public class ForexGlobalCurrencyView extends  BaseViewNew {

	private ForexGlobalCurrencyListItemView mForeXGlobalCurrencyItemView;
	private MultiItemRowAdapter mMultiItemRowAdapter;
	private AdapterParam mAdapterParam;
	private ArrayList<AdapterParam> mArrListAdapterParam;
	View mView;
	
	/**
	 * Indices into Constants.ARR_CONTINENT, ARR_CURRENCYCODE and ARR_DAYS. They start at 0 and are
	 * read only when the header reports a change.
	 */
	public int selectedItemContinent=0, selectedItemCurrency=0, selectedItemDay=0;
	private ViewGroup mListContainer = null;
	private ArrayList<ForexGlobalCurrencyItems.ForexGlobalCurrencyItem> mForexGLobalCurrencyItemList = null;
	private String mUrl_GlobalCurrency = null;
	
	private String continent="", currency="", day="";
	private AdItemView adItemView;
	
	public ForexGlobalCurrencyView(Context context) {
		super(context);
		
	}
	
	/**
	 * Replaces the continent, currency-code and period tokens in the section's default URL. If any
	 * argument fails Utils.isNotNull, mUrl_GlobalCurrency keeps its previous value: it stays null
	 * before the first success, or otherwise still points at the last selection.
	 */
	private void getNSetUrl(String cont, String curr, String dy) {
		String url = mSectionItem.getDefaultUrl();
		if (Utils.isNotNull(cont) && Utils.isNotNull(dy) && Utils.isNotNull(curr)) {
			mUrl_GlobalCurrency = url.replace(Constants.CONTINENT, cont).replace(Constants.CURRENCYCODE, curr).replace(Constants.PERIOD, dy);
		}
	}

	/**
	 * Initializes the Recycler View adapter and attaches it to the list container
	 */
	private void initMultiListAdapter() {
		// Runs only on the first header build. It hands over the current row list, and later
		// populations reuse this adapter.
		mMultiItemRowAdapter = new MultiItemRowAdapter();
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
		// mListContainer is only set in initView, so the recycler view is attached only after
		// that.
		if (mListContainer != null) {
			mListContainer.removeAllViews();
			mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
		}
		
		addPullToRefreshListener(new OnPullToRefreshListener() {
			
			@Override
			public void onPulltoRefreshCalled(boolean isSuccess) {
				onRefreshCalled(isSuccess);
			}
		});		
	}

	/**
	 * Empties the shared row list before re-fetching. isSuccess is passed on and only decides
	 * whether the progress view is shown.
	 */
	private void onRefreshCalled(boolean isSuccess) {
		if (mArrListAdapterParam != null) {
			mArrListAdapterParam.clear();
		}
		requestDataForGlobalCurrencyListing(mUrl_GlobalCurrency, isSuccess);
				
	}
	
	/**
	 * It populate the global currency views
	 * 
	 */
	private void populateListViewForGlobalCurrency() {
		// A fresh list is needed before refreshTopAdView, because setTopAdAdapterParam returns
		// early when the list is null. The ad goes in at index 0, ahead of the header and items
		// added next.
		mArrListAdapterParam = new ArrayList<AdapterParam>();
		refreshTopAdView();		
		prepareAdapterParamForGlobalCurrencyHeader();
		prepareAdapterParamsForGlobalCurrency();
		resetTimerToRefreshData();
	}

	private void prepareAdapterParamForGlobalCurrencyHeader() {
		ForexGlobalCurrencyHeaderView forexGlobalCurrencyHeaderView = new ForexGlobalCurrencyHeaderView(mContext, this);
		forexGlobalCurrencyHeaderView.setOnGlobalCurrencyValueChange(new ForexGlobalCurrencyHeaderView.OnGlobalCurrencyHeaderChangeListener() {
			
			@Override
			public void onGlobalCurrencyHeaderValueChanged() {
				// The selected day label is mapped to its URL value. If the map has no entry, day
				// is null, the URL is left unchanged and the previous query is sent again.
				HashMap<String, String> dayMap = Constants.getDays();
				
				continent= Constants.ARR_CONTINENT[selectedItemContinent];
				currency= Constants.ARR_CURRENCYCODE[selectedItemCurrency];
				day=dayMap.get(Constants.ARR_DAYS[selectedItemDay]);
				getNSetUrl(continent, currency, day);
				// Passing true makes the progress view show during a header-driven reload.
				requestDataForGlobalCurrencyListing(mUrl_GlobalCurrency, true);
			}
		});
		// The header row's data object is an empty BusinessObjectNew; the header view supplies the
		// content.
		mAdapterParam = new HeaderAdapterParam(new BusinessObjectNew(), forexGlobalCurrencyHeaderView);
		mArrListAdapterParam.add(mAdapterParam);
		if (mMultiItemRowAdapter == null) {
			initMultiListAdapter();
		}
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		mMultiItemRowAdapter.notifyDataSetChanged();	
	}
	

	/**
	 * It add forex global currency views to adapter
	 */
	private void prepareAdapterParamsForGlobalCurrency() {
		// A null or empty listing adds no item row, so only the ad and header rows (plus any MREC
		// ad) are shown.
		if (mForexGLobalCurrencyItemList != null && mForexGLobalCurrencyItemList.size() > 0) {				
			mAdapterParam = new AdapterParam(mForexGLobalCurrencyItemList, mForeXGlobalCurrencyItemView);
			mAdapterParam.setNumOfColumns(1);
			mArrListAdapterParam.add(mAdapterParam);
		} 
		setMrecAd();
		// notify the adapter that data is changed.
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		mMultiItemRowAdapter.notifyDataSetChanged();
	}
	
	/**
	 * It fetches the global data currency listing from the server
	 */
	private void requestDataForGlobalCurrencyListing(String url, boolean isSuccess) {
		if (Utils.isNotNull(url)) {
			if(isSuccess) {
				showProgressView();
			}
			FeedParams params = new FeedParams(url, ForexGlobalCurrencyItems.class, new Response.Listener<Object>() {
				
				@Override
				public void onResponse(Object response) {
					hideProgressView();
					pullToRefreshComplete();
					// A response of another type, or one with a null list, shows the no-content
					// message. An empty list is still populated and shows the header alone.
					if (response != null && response instanceof ForexGlobalCurrencyItems) {
						ForexGlobalCurrencyItems mForexGLobalCurrencyItems = (ForexGlobalCurrencyItems) response;
						if (mForexGLobalCurrencyItems.getForexGLobalCurrencyItemArrayList() != null) {
							mForexGLobalCurrencyItemList = mForexGLobalCurrencyItems.getForexGLobalCurrencyItemArrayList();
							populateListViewForGlobalCurrency();
							
						} else {
							setErrorMessageAndButtonText(mContext.getString(R.string.no_content_available), null);
						}
					} else {
						setErrorMessageAndButtonText(mContext.getString(R.string.no_content_available), null);
					}
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					// Both callbacks hide the progress view and end pull-to-refresh, whichever
					// request started them.
					hideProgressView();
					pullToRefreshComplete();
					setErrorMessageAndButtonText(mContext.getString(R.string.something_went_wrong), null);
				}
			});
			params.setShouldCache(true);
			params.isToBeRefreshed(true);
			FeedManager.getInstance().queueJob(params);
		}
	}
	

	@Override
	public void loadDataToBeRefreshed() {
		// Full reload that shows the progress view, just as a retry click does.
		onRefreshCalled(true);
	}

	@Override
	protected void onMrecAdSuccess(int mrecPosition) {
		// Only the ad's row is redrawn, not the whole list.
		super.onMrecAdSuccess(mrecPosition);
		if(mMultiItemRowAdapter!=null){
			mMultiItemRowAdapter.notifyItemChanged(mrecPosition);
		}
	}
	
	/**
	 * Set MREC ad view & Adapter Param
	 */
	private void setMrecAd() {
		// The MREC row is added only when the section has a non-empty story ad, and it always
		// comes after the listing rows.
		String mrecAd = mSectionItem.getStoryAd();
		if(!TextUtils.isEmpty(mrecAd)){
			BaseItemViewNew mrecAdView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);			
			mAdapterParam = new AdapterParam(mrecAd, mrecAdView);
			mAdapterParam.setNumOfColumns(1);
			mArrListAdapterParam.add(mAdapterParam);
		}
	}	
	/**
	 * Set the Ad item view to adapter param
	 */
	private void setTopAdAdapterParam(boolean isRefresh) {
		// One AdItemView is kept and reused for every refresh, so the same view instance is
		// re-inserted each time.
		if(adItemView==null){
			adItemView = new AdItemView(mContext);
		}
		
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
		adItemView.setRefreshAdView(isRefresh);
		AdapterParam adapterParam = new AdapterParam(mSectionItem, adItemView);
		adapterParam.setNumOfColumns(1);
		
		// Before the first successful response the list is null. The listener and refresh flag are
		// still set, but no row is added.
		if(mArrListAdapterParam==null){
			return;
		}
		// Replaces an existing top ad instead of stacking it. For example, [Ad, Header, Items]
		// becomes [Header, Items] after the removal, then [NewAd, Header, Items], still three
		// rows.
		if(mArrListAdapterParam.size()>0 && mArrListAdapterParam.get(0)!=null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView){
			mArrListAdapterParam.remove(0);
		}
		mArrListAdapterParam.add(0, adapterParam);
		if (mMultiItemRowAdapter != null) {
			mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void refreshTopAdView(){
		super.refreshTopAdView();
		// The ad row is only (re)inserted while this view is in the foreground.
		if(isViewForeGround()){
			setTopAdAdapterParam(true);
		}
	}
	
	public void initView() {
		// Inflation and the default URL happen once. Later calls only re-register the retry action
		// and request again with the current URL.
		if (mView == null) {
			mView = getNewView(R.layout.view_forex_global_currency_parent, this);
			initMrecAd();
			mListContainer = (LinearLayout) mView.findViewById(R.id.forex_global_currency_parent);
			mForeXGlobalCurrencyItemView = new ForexGlobalCurrencyListItemView(mContext);
			// These defaults are set independently of the selected indices, which start at 0.
			getNSetUrl("ASIA", "USD", "1Day");

		}
		addRetryListener(new OnRetryListener() {
			
			@Override
			public void onRetryClicked() {
				onRefreshCalled(true);
			}
		});
		requestDataForGlobalCurrencyListing(mUrl_GlobalCurrency, true);
	}
	
	

}
