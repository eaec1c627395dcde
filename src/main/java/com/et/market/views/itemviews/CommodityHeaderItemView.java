/*
 * Renders one commodity row in a market list and handles its two taps: one opens the commodity
 * detail screen, the other toggles the commodity on the locally stored dashboard. On bind,
 * onGetViewCalled picks up the holder that onCreateHolder stored on the item view, and setViewData
 * fills in names, prices and colours, while setAddView sets the add icon's starting state from a
 * database lookup. The add icon keeps its state in view tags (save flag, commodity, progress bar),
 * which onClick reads and each database callback rewrites. A separate watchlist flow loads lists
 * from a feed and shows them in a ListPopupWindow, and onItemClick then submits to the chosen list
 * or saves to the dashboard. Both steps read the shared watchListItems field, so it must be filled
 * before the popup is shown.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.WatchListPopUpAdapter;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * {@link BaseItemViewNew} implemented to show a commodity row.
 */
public class CommodityHeaderItemView extends BaseItemViewNew implements AdapterView.OnItemClickListener {

    /**
     * Reassigned on every bind in onGetViewCalled, so it points at the holder of the most recently
     * bound row; setViewData writes through it and must run only after that assignment.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_home_commodity_item_layout;
    /**
     * Holds the last popup built by showPopUp; onItemClick dismisses this instance.
     */
    private ListPopupWindow popupWindow;
    /**
     * The list last shown in the popup; onItemClick indexes it by the clicked position, so it must
     * stay the same list that was given to the adapter.
     */
    private ArrayList<WatchlistPojo> watchListItems = new ArrayList<>();

    public CommodityHeaderItemView(Context context) {
        this(context, null);
    }

    public CommodityHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the key used for every dashboard query, insert and delete in this view: the commodity
     * symbol plus this view's type, so a lookup and a later delete match the same stored row.
     */
    private DBDashboardModel getDbDashboardModel(CommodityNew commodityNew) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = commodityNew.getSymbol();
        dbDashboardModel.type = getType();
        return dbDashboardModel;
    }

    /**
     * Returns path of the Listing page for this item
     */
    private String getListingPath() {
        // Falls back to an empty string when there is no host view, no navigation control or no
        // parent section. The result forms the analytics label: for parent section P and symbol S
        // the label is "P/S", and with no section it is "/S".
        BaseViewNew baseViewNew = getBaseViewNew();
        if (baseViewNew != null) {
            NavigationControl navigationControl = baseViewNew.getNavigationControl();
            if (navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                return navigationControl.getParentSection();
            }
        }
        return "";
    }

    @Override
    public String getType() {
        // The same literal is passed to getSaveSettings in onClick and onItemClick, so the
        // dashboard type and the saved settings type stay in agreement.
        return "15";
    }

    /**
     * Hold the views of {@link CommodityHeaderItemView}
     */
    private class ThisViewHolder extends BaseViewHolder {
        /**
         * Filled once per item view by onCreateHolder and stored as a view tag, so rebinding
         * reuses the same lookups.
         */
        TextView commodityNameTV;
        TextView expiryDateTV;
        TextView priceQUotationUnitTV;
        TextView tradedPriceTV;
        TextView netChangeTV;
        TextView percentChangeTV;
        View marker;
        ImageView ivAdd;
        ProgressBar pb;

        public ThisViewHolder(View view) {
            commodityNameTV = (TextView) view.findViewById(R.id.commodity_name_mcx);
            expiryDateTV = (TextView) view.findViewById(R.id.forex_date);
            priceQUotationUnitTV = (TextView) view.findViewById(R.id.forex_high_low_value);
            tradedPriceTV = (TextView) view.findViewById(R.id.home_indicies_current_index_value);
            netChangeTV = (TextView) view.findViewById(R.id.forex_change);
            percentChangeTV = (TextView) view.findViewById(R.id.forex_percent_change);
            ivAdd = (ImageView) view.findViewById(R.id.iv_add);
            marker = view.findViewById(R.id.indicies_marker);
            pb = (ProgressBar) view.findViewById(R.id.progress_add);
            updateDividerHeight(view.findViewById(R.id.line1), 1);

            // Fonts are set once, when the holder is created, not on every bind, since the text
            // views are reused across rows.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{commodityNameTV});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{expiryDateTV});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{priceQUotationUnitTV});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tradedPriceTV});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{netChangeTV});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{percentChangeTV});
        }
    }

    /**
     * Add view initializations with onClick.
     */
    private void setAddView(final ImageView ivAdd, final CommodityNew item) {
        // A database lookup runs only when the commodity has a symbol and no user details are
        // returned; in every other case the icon starts in the add state. Tag tag_save holds the
        // action of the next tap: 1 adds, 0 removes.
        if (item.getSymbol() != null && TILSDKSSOManager.getInstance().getCurrentUserDetails() == null) {
            DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(item), new OnQuerySuccessListener() {

                @Override
                public void onQuerySuccess(boolean isExists, ImageView ivAdd) {
                    // Found on the dashboard shows the checked icon with flag 0, so the next tap
                    // removes it; not found shows the add icon with flag 1.
                    if (!isExists) {
                        ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                        ivAdd.setTag(R.string.tag_save, 1);
                    } else {
                        ivAdd.setImageResource(R.drawable.button_checked_on);
                        ivAdd.setTag(R.string.tag_save, 0);
                    }
                    ivAdd.setTag(R.string.tag_business_object, item);
                    ivAdd.setOnClickListener(CommodityHeaderItemView.this);
                }

                @Override
                public void onQueryFailed(ImageView ivAdd) {
                    // A failed lookup is treated as not saved, so the user can still add the
                    // commodity.
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_business_object, item);
                    ivAdd.setTag(R.string.tag_save, 1);
                    ivAdd.setOnClickListener(CommodityHeaderItemView.this);
                }
            }, ivAdd);
        } else {
            // Same state as the not-found case, with the click listener attached straight away
            // because there is no database callback to wait for.
            ivAdd.setImageResource(R.drawable.add_to_my_stuff);
            ivAdd.setTag(R.string.tag_business_object, item);
            ivAdd.setTag(R.string.tag_save, 1);
            ivAdd.setOnClickListener(this);
        }
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object data, Boolean isItemAvailableToShow) {
        View view = convertView;
        // Only a null convertView gets a new layout; a recycled view keeps its holder tag, which
        // the next line reads back.
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_index_header_item);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) data;
        super.getPopulatedView(view, parent, businessObjectNew);
        // The tag holds the bound object so onClick can cast it back to CommodityNew when the row
        // itself is tapped.
        view.setTag(businessObjectNew);
        view.setOnClickListener(this);
        setViewData(businessObjectNew, isItemAvailableToShow);
        return view;
    }

    private void setViewData(final BusinessObjectNew businessObject, final Boolean isItemAvailableToShow) {
        final CommodityNew item = (CommodityNew) businessObject;
        mViewHolder.commodityNameTV.setText(item.getCommodityName2());
        // The expiry line is the EXP string resource, then ". ", then the expiry date.
        mViewHolder.expiryDateTV.setText(getResources().getString(R.string.EXP) + ". " + item.getExpiryDate2());
        mViewHolder.priceQUotationUnitTV.setText(item.getPriceQuotationUnit());
        // The cache returns a drawable keyed by symbol and last traded price, or null; only a
        // non-null drawable becomes the price background and is started.
        AnimationDrawable mAnimation = LRUCacheManager.getInstance().getAnimationDrawable(
                mContext, item.getSymbol(), item.getLastTradedPrice(), LRUCacheManager.Type.COMMODITY);
        if (null != mAnimation) {
            mViewHolder.tradedPriceTV.setBackground(mAnimation);
            mAnimation.start();
        }

        mViewHolder.tradedPriceTV.setText(item.getLastTradedPrice());
        final String netChange = item.getNetChange();
        // One colour, chosen from the sign of the net change, is shared by both change texts and
        // the side marker so they always agree.
        int positiveNegativeValueColor = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange));
        mViewHolder.netChangeTV.setTextColor(positiveNegativeValueColor);
        mViewHolder.percentChangeTV.setTextColor(positiveNegativeValueColor);
        mViewHolder.marker.setBackgroundColor(positiveNegativeValueColor);
        Drawable drawable = Utils.positiveNegativeUpDownDrawable(netChange, mContext);
        mViewHolder.netChangeTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The padding is in pixels, so the gap between the arrow and the text does not scale with
        // screen density.
        mViewHolder.netChangeTV.setCompoundDrawablePadding(7);
        mViewHolder.netChangeTV.setText(Utils.positiveNegativeText(netChange));
        // A raw value is shown with a percent sign appended, e.g. "1.25" shows as "1.25%".
        mViewHolder.percentChangeTV.setText(item.getPercentChange() + "%");
        setAddView(mViewHolder.ivAdd, item);
        // Set after setAddView so the icon also carries the row's progress bar, in addition to the
        // save flag and the commodity.
        mViewHolder.ivAdd.setTag(R.string.tag_progress, mViewHolder.pb);
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);

        // Two targets share this listener: the add icon, which has its own id, and the whole row,
        // handled in the else branch.
        if (view.getId() == R.id.iv_add) {
            // The listener is removed first so repeated taps can't start a second save while one
            // is running; every success and failure callback below attaches it again.
            view.setOnClickListener(null);
            // Reads the flag written by setAddView or by an earlier toggle: 1 means add, 0 means
            // remove.
            final int OP = ((Integer) view.getTag(R.string.tag_save));
            final CommodityNew commodity = ((CommodityNew) view.getTag(R.string.tag_business_object));

            offlineSaveSettings(getSaveSettings(OP, "15", commodity.getSymbol(), commodity.getCommodityName2()), new OnSaveSettingsListener() {

                @Override
                public void onSuccess(String result) {
                    final DBAdapter instance = DBAdapter.getInstance();
                    final DBDashboardModel dbDashboardModel = getDbDashboardModel(commodity);
                    /**
                     * OP = 1 means the commodity is going to be added. Thus update dashboard with its symbol.
                     * OP = 0 means the commodity already exists. Thus deletion of its symbol from dashboard is required.
                     */
                    if (1 == OP) {
                        // On add success the icon changes to checked with flag 0, so the next tap
                        // deletes.
                        instance.updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {

                            @Override
                            public void onQuerySuccess(boolean status, final ImageView ivAdd) {

                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setGoogleAnalyticsEvent("AddTo Commodities", "Listing", getListingPath() + "/" + commodity.getSymbol());
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(CommodityHeaderItemView.this);
                                    }
                                });
                            }

                            // On failure the icon and flag stay as they were and only the listener
                            // is restored, so the user can retry the same action.
                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(CommodityHeaderItemView.this);
                            }
                        }, (ImageView) view);

                    } else {
                        // On delete success the icon changes back to add with flag 1, so the next
                        // tap adds again.
                        instance.deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {

                            @Override
                            public void onQuerySuccess(boolean status, final ImageView ivAdd) {
                                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Listing", getListingPath() + "/" + commodity.getSymbol());
                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                ivAdd.setTag(R.string.tag_save, 1);
                                ivAdd.setOnClickListener(CommodityHeaderItemView.this);
                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(CommodityHeaderItemView.this);
                            }
                        }, (ImageView) view);
                    }
                }

                // If the settings save fails, no database call is made; the tapped view gets its
                // listener back and its flag is unchanged.
                @Override
                public void onFail() {
                    view.setOnClickListener(CommodityHeaderItemView.this);
                }
            });
        } else {
            // The row's tag is the object set in onGetViewCalled; when it is null the tap does
            // nothing.
            CommodityNew commodity = ((CommodityNew) view.getTag());
            if (commodity != null) {

                CommodityDetailTabFragment fragment = new CommodityDetailTabFragment();
                // The new fragment takes the section item of the fragment currently shown, which
                // assumes mContext is a BaseActivity with a current fragment.
                fragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());

                // Setting parent section code to navigation control.
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null) {
                    NavigationControl navsourceNavigationControl = baseViewNew.getNavigationControl();
                    // The parent section is copied only when both navigation controls exist and
                    // the host's section is not empty, so an existing value is never overwritten
                    // with an empty one.
                    if (mNavigationControl != null && navsourceNavigationControl != null
                            && !TextUtils.isEmpty(navsourceNavigationControl.getParentSection())) {
                        mNavigationControl.setParentSection(navsourceNavigationControl.getParentSection());
                    }
                }
                fragment.setNavigationControl(mNavigationControl);
                Bundle bundle = new Bundle();
                // These keys carry everything the detail screen is given; the expiry date here
                // comes from getExpiryDate, not from the getExpiryDate2 value shown in the row.
                bundle.putString("commoditySymbol", commodity.getSymbol());
                bundle.putString("commodityName", commodity.getCommodityName2());
                bundle.putString("commoditySpotSymbol", commodity.getSpotSymbol());
                bundle.putString("commodityHead", commodity.getCommodityHead());
                bundle.putString("commodityExpiryDate", commodity.getExpiryDate());

                fragment.setArguments(bundle);
                ((BaseActivity) mContext).changeFragment(fragment);
            }
        }
    }

    /**
     * The anchor view is hidden and the progress bar shown while the request runs; both response
     * callbacks swap them back.
     */
    protected void initWatchlistApi(final View view, final ProgressBar progressBar, final CommodityNew mCommodity) {
        view.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String url = RootFeedManager.getInstance().getWatchListURL();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        FeedParams feedParams = new FeedParams(url, WatchListItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                // Only a WatchListItems response is handled, and it goes through populatePopUp.
                if (object != null && object instanceof WatchListItems) {
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    WatchListItems watchListItems = (WatchListItems) object;
                    populatePopUp(watchListItems, view, mCommodity);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // On a request error the popup still opens, with one default row that has an empty
                // id; it is stored in the field so onItemClick indexes the same list.
                WatchlistPojo watchlistPojo = new WatchlistPojo();
                watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
                watchlistPojo.watchListId = "";
                ArrayList<WatchlistPojo> watchlistPojos = new ArrayList<WatchlistPojo>(Arrays.asList(watchlistPojo));
                CommodityHeaderItemView.this.watchListItems = watchlistPojos;
                showPopUp(view, watchlistPojos, mCommodity);
            }
        });
        // The request is queued with caching enabled and isToBeRefreshed set to false.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void populatePopUp(WatchListItems watchListItems, View view, CommodityNew mCommodity) {
        // When the response has no lists, no popup is shown and the field keeps its earlier
        // contents.
        if (watchListItems != null && watchListItems.getwatchListList() != null && watchListItems.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> watchlistListObject = watchListItems.getwatchListList();
            this.watchListItems = new ArrayList<WatchlistPojo>();
            // The first row is always the default entry with an empty id; in onItemClick an empty
            // id selects the dashboard save instead of a server submit.
            WatchlistPojo watchlistPojo = new WatchlistPojo();
            watchlistPojo.watchListId = "";
            watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
            this.watchListItems.add(watchlistPojo);
            for (WatchListItems.WatchListListObject category : watchlistListObject) {
                String catName = category.getWatchListName();
                String catId = category.getWatchListId();
                boolean isNameEmpty = TextUtils.isEmpty(catName);
                boolean isIdEmpty = TextUtils.isEmpty(catId);
                // Lists with an empty name or id are dropped. For example, a response with two
                // lists, one lacking an id, gives two rows: the default at position 0 and the
                // valid list at position 1.
                if (!isNameEmpty && !isIdEmpty) {
                    WatchlistPojo watchlistPo = new WatchlistPojo();
                    watchlistPo.watchListName = catName;
                    watchlistPo.watchListId = catId;
                    this.watchListItems.add(watchlistPo);
                }
            }
            // The built list is also stored on the application object, along with being shown
            // here.
            ETMarketApplication.getInstance().setPopUpStocksItems(this.watchListItems);
            showPopUp(view, this.watchListItems, mCommodity);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
        // The holder is created once per item view and stored under the same tag key that
        // onGetViewCalled reads.
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_index_header_item, viewHolder);
        return holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed before anything else, so it closes even when no watchlist id can
        // be used. The position indexes this.watchListItems, which holds the list last shown in
        // the popup, whether built by populatePopUp or by the error path.
        popupWindow.dismiss();
        if (watchListItems != null && watchListItems.size() > 0) {
            String watchListId = watchListItems.get(position).watchListId;
            // The commodity comes from the tapped popup row's tag, so the popup adapter must have
            // set tag_business_object on its row views.
            final CommodityNew commodityNew = ((CommodityNew) view.getTag(R.string.tag_business_object));
            final String symbol = commodityNew.getSymbol();
            // A real list id with a symbol goes to the server list; the default row, or a
            // commodity without a symbol, falls back to the dashboard save with flag 1 (add).
            if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(symbol)) {
                callSubmitFeedStock(watchListId, symbol, commodityNew.getCommodityName2());
            } else {
                offlineSaveSettings(getSaveSettings(1, "15", commodityNew.getSymbol(), commodityNew.getCommodityName2()), new OnSaveSettingsListener() {

                    @Override
                    public void onSuccess(String result) {
                        final DBAdapter instance = DBAdapter.getInstance();
                        final DBDashboardModel dbDashboardModel = getDbDashboardModel(commodityNew);
                        // This add gives no feedback: both the query callbacks and the settings
                        // failure callback are empty, and the row icon is not updated.
                        instance.updateDashboard(mContext, dbDashboardModel, new OnQueryListenerWithoutImageView() {

                            @Override
                            public void onQueryFailed() {

                            }

                            @Override
                            public void onQuerySuccess(boolean switchStatus) {

                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
    }

    @Override
    public String getWatchListaddMessage(String newObj) {
        // The argument is ignored; the same commodity message is returned for every add.
        return mContext.getResources().getString(R.string.COMMODITY_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
    }

    @Override
    public String getWatchListDeleteMessage(String id) {
        // The argument is ignored here as well; one fixed message covers every delete.
        return mContext.getResources().getString(R.string.COMMODITY_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_WATCHLIST);
    }

    protected void showPopUp(View view, ArrayList<WatchlistPojo> watchlistPo, CommodityNew mCommodity) {
        // A new popup is built on each call and replaces the field, so onItemClick always
        // dismisses the one most recently shown.
        popupWindow = new ListPopupWindow(mContext);
        // anchor the ListPopupWindow to the view
        popupWindow.setModal(true);
        // Modal means a touch outside the popup closes it and does not reach the views underneath.
        popupWindow.setAnchorView(view);
        // set the adapter to the ListPopupWindow
        WatchListPopUpAdapter watchListPopUpAdapter = new WatchListPopUpAdapter(
                mContext, R.layout.item_pop_up_watchlist, R.id.tv_pop_up_watch_list, watchlistPo, mCommodity);
        popupWindow.setAdapter(watchListPopUpAdapter);
        // set the item click listener
        popupWindow.setOnItemClickListener(this);
        // Width is one third of the display width, e.g. 1080 pixels gives 360.
        popupWindow.setWidth((Utils.getMaxDisplayWidth(mContext)) / 3);
        popupWindow.show();
    }

}
