/*
 * Shows the companies in one watch list, identified by the id passed to getInstance, and lets the
 * user open, delete or add-to-portfolio each one. initViews builds the views and posts a first
 * fetchData(true), which queues a feed request whose callback stores the response in
 * watchListItemsArray and then fills WatchListAdapter or shows the empty view. Swipe-to-refresh
 * and a successful search result both call fetchData(false) to skip the cached response. The inner
 * adapter reads the fragment's mode to show delete icons in EDIT mode, and it tracks in-flight
 * deletes in processingSet so those rows show a progress bar until the remove request answers.
 */
package com.et.market.fragments.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.SearchActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.NavigationControl;
import com.et.market.models.portfolio.WatchListItem;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashSet;

public class WatchListFragment extends BaseFragmentETMarket implements View.OnTouchListener {

	/**
	 * Bundle key under which getInstance stores the watch list id and onCreate reads it back.
	 */
	private static final String ARG_ID = "id";
	/**
	 * Read by the adapter's bind(): only EDIT shows delete icons, and VIEW is the default until
	 * setMode is called.
	 */
	private int mode = Mode.VIEW;
	private String watchListId;


	private RecyclerView watchListRecyclerView;
	/**
	 * Last feed response; fetchData(true) reuses it instead of hitting the network whenever
	 * isWatchListEmpty() is false.
	 */
	private WatchListItem watchListItemsArray;
	private SwipeRefreshLayout swipeRefreshLayout;
	private FloatingActionButton addFab;
	private LinearLayout emptyViewLayout;
	private TextView networkErrorHeadingTV, networkErrorSubHeadingTV, networkErrorMsgTV;
	private ImageView errorIcon;
	private Button networkRetryButton;


	public interface Mode {
		int VIEW = 0;
		int EDIT = 1;
	}

	/**
	 * Does nothing unless the SSO manager reports a current user. Otherwise it opens the add-stock
	 * web page with the portfolio cookies and pushes it on the activity as a new fragment.
	 */
	private void addToPortfolio(String companyId, String companyName, String cType) {
		if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
			CustomWebViewFragment customWebViewFragment = new CustomWebViewFragment();
			customWebViewFragment.setCookies(Utils.getPortfolioCookieDetails());
			// A blank name becomes a single space before it is substituted into the {companyName}
			// placeholder of the URL template.
			if (TextUtils.isEmpty(companyName)) {
				companyName = " ";
			}
			String url = RootFeedManager.getInstance().getWebDashBoardAddStockUrl()
					.replace("{companyId}", companyId).replace("{companyName}", companyName);
			// cType is appended as an extra query parameter only when non-empty; the row click
			// handler in bind() passes "", so from there nothing is appended.
			if(!TextUtils.isEmpty(cType)){
				url += "&cType="+cType;
			}
			customWebViewFragment.setWebUrl(url);
			// The inherited navigation control is created on demand, then reused with the
			// add-to-portfolio title.
			if (mNavigationControl == null) {
				mNavigationControl = new NavigationControl();
			}
			mNavigationControl.setActionBarTitle(mContext.getString(R.string.action_add_to_portfolio));
			customWebViewFragment.setNavigationControl(mNavigationControl);
			((BaseActivity) mContext).changeFragment(customWebViewFragment);
		}
	}

	/**
	 * watch list is either null or empty
	 */
	private void displayEmptyView() {
		// Called on a request error and on an empty response. The adapter is cleared so rows from
		// an earlier load do not linger behind the hidden list.
		swipeRefreshLayout.setRefreshing(false);
		((WatchListAdapter) watchListRecyclerView.getAdapter()).clear();
		watchListRecyclerView.setVisibility(View.GONE);
		showNoContentAvailable();
	}

	/**
	 * Display watch list items
	 */
	private void displayWatchList() {
		// Rebuilds the adapter from scratch on every call, so repeated refreshes never duplicate
		// rows.
		swipeRefreshLayout.setRefreshing(false);
		emptyViewLayout.setVisibility(View.GONE);
		watchListRecyclerView.setVisibility(View.VISIBLE);
		((WatchListAdapter) watchListRecyclerView.getAdapter()).clear();
		for (WatchListItem.CompanyDataObject companyDataObject :
				watchListItemsArray.getWatchListItem().getCompanyDataItems()) {
			// Each item is stamped with this fragment's watch list id because deleteItem builds
			// the remove URL from item.getWatchlistId().
			companyDataObject.setWatchlistId(watchListId);
			((WatchListAdapter) watchListRecyclerView.getAdapter()).add(companyDataObject);
		}
	}

	private void fetchData(boolean loadFromCacheIfPossible) {

		// The spinner is turned on first; displayWatchList and displayEmptyView are what turn it
		// off again.
		swipeRefreshLayout.setRefreshing(true);

		// Without a ticket id or watch list id there is no URL to request, so the method stops
		// here and queues nothing.
		if (TextUtils.isEmpty(ETMarketApplication.getTicketId()) || TextUtils.isEmpty(watchListId)) {
			return;
		}

		// The <TicketId> placeholder is replaced and the watch list id is appended to the end, so
		// the URL ends with that id.
		String url = PortfolioUrlConstants.WATCHLIST_ITEMS_URL
				.replace("<TicketId>", ETMarketApplication.getTicketId());
		url += watchListId;
		// The cached path applies only when a previous response still holds at least one company;
		// an empty or missing cache always falls through to a network request.
		if (loadFromCacheIfPossible && !isWatchListEmpty()) {
			displayWatchList();
			return;
		}

		FeedParams feedParams = new FeedParams(url,
				WatchListItem.class, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object object) {
				// A response that is not a WatchListItem is handed to the activity's feed error
				// handler, and the no-content view is shown without clearing the list.
				if (object != null && object instanceof WatchListItem) {
					watchListItemsArray = (WatchListItem) object;
					if (isWatchListEmpty()) {
						displayEmptyView();
					} else {
						displayWatchList();
					}
				} else {
					showNoContentAvailable();
					((BaseActivity) mContext).feedErrorMsg(object);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				displayEmptyView();
			}
		});

		FeedManager.getInstance().queueJob(feedParams);
	}

	/**
	 * Rejects a null or empty id with NullPointerException, so a created fragment always carries
	 * an id in its arguments.
	 */
	public static Fragment getInstance(String watchListId) {
		if (TextUtils.isEmpty(watchListId)) {
			throw new NullPointerException("watchListId is null");
		}

		Fragment fragment = new WatchListFragment();
		Bundle args = new Bundle();
		args.putString(ARG_ID, watchListId);
		fragment.setArguments(args);
		return fragment;
	}

	private void initViews(View view) {
		//initialize swipe refresh widget
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		// The fragment itself acts as the refresh listener; onRefresh forces a network fetch.
		swipeRefreshLayout.setOnRefreshListener(this);

		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_blue_dark);
		//initialize list
		watchListRecyclerView = (RecyclerView) view.findViewById(R.id.rv_watchlist);
		// List touches are forwarded through onTouch to the hosting BaseActivity.
		watchListRecyclerView.setOnTouchListener(this);
		watchListRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
		emptyViewLayout = (LinearLayout) view.findViewById(R.id.watchList_no_item_error);
		networkErrorHeadingTV = (TextView) view.findViewById(R.id.tv_no_internet_heading);
		networkErrorSubHeadingTV = (TextView) view.findViewById(R.id.tv_no_internet_sub_heading);
		errorIcon = (ImageView) view.findViewById(R.id.iv_error_icon);
		// The shared error layout is reused here as a no-content view, so its icon and retry
		// button start hidden.
		errorIcon.setVisibility(View.GONE);
		networkRetryButton = (Button) view.findViewById(R.id.btn_retry);
		networkRetryButton.setVisibility(View.GONE);
		networkErrorMsgTV = (TextView) view.findViewById(R.id.tv_no_internet_msg);
		addFab = (FloatingActionButton) view.findViewById(R.id.fab_add_watchlist);
		addFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(view.getContext(), SearchActivity.class);
				// The search screen receives the watch list id under "wtl"; request code 100 must
				// match the check in onActivityResult.
				intent.putExtra("wtl", watchListId);
				WatchListFragment.this.startActivityForResult(intent, 100);
			}
		});
		watchListRecyclerView.setAdapter(new WatchListAdapter());
		// Posting defers the first load until after initViews returns, so fetchData runs once the
		// adapter and all view fields set above are assigned.
		swipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				fetchData(true);
			}
		});

	}

	/**
	 * True when any level of the response is missing or the company list has zero entries.
	 */
	private boolean isWatchListEmpty() {
		return (watchListItemsArray == null || watchListItemsArray.getWatchListItem() == null ||
				watchListItemsArray.getWatchListItem().getCompanyDataItems() == null
				|| watchListItemsArray.getWatchListItem().getCompanyDataItems().size() == 0);

	}

	public String getWatchListId() {
		return watchListId;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		// Only the search result started with code 100 is handled. Its "added_to_watchlist" text
		// is shown in a snackbar, then the list is refetched bypassing the cache so the new stock
		// appears.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
			Utils.showMessageSnackbar(data.getStringExtra("added_to_watchlist"),
					((BaseActivity) mContext).findViewById(R.id.main_content));
			fetchData(false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no arguments, watchListId stays null, and fetchData later returns before requesting
		// anything.
		if (getArguments() == null) {
			return;
		}

		watchListId = getArguments().getString(ARG_ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_watchlist_new, container, false);
	}

	@Override
	public void onRefresh() {
		fetchData(false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false, leaving the event unconsumed, when the context is missing or not a
		// BaseActivity.
		return mContext != null && mContext instanceof BaseActivity && ((BaseActivity) mContext).onTouch(v, event);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	@Override
	public void setActionBar() {
		super.setActionBar();
		((BaseActivity) mContext).setToolbarBackButtonEnabled(false);
		((BaseActivity) mContext).setToolbarTitle("Dashboard");
	}

	/**
	 * Must only be called after initViews has run, because it uses the recycler view and FAB
	 * fields. notifyDataSetChanged rebinds every row so the delete icons follow the new mode, and
	 * the add button is hidden while editing.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		watchListRecyclerView.getAdapter().notifyDataSetChanged();
		addFab.setVisibility(mode == Mode.VIEW ? View.VISIBLE : View.GONE);
	}

	/**
	 * Holds the displayed companies in list order. processingSet marks items whose remove request
	 * is still pending, and membership uses the items' equals and hashCode.
	 */
	public class WatchListAdapter extends RecyclerView.Adapter<WatchListAdapter.WatchListViewHolder> {

		private final ArrayList<WatchListItem.CompanyDataObject> companyDataObjects = new ArrayList<>();
		private final HashSet<WatchListItem.CompanyDataObject> processingSet = new HashSet<>();

		/**
		 * The item is marked as processing and rebound first, so its row swaps the delete icon for
		 * a progress bar before the request goes out. The URL replaces <TicketId> and
		 * <WatchListId>, then appends the company id.
		 */
		private void deleteItem(int adapterPosition) {
			final WatchListItem.CompanyDataObject object = companyDataObjects.get(adapterPosition);
			processingSet.add(object);
			notifyItemChanged(adapterPosition);
			String id = object.getCompanyId();
			callRemoveWatchlistAPI(object, PortfolioUrlConstants.WATCHLIST_REMOVE_STOCK
					.replace("<TicketId>", ETMarketApplication.getTicketId())
					.replace("<WatchListId>", object.getWatchlistId()) + id);
		}

		public void add(WatchListItem.CompanyDataObject companyDataObject) {
			companyDataObjects.add(companyDataObject);
			// The new item is last, so its position is size minus one; after a third add that is
			// position 2.
			notifyItemInserted(companyDataObjects.size() - 1);
		}

		public void callRemoveWatchlistAPI(final WatchListItem.CompanyDataObject obj, String url) {
			FeedParams feedParams = new FeedParams(url,
					String.class, new Response.Listener<Object>() {
				@Override
				public void onResponse(Object object) {
					if (object != null && object instanceof String) {
						// The snackbar is shown after this check. State is only touched while the
						// fragment is still attached to an activity.
						if (getActivity() == null) {
							return;
						}
						((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_WATCHLIST));
						processingSet.remove(obj);
						// Linear search for the deleted object. For [A, B, C] and B, index stops
						// at 1. If the object is absent, the loop ends on the last index and the
						// equality check below returns. For an empty list, index stays -1.
						int index = -1;
						for (WatchListItem.CompanyDataObject item :
								companyDataObjects) {
							index++;
							if (obj.equals(item)) {
								break;
							}
						}
						if (index < 0 || !obj.equals(companyDataObjects.get(index))) {
							return;
						}
						companyDataObjects.remove(companyDataObjects.get(index));
						notifyItemRemoved(index);
					} else {
						((BaseActivity) mContext).feedErrorMsg(object);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
					if (getActivity() == null) {
						return;
					}
					((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.something_went_wrong));
					// On failure the item stays in the list. It only leaves processingSet and is
					// rebound, so its delete icon comes back in place of the progress bar.
					processingSet.remove(obj);
					int index = -1;
					for (WatchListItem.CompanyDataObject item :
							companyDataObjects) {
						index++;
						if (obj.equals(item)) {
							break;
						}
					}
					notifyItemChanged(index);
				}
			});

			FeedManager.getInstance().queueJob(feedParams);

		}

		public void clear() {
			// The size is captured before clearing so the removal notice covers every old row,
			// e.g. five items give range (0, 5).
			int size = companyDataObjects.size();
			companyDataObjects.clear();
			notifyItemRangeRemoved(0, size);
		}

		@Override
		public int getItemCount() {
			return companyDataObjects.size();
		}

		@Override
		public void onBindViewHolder(WatchListViewHolder holder, int position) {
			holder.bind();
		}

		@Override
		public WatchListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard, parent, false);
			return new WatchListViewHolder(listItem);
		}

		class WatchListViewHolder extends RecyclerView.ViewHolder {
			private TextView typeTextView;
			private TextView dateTextView, titleTextView, lastValueTextView, changeTextView, percentChangeTextView;
			private TextView volumeTextView;
			private ImageView deleteImageView, addToPortfolio;
			private ProgressBar progressBar;
			View line;
			private ImageView addToWatchList;

			public WatchListViewHolder(View itemView) {
				super(itemView);
				itemView.setClickable(true);
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// While the delete icon is visible (edit mode), tapping the row does
						// nothing, so a delete tap is not also treated as opening the company.
						if(WatchListViewHolder.this.deleteImageView.getVisibility()==View.VISIBLE){
							return;
						}

						int adapterPosition = getAdapterPosition();
						// A stale or unbound holder reports an out-of-range position, and the
						// click is ignored instead of indexing the list.
						if(adapterPosition<0 || adapterPosition>=companyDataObjects.size()){
							return;
						}

						// Utils decides which company detail screen to open; both branches pass
						// only the company id.
						if (Utils.showNewCompanyPage(getContext())) {
							NewCompanyDetailFragment fragment = new NewCompanyDetailFragment();
							fragment.setCompanyId(companyDataObjects.get(getAdapterPosition()).getCompanyId());
							((BaseActivity) mContext).changeFragment(fragment,null, false,false);
						} else {
							CompanyDetailFragmentNew fragment = new CompanyDetailFragmentNew();
							fragment.setExtras(companyDataObjects.get
									(getAdapterPosition()).getCompanyId(),false);
							((BaseActivity) mContext).changeFragment(fragment,null, false,false);
						}
					}
				});
				typeTextView = (TextView) itemView.findViewById(R.id.tv_type);
				addToWatchList = (ImageView) itemView.findViewById(R.id.add_to_my_stuff);
				addToWatchList.setVisibility(View.GONE);
				dateTextView = (TextView) itemView.findViewById(R.id.tv_date_dashboard);
				titleTextView = (TextView) itemView.findViewById(R.id.tv_title);
				lastValueTextView = (TextView) itemView.findViewById(R.id.tv_last_value);
				changeTextView = (TextView) itemView.findViewById(R.id.tv_change);
				percentChangeTextView = (TextView) itemView.findViewById(R.id.tv_percent_change);
				volumeTextView = (TextView) itemView.findViewById(R.id.tv_volume);
				deleteImageView = (ImageView) itemView.findViewById(R.id.iv_delete);
				progressBar = (ProgressBar) itemView.findViewById(R.id.progress_add);
				line = itemView.findViewById(R.id.dashboard_marker);
				addToPortfolio = (ImageView) itemView.findViewById(R.id.add_watchlist_to_portfolio);
				deleteImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Uses the holder's current position, so the item removed is whatever row
						// this holder shows at tap time.
						deleteItem(getAdapterPosition());
					}
				});
			}

			public void bind() {
				WatchListItem.CompanyDataObject companyDataObject = companyDataObjects.get(getAdapterPosition());
				typeTextView.setText(R.string.tab_stocks);
				dateTextView.setText(companyDataObject.getLastRefreshTime());
				titleTextView.setText(companyDataObject.getCompanyName2());

				// The cache key is the company id with "NSE" appended, passed together with the
				// latest price. A drawable is applied and started only when the cache manager
				// returns one.
				AnimationDrawable animationDrawable =
						LRUCacheManager.getInstance().getAnimationDrawable(
								mContext, companyDataObject.getCompanyId() +
										"NSE", companyDataObject.getLastTradedPrice(),
								LRUCacheManager.Type.STOCK
						);

				if (animationDrawable != null) {
					lastValueTextView.setBackground(animationDrawable);
					animationDrawable.start();
				}

				lastValueTextView.setText(companyDataObject.getLastTradedPrice());

				// Colour, arrow and sign come from the net change. The percent value is shown only
				// inside this branch, when a net change is present.
				if (!TextUtils.isEmpty(companyDataObject.getNetChange())) {
					int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(companyDataObject.getNetChange()));
					line.setBackgroundColor(color);
					changeTextView.setTextColor(color);
					changeTextView.setText(Utils.positiveNegativeText(companyDataObject.getNetChange()));
					changeTextView.setCompoundDrawablesWithIntrinsicBounds(
							Utils.positiveNegativeUpDownDrawable(companyDataObject.getNetChange(), mContext),
							null, null, null);
					changeTextView.setCompoundDrawablePadding(7);
					if (!TextUtils.isEmpty(companyDataObject.getPercentChange())) {
						percentChangeTextView.setTextColor(color);
						percentChangeTextView.setText(" (" + companyDataObject.getPercentChange() + "%)");
					} else {
						percentChangeTextView.setText("");
					}
					typeTextView.setBackgroundColor(color);
				} else {
					changeTextView.setText("");
					changeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					percentChangeTextView.setText("");
				}

				// The delete icon needs EDIT mode and no pending delete for this item. The
				// progress bar shows exactly while a delete is pending.
				deleteImageView.setVisibility(mode == Mode.EDIT
						&& !processingSet.contains(companyDataObjects.get(getAdapterPosition()))
						? View.VISIBLE : View.GONE);
				progressBar.setVisibility(processingSet.contains(companyDataObjects.get(getAdapterPosition()))
						? View.VISIBLE : View.GONE);
				// The add-to-portfolio icon takes the delete icon's place, showing whenever the
				// delete icon is hidden.
				if (deleteImageView.getVisibility() == View.VISIBLE) {
					addToPortfolio.setVisibility(View.GONE);
				} else {
					addToPortfolio.setVisibility(View.VISIBLE);
				}
				// The listener is reattached on every bind and reads the item at click time, since
				// holders are recycled across positions.
				addToPortfolio.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						WatchListItem.CompanyDataObject companyDataObject = companyDataObjects.get(getAdapterPosition());
						addToPortfolio(companyDataObject.getCompanyId(),
								(TextUtils.isEmpty(companyDataObject.getCompanyName2())) ? " " : companyDataObject.getCompanyName2(), "");
					}
				});
			}
		}
	}

	/**
	 * Does nothing until initViews has assigned the views. Otherwise it shows the icon and a
	 * no-content heading and message, with the sub-heading and retry button hidden.
	 */
	public void showNoContentAvailable() {
		// Feed callbacks can call this method, so it checks that the views exist before changing
		// them.
		if (emptyViewLayout != null) {
			emptyViewLayout.setVisibility(View.VISIBLE);
			errorIcon.setVisibility(View.VISIBLE);
			networkErrorHeadingTV.setVisibility(View.VISIBLE);
			networkErrorSubHeadingTV.setVisibility(View.GONE);
			networkRetryButton.setVisibility(View.GONE);
			networkErrorHeadingTV.setText(R.string.no_content_available);
			networkErrorMsgTV.setText(R.string.no_data_available);
		}

	}

}
