/*
 * Renders a home-feed card with tabbed stock lists, one tab per section item, and an NSE/BSE
 * exchange switch. Each bind reuses the holder stored in the item view's tag, resets the exchange
 * to NSE and rebuilds the tabs. Selecting a tab runs loadData, which shows the section's embedded
 * EquityGainers or queues a cached feed request for the section's url. Results go through the
 * two-argument populateView, which drops lists for a tab that is no longer selected. The loaded
 * EquityGainers is kept as the exchange button's tag, so switching exchange redraws without a new
 * request.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.EquityGainers;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.NSE;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class Home52WeeksLowView extends HomeGainersItemView {

	private int mLayoutId = R.layout.fifty_two_weeks_item_view;
	/**
	 * Position of the last selected tab; stale responses are checked against it, and it picks
	 * which section the see-more link opens.
	 */
	private int mSelectedIndex = 0;
	private NewViewHolder mViewHolder;
	EquityGainers homeEquityModels;
	private String mSectionName;
	protected String mHighUrl;
	protected String mLowUrl;
	private HomeNewsItemList newsItemList;
	/**
	 * Name of the selected tab's section; setHeader matches it case-insensitively to label the
	 * see-more link.
	 */
	private String selectedTab;
	private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;

	public Home52WeeksLowView(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		// The holder is stored under its own tag id so onGetViewCalled can fetch it back for a
		// recycled view.
		CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(
				mLayoutId, parent);
		View view = customViewHolder.itemView;
		NewViewHolder holder = new NewViewHolder(view);
		
		customViewHolder.itemView.setTag(R.id.home_fiftytwo_weeks_item, holder);
		return customViewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent,
			Object object, Boolean useCachedData) {
		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
		}
		// Reassigned on every bind, so tab listeners, feed callbacks and the progress bar all act
		// on the most recently bound view.
		mViewHolder = (NewViewHolder) convertView
				.getTag(R.id.home_fiftytwo_weeks_item);
		BusinessObjectNew bObject = (BusinessObjectNew) object;
		super.getPopulatedView(convertView, parent, bObject);

		convertView.setTag(bObject);
		mViewHolder.nseBseCompoundButton.setNSESelected();
		// Assumes the bound object is a HomeNewsItemList; onClick later reads its section items
		// for the see-more action.
		newsItemList = (HomeNewsItemList) bObject;
		populateTabs(bObject);
		return convertView;
	}
	
	private void populateTabs(final BusinessObjectNew bObject) {

		if (bObject == null || !(bObject instanceof HomeNewsItemList)) {
			return;
		}
		final ArrayList<SectionItem> sectionItems = ((HomeNewsItemList) bObject)
				.getSectionItems();

		TabLayout tabLayout = mViewHolder.tabLayout;

		// Keeps the user's tab across rebinds: -1 (nothing selected yet) becomes 0. If the second
		// tab was showing, index 1 is re-added as selected and reloads its list.
		int selectedTab = tabLayout.getSelectedTabPosition();
		selectedTab = selectedTab == -1 ? 0 : tabLayout.getSelectedTabPosition();

		tabLayout.removeAllTabs();
		if (sectionItems != null && sectionItems.size() > 0) {
			// Listeners from earlier binds are cleared before a new one is added, so one tab
			// change runs loadData once. It is added before the tabs, so the tab
			// added as selected loads its list.
			tabLayout.clearOnTabSelectedListeners();
			tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					// Index and name are stored before loadData because populateView filters on
					// mSelectedIndex and setHeader matches on selectedTab.
					mSelectedIndex = tab.getPosition();
					Home52WeeksLowView.this.selectedTab = sectionItems.get(tabLayout.getSelectedTabPosition()).getSectionName();
					loadData(false, bObject, mSelectedIndex);
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {
				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {
				}
			});
			for (int index = 0; index < sectionItems.size(); index++) {
				tabLayout.addTab(
						tabLayout
								.newTab()
								.setText(sectionItems.get(index)
										.getSectionName()),
						selectedTab == index);
			}

		}
	}
	
	private void loadData(final boolean isRefresh, BusinessObjectNew bObject, final int indexToLoad) {
		// The old list and the see-more link are hidden while the new list loads.
		mViewHolder.llGainersView.setVisibility(View.GONE);
		mViewHolder.viewAll.setVisibility(View.GONE);
		showProgressBar();
		if (bObject != null && bObject instanceof HomeNewsItemList) {
			final HomeNewsItemList list = (HomeNewsItemList) bObject;
			errorMsg = list.getErrorMessage();
			setHeader(list);
			ArrayList<SectionItem> sectionItems = list.getSectionItems();
			if(sectionItems != null && sectionItems.size() > 0)
			{
				// With a single section item there is no second url, so mLowUrl is left empty.
				mHighUrl = sectionItems.get(0).getDefaultUrl();
				mLowUrl = sectionItems.size() > 1 ? sectionItems.get(1).getDefaultUrl() : null;
			}
			// Index 0 uses the first section's url and any other index the second's. With one
			// section, index 1 gets a null url, so nothing loads past this check.
			mUrl = indexToLoad == 0 ? mHighUrl : mLowUrl;
			if(!TextUtils.isEmpty(mUrl))
				{
				// Data already embedded in the section is shown directly, skipping the network.
				if (sectionItems.size() > indexToLoad && sectionItems.get(indexToLoad)!=null && sectionItems.get(indexToLoad).getData() != null && sectionItems.get(indexToLoad).getData() instanceof EquityGainers) {
					EquityGainers equityGainers = (EquityGainers) sectionItems.get(indexToLoad).getData();
					populateView(mViewHolder.nseBseCompoundButton.isNSESelected() ? equityGainers.getNse() : equityGainers.getBse(), indexToLoad);
					hideProgressBar();
					// The tag lets onCheckChanged switch between NSE and BSE lists without
					// reloading.
					mViewHolder.nseBseCompoundButton.setTag(equityGainers);
				} else {
					FeedParams feedParams = new FeedParams(mUrl,
							EquityGainers.class, new Response.Listener<Object>() {
								@Override
								public void onResponse(Object response) {
									// A response that is not an EquityGainers only hides the
									// progress bar and leaves the list hidden.
									hideProgressBar();
									if (response != null
											&& response instanceof EquityGainers) {
										homeEquityModels = (EquityGainers) response;
										populateView(
												mViewHolder.nseBseCompoundButton
														.isNSESelected() ? homeEquityModels.getNse() : homeEquityModels.getBse(), indexToLoad);
										mViewHolder.nseBseCompoundButton
												.setTag(homeEquityModels);
									}
								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									hideProgressBar();
									// On failure the list area shows the error view, and the
									// see-more link stays hidden.
									mViewHolder.llGainersView
											.setVisibility(View.VISIBLE);
									mViewHolder.viewAll
											.setVisibility(View.GONE);
									mViewHolder.llGainersView.removeAllViews();
									mViewHolder.llGainersView
											.addView(getErrorView());
								}
							});
					// Tab selection always passes isRefresh as false into the request's refresh
					// flag.
					feedParams.setShouldCache(true);
					feedParams.isToBeRefreshed(isRefresh);
					FeedManager.getInstance().queueJob(feedParams);
				}
			}
		}
	}

	@Override
	protected void setHeader(HomeNewsItemList newsItemList) {
		// Runs only for that one category. The title comes from the list's section name, and the
		// see-more text names the section whose name matches the selected tab.
		if (mCategory == -147) {
			if (!TextUtils.isEmpty(newsItemList.getSectionName())) {
				mSectionName = newsItemList.getSectionName();
				mViewHolder.mTitle.setText(mSectionName);
			}
			if(newsItemList.getSectionItems() != null && newsItemList.getSectionItems().size() > 0) {
				for(SectionItem item :newsItemList.getSectionItems()) {
					if(item != null && !TextUtils.isEmpty(item.getSectionName()) && item.getSectionName().equalsIgnoreCase(selectedTab)) {
						mViewHolder.viewAll.setText(getResources().getString(R.string.SEE_MORE) + " " + item.getSectionName());
					}
				}
			}
			mViewHolder.viewAll.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
			Utils.setFont(
					mContext,
					Utils.Fonts.HINDGUNTUR_LIGHT,
					new TextView[] { mViewHolder.viewAll});
		}
	}

	@Override
	public String getType() {
		return "11";
	}

	public class NewViewHolder extends ThisViewHolder {
		TextView viewAll;
		ProgressBar progressBar;
		TabLayout tabLayout;

		public NewViewHolder(View view) {
			// Takes mSectionName as it stands when the holder is built, which may be before
			// setHeader has set it.
			super(view);
			setSectionName(mSectionName);
			tabLayout =(TabLayout) view.findViewById( R.id.home_52weeks_tab );
			progressBar = (ProgressBar) view.findViewById(R.id.fifty_two_weeks_progress_bar);
			viewAll = (TextView) view.findViewById(R.id.viewAll);
			Utils.setFont(
					mContext,
					Utils.Fonts.HINDGUNTUR_LIGHT,
					new TextView[] { viewAll});
			// See-more clicks go to this view's onClick, which picks the section by
			// mSelectedIndex.
			viewAll.setOnClickListener(Home52WeeksLowView.this);
		}
	}
	
	@Override
	public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
		this.onMoreItemsClickedListener = onMoreItemsClickedListener;
	}

	@Override
	protected void populateView(ArrayList<NSE> listNewsItem)
	{
		// Rows are cleared before refilling, so a rebind or exchange switch never stacks lists.
		// The see-more link is shown only when there are rows; a null or empty list shows the
		// error view instead.
		mViewHolder.llGainersView.setVisibility(View.VISIBLE);
		mViewHolder.llGainersView.removeAllViews();
		if (listNewsItem != null && listNewsItem.size() > 0) {
			mViewHolder.viewAll.setVisibility(View.VISIBLE);
			for (NSE listItem : listNewsItem)
			{
				View view = mInflater.inflate(R.layout.gainer_row_view, null);
				setData(view, listItem);
				mViewHolder.llGainersView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		else {
			mViewHolder.llGainersView.addView(getErrorView());
		}

	}

	/**
	 * Shows the list only if it belongs to the currently selected tab.
	 */
	private void populateView(ArrayList<NSE> listNewsItem, int indexToLoad) {
		// If the first tab's response arrives after the user has moved to the second tab,
		// mSelectedIndex is 1, indexToLoad is 0, and the list is dropped.
		if(mSelectedIndex != indexToLoad) {
			return;
		}
		populateView(listNewsItem);
		
	}

	@Override
	public void onCheckChanged(int id) {
		// Without a tagged EquityGainers (nothing loaded yet), changing the exchange does nothing.
		// An id of 0 selects NSE and any other id selects BSE.
		Object tag = mViewHolder.nseBseCompoundButton.getTag();
		if(tag != null && tag instanceof EquityGainers) {
			if (id == 0) {
				populateView(((EquityGainers) tag).getNse());
			} else {
				populateView(((EquityGainers) tag).getBse());
			}
		}
	}

	@Override
	protected String getTabType() {
		return (mViewHolder.nseBseCompoundButton.isNSESelected() ? "nse" : "bse");
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.viewAll:
			if(onMoreItemsClickedListener != null && newsItemList!= null && newsItemList.getSectionItems() != null && newsItemList.getSectionItems().size() > 0) {
				// Index 0 opens the first section and any other index the second, passing its
				// default name to the listener and the analytics event.
				if(mSelectedIndex == 0) {
					setGoogleAnalyticsEvent(newsItemList.getSectionItems().get(0).getDefaultName(), "Clicks See More", mNavigationControl.getParentSection());
					onMoreItemsClickedListener.onMoreStocksClicked(newsItemList.getExtraTemplate(),newsItemList.getSectionItems().get(0).getDefaultName());
				} else {
					setGoogleAnalyticsEvent(newsItemList.getSectionItems().get(1).getDefaultName(), "Clicks See More", mNavigationControl.getParentSection());
					onMoreItemsClickedListener.onMoreStocksClicked(newsItemList.getExtraTemplate(), newsItemList.getSectionItems().get(1).getDefaultName());
				}
				
			}
			break;
		default:
			super.onClick(v);
			break;
		}
		
	}
	
	@Override
	public void showProgressBar() {
		// Both progress methods can be called before any view has been bound, when mViewHolder is
		// still null.
		if(mViewHolder != null) {
			mViewHolder.progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void hideProgressBar() {
		if(mViewHolder != null) {
			mViewHolder.progressBar.setVisibility(View.GONE);
		}
		
	}
}
