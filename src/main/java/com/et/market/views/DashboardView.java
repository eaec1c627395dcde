/*
 * Shows a dashboard list of market items. It reads saved rows from the local database, posts them
 * as JSON to the dashboard URL and turns the Dashboard reply into recycler rows.
 * getPostDataAndInitApi queries the database and initApiCall queues the POST request. The reply
 * goes to initList, which appends rows through prepareAdapterParams and then redraws through
 * populateList. Loads run in a chain: the dashboard query (viewType 0), then last-visited items
 * (viewType 1), then a fixed most-searched body (viewType 2). All steps append to the shared
 * mArrListAdapterParam, so every full reload clears it first, and initView must run before any
 * load.
 */
package com.et.market.views;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBConstants;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnCursorFetchListener;
import com.et.market.interfaces.OnDashboardItemRemoveListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.Dashboard;
import com.et.market.models.ETFItemModel;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NSE;
import com.et.market.models.SearchResult;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.TemplateUtil;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardView extends BaseViewNew implements android.view.View.OnTouchListener
{
	/**
	 * Fixed request body, with commodities, currencies, companies and indices entries. It is
	 * posted as the viewType 2 request only when both database queries fail and the list is still
	 * empty.
	 */
	private static final String			FIXED_JSON	= "{\"commodities\":[{\"id\":\"GOLD\"}],\"currencies\":[{\"id\":\"USD/INR\"}],\"companies\":[{\"id\":\"10960\"}, {\"id\":\"11984\"}], \"indices\":[{\"id\":\"2365\"}, {\"id\":\"2369\"}]}";
	private ViewGroup					mListContainer;

	public View							mView;

	private MultiItemRowAdapter					mMultiItemRowAdapter;

	private TemplateUtil				mTemplateUtil;

	private ArrayList<AdapterParam>	mArrListAdapterParam;

	private AdapterParam				mAdapterParam;

	/**
	 * Set to true when the dashboard query fails and false when it succeeds. showsearchView reads
	 * it to decide whether a search row goes before the viewType 1 or 2 header.
	 */
	private boolean						showSearchView;

	/**
	 * Passed to every database query, so a new value set through setSortOrder takes effect on the
	 * next load.
	 */
	private String						sortOrder;

	private AdItemView					adItemView;

	private HideFloatingActionButtonListener floatingActionButtonListener;

	/**
	 * Handed to TemplateUtil so item views can remove their own row. Positions are indexes into
	 * mArrListAdapterParam, which also holds the ad, search and header rows.
	 */
	private OnDashboardItemRemoveListener onDashboardItemRemoveListener = new OnDashboardItemRemoveListener()
	{
		@Override
		public void onRemove(int position)
		{
			// The size check skips a position that is no longer in the list, for example after a
			// reload shrank it.
			if (mArrListAdapterParam != null && mArrListAdapterParam.size() > position)
			{
				mArrListAdapterParam.remove(position);
				mMultiItemRowAdapter.notifyDataSetChanged();
				if (mArrListAdapterParam.size() == 0)
				{
					// Once the last row is gone, the whole load chain restarts from the dashboard
					// query, so the fallback sections can fill the list again.
					getPostDataAndInitApi(DBConstants.ET_DASHBOARD_URI, 0, false);
				}
			}
		}
	};

	/**
	 * Copied onto each item's isEdit when rows are built and by setIsInEditMode. It also blocks
	 * reloads on pull-to-refresh.
	 */
	private boolean						isInEditMode	= false;

	public DashboardView(Context context)
	{
		super(context);
	}

	public void initView()
	{
		mView = getNewView(R.layout.indices_list_view, this);

		mListContainer = (ViewGroup) mView.findViewById(R.id.ll_indices_container);
		mTemplateUtil = new TemplateUtil(mContext, onDashboardItemRemoveListener);
		mArrListAdapterParam = new ArrayList<>();

		// Touches on the recycler are forwarded to the hosting activity through onTouch below.
		mMultiItemRecycleView.getRecyclerView().setOnTouchListener(DashboardView.this);

		getPostDataAndInitApi(DBConstants.ET_DASHBOARD_URI, 0, false);

		addRetryListener(new OnRetryListener()
		{

			@Override
			public void onRetryClicked()
			{
				// Rows are appended rather than replaced, so without this clear a retry would
				// duplicate every row.
				if (mArrListAdapterParam != null)
					mArrListAdapterParam.clear();
				getPostDataAndInitApi(DBConstants.ET_DASHBOARD_URI, 0, false);
			}
		});

	}

	/**
	 * @param uri
	 */
	private void getPostDataAndInitApi(final Uri uri, final int viewType, final boolean isForceFetch)
	{
		// Logged-in users get the login scrip limit and others the anonymous limit. Only the
		// dashboard query uses it; the last-visited query is capped at 10.
		int limit = TILSDKSSOManager.getInstance().getCurrentUserDetails() != null ? RootFeedManager.getInstance()
				.getScripsLimitLogin() : RootFeedManager.getInstance().getScripsLimit();

		DBAdapter.getInstance().getDashboardData(mContext, uri, new OnCursorFetchListener()
		{

			@Override
			public void onQuerySuccess(JSONObject obj, ArrayList<DBDashboardModel> arrDBDashboardModuleInfo)
			{
				// A successful dashboard query means the user has saved items, so the later
				// last-visited section gets no search row.
				if (viewType == 0)
				{
					showSearchView = false;
				}
				initApiCall(isForceFetch, RootFeedManager.getInstance().getDashBoardUrl(), obj, viewType, arrDBDashboardModuleInfo);

			}

			@Override
			public void onQueryFailed()
			{
				// Failure cascade. Example: a user with no saved items and no history fails query
				// 0, so query 1 runs with showSearchView true. Query 1 also fails with the list
				// still empty, so FIXED_JSON is posted as viewType 2 and gets the most-searched
				// header.
				if (viewType == 0)
				{
					showSearchView = true;
					getPostDataAndInitApi(DBConstants.LAST_VISITED_STOCKS_URI, 1, false);
				}
				else if (viewType == 1)
				{
					if (mArrListAdapterParam != null && mArrListAdapterParam.size() == 0)
					{
						showSearchView = true;
						try
						{
							initApiCall(isForceFetch, RootFeedManager.getInstance().getDashBoardUrl(), new JSONObject(FIXED_JSON), 2, null);
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}, uri.equals(DBConstants.ET_DASHBOARD_URI) ? limit : 10, false, sortOrder);
	}

	/**
	 * @param obj
	 * @param arrDBDashboardModuleInfo
	 */
	private void initApiCall(final boolean isForceFetch, String url, JSONObject obj, final int viewType,
			final ArrayList<DBDashboardModel> arrDBDashboardModuleInfo)
	{
		// With an empty URL nothing is requested and no progress view is shown.
		if (TextUtils.isEmpty(url))
			return;
		showErrorResponseView(false);

		// A forced fetch comes from pull-to-refresh or refreshView, so its end is marked with
		// onRefreshCompleted rather than the progress view.
		if (!isForceFetch)
			showProgressView();

		FeedParams feedParams = new FeedParams(url, Dashboard.class, new Response.Listener<Object>()
		{
			@Override
			public void onResponse(Object response)
			{
				if (!isForceFetch)
					hideProgressView();
				mMultiItemRecycleView.onRefreshCompleted();

				if (response != null && response instanceof Dashboard)
				{
					Dashboard data = (Dashboard) response;
					initList(data, viewType, arrDBDashboardModuleInfo);
				}
				// The last-visited query follows every viewType 0 reply, even one that is not a
				// Dashboard. That section therefore always comes after the saved items. The
				// chained call is not forced, so it shows the progress view.
				if (viewType == 0)
				{
					getPostDataAndInitApi(DBConstants.LAST_VISITED_STOCKS_URI, 1, false);
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				if (!isForceFetch)
					hideProgressView();
				// Only a forced fetch ends the refresh indicator here; a normal fetch just hides
				// the progress view.
				if (isForceFetch)
					mMultiItemRecycleView.onRefreshCompleted();
				
				if(floatingActionButtonListener!=null){
	 				floatingActionButtonListener.hideFloatingActionButton();
				}
				showErrorResponseView(true);
			}
		});
		// The JSON from the database, or FIXED_JSON, is the POST body, and the reply is cached.
		feedParams.setMethod(Method.POST);
		feedParams.setPostBody(obj);
		feedParams.setShouldCache(true);
		feedParams.isToBeRefreshed(false);
		FeedManager.getInstance().queueJob(feedParams);
	}

	private void initList(Dashboard data, int viewType, ArrayList<DBDashboardModel> arrDBDashboardModuleInfo)
	{
		prepareAdapterParams(data, viewType, arrDBDashboardModuleInfo);
		populateList();
	}

	/**
	 * Called once, from the first populateList. Afterwards, changes to mArrListAdapterParam are
	 * followed only by notifyDataSetChanged().
	 */
	private void initMultiListAdapter()
	{
		mMultiItemRowAdapter = new MultiItemRowAdapter();
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		
		mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
		
		addPullToRefreshListener(new OnPullToRefreshListener()
		{
			@Override
			public void onPulltoRefreshCalled(boolean visible)
			{
				// In edit mode a pull does not reload, so rows being edited are not cleared. It
				// only calls onRefreshCompleted().
				if(!isInEditMode)
				{
					if (mArrListAdapterParam != null)
						mArrListAdapterParam.clear();
					getPostDataAndInitApi(DBConstants.ET_DASHBOARD_URI, 0, true);
				}else{
					if(mMultiItemRecycleView != null)
					{
						mMultiItemRecycleView.onRefreshCompleted();
					}
				}
			}
		});

		// Puts the recycler's view in place of whatever the container held; this happens only on
		// that first call.
		if (mListContainer != null)
		{
			mListContainer.removeAllViews();
			mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
		}
	}

	private void isPullRefreshEnabled(boolean isPullRefreshEnabled)
	{
		if (mMultiItemRecycleView != null)
		{
			mMultiItemRecycleView.setPullToRefreshEnabled(isPullRefreshEnabled);
		}
	}

	/**
	 * The first load builds the adapter and view, and later loads only redraw.
	 */
	private void populateList()
	{
		if (mMultiItemRowAdapter == null)
		{
			initMultiListAdapter();
		}
		else
		{
			mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * @param data
	 */
	private void prepareAdapterParams(Dashboard data, int viewType, ArrayList<DBDashboardModel> arrDBDashboardModuleInfo)
	{

		// A null reply adds nothing. Otherwise the ad row is refreshed at index 0, then for
		// viewType 1 or 2 an optional search row and a header are added. Items follow in fixed
		// order: companies, currencies, indices, commodities, bonds, mutual funds, ETFs. viewType
		// 0 rows get no header.
		if (data != null)
		{
			refreshTopAdView();
			// 1: last visited scrips, 2: most searched scrips
			if (viewType == 1)
			{
				showsearchView();
				OneLineSectionHeaderItemView headerView = new OneLineSectionHeaderItemView(mContext);
				mAdapterParam = new AdapterParam(mContext.getString(R.string.last_visited_scripts), headerView);
				mAdapterParam.setNumOfColumns(1);
				mArrListAdapterParam.add(mAdapterParam);
			}
			else if (viewType == 2)
			{
				showsearchView();
				OneLineSectionHeaderItemView headerView = new OneLineSectionHeaderItemView(mContext);
				mAdapterParam = new AdapterParam(mContext.getString(R.string.most_searched_scripts), headerView);
				mAdapterParam.setNumOfColumns(1);
				mArrListAdapterParam.add(mAdapterParam);
			}

			ArrayList<NSE> arrCompaniesInfo = data.getCompanies();
			ArrayList<ForexCurrencyItem> arrCurrenciesInfo = data.getCurrencies();
			ArrayList<HomeIndiciesModel> arrIndicesInfo = data.getIndices();
			ArrayList<CommodityNew> arrCommoditiesInfo = data.getCommodities();
			ArrayList<SearchResult> arrBondSearchResult = data.getBonds();
			ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> arrMutProductItems = data.getMutualFunds();
			ArrayList<ETFItemModel> arrEtfItems = data.getEtfs();
			int size;

			if (arrCompaniesInfo != null && arrCompaniesInfo.size() > 0)
			{
				size = arrCompaniesInfo.size();
				for (int index = 0; index < size; index++)
				{
					// Each item is given its section's viewType and the current edit state before
					// it gets its own item view.
					arrCompaniesInfo.get(index).viewType = viewType;
					arrCompaniesInfo.get(index).isEdit = isInEditMode;
					mAdapterParam = new AdapterParam(arrCompaniesInfo.get(index), getItemView(ViewTemplate.DASHBOARD));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}
			}

			if (arrCurrenciesInfo != null && arrCurrenciesInfo.size() > 0)
			{
				size = arrCurrenciesInfo.size();
				for (int index = 0; index < size; index++)
				{
					arrCurrenciesInfo.get(index).viewType = viewType;
					arrCurrenciesInfo.get(index).isEdit = isInEditMode;
					mAdapterParam = new AdapterParam(arrCurrenciesInfo.get(index), getItemView(ViewTemplate.DASHBOARD));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}
			}

			if (arrIndicesInfo != null && arrIndicesInfo.size() > 0)
			{
				size = arrIndicesInfo.size();
				for (int index = 0; index < size; index++)
				{
					arrIndicesInfo.get(index).viewType = viewType;
					arrIndicesInfo.get(index).isEdit = isInEditMode;
					mAdapterParam = new AdapterParam(arrIndicesInfo.get(index), getItemView(ViewTemplate.DASHBOARD));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}
			}

			if (arrCommoditiesInfo != null && arrCommoditiesInfo.size() > 0)
			{
				size = arrCommoditiesInfo.size();
				for (int index = 0; index < size; index++)
				{
					arrCommoditiesInfo.get(index).viewType = viewType;
					arrCommoditiesInfo.get(index).isEdit = isInEditMode;
					mAdapterParam = new AdapterParam(arrCommoditiesInfo.get(index), getItemView(ViewTemplate.DASHBOARD));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}
			}

			if (arrBondSearchResult != null && arrBondSearchResult.size() > 0)
			{
				size = arrBondSearchResult.size();
				for (int index = 0; index < size; index++)
				{
					arrBondSearchResult.get(index).viewType = viewType;
					arrBondSearchResult.get(index).isEdit = isInEditMode;
					mAdapterParam = new AdapterParam(arrBondSearchResult.get(index), getItemView(ViewTemplate.DASHBOARD));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}
			}

			if (arrMutProductItems != null && arrMutProductItems.size() > 0)
			{
				size = arrMutProductItems.size();
				for (int index = 0; index < size; index++)
				{
					arrMutProductItems.get(index).viewType = viewType;
					arrMutProductItems.get(index).isEdit = isInEditMode;
					mAdapterParam = new AdapterParam(arrMutProductItems.get(index), getItemView(ViewTemplate.DASHBOARD));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}
			}
			if (arrEtfItems != null && arrEtfItems.size() > 0)
			{
				size = arrEtfItems.size();
				for (int index = 0; index < size; index++)
				{
					arrEtfItems.get(index).viewType = viewType;
					arrEtfItems.get(index).isEdit = isInEditMode;
					mAdapterParam = new AdapterParam(arrEtfItems.get(index), getItemView(ViewTemplate.DASHBOARD));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}
			}
		}
	}

	/**
	 * Keeps exactly one ad row at index 0. An existing ad row there is replaced, so repeated
	 * refreshes do not stack ads above the list.
	 */
	private void setTopAdAdapterParam(boolean isToRefresh)
	{
		if(adItemView == null)
			adItemView = new AdItemView(mContext);
		adItemView.setRefreshAdView(isToRefresh);
        
        AdapterParam adItem = new AdapterParam(mSectionItem, adItemView);
		adItem.setNumOfColumns(1);

		if (mArrListAdapterParam == null)
			return;

		if (mArrListAdapterParam.size() > 0 && (mArrListAdapterParam.get(0) != null) && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView)
		{
			mArrListAdapterParam.remove(0);
		}

		mArrListAdapterParam.add(0, adItem);
		
		if(mMultiItemRowAdapter  != null)
			mMultiItemRowAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds a search row only when the dashboard query failed; the row's data is the search label
	 * string.
	 */
	private void showsearchView()
	{

		if (showSearchView)
		{
			mAdapterParam = new AdapterParam(mContext.getString(R.string.search_dashboard), getItemView(ViewTemplate.DASHBOARD_SEARCH));
			mAdapterParam.setNumOfColumns(1);
			mArrListAdapterParam.add(mAdapterParam);
		}
	}

	/**
	 * Unlike prepareAdapterParams, this sets only viewType and leaves the item's isEdit untouched.
	 */
	private void addDashboardItemView(int viewType, NSE company)
	{
		company.viewType = viewType;
		mAdapterParam = new AdapterParam(company, getItemView(ViewTemplate.DASHBOARD));
		mAdapterParam.setNumOfColumns(1);
		mArrListAdapterParam.add(mAdapterParam);
	}

	/**
	 * A new item view is made for each row and given this view's navigation control and a
	 * reference back to this view.
	 */
	private BaseItemViewNew getItemView(ViewTemplate template)
	{
		BaseItemViewNew itemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(template);
		itemView.setNavigationControl(mNavigationControl);
		itemView.setBaseView(this);
		return itemView;
	}

	/**
	 * Uses the activity's result only when the context is a BaseActivity; otherwise it returns
	 * false and leaves the event unconsumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (mContext != null && mContext instanceof BaseActivity)
			return ((BaseActivity) mContext).onTouch(v, event);

		return false;
	}

	@Override
	protected void refreshTopAdView()
	{
		// Calls the base method first, then inserts the ad row only while this view is in the
		// foreground.
		super.refreshTopAdView();
		if(isViewForeGround())
			setTopAdAdapterParam(true);

	}

	/**
	 * Refresh dashboard view
	 */
	public void refreshView()
	{
		// Runs after a one-second delay on a Handler bound to the calling thread's looper. It
		// clears the rows and forces a full reload, skipping the progress view.
		Runnable runnable = new Runnable()
		{
			
			@Override
			public void run()
			{
				if (mArrListAdapterParam != null)
					mArrListAdapterParam.clear();
				getPostDataAndInitApi(DBConstants.ET_DASHBOARD_URI, 0, true);
			}
		};

		new Handler().postDelayed(runnable, 1000);
	}

	/**
	 * Changes only the flag and pull-to-refresh, so existing rows keep their old isEdit until they
	 * are rebuilt; setIsInEditMode also updates the rows already shown.
	 */
	public void setEditMode(boolean editMode)
	{
		isInEditMode = editMode;
		isPullRefreshEnabled(!editMode);
	}

	public void setIsInEditMode(boolean isInEditMode)
	{
		isPullRefreshEnabled(!isInEditMode);
		this.isInEditMode = isInEditMode;
		if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0)
		{
			Object obj;
			BusinessObjectNew item = null;
			// Header and search rows hold Strings, not BusinessObjectNew, so the instanceof check
			// skips them.
			for (AdapterParam item2 : mArrListAdapterParam)
			{
				obj = item2.getDataObject();
				if (obj instanceof BusinessObjectNew)
				{
					item = (BusinessObjectNew) obj;
					if (item != null)
					{
						if (item instanceof NSE)
						{
							item = (NSE) item;
							((NSE) item).isEdit = isInEditMode;
						}
						else if (item instanceof ForexCurrencyItem)
						{
							item = (ForexCurrencyItem) item;
							((ForexCurrencyItem) item).isEdit = isInEditMode;
						}
						else if (item instanceof HomeIndiciesModel)
						{
							item = (HomeIndiciesModel) item;
							((HomeIndiciesModel) item).isEdit = isInEditMode;
						}
						else if (item instanceof CommodityNew)
						{
							item = (CommodityNew) item;
							((CommodityNew) item).isEdit = isInEditMode;
						}
						else if (item instanceof SearchResult)
						{
							item = (SearchResult) item;
							((SearchResult) item).isEdit = isInEditMode;
						}
						else if (item instanceof MutualFundSchemesObject.MutualFundSchemeObject)
						{
							item = (MutualFundSchemesObject.MutualFundSchemeObject) item;
							((MutualFundSchemesObject.MutualFundSchemeObject) item).isEdit = isInEditMode;
						}
						else if (item instanceof ETFItemModel)
						{
							item = (ETFItemModel) item;
							((ETFItemModel) item).isEdit = isInEditMode;
						}
						// Each updated item is passed back through setDataObject() before the adapter is told
						// with notifyDataSetChanged().
						item2.setDataObject(item);
					}
				}
			}
		}

		// One redraw after all items are updated lets every row show the new edit state.
		if (mMultiItemRowAdapter != null)
			mMultiItemRowAdapter.notifyDataSetChanged();
	}

	public void setSortOrder(String sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setFloatingActionButtonListener(HideFloatingActionButtonListener floatingActionButtonListener)
	{
		this.floatingActionButtonListener = floatingActionButtonListener;
	}

	/**
	 * Called from the request error path so the host can hide its floating action button while the
	 * error view shows.
	 */
	public interface HideFloatingActionButtonListener
	{
		public void hideFloatingActionButton();
	}
}
