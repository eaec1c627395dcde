/*
 * Renders one stock row in a movers list and handles taps on it. A tap on the row opens a company
 * detail screen, and a tap on the add icon saves or removes the stock on the dashboard.
 * onCreateHolder stores a ThisViewHolder on the item view, and onGetViewCalled reads it into the
 * shared mViewHolder field before setViewData and setAddView fill it. setAddView puts a 1 (add) or
 * 0 (remove) flag on the icon, which onClick reads to choose between updating and deleting the
 * dashboard record. A separate watchlist fetch builds a popup list that starts with a fixed header
 * entry.
 */
package com.et.market.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * MoverItemView is for showing cards in Movers' feed
 */

public class MoverItemView extends BaseItemViewNew implements View.OnClickListener {

    /**
     * The same layout is used by both onGetViewCalled and onCreateHolder, so the ids looked up in
     * ThisViewHolder must exist in it.
     */
    private int mLayoutId = R.layout.movers_view_row;
    private WatchListDialog popupWindow;

    public MoverItemView(Context mContext) {
	super(mContext);
    }

    /**
     * Looks up the child views once per inflated row and sets their fonts, so binding only has to
     * set text, colours and tags.
     */
    private class ThisViewHolder extends BaseViewHolder {
	View sideBar;
	TextView companyName;
	TextView volume;
	TextView price;
	TextView percentChange;
	TextView netChange;
	TextView dateTime;
	ImageView ivAdd;
	private ProgressBar pb;

	public ThisViewHolder(final View vRoot) {
	    this.companyName = (TextView) vRoot.findViewById(R.id.companyName);
	    this.volume = (TextView) vRoot.findViewById(R.id.volume);
	    this.price = (TextView) vRoot.findViewById(R.id.tradePrice);
	    this.percentChange = (TextView) vRoot.findViewById(R.id.percentChange);
	    this.netChange = (TextView) vRoot.findViewById(R.id.netChange);
	    this.dateTime = (TextView) vRoot.findViewById(R.id.dateTime);
	    this.ivAdd = (ImageView) vRoot.findViewById(R.id.iv_add);
	    this.volume.setVisibility(View.VISIBLE);
	    pb = (ProgressBar) vRoot.findViewById(R.id.progress_add);
	    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, this.volume);
	    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, this.companyName);
	    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, this.price);
	    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, this.netChange);
	    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, this.percentChange);
	    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, this.dateTime);
	}
    }

    /**
     * "11" is also written as the dashboard record type in getDbDashboardModel and passed as a
     * literal to getSaveSettings in onClick, so these values must stay equal.
     */
    @Override
    public String getType() {
	return "11";
    }

    /**
     * Returns the parent section of the base view's navigation control. It returns an empty string
     * when there is no base view, no control, or an empty section, and the result is only used as
     * an analytics label.
     */
    private String getListingPath(){
	BaseViewNew baseViewNew = getBaseViewNew();
	if(baseViewNew != null){
	    NavigationControl navObject = baseViewNew.getNavigationControl();
	    if(null != navObject && !TextUtils.isEmpty(navObject.getParentSection()))
		return navObject.getParentSection();
	    else
		return "";
	}else{
	    return "";
	}
    }

    /**
     * Holds the holder of the row bound most recently. setViewData and setAddView read it rather
     * than taking it as a parameter, so it must be assigned before they run.
     */
    private ThisViewHolder mViewHolder;

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object currentListData, Boolean isScrolling) {
	if (convertView == null) {
	    convertView = super.getNewView(mLayoutId, parent);
	}

	// Expects the holder that onCreateHolder stored under this id.
	mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_company_list_item);
	final BusinessObjectNew item = (BusinessObjectNew) currentListData;
	super.getPopulatedView(convertView, parent, item);

	// The row's tag holds the item so that the row branch of onClick can read it back as a Stock.
	convertView.setTag(item);
	convertView.setOnClickListener(this);
	this.setViewData(convertView, item, isScrolling);

	return convertView;
    }


    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup inflatedView, int indexInViewStub) {
	CustomViewHolder cvh = (CustomViewHolder) super.getViewHolder(mLayoutId, inflatedView);
	BaseViewHolder vHolder = new ThisViewHolder(cvh.itemView);
	// The holder is attached under a key id, which leaves the plain tag free for the bound item.
	cvh.itemView.setTag(R.id.view_company_list_item, vHolder);
	return cvh;
    }

    private void setViewData(View convertView, BusinessObjectNew bo2, Boolean isScrolling) {
	// Every item given to this view is assumed to be a Stock, and any other type fails this cast.
	Stock item = (Stock) bo2;
	setAddView(mViewHolder.ivAdd, item);
	mViewHolder.companyName.setText(item.getCompanyShortName());
	mViewHolder.dateTime.setText(item.getDateTime());
	mViewHolder.volume.setText(getResources().getString(R.string.vol)
		+ item.getVolumeInK() + getResources().getString(R.string.k));
	mViewHolder.netChange.setText(item.getNetChange());
	mViewHolder.percentChange.setText(item.getPercentChange() + "%");

	// The cache key joins the company id and segment as strings, so id "13" and segment 1 give
	// "131". When the cache returns a drawable, it becomes the price background and starts
	// playing.
	AnimationDrawable animationDrawable = LRUCacheManager
		.getInstance()
		.getAnimationDrawable(
			mContext,
			String.valueOf(item.getCompanyId())
			+ String.valueOf(item.getSegment()),
			item.getLastTradedPrice(), LRUCacheManager.Type.STOCK);

	if (animationDrawable != null) {
	    mViewHolder.price.setBackground(animationDrawable);
	    animationDrawable.start();
	}

	mViewHolder.price.setText(item.getLastTradedPrice());
	String netChangeTemp = item.getNetChange();
	// The colour is worked out before the empty check, so the net change text is tinted even when
	// it has no value.
	int colorCode = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChangeTemp));
	mViewHolder.netChange.setTextColor(colorCode);
	// With a net change value, the divider, arrow and percent text all take the same colour.
	// Without one, the divider is hidden.
	if (!TextUtils.isEmpty(netChangeTemp)) {
	    mViewHolder.netChange.setText(Utils.positiveNegativeText(netChangeTemp));
	    mViewHolder.percentChange.setTextColor(colorCode);
	    mViewHolder.netChange.setTextColor(colorCode);
	    convertView.findViewById(R.id.blank_line).setBackgroundColor(colorCode);
	    mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(
		    Utils.positiveNegativeUpDownDrawable(
			    netChangeTemp, mContext), null,
			    null, null);
	    // Sets a 7 pixel gap between the up or down arrow and the net change text.
	    mViewHolder.netChange.setCompoundDrawablePadding(7);
	} else {
	    convertView.findViewById(R.id.blank_line).setVisibility(View.GONE);
	}
    }

    /**
     * Marks the icon with tag_save 1 when the stock is not on the dashboard (the next tap adds it)
     * and 0 when it is (the next tap removes it). A stock with no company id skips the query and
     * always starts in the add state.
     */
    private void setAddView(ImageView ivAdd,final Stock item) {
	// Keeps the progress bar on the icon so that code working from the icon view can find it.
	mViewHolder.ivAdd.setTag(R.string.tag_progress, mViewHolder.pb);
	if (item.getCompanyId() != null) {
	    TILSDKSSOManager.getInstance().getCurrentUserDetails();
	    dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(item),
		    new OnQuerySuccessListener() {

		@Override
		public void onQuerySuccess(
			boolean isAvailableInDashboard, final ImageView ivAdd) {
		    if (!isAvailableInDashboard) {
			ivAdd.setImageResource(R.drawable.add_to_my_stuff);
			ivAdd.setTag(R.string.tag_save, 1);
		    } else {
			ivAdd.setImageResource(R.drawable.button_checked_on);
			ivAdd.setTag(R.string.tag_save, 0);
		    }
		    ivAdd.setTag(R.string.tag_business_object, item);
		    // The click listener is attached only after the query answers, so until then this view
		    // does not handle taps on the icon.
		    ivAdd.setOnClickListener(MoverItemView.this);
		}

		@Override
		public void onQueryFailed(ImageView ivAdd) {
		    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
		    ivAdd.setTag(R.string.tag_business_object, item);
		    ivAdd.setTag(R.string.tag_save, 1);
		    ivAdd.setOnClickListener(MoverItemView.this);
		}
	    }, ivAdd);
	} else {
	    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
	    ivAdd.setTag(R.string.tag_business_object, item);
	    ivAdd.setTag(R.string.tag_save, 1);
	    ivAdd.setOnClickListener(this);
	}
    }

    @Override
    public void onClick(View innerView) {


	super.onClick(innerView);

	// Taps on the add icon change the dashboard state. Any other tap is treated as a tap on the
	// row.
	if (innerView.getId() == R.id.iv_add) {

	    final Stock nseItem = (Stock) innerView
		    .getTag(R.string.tag_business_object);

	    TILSDKSSOManager.getInstance().getCurrentUserDetails();
	    // The listener is cleared so that repeated taps cannot start overlapping saves. Every
	    // success and failure path below attaches it again.
	    innerView.setOnClickListener(null);
	    // Reads the flag set by setAddView or by an earlier callback: 1 adds the stock, 0 removes
	    // it.
	    final int action = (Integer) innerView.getTag(R.string.tag_save);

	    SaveSettings saveSettings = getSaveSettings(action, "11", nseItem.getCompanyId(), nseItem.getCompanyShortName());
	    saveSettings.companytype = nseItem.getCompanyType();

	    offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {

		@Override
		public void onSuccess(String reply) {

		    DBDashboardModel dbDashboardModel = getDbDashboardModel(nseItem);

		    // Once the settings are saved, the local dashboard record is written or deleted to
		    // match, and the icon and its flag are flipped.
		    if (1 == action) {
			dbAdapter.updateDashboard(mContext, dbDashboardModel,
				new OnQuerySuccessListener() {

			    @Override
			    public void onQuerySuccess(boolean result,
				    final ImageView ivAdd) {
				((AppCompatActivity)mContext).runOnUiThread(new Runnable() {

				    @Override
				    public void run() {
					if (!TextUtils.isEmpty(nseItem.getCompanyId())) {
					    // The analytics value is the company id parsed as a long, so a non-numeric
					    // id would throw NumberFormatException here.
					    setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(nseItem.getCompanyId()));
					}
					ivAdd.setImageResource(R.drawable.button_checked_on);
					ivAdd.setTag(R.string.tag_save, 0);
					ivAdd.setOnClickListener(MoverItemView.this);
				    }
				});
			    }

			    @Override
			    public void onQueryFailed(ImageView ivAdd) {
				ivAdd.setOnClickListener(MoverItemView.this);
			    }
			}, (ImageView) innerView);
		    } else {
			dbAdapter.deleteDashboardSingleItem(mContext, dbDashboardModel,
				new OnQuerySuccessListener() {

			    @Override
			    public void onQuerySuccess(boolean result,
				    ImageView ivAdd) {
				if (!TextUtils.isEmpty(nseItem.getCompanyId())) {
				    setGoogleAnalyticsEvent("RemoveFrom Stocks", "Listing", getListingPath(), Long.parseLong(nseItem.getCompanyId()));
				}
				
				ivAdd.setImageResource(R.drawable.add_to_my_stuff);
				ivAdd.setTag(R.string.tag_save, 1);
				ivAdd.setOnClickListener(MoverItemView.this);
			    }

			    @Override
			    public void onQueryFailed(ImageView ivAdd) {
				ivAdd.setOnClickListener(MoverItemView.this);
			    }
			}, (ImageView) innerView);
		    }
		}

		@Override
		public void onFail() {
		    innerView.setOnClickListener(MoverItemView.this);
		}
	    });
	} else {
	    // The item was stored in the row's tag by onGetViewCalled. Rows with a null item or an
	    // empty company id open nothing.
	    Stock item = (Stock) innerView
		    .getTag();
	    if (item != null && !TextUtils.isEmpty(item.getCompanyId())) {

		BaseFragmentETMarket companyDetailsFragment;

		// Utils.showNewCompanyPage chooses which of the two detail fragments is built. Both
		// receive the company type, id and name.
		if (Utils.showNewCompanyPage(innerView.getContext())) {
		    companyDetailsFragment = new NewCompanyDetailFragment();
		    ((NewCompanyDetailFragment)companyDetailsFragment).setCompanyType(item.getCompanyType());
		    ((NewCompanyDetailFragment)companyDetailsFragment).setCompanyId(item.getCompanyId(), item.getCompanyName());

		} else {
		    companyDetailsFragment = new CompanyDetailFragmentNew();

		    ((CompanyDetailFragmentNew)companyDetailsFragment).setExtras(item.getCompanyId(), false);
		    ((CompanyDetailFragmentNew)companyDetailsFragment).setCompanyType(item.getCompanyType());
		    ((CompanyDetailFragmentNew)companyDetailsFragment).setCompanyId(item.getCompanyId(), item.getCompanyName());
		}

		BaseViewNew baseViewNew = getBaseViewNew();
		if(baseViewNew != null){
		    NavigationControl navObject = baseViewNew.getNavigationControl();
		    // Copies the current section from the base view's control into this view's
		    // mNavigationControl, only when that section is non-empty, and then hands the control
		    // to the fragment.
		    if(null != mNavigationControl){
			if(!TextUtils.isEmpty(navObject.getCurrentSection())){
			    mNavigationControl
				    .setCurrentSection(navObject.getCurrentSection());
			}
			companyDetailsFragment.setNavigationControl(mNavigationControl);
		    }
		}
		((BaseActivity) mContext).changeFragment(companyDetailsFragment);
	    }
	}
    }

    /**
     * The model built here is used both to query whether the stock is on the dashboard and to add
     * or delete its record, so the id, type and custom type must match between those calls.
     */
    @Override
    public DBDashboardModel getDbDashboardModel(Stock item) {
	DBDashboardModel dbDashboardModel = new DBDashboardModel();
	dbDashboardModel.id = item.getCompanyId();
	dbDashboardModel.type = getType();
	dbDashboardModel.customType = item.getCompanyType();
	return dbDashboardModel;
    }

    /**
     * Builds the popup list with a leading entry titled with the Watchlist string and an empty id.
     * It then adds each watchlist that has both a name and an id, stores the list in the
     * application and shows it. A null or empty list shows nothing.
     */
    private void populatePopUp(WatchListItems watchListItems1, View v, Stock item) {

	if (watchListItems1 != null
		&& watchListItems1.getwatchListList() != null
		&& watchListItems1.getwatchListList().size() > 0) {

	    ArrayList<WatchListItems.WatchListListObject> watchListList = watchListItems1.getwatchListList();
	    watchListItems = new ArrayList<WatchlistPojo>();
	    WatchlistPojo watchlistPojo2 = new WatchlistPojo();
	    watchlistPojo2.watchListId = "";
	    watchlistPojo2.watchListName = mContext
		    .getString(R.string.Watchlist);
	    watchListItems.add(watchlistPojo2);

	    for (WatchListItems.WatchListListObject obj : watchListList) {
		String watchListName = obj.getWatchListName();
		String watchListId = obj.getWatchListId();

		if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
		    WatchlistPojo watchlistPojo = new WatchlistPojo();
		    watchlistPojo.watchListName = watchListName;
		    watchlistPojo.watchListId = watchListId;
		    watchListItems.add(watchlistPojo);
		}
	    }
	    ETMarketApplication.getInstance().setPopUpStocksItems(
		    watchListItems);
	    showPopUp(watchListItems, item);
	}
    }

    /**
     * Hides the trigger view and shows progress while the watchlist feed loads. A successful
     * response restores both views and fills the popup. An error restores them and shows a popup
     * that holds only the header entry.
     */
    protected void initWatchlistApi(final View v, final ProgressBar pb, final Stock item) {
	v.setVisibility(View.INVISIBLE);
	pb.setVisibility(View.VISIBLE);

	String url = RootFeedManager.getInstance().getWatchListURL();
	if (TextUtils.isEmpty(url)) {
	    return;
	}

	FeedParams feedParameterObj = new FeedParams(url,
		WatchListItems.class,
		new Response.Listener<Object>() {
	    @Override
	    public void onResponse(Object object) {
		if (object != null) {
		    if (object instanceof WatchListItems) {
			v.setVisibility(View.VISIBLE);
			pb.setVisibility(View.GONE);
			WatchListItems watchListItems1 = (WatchListItems) object;
			populatePopUp(watchListItems1, v, item);
		    }
		}
	    }
	},
	new Response.ErrorListener() {
	    @Override
	    public void onErrorResponse(VolleyError error) {
		v.setVisibility(View.VISIBLE);
		pb.setVisibility(View.GONE);

		WatchlistPojo watchlistPojo2 = new WatchlistPojo();
		watchlistPojo2.watchListName = mContext
			.getString(R.string.Watchlist);
		watchlistPojo2.watchListId = "";
		ArrayList<WatchlistPojo> watchListItems = new ArrayList<WatchlistPojo>(
			Arrays.asList(watchlistPojo2));
		showPopUp(watchListItems, item);

	    }
	});
	// The request may be answered from the cache and is not forced to refresh.
	feedParameterObj.setShouldCache(true);
	feedParameterObj.isToBeRefreshed(false);
	FeedManager.getInstance().queueJob(feedParameterObj);
    }
}
