/*
 * Binds a stock row in a list: company name, time, volume, last traded price with an optional
 * cached animation, and net and percent change colored by the sign of the change. onGetViewCalled
 * picks up the holder stored by onCreateHolder. setData then fills the row, and setAddView asks
 * the local dashboard store whether the stock is already added, switching the add button between
 * an add icon with a click handler and a checked icon without one. Clicking the add button saves
 * settings offline and then updates the dashboard; clicking elsewhere on the row opens a company
 * detail screen. The initWatchlistApi and populatePopUp overloads fetch the user's watchlists into
 * a popup, falling back to a single default entry on a network error.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
import com.et.market.models.NSE;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;
import java.util.Arrays;

public class IndexCompanyItemView extends BaseItemViewNew {

    private ThisViewHolder mViewHolder;
	private int mLayoutId = R.layout.company_row_item_view;
    protected Drawable upArrow, downArrow;
    int redColor , greenColor;

    public IndexCompanyItemView(Context context) {
        super(context);
        upArrow = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
        downArrow = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
        redColor=ContextCompat.getColor(context, R.color.looser_red_color);
        greenColor=ContextCompat.getColor(context,R.color.gainer_green_color);

    }

    /**
     * Hides the target view and shows the progress bar while the watchlists load; both callbacks
     * swap them back. A watch list URL from RootFeedManager is required, otherwise the method
     * returns before any request is queued.
     */
    protected void initWatchlistApi(final View view, final ProgressBar progressBar, final NSE nse) {
        view.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        String marketsNews = RootFeedManager.getInstance().getWatchListURL();

        if (TextUtils.isEmpty(marketsNews)) {
            return;
        }
        FeedParams mFeedParams = new FeedParams(marketsNews, WatchListItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // Only a non-null WatchListItems response restores the views and builds the popup;
                // any other response is ignored.
                if (response != null && response instanceof WatchListItems) {
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    WatchListItems watchListItems = (WatchListItems) response;
                    populatePopUp(watchListItems, view, nse);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                // On a network error the popup still opens, offering just the default watchlist
                // entry with an empty id.
                WatchlistPojo watchlistPojo = new WatchlistPojo();
                watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
                watchlistPojo.watchListId = "";
                ArrayList<WatchlistPojo> list = new ArrayList<WatchlistPojo>(Arrays.asList(watchlistPojo));
                showPopUp(list, nse);
            }
        });
        mFeedParams.setShouldCache(true);
        mFeedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(mFeedParams);
    }

    /**
     * Builds the popup list with the default entry first, then each server watchlist that has both
     * a name and an id. For example, server entries (A, 1), (empty name, 2) and (B, 3) give three
     * entries: default, A and B. An empty server list shows no popup and leaves the watchListItems
     * field as it was.
     */
    private void populatePopUp(WatchListItems watchListItems, View view, NSE nse) {

        if (watchListItems == null || watchListItems.getwatchListList() == null) {
            return;
        }

        if (watchListItems.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> watchLists = watchListItems.getwatchListList();
            this.watchListItems = new ArrayList<WatchlistPojo>();

            // Default entry shown first in the popup
            WatchlistPojo watchlistPojo = new WatchlistPojo();
            watchlistPojo.watchListId = "";
            watchlistPojo.watchListName = this.mContext.getString(R.string.Watchlist);
            this.watchListItems.add(watchlistPojo);

            for (WatchListItems.WatchListListObject listObject : watchLists) {
                String name = listObject.getWatchListName();
                String id = listObject.getWatchListId();

                // An entry missing either its name or its id is dropped rather than shown with a
                // blank.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                    continue;
                }

                WatchlistPojo watchlistPojoT = new WatchlistPojo();
                watchlistPojoT.watchListName = name;
                watchlistPojoT.watchListId = id;
                this.watchListItems.add(watchlistPojoT);
            }
            // The same list is stored application-wide as well as in this view's field before the
            // popup is shown.
            ETMarketApplication.getInstance().setPopUpStocksItems(this.watchListItems);
            showPopUp(this.watchListItems, nse);
        }
    }

    /**
     * Same flow as the NSE overload but for a Stock; the two overloads differ only in which
     * populatePopUp and showPopUp they reach.
     */
    protected void initWatchlistApi(final View view,final  ProgressBar progressBar, final Stock nse) {
        view.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        String marketsNews = RootFeedManager.getInstance().getWatchListURL();

        if (TextUtils.isEmpty(marketsNews)) {
            return;
        }
        FeedParams mFeedParams = new FeedParams(marketsNews, WatchListItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof WatchListItems) {
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    WatchListItems watchListItems = (WatchListItems) response;
                    populatePopUp(watchListItems, view, nse);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                WatchlistPojo watchlistPojo = new WatchlistPojo();
                watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
                watchlistPojo.watchListId = "";
                ArrayList<WatchlistPojo> list = new ArrayList<WatchlistPojo>(Arrays.asList(watchlistPojo));
                showPopUp(list, nse);
            }
        });
        mFeedParams.setShouldCache(true);
        mFeedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(mFeedParams);
    }

    /**
     * Stock counterpart of the NSE populatePopUp, with the same filtering and the same
     * default-first order.
     */
    private void populatePopUp(WatchListItems watchListItems, View view, Stock nse) {

        if (watchListItems == null || watchListItems.getwatchListList() == null) {
            return;
        }

        if (watchListItems.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> watchLists = watchListItems.getwatchListList();
            this.watchListItems = new ArrayList<WatchlistPojo>();

            // Default entry shown first in the popup
            WatchlistPojo watchlistPojo = new WatchlistPojo();
            watchlistPojo.watchListId = "";
            watchlistPojo.watchListName = this.mContext.getString(R.string.Watchlist);
            this.watchListItems.add(watchlistPojo);

            for (WatchListItems.WatchListListObject listObject : watchLists) {
                String name = listObject.getWatchListName();
                String id = listObject.getWatchListId();

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                    continue;
                }

                WatchlistPojo watchlistPojoT = new WatchlistPojo();
                watchlistPojoT.watchListName = name;
                watchlistPojoT.watchListId = id;
                this.watchListItems.add(watchlistPojoT);
            }
            ETMarketApplication.getInstance().setPopUpStocksItems(this.watchListItems);
            showPopUp(this.watchListItems, nse);
        }
    }

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

		// The holder is kept under view_company_list_item because the plain tag slot is later
		// overwritten with the bound stock.
		CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		ThisViewHolder viewHolder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_company_list_item, viewHolder);
		return customViewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isItemClickEnabled) {

		View view = null;

		if (convertView == null)
			view = getNewView(mLayoutId, parent);
		else {
			view = convertView;
		}

		// mViewHolder is shared by setData and setAddView, so it has to point at this row's holder
		// before either of them runs.
		mViewHolder = (ThisViewHolder) view.getTag(R.id.view_company_list_item);
		BusinessObjectNew bon = (BusinessObjectNew) obj;
		getPopulatedView(view, parent, bon);

		view.setTag(bon);
		view.setOnClickListener(this);
		setData(view, bon);
		return view;

	}

    /**
     * Fills the row from a Stock; a null object leaves the row unchanged. setAddView runs first so
     * the add button gets its progress tag and dashboard state before the texts are set.
     */
    public void setData(View view, BusinessObjectNew businessObjectNew) {
		final Stock item = (Stock) businessObjectNew;

		if (item != null) {

            setAddView(mViewHolder.ivAdd, item);

			String chnage = item.getNetChange();
			view.setOnClickListener(IndexCompanyItemView.this);
			// The row's tag is the stock itself, which the row branch of onClick reads back to
			// open the company page.
			view.setTag(item);
			mViewHolder.tvCompanyName.setText(item.getCompanyShortName());
			mViewHolder.tvdateTime.setText(item.getDateTime());
			mViewHolder.volume.setText(getResources().getString(R.string.Vol_dot) + item.getVolume());
			mViewHolder.tvChange.setText(Utils.positiveNegativeText(item.getNetChange()));
            mViewHolder.percentChange.setText(item.getPercentChange() + "%");

			// The cache key joins company id and segment, so id 123 with segment BSE gives 123BSE.
			// When the lookup with the last traded price returns an animation, it becomes the
			// price background and is started before the price text is set.
			AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.getCompanyId() + item.getSegment(), item.getLastTradedPrice(), LRUCacheManager.Type.STOCK);
			if (animationDrawable != null) {
                mViewHolder.tvTradePrice.setBackground(animationDrawable);
				animationDrawable.start();
			}
            mViewHolder.tvTradePrice.setText(item.getLastTradedPrice());

			// One color resource, chosen from the sign of the net change, tints the change, the
			// percent and the blank_line strip, so all three always agree. The arrow drawable is
			// chosen from the same value.
			int colorId = Utils.positiveNegativeColorCode(chnage);
            mViewHolder.percentChange.setTextColor(ContextCompat.getColor(mContext, colorId));
            mViewHolder.tvChange.setTextColor(ContextCompat.getColor(mContext, colorId));

			view.findViewById(R.id.blank_line).setBackgroundColor(ContextCompat.getColor(mContext, colorId));

            mViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(chnage, mContext), null, null, null);
            mViewHolder.tvChange.setCompoundDrawablePadding(7);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.volume);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mViewHolder.tvCompanyName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mViewHolder.tvTradePrice);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mViewHolder.tvChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.percentChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.tvdateTime);

            // Without a company id there is nothing to look up in the dashboard, so the button
            // always shows the add icon and accepts clicks.
            if (item.getCompanyId() != null) {

                TILSDKSSOManager.getInstance().getCurrentUserDetails();

                dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(item), new OnQuerySuccessListener() {

                    @Override
                    public void onQuerySuccess(boolean isAdded, ImageView ivAdd) {

                        // Only the not-added state gets a click listener; an added stock shows the
                        // checked icon, and any listener left on a recycled view is removed.
                        if (!isAdded) {
                            ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                            ivAdd.setTag(R.string.tag_business_object, item);
                            ivAdd.setOnClickListener(IndexCompanyItemView.this);
                        } else {
                            ivAdd.setImageResource(R.drawable.button_checked_on);
                            ivAdd.setOnClickListener(null);
                        }
                    }

                    @Override
                    public void onQueryFailed(ImageView ivAdd) {
                        ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                        ivAdd.setTag(R.string.tag_business_object, item);
                        ivAdd.setOnClickListener(IndexCompanyItemView.this);
                    }
                }, mViewHolder.ivAdd);
            } else {
                mViewHolder.ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                mViewHolder.ivAdd.setTag(R.string.tag_business_object, item);
                mViewHolder.ivAdd.setOnClickListener(IndexCompanyItemView.this);
            }
		}
	}

    /**
     * Holds the row's views, looked up once per inflated view; pb is the progress bar that
     * setAddView hands to the add button through a tag.
     */
    private class ThisViewHolder extends BaseViewHolder {
        ImageView ivAdd;
        TextView tvCompanyName, tvdateTime, volume;
        TextView tvChange, tvTradePrice;
        TextView percentChange;
        ProgressBar pb;


        public ThisViewHolder(View view) {
            super();
            ivAdd = (ImageView) view.findViewById(R.id.iv_add);
            tvCompanyName = (TextView) view.findViewById(R.id.companyName);
            tvdateTime = (TextView) view.findViewById(R.id.dateTime);
            volume = (TextView) view.findViewById(R.id.volume);
            tvChange = (TextView) view.findViewById(R.id.change);
            tvTradePrice = (TextView) view.findViewById(R.id.tradePrice);

            percentChange = (TextView) view.findViewById(R.id.percentChange);
            pb = (ProgressBar) view.findViewById(R.id.progress_add);
            ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        }
    }

    /**
     * Puts the row's progress bar on the button under tag_progress, so code holding only the
     * button can reach it. The dashboard lookup is keyed by getDbDashboardModel, and its callbacks
     * act on the ImageView handed back by the query, which is the ivAdd passed in here.
     */
    private void setAddView(final ImageView ivAdd, final Stock item) {

        mViewHolder.ivAdd.setTag(R.string.tag_progress, mViewHolder.pb);

        if (item.getCompanyId() != null) {

            TILSDKSSOManager.getInstance().getCurrentUserDetails();

            dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(item), new OnQuerySuccessListener() {

                @Override
                public void onQuerySuccess(boolean isAdded, ImageView ivAdd) {

                    if (!isAdded) {
                        ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                        ivAdd.setTag(R.string.tag_business_object, item);
                        ivAdd.setOnClickListener(IndexCompanyItemView.this);
                    } else {
                        ivAdd.setImageResource(R.drawable.button_checked_on);
                        ivAdd.setOnClickListener(null);
                    }
                }

                @Override
                public void onQueryFailed(ImageView ivAdd) {
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_business_object, item);
                    ivAdd.setOnClickListener(IndexCompanyItemView.this);
                }
            }, ivAdd);
        } else {
            ivAdd.setImageResource(R.drawable.add_to_my_stuff);
            ivAdd.setTag(R.string.tag_business_object, item);
            ivAdd.setOnClickListener(IndexCompanyItemView.this);
        }
    }

    @Override
    public void onClick(final View v) {
        // Base handling runs first for every click; the branches below then separate the add
        // button from the rest of the row.
        super.onClick(v);
        if (v.getId() == R.id.iv_add) {
            // The stock comes from tag_business_object, which is set together with the click
            // listener whenever the button shows the add icon.
            final Stock nseItem = (Stock) v.getTag(R.string.tag_business_object);

            TILSDKSSOManager.getInstance().getCurrentUserDetails();

            // The type string passed here is the same 11 that getType returns and that the
            // dashboard model carries.
            SaveSettings saveSettings = getSaveSettings(1, "11", nseItem.getCompanyId(), nseItem.getCompanyShortName());
            saveSettings.companytype = nseItem.getCompanyType();

            // Saving settings comes first, and the local dashboard is updated only on success.
            // Both failure callbacks are empty, so a failed save or update leaves the add icon and
            // its listener in place.
            offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {

                @Override
                public void onSuccess(String listName) {

                    DBDashboardModel dBDashboardModel = getDbDashboardModel(nseItem);

                    dbAdapter.updateDashboard(mContext, dBDashboardModel, new OnQuerySuccessListener() {

                        // The icon change is posted through runOnUiThread so it runs on the UI
                        // thread whichever thread the callback arrives on. This requires mContext
                        // to be an AppCompatActivity.
                        @Override
                        public void onQuerySuccess(boolean isAdded, final ImageView ivAdd) {

                            ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ivAdd.setImageResource(R.drawable.button_checked_on);
                                    ivAdd.setOnClickListener(null);
                                }
                            });
                        }

                        @Override
                        public void onQueryFailed(ImageView view) {
                        }
                    }, (ImageView) v);
                }

                @Override
                public void onFail() {
                }
            });

        } else {
            // Any other click comes from the row itself, whose tag is the bound stock. A missing
            // stock or an empty company id does nothing.
            Stock company = (Stock) v.getTag();
            if (company != null && !TextUtils.isEmpty(company.getCompanyId())) {

                BaseFragmentETMarket fragment;

                // Utils.showNewCompanyPage picks between two detail fragments; only the older one
                // also receives setExtras with the company id.
                if (Utils.showNewCompanyPage(mContext)) {
                    NewCompanyDetailFragment companyDetailFragmentNew = new NewCompanyDetailFragment();
                    companyDetailFragmentNew.setCompanyId(company.getCompanyId(), company.getCompanyShortName());
                    companyDetailFragmentNew.setCompanyType(company.getCompanyType());
                    fragment = companyDetailFragmentNew;
                } else {
					CompanyDetailFragmentNew companyDetailFragmentNew = new CompanyDetailFragmentNew();
					companyDetailFragmentNew.setCompanyId(company.getCompanyId(), company.getCompanyShortName());
					companyDetailFragmentNew.setExtras(company.getCompanyId(), false);
					companyDetailFragmentNew.setCompanyType(company.getCompanyType());
					fragment = companyDetailFragmentNew;
                }

                // A missing base view skips the navigation setup, but the fragment still opens.
                // mContext must be a BaseActivity for the fragment switch.
                BaseViewNew baseViewNew = getBaseViewNew();

                if (null != baseViewNew) {

                    NavigationControl navigationControl = baseViewNew.getNavigationControl();
                    // The outer check is on mNavigationControl; navigationControl is checked
                    // before its section is read.
                    if (null != mNavigationControl) {

                        if (null != navigationControl && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                            // The list's current section becomes the parent section of the page
                            // being opened, and the current section is cleared, so the detail page
                            // records where it was opened from.
                            mNavigationControl.setParentSection(navigationControl.getCurrentSection());
                            mNavigationControl.setCurrentSection("");
                        }
                        fragment.setNavigationControl(mNavigationControl);
                    }
                }
                ((BaseActivity) mContext).changeFragment(fragment);
            }
        }
    }

    /**
     * Both overloads build the same model, so the lookup in setAddView and the update in onClick
     * key on the same id, type and company type.
     */
    @Override
    public DBDashboardModel getDbDashboardModel(Stock item) {
        DBDashboardModel dBDashboardModel = new DBDashboardModel();
        dBDashboardModel.id = item.getCompanyId();
        dBDashboardModel.type = getType();
        dBDashboardModel.customType = item.getCompanyType();
        return dBDashboardModel;
    }

    @Override
    public DBDashboardModel getDbDashboardModel(NSE item) {
        DBDashboardModel dBDashboardModel = new DBDashboardModel();
        dBDashboardModel.id = item.getCompanyId();
        dBDashboardModel.type = getType();
        dBDashboardModel.customType = item.getCompanyType();
        return dBDashboardModel;
    }

    @Override
    public String getType() {
        // Fixed dashboard type for these company entries; it must match the type string given to
        // getSaveSettings in onClick.
        return "11";
    }
}
