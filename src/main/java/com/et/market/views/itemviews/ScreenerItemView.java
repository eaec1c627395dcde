/*
 * Renders one screener section card: a header with name, detail and collapse arrow, then a row for
 * each predefined or saved screener, and an optional Create row. setViewData stores the model's
 * fundamental filter list in filterList and resets the filled state of every filter item before it
 * builds the rows. Tapping a screener row or Create deep-copies filterList and opens
 * ScreenerDetailFragment or ScreenerFilterFrgament with that copy in the bundle. Header taps
 * toggle the list using state kept in view tags. getBaseViewNew must return a StockScreenerView,
 * which supplies the predefined list and the auto-open key.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.fragments.ScreenerDetailFragment;
import com.et.market.fragments.ScreenerFilterFrgament;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.Interfaces;
import com.et.market.models.PreDefinedScreenerItem;
import com.et.market.models.ScreenerFilledItem;
import com.et.market.models.ScreenerFilter;
import com.et.market.models.ScreenerFilterItem;
import com.et.market.models.ScreenerModel;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.StockScreenerView;
import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * View layout for each screener item
 */
public class ScreenerItemView extends BaseItemViewNew {

	/**
	 * Layout inflated for the card in onCreateHolder and onGetViewCalled.
	 */
	private int layoutId = R.layout.item_view_screener;
	/**
	 * Handed to both fragments this view opens.
	 */
	private Interfaces.OnUserScreenerRefresh onUserScreenerRefresh;
	/**
	 * Replaced on every setViewData call; the click handlers copy whatever list was stored last.
	 */
	private ArrayList<ScreenerFilter> filterList;

	public ScreenerItemView(Context context) {
		super(context);
	}

	/**
	 * Public holder for the header container and the list container; setViewData clears both
	 * before refilling them.
	 */
	public class ThisViewHolder extends BaseViewHolder {
		LinearLayout screenerHeaderItemContainer;
		LinearLayout screenerListItemContanier;

		public ThisViewHolder(View v) {
			screenerHeaderItemContainer = (LinearLayout) v.findViewById(R.id.screener_header_item_container);
			screenerListItemContanier = (LinearLayout) v.findViewById(R.id.screener_list_item_container);
		}
	}

	/**
	 * Covers the top-level filters and one level of sub-sections; deeper levels are left alone.
	 */
	private void addFilledItem(ArrayList<ScreenerFilter> screenerFilterList) {
		for (ScreenerFilter screenerFilter : screenerFilterList){
			addFilledItem1(screenerFilter.getScreenerFilterItems());
			ArrayList<ScreenerFilter> subScreenerFilterList = screenerFilter.getSubSection();
			if(subScreenerFilterList != null && subScreenerFilterList.size()>0){
				for(ScreenerFilter subFilter : subScreenerFilterList){
					addFilledItem1(subFilter.getScreenerFilterItems());
				}
			}
		}
	}

	/**
	 * Gives each item a new ScreenerFilledItem, which drops any values filled before. A null or
	 * empty list is skipped.
	 */
	private void addFilledItem1(ArrayList<ScreenerFilterItem> screenerFilterItemList) {
		if(screenerFilterItemList != null && screenerFilterItemList.size()>0){
			for(ScreenerFilterItem screenerFilterItem : screenerFilterItemList){
				screenerFilterItem.setScreenerFilledItem(new ScreenerFilledItem());
			}

		}

	}

	private void createScreener(){

		GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Screeners Clicks - Android","Create Filter Select", mNavigationControl.getParentSection());

		// A serialize-then-deserialize round trip makes a deep copy, so changes made in the
		// fragment do not reach the shared filterList.
		ArrayList<ScreenerFilter> filterList = (ArrayList<ScreenerFilter>) Serializer.deserialize(Serializer.serialize(this.filterList));

		// The cast throws ClassCastException if the enclosing view is not a StockScreenerView.
		StockScreenerView stockScreenerView = (StockScreenerView)getBaseViewNew();

		ScreenerFilterFrgament screenerFilterFrgament = new ScreenerFilterFrgament();
		screenerFilterFrgament.setNavigationControl(mNavigationControl);
		screenerFilterFrgament.setOnUserScreenerRefresh(onUserScreenerRefresh);
		Bundle args = new Bundle();
		// The fragment reads its data from these bundle keys.
		args.putSerializable("FILTERS_LIST", filterList);
		args.putSerializable("PRE_DEFINED_SCREENER_LIST", stockScreenerView.getPreDefinedScreenerItemList());
		screenerFilterFrgament.setArguments(args);

		((BaseActivity) mContext).changeFragment(screenerFilterFrgament);
	}


	/**
	 * Create row; tapping its label runs createScreener.
	 */
	private View getCreateScreenerItemView(){
		View view = mInflater.inflate(R.layout.item_view_create_screener,null);

		TextView createScreener = (TextView)view.findViewById(R.id.create_screener);
		createScreener.setText(mContext.getResources().getString(R.string.Create));
		createScreener.setOnClickListener(createScreenerItemClickListener);
		TextView detailTextView = (TextView) view.findViewById(R.id.screener_name);
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{detailTextView});
		return view;
	}

	private View.OnClickListener createScreenerItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			createScreener();
		}
	};

	/**
	 * Opens the tapped screener in ScreenerDetailFragment, with the screener, the predefined list
	 * and a deep copy of the filters.
	 */
	private View.OnClickListener screenerListItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			StockScreenerView stockScreenerView = (StockScreenerView)getBaseViewNew();
			final PreDefinedScreenerItem preDefinedScreenerItem = (PreDefinedScreenerItem) v.getTag();
			// While the flag is set, analytics is skipped once and the flag is cleared, so the
			// next tap is tracked.
			if(!stockScreenerView.isOpenPreDefinedScreenerGARemove()) {
				HashMap contentparamspublish = new HashMap<>();
				contentparamspublish.put("template_detail", preDefinedScreenerItem.getName());
				// The event label begins "Saved Filter Select" for user-defined screeners and
				// "Pre-defined Filter Select" for the others.
				if (preDefinedScreenerItem.isUserDefined()) {
					AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Screeners Clicks - Android", "Saved Filter Select - " + preDefinedScreenerItem.getName(), mNavigationControl.getParentSection(), null, contentparamspublish);
				}
				else {
					AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Screeners Clicks - Android", "Pre-defined Filter Select - " + preDefinedScreenerItem.getName(), mNavigationControl.getParentSection(), null, contentparamspublish);
				}
			}
			else{
				stockScreenerView.setOpenPreDefinedScreenerGARemove(false);
			}
			ArrayList<ScreenerFilter> filterList = (ArrayList<ScreenerFilter>) Serializer.deserialize(Serializer.serialize(ScreenerItemView.this.filterList));
			ScreenerDetailFragment screenerDetailFragment = new ScreenerDetailFragment();
			screenerDetailFragment.setNavigationControl(mNavigationControl);
			screenerDetailFragment.setOnUserScreenerRefresh(onUserScreenerRefresh);
			Bundle args = new Bundle();
			args.putSerializable("PRE_DEFINED_SCREENER_ITEM", preDefinedScreenerItem);
			args.putSerializable("PRE_DEFINED_SCREENER_LIST", stockScreenerView.getPreDefinedScreenerItemList());
			args.putSerializable("FILTERS_LIST", filterList);
			screenerDetailFragment.setArguments(args);
			((BaseActivity) mContext).changeFragment(screenerDetailFragment);
		}
	};

	/**
	 * Toggles a section open or closed, reading the state and views that getScreenerHeaderItemView
	 * stored as tags on the header.
	 */
	private View.OnClickListener collapseItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// This tag is unboxed to an int, so the header must carry it before a tap, or the
			// handler throws.
			int isVisible = (int) v.getTag(R.id.screener_list_visible);
			View screenerListItemContainer = (View) v.getTag(R.id.screener_header_item);
			ImageView arrow = (ImageView) v.getTag(R.id.iv_screener_item_collpase);
			String screenerHeaderName = (String) v.getTag(R.id.screener_header_name);
			TextView screenerHeaderDetail = (TextView) v.getTag(R.id.screener_header_detail);

			// When the user is logged out, a tap on the "my screener" header starts LoginActivity
			// with request code 9002 and does not toggle the section.
			if(!TILSDKSSOManager.getInstance().isUserLoggedIn() &&
					getResources().getString(R.string.my_screener).equalsIgnoreCase(screenerHeaderName)){
				Intent intent = new Intent(mContext, LoginActivity.class);
				intent.putExtra("login_page_click_source","STOCK_SCREENER_MYSCREENER");
				((BaseActivity) mContext).startActivityForResult(intent,9002);
			}else {

				// VISIBLE collapses the list and shows the detail line; GONE expands it and hides
				// the detail. Any other value leaves everything as it is.
				switch (isVisible) {
					case View.VISIBLE: {
						arrow.setImageResource(R.drawable.ic_screener_arrow_down);
						screenerListItemContainer.setVisibility(View.GONE);
						v.setTag(R.id.screener_list_visible, View.GONE); // now item is hidden
						screenerHeaderDetail.setVisibility(View.VISIBLE);
						break;
					}
					case View.GONE: {
						arrow.setImageResource(R.drawable.ic_screener_arrow_up);
						screenerListItemContainer.setVisibility(View.VISIBLE);
						v.setTag(R.id.screener_list_visible, View.VISIBLE); // now item is visible
						screenerHeaderDetail.setVisibility(View.GONE);
						break;
					}
				}
			}
		}
	};

	/**
	 * Builds the header, sets its starting open or closed state, and stores on it the tags the
	 * collapse listener needs.
	 */
	private View getScreenerHeaderItemView(ScreenerModel screenerModel, ThisViewHolder holder){
		View view = mInflater.inflate(R.layout.item_view_screener_header,null);
		TextView screenerNameTextView = (TextView) view.findViewById(R.id.screener_header_name);
		TextView screenerDetailTextView = (TextView) view.findViewById(R.id.screener_header_detail);
		screenerNameTextView.setText(screenerModel.getScreenerName());
		screenerDetailTextView.setText(screenerModel.getScreenerDetail());
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{screenerDetailTextView});
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{screenerNameTextView});
		ImageView icCollapse = (ImageView)view.findViewById(R.id.iv_screener_item_collpase);
		RelativeLayout screenerHeaderItem = (RelativeLayout)view.findViewById(R.id.screener_header_item);
		boolean isDefaultClosed = screenerModel.isDefaultClosed();
		if(isDefaultClosed){
			icCollapse.setImageResource(R.drawable.ic_screener_arrow_down);
			screenerHeaderItem.callOnClick();
			screenerHeaderItem.setTag(R.id.screener_list_visible,View.GONE);
			holder.screenerListItemContanier.setVisibility(View.GONE);
			screenerDetailTextView.setVisibility(View.VISIBLE);
		}
		else{
			icCollapse.setImageResource(R.drawable.ic_screener_arrow_up);
			screenerHeaderItem.setTag(R.id.screener_list_visible,View.VISIBLE);
			holder.screenerListItemContanier.setVisibility(View.VISIBLE);
			screenerDetailTextView.setVisibility(View.GONE);
		}
		// collapseItemClickListener reads these four tags; the list container is shared through
		// the holder.
		screenerHeaderItem.setTag(R.id.screener_header_item,holder.screenerListItemContanier);
		screenerHeaderItem.setTag(R.id.screener_header_name,screenerModel.getScreenerName());
		screenerHeaderItem.setTag(R.id.iv_screener_item_collpase,icCollapse);
		screenerHeaderItem.setTag(R.id.screener_header_detail,screenerDetailTextView);
		screenerHeaderItem.setOnClickListener(collapseItemClickListener);

		// This runs last, so it overrides the isDefaultClosed state: a logged-out user sees "my
		// screener" closed, with a right arrow.
		if(!TILSDKSSOManager.getInstance().isUserLoggedIn() &&
				getResources().getString(R.string.my_screener).equalsIgnoreCase(screenerModel.getScreenerName())){
			//default item is collapsed incase if user not logged in and this is "MY SCREENER" item

			icCollapse.setImageResource(R.drawable.ic_screener_arrow_right);
			holder.screenerListItemContanier.setVisibility(View.GONE);
			screenerHeaderItem.setTag(R.id.screener_list_visible,View.GONE);
			screenerDetailTextView.setVisibility(View.VISIBLE);
		}

		return view;
	}

	/**
	 * Screener row; its layout carries the item as a tag for the click listener.
	 */
	private View getScreenerListItemView(PreDefinedScreenerItem preDefinedScreenerItem){
		View view = mInflater.inflate(R.layout.item_view_list_screener,null);
		LinearLayout screenerListItem = (LinearLayout) view.findViewById(R.id.screener_list_item);
		screenerListItem.setTag(preDefinedScreenerItem);
		screenerListItem.setOnClickListener(screenerListItemClickListener);
		TextView screenerNameTextView = (TextView) view.findViewById(R.id.screener_name);
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{screenerNameTextView});
		// An empty name leaves the layout's text. The description line becomes visible only when
		// the description is not empty.
		if(!TextUtils.isEmpty(preDefinedScreenerItem.getName())){
			screenerNameTextView.setText(preDefinedScreenerItem.getName());
		}
		TextView screenerSubtitle = (TextView) view.findViewById(R.id.screener_header_detail);
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{screenerSubtitle});
		if(!TextUtils.isEmpty(preDefinedScreenerItem.getDescription())){
			screenerSubtitle.setVisibility(View.VISIBLE);
			screenerSubtitle.setText(preDefinedScreenerItem.getDescription());
		}
		StockScreenerView stockScreenerView = (StockScreenerView)getBaseViewNew();
		String openPreDefinedScreener = stockScreenerView.getOpenPreDefinedScreener();
		// If the view's open key matches this item's key, ignoring case, the key is cleared first
		// so the row opens only once, and then the click handler runs as if the row had been
		// tapped.
		if(!TextUtils.isEmpty(openPreDefinedScreener)
				&& openPreDefinedScreener.equalsIgnoreCase(preDefinedScreenerItem.getKey())){
			stockScreenerView.setOpenPreDefinedScreener("");
			screenerListItemClickListener.onClick(view);
		}
		return view;
	}

	/**
	 * filterList is set before any row is built, because a row can open itself while it is built
	 * and copy filterList.
	 */
	private void setViewData(ScreenerModel screenerModel, ThisViewHolder holder) {
		holder.screenerHeaderItemContainer.removeAllViews();
		holder.screenerListItemContanier.removeAllViews();

		filterList = screenerModel.getFundamentalScreenerFilterList();

		addFilledItem(filterList);

		holder.screenerHeaderItemContainer.addView(getScreenerHeaderItemView(screenerModel, holder));

		// Each level is null-checked; an empty list adds no screener rows.
		if(screenerModel.getPreDefined() != null
				&& screenerModel.getPreDefined().getPreDefinedScreenerItems() != null
				&& screenerModel.getPreDefined().getPreDefinedScreenerItems().size() > 0){

			for (PreDefinedScreenerItem preDefinedScreenerItem : screenerModel.getPreDefined().getPreDefinedScreenerItems()){
				holder.screenerListItemContanier.addView(getScreenerListItemView(preDefinedScreenerItem));
			}
		}

		if(screenerModel.isCreateScreener()){
			//adding create screener item if need to created
			holder.screenerListItemContanier.addView(getCreateScreenerItemView());
		}


	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
		CustomViewHolder holder = (CustomViewHolder) getViewHolder(layoutId, viewGroup);
		ThisViewHolder mViewHolder = new ThisViewHolder(holder.itemView);
		holder.itemView.setTag(R.id.view_item_stock_screener,
				mViewHolder);
		return holder;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup viewGroup, Object object,
								Boolean isViewChanged) {

		if (view == null) {
			view = getNewView(layoutId, viewGroup);
		}
		// The holder saved under this key by onCreateHolder.
		ThisViewHolder mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_stock_screener);
		ScreenerModel screenerModel = (ScreenerModel) object;

		setViewData(screenerModel, mViewHolder);

		return view;
	}
	/**
	 * Pass this in before binding, since the click handlers hand it to the fragments they open.
	 */
	public void setOnUserScreenerRefresh(Interfaces.OnUserScreenerRefresh onUserScreenerRefresh) {
		this.onUserScreenerRefresh = onUserScreenerRefresh;
	}
}
