/*
 * Renders one row of a search results list that can hold news, companies, indices, mutual funds,
 * forex pairs and commodities, and handles taps on the row and on its add icon. onCreateHolder
 * builds a ThisViewHolder and stores it on the item view under a tag key. onGetViewCalled reads
 * that holder back into mViewHolder, wires the click listeners and calls setViewData to fill text,
 * colors and the add-icon state. onClick then either saves the item (to a server watchlist when
 * watchListId is set, otherwise through offlineSaveSettings) or opens the matching detail fragment
 * and records the item as last searched. The watchlist popup chain runs initWatchlistApi,
 * populatePopUp, showPopUp and watchListSelected, which share the watchListItems list.
 */
package com.et.market.views.itemviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.SearchActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.fragments.CurrencyDetailFragment;
import com.et.market.fragments.MutualFundDetailFragmentNew;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchItemModel;
import com.et.market.models.SectionItem;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.SearchAllView;
import com.et.market.views.SearchStocksView;
import com.et.market.views.WatchListDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves as the click listener for both the whole row and the add icon, and onClick tells them
 * apart by view id. mViewHolder is replaced on every bind, so it refers to the holder of the most
 * recently bound row, not to a fixed one.
 */
public class CommoditySearchListItemView extends BaseItemViewNew implements View.OnClickListener {
    /**
     * Overwritten with the item's search tag on every bind in setViewData, before setVolume
     * compares it against "Company", "Commodity" and "Forex".
     */
    String type = "commodity";
    /**
     * A non-empty value makes the add icon submit companies straight to this server watchlist. It
     * stays null with the one-argument constructor, which sends every add through the offline save
     * settings path.
     */
    private String watchListId;
    /**
     * Shared by onCreateHolder and onGetViewCalled so both inflate the same row layout.
     */
    private int mLayoutId = R.layout.movers_view_row;
    private ThisViewHolder mViewHolder;
    /**
     * Loaded only by the two-argument constructor, so they stay null with the one-argument
     * constructor.
     */
    private Drawable upArrow;
    private Drawable downArrow;
    /**
     * Resolved color ints, filled only by the two-argument constructor and zero otherwise.
     */
    int redColor;
    int greenColor;

    /**
     * Leaves watchListId null, so the add icon follows the offline save branch in onClick.
     */
    public CommoditySearchListItemView(Context context) {
        super(context);
    }

    public CommoditySearchListItemView(Context context, String watchListId) {
        super(context);
        this.watchListId = watchListId;

        // Drawables and colors are resolved once per view instance, not once per bind.
        upArrow = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
        downArrow = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
        redColor = ContextCompat.getColor(context, R.color.looser_red_color);
        greenColor = ContextCompat.getColor(context, R.color.gainer_green_color);
    }

    /**
     * Maps a numeric article type to an analytics action and does nothing for an empty id or an
     * unlisted type. For indices (14), mutual funds (10) and stocks (11), the id is parsed as a
     * long and sent as the event value, so those ids must be numeric. For commodities (15) and
     * currency (13), the id is appended to the listing path instead, e.g. query "gold" and id
     * "GOLDM" give the label "gold/GOLDM".
     */
    final void addGAEvents(String listItemId, String type) {
        if (!TextUtils.isEmpty(listItemId)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Indices", "Search", getListingPath(), Long.parseLong(listItemId));
            } else if ("10".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Mf", "Search", getListingPath(), Long.parseLong(listItemId));
            } else if ("11".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Stocks", "Search", getListingPath(), Long.parseLong(listItemId));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Commodities", "Search", getListingPath() + "/" + listItemId);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Currency", "Search", getListingPath() + "/" + listItemId);
            }
        }
    }

    /**
     * Queues a request whose success response is expected as a String. A String response builds a
     * result intent with a confirmation message and finishes the search screen. Any other response
     * is passed to feedErrorMsg, and a network error shows the not_added snackbar.
     */
    private void callSubmitFeed(String url, String listId, final String itemName) {
        FeedParams feedParams = new FeedParams(url, String.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof String) {
                    Intent intent = new Intent();

                    // With a name, the message is the name, a space and the generic suffix string.
                    // Without one, a fixed stock message is used.
                    if (!TextUtils.isEmpty(itemName)) {
                        intent.putExtra("added_to_watchlist", itemName + " " + mContext.getString(R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST));
                    } else {
                        intent.putExtra("added_to_watchlist", mContext.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST));
                    }
                    ((SearchActivity) mContext).setResult(Activity.RESULT_OK, intent);
                    if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).finish();
                    }

                } else {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showSnackBar(mContext.getString(R.string.not_added));
            }
        });
        // The request runs asynchronously, so the callbacks above fire after this method returns.
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * Builds a model carrying only id and type. Callers that need customType assign it on the
     * returned object afterwards, as the News and Company branches of onClick do.
     */
    private DBDashboardModel getDbDashboardModel(String itemId, String type, String customType) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = itemId;
        dbDashboardModel.type = type;
        return dbDashboardModel;
    }

    /**
     * Returns the parent list's current search query when the parent is a SearchStocksView or
     * SearchAllView, and an empty string otherwise. Analytics calls use it as the event label or
     * path prefix.
     */
    private String getListingPath() {
        BaseViewNew parentView = getBaseViewNew();
        if (parentView != null) {
            if (parentView instanceof SearchStocksView) {
                return ((SearchStocksView) parentView).getQuery();
            } else if (parentView instanceof SearchAllView) {
                return ((SearchAllView) parentView).getQuery();
            }
        }
        return "";
    }

    /*
    * Invokes the watchlist API for the user
    * */
    private void initWatchlistApi(final View view, final ProgressBar progressBar, final SearchItemModel.SearchListItems.SearchItem searchItem) {
        // The tapped view is hidden and the spinner shown while the list loads. Both callbacks
        // below swap them back.
        view.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String url = RootFeedManager.getInstance().getWatchListURL();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Only a WatchListItems response restores the views and builds the popup. Any other
        // non-error response leaves the spinner showing.
        final FeedParams feedParams = new FeedParams(url, WatchListItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof WatchListItems) {
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    WatchListItems watchListItems = (WatchListItems) response;
                    populatePopUp(watchListItems, view, searchItem);
                }
            }
        }, new Response.ErrorListener() {
            // On a network error, falls back to a one-entry list holding only the default
            // "Watchlist" with an empty id. The popup still opens, and picking that entry sends
            // watchListSelected into its offline save branch, because the id is empty.
            @Override
            public void onErrorResponse(VolleyError error) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                WatchlistPojo watchlistPojo = new WatchlistPojo();
                watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
                watchlistPojo.watchListId = "";
                watchListItems = new ArrayList<WatchlistPojo>(Arrays.asList(watchlistPojo));
                showPopUp(watchListItems, searchItem);
            }
        });
        // The request is marked cacheable and not forced to refresh, so FeedManager may answer
        // from its cache.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);

    }

    /*
   * major function which add data to watch list model
   * */
    private void populatePopUp(WatchListItems watchListItems, View view, SearchItemModel.SearchListItems.SearchItem searchItem) {
        // Rebuilds watchListItems from scratch: first a default entry with an empty id, then each
        // server list whose name and id are both non-empty, in server order. E.g. server lists
        // ("Tech","12") and ("","13") give [Watchlist(""), Tech("12")]. A null or empty server
        // list leaves the field unchanged and shows no popup.
        if (watchListItems != null) {
            if (watchListItems.getwatchListList() != null && watchListItems.getwatchListList().size() > 0) {
                ArrayList<WatchListItems.WatchListListObject> watchLists = watchListItems.getwatchListList();
                this.watchListItems = new ArrayList<>();
                WatchlistPojo watchlistPojo = new WatchlistPojo();
                watchlistPojo.watchListId = "";
                watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
                this.watchListItems.add(watchlistPojo);
                String watchListName;
                String watchListId;

                for (WatchListItems.WatchListListObject object : watchLists) {
                    watchListName = object.getWatchListName();
                    watchListId = object.getWatchListId();

                    // Entries missing a name or an id are skipped, so the popup never offers a
                    // list it cannot address.
                    if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
                        WatchlistPojo WatchlistPojo = new WatchlistPojo();
                        WatchlistPojo.watchListName = watchListName;
                        WatchlistPojo.watchListId = watchListId;
                        this.watchListItems.add(WatchlistPojo);
                    }
                }
                // The same list object is handed to the application before the popup is shown, so
                // later edits to the field's list are visible there too.
                ETMarketApplication.getInstance().setPopUpStocksItems(this.watchListItems);
                showPopUp(this.watchListItems, searchItem);
            }
        }
    }

    /**
     * Mirrors addGAEvents with "RemoveFrom" actions and the same type codes. Indices, mutual funds
     * and stocks send the parsed numeric id as the value, while commodities and currency append
     * the id to the listing path.
     */
    final void removeGAEvents(String listItemId, String type) {
        if (!TextUtils.isEmpty(listItemId)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Indices", "Search", getListingPath(), Long.parseLong(listItemId));
            } else if ("10".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Mf", "Search", getListingPath(), Long.parseLong(listItemId));
            } else if ("11".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Stocks", "Search", getListingPath(), Long.parseLong(listItemId));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Search", getListingPath() + "/" + listItemId);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Currency", "Search", getListingPath() + "/" + listItemId);
            }
        }
    }

    /**
     * An empty date makes the view INVISIBLE rather than GONE, so the row keeps the space the date
     * would take and its layout does not shift.
     */
    private void setDate(SearchItemModel.SearchListItems.SearchItem searchItem) {
        if (!TextUtils.isEmpty(searchItem.date)) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,
                    mViewHolder.dateTime);
            mViewHolder.dateTime.setVisibility(View.VISIBLE);
            mViewHolder.dateTime.setText(searchItem.date);
        } else
            mViewHolder.dateTime.setVisibility(View.INVISIBLE);
    }

    /**
     * The sign of netChange picks one color for the percent text, the net change text and the side
     * bar, plus an up or down arrow drawn left of the net change with 7 px padding. An empty
     * netChange only hides the side bar and leaves the text colors as they were.
     */
    private void setDrawables(SearchItemModel.SearchListItems.SearchItem searchItem) {
        String netChange = searchItem.netChange;
        if (!TextUtils.isEmpty(netChange)) {
            int textColor =  ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange));
            mViewHolder.percentChange.setTextColor(textColor);
            mViewHolder.netChange.setTextColor(textColor);
            mViewHolder.sideBar.setBackgroundColor(textColor);
            mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(netChange, mContext), null, null, null);
            mViewHolder.netChange.setCompoundDrawablePadding(7);
            mViewHolder.sideBar.setVisibility(View.VISIBLE);
        } else
            mViewHolder.sideBar.setVisibility(View.GONE);
    }

    /**
     * The object must be a SearchItem, or the cast throws ClassCastException. Each text field is
     * written only when its source value is non-empty.
     */
    private void setViewData(BusinessObjectNew businessObject, Boolean isBookmark) {
        final SearchItemModel.SearchListItems.SearchItem searchItem = (SearchItemModel.SearchListItems.SearchItem) businessObject;
        // type has to be updated here, before setVolume reads it further down.
        type = searchItem.getSearchItemTag();

        if (!TextUtils.isEmpty(searchItem.getName())) {
            mViewHolder.companyName.setText(searchItem.getName());
        }

        if (!TextUtils.isEmpty(searchItem.netChange)) {
            // Utils.positiveNegativeText formats the raw change string for display.
            mViewHolder.netChange.setText(Utils.positiveNegativeText(searchItem.netChange));
        }

        if (!TextUtils.isEmpty(searchItem.perChange)) {
            // perChange is shown as given with a percent sign appended, e.g. "1.25" becomes
            // "1.25%".
            mViewHolder.percentChange.setText(searchItem.perChange + "%");
        }

        if (!TextUtils.isEmpty(searchItem.lastTradedPrice)) {
            // Asks LRUCacheManager for an animation keyed on this commodity symbol and price and
            // starts it as the price background when one is returned.
            AnimationDrawable shape = LRUCacheManager.getInstance().getAnimationDrawable(mContext, searchItem.getSymbol(), searchItem.lastTradedPrice, LRUCacheManager.Type.COMMODITY);
            if (shape != null) {
                mViewHolder.price.setBackground(shape);
                shape.start();
            }
            mViewHolder.price.setText(searchItem.lastTradedPrice);
        }

        // The loader is hidden only when hidePb is true. Otherwise it keeps its current
        // visibility, which the holder constructor sets to VISIBLE.
        if (searchItem.hidePb)
            mViewHolder.loader.setVisibility(View.GONE);

        setVolume(searchItem.volume);
        setDate(searchItem);
        // News rows hide the add icon. Every other tag shows it, and its icon and tag_save value
        // are set before it is made visible.
        if (!"News".equalsIgnoreCase(searchItem.getSearchItemTag())) {
            if (searchItem.getId() != null) {
                TILSDKSSOManager.getInstance().getCurrentUserDetails();
                // The dashboard lookup uses the type "11" model from the one-argument
                // getDbDashboardModel. The callback sets the icon and tag_save: 1 means "not
                // saved, a tap adds" and 0 means "saved, a tap removes". onClick reads this value
                // as the save action.
                DBAdapter.getInstance().isAddedToDashboard(this.mContext, getDbDashboardModel(searchItem), new OnQuerySuccessListener() {
                    @Override
                    public void onQuerySuccess(boolean valid, ImageView imageView) {
                        if (!valid) {
                            imageView.setImageResource(R.drawable.add_to_my_stuff);
                            imageView.setTag(R.string.tag_save, 1);
                        } else {
                            imageView.setImageResource(R.drawable.button_checked_on);
                            imageView.setTag(R.string.tag_save, 0);
                        }
                        imageView.setTag(R.string.tag_business_object, searchItem);
                        imageView.setOnClickListener(CommoditySearchListItemView.this);
                    }

                    @Override
                    public void onQueryFailed(ImageView imageView) {
                        imageView.setImageResource(R.drawable.add_to_my_stuff);
                        imageView.setTag(R.string.tag_business_object, searchItem);
                        imageView.setTag(R.string.tag_save, 1);
                        imageView.setOnClickListener(CommoditySearchListItemView.this);
                    }
                }, mViewHolder.add);
            } else {
                // Items without an id skip the database lookup and default to the add state.
                mViewHolder.add.setImageResource(R.drawable.add_to_my_stuff);
                mViewHolder.add.setTag(R.string.tag_business_object, searchItem);
                mViewHolder.add.setTag(R.string.tag_save, 1);
                mViewHolder.add.setOnClickListener(this);
            }
            mViewHolder.add.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.add.setVisibility(View.GONE);
        }
        setDrawables(searchItem);
    }

    /**
     * An empty volume leaves the existing text untouched. Company rows wrap the value between the
     * vol and k strings, Commodity and Forex rows show it as is, and any other tag clears the
     * text.
     */
    private void setVolume(String volume) {
        if (!TextUtils.isEmpty(volume))
            if ("Company".equals(type)) {
                mViewHolder.volume.setText(getResources().getString(R.string.vol) + volume + getResources().getString(R.string.k));
            } else if ("Commodity".equals(type)) {
                mViewHolder.volume.setText(volume);
            } else if ("Forex".equals(type)) {
                mViewHolder.volume.setText(volume);
            } else {
                mViewHolder.volume.setText("");
            }
    }

    /**
     * Does nothing unless mContext is a BaseActivity. The snackbar anchors on that activity's
     * main_content view.
     */
    private void showSnackBar(String message) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            Utils.showMessageSnackbar(message, baseActivity.findViewById(R.id.main_content));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both the row and the add icon carry the bound item under tag_business_object, set in
        // onGetViewCalled and setViewData, so either view resolves to the same item.
        final SearchItemModel.SearchListItems.SearchItem searchItem = (SearchItemModel.SearchListItems.SearchItem) view.getTag(R.string.tag_business_object);

        ((BaseActivity) mContext).hideSoftKeyBoard();
        if (view.getId() == R.id.iv_add) {
            // The listener is removed at once, so repeated taps cannot queue duplicate requests
            // while one is in flight.
            view.setOnClickListener(null);
            if (!TextUtils.isEmpty(watchListId)) {
                // In watchlist mode only Company items are submitted. Other tags show not_added,
                // and a null ticket id does nothing at all.
                if ("Company".equalsIgnoreCase(searchItem.getSearchItemTag())) {
                    if (ETMarketApplication.getTicketId() != null) {
                        // Fills the <TicketId> and <WatchListId> placeholders in the URL template
                        // and appends the item id after the whole result.
                        callSubmitFeed(PortfolioUrlConstants.WATCHLIST_ADD_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<WatchListId>", watchListId) + searchItem.getId(), watchListId, searchItem.getName());
                    }
                } else {
                    showSnackBar(mContext.getString(R.string.not_added));
                }

            } else {
                // Without a target watchlist, the item is saved through offlineSaveSettings with
                // fixed application, stype and source values.
                SaveSettings saveSettings = new SaveSettings();
                saveSettings.applicationname = 1;
                saveSettings.stype = 2;
                saveSettings.source = 0;
                saveSettings.msid = searchItem.getId();
                saveSettings.itemName = searchItem.getName();

                // The tag is mapped to the same numeric article types used by the analytics
                // methods. An unlisted tag leaves articletype unset, and a null tag makes the
                // String switch throw NullPointerException.
                switch (searchItem.getSearchItemTag()) {
                    case "News":
                        saveSettings.articletype = "0";
                        break;
                    case "Company":
                        saveSettings.articletype = "11";
                        break;
                    case "Indices":
                        saveSettings.articletype = "14";
                        break;
                    case "Forex":
                        saveSettings.articletype = "13";
                        break;
                    case "Commodity":
                        saveSettings.articletype = "15";
                        break;
                    case "Mutual Fund":
                        saveSettings.articletype = "10";
                        break;
                }

                TILSDKSSOManager.getInstance().getCurrentUserDetails();
                view.setOnClickListener(null);
                // Reads the 1 (add) or 0 (remove) value stored by setViewData, so the same tap
                // toggles the saved state.
                final int action = (Integer) view.getTag(R.string.tag_save);
                saveSettings.action = action;
                saveSettings.companytype = searchItem.getCompanyType();

                // The closure receives the item, the settings, the action and the disabled view,
                // so it can react to the save outcome.
                offlineSaveSettings(saveSettings, new CommoditySearchListItemViewClosure2(this, searchItem, saveSettings, action, view));
            }
        } else {
            // A row tap opens the detail screen. The section item carries the default header,
            // footer and story ads to that screen.
            SectionItem sectionItem = new SectionItem();

            //Set section listing ads
            sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
            sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
            sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
            DBDashboardModel dbDashboardModel = new DBDashboardModel();
            // changing the current section
            BaseViewNew parentView = getBaseViewNew();
            // The parent's current section is copied into mNavigationControl only when both
            // controls exist and the section name is non-empty.
            if (parentView != null) {
                NavigationControl navigationControl = parentView.getNavigationControl();
                if (mNavigationControl != null
                        && navigationControl != null
                        && !TextUtils.isEmpty(navigationControl.getCurrentSection()))
                    mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
            }
            String gaScreen = getListingPath();
            // One General analytics event is sent for every row tap, before the branch on the tag.
            setGoogleAnalyticsEvent("General", "Search", gaScreen);
            // Each branch opens a detail fragment and records the item in last-searched with a
            // type code: News "0", Company "11", Indices "14", Mutual Fund "10", Forex "13" keyed
            // by the pair, Commodity "15" keyed by the symbol. An unlisted tag only sends the
            // analytics event.
            switch (searchItem.getSearchItemTag()) {
                case "News":
                    if (!TextUtils.isEmpty(searchItem.getId())) {
                        // Utils.showNewStoryPage chooses between the two story page fragments.
                        // Both receive the same id, section and navigation control.
                        if (Utils.showNewStoryPage(mContext)) {
                            NewStoryPageFragment storyPageFragmentNew = new NewStoryPageFragment();
                            storyPageFragmentNew.setClickedNewsItemId(searchItem.getId());
                            storyPageFragmentNew.setSectionItem(sectionItem);
                            storyPageFragmentNew.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(storyPageFragmentNew);
                        } else {
                            StoryPageFragmentNew storyPageFragment = new StoryPageFragmentNew();
                            storyPageFragment.setClickedNewsItemId(searchItem.getId());
                            storyPageFragment.setSectionItem(sectionItem);
                            storyPageFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(storyPageFragment);
                        }
                        // News records the visit after the fragment switch and adds the company
                        // type as customType when present.
                        dbDashboardModel = getDbDashboardModel(searchItem.getId(), "0", "");
                        if (dbDashboardModel != null && !TextUtils.isEmpty(searchItem.getCompanyType()))
                            dbDashboardModel.customType = searchItem.getCompanyType();
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                    }
                    break;
                case "Company":
                    if (!TextUtils.isEmpty(searchItem.getId())) {
                        // Both company branches register the visit with DBAdapter before
                        // customType is assigned on the same model object below.
                        if (Utils.showNewCompanyPage(mContext)) {
                            NewCompanyDetailFragment companyDetailFragment = new NewCompanyDetailFragment();
                            companyDetailFragment.setSectionItem(sectionItem);
                            companyDetailFragment.setNavigationControl(mNavigationControl);
                            dbDashboardModel = getDbDashboardModel(searchItem.getId(), "11", "");
                            DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                            companyDetailFragment.setCompanyId(searchItem.getId(), searchItem.getName());
                            String companyType = searchItem.getCompanyType();
                            if (dbDashboardModel != null && !TextUtils.isEmpty(companyType)) {
                                dbDashboardModel.customType = companyType;
                                companyDetailFragment.setCompanyType(companyType);
                            }
                            ((BaseActivity) mContext).changeFragment(companyDetailFragment);
                        } else {
                            CompanyDetailFragmentNew companyDetailFragment = new CompanyDetailFragmentNew();
                            companyDetailFragment.setSectionItem(sectionItem);
                            companyDetailFragment.setNavigationControl(mNavigationControl);
                            dbDashboardModel = getDbDashboardModel(searchItem.getId(), "11", "");
                            DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                            companyDetailFragment.setCompanyId(searchItem.getId(), searchItem.getName());
                            String companyType = searchItem.getCompanyType();
                            if (dbDashboardModel != null && !TextUtils.isEmpty(companyType)) {
                                dbDashboardModel.customType = companyType;
                                companyDetailFragment.setCompanyType(companyType);
                            }
                            ((BaseActivity) mContext).changeFragment(companyDetailFragment);
                        }
                    }
                    break;
                case "Indices":
                    if (!TextUtils.isEmpty(searchItem.getId())) {
                        dbDashboardModel = getDbDashboardModel(searchItem.getId(), "14", "");
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                        NewSensexFragment sensexFragment = new NewSensexFragment();
                        Bundle args = new Bundle();
                        // Integer.parseInt requires a numeric index id, or it throws
                        // NumberFormatException.
                        args.putInt("indexid", Integer.parseInt(searchItem.getId()));
                        args.putString("exchange", searchItem.getEx());
                        args.putString("index_short_name", searchItem.getName());
                        sensexFragment.setArguments(args);
                        sensexFragment.setSectionItem(sectionItem);
                        sensexFragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(sensexFragment, null, false, false);
                    }
                    break;
                case "Mutual Fund":
                    // Mutual Fund is the only branch that opens and records without first checking
                    // for a non-empty id.
                    MutualFundDetailFragmentNew mutualFundDetailFragment = new MutualFundDetailFragmentNew();
                    mutualFundDetailFragment.setSectionItem(sectionItem);
                    mutualFundDetailFragment.setSchemeId(searchItem.getId(), searchItem.getName());
                    mutualFundDetailFragment.setNavigationControl(mNavigationControl);
                    dbDashboardModel = getDbDashboardModel(searchItem.getId(), "10", "");
                    DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                    ((BaseActivity) mContext).changeFragment(mutualFundDetailFragment);
                    break;
                case "Forex":
                    // Forex needs both currencies. The pair is joined with a slash, e.g. from
                    // "USD" and to "INR" give "USD/INR", which is also the last-searched id.
                    if (!TextUtils.isEmpty(searchItem.getFrom()) && !TextUtils.isEmpty(searchItem.getTo())) {
                        CurrencyDetailFragment currencyDetailFragment = new CurrencyDetailFragment();
                        currencyDetailFragment.setSectionItem(sectionItem);
                        String currencySpotPair = searchItem.getFrom() + "/" + searchItem.getTo();
                        currencyDetailFragment.setNavigationControl(mNavigationControl);
                        currencyDetailFragment.setCurrencySpotPairName(currencySpotPair);
                        dbDashboardModel = getDbDashboardModel(currencySpotPair, "13", "");
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                        ((BaseActivity) mContext).changeFragment(currencyDetailFragment);
                    }
                    break;
                case "Commodity":
                    // Commodities are keyed by symbol rather than id. The symbol, expiry date,
                    // spot symbol and name travel to the detail fragment as bundle arguments.
                    if (!TextUtils.isEmpty(searchItem.getSymbol())) {

                        CommodityDetailTabFragment commodityDetailFragment = new CommodityDetailTabFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("commoditySymbol", searchItem.getSymbol());
                        bundle.putString("commodityExpiryDate", searchItem.getExpiryDate());
                        bundle.putString("commoditySpotSymbol", searchItem.spotSymbol);
                        bundle.putString("commodityName", searchItem.getName());
                        commodityDetailFragment.setArguments(bundle);
                        commodityDetailFragment.setSectionItem(sectionItem);
                        commodityDetailFragment.setNavigationControl(mNavigationControl);
                        dbDashboardModel = getDbDashboardModel(searchItem.getSymbol(), "15", "");
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                        ((BaseActivity) mContext).changeFragment(commodityDetailFragment);
                    }
                    break;
            }
            String lotameId = null;
            if (!TextUtils.isEmpty(lotameId)) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).sendLotameEvents(lotameId);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The base holder is what the adapter gets. The row-specific ThisViewHolder is attached to
        // the item view under view_item_search_list so onGetViewCalled can retrieve it.
        final BaseItemViewNew.CustomViewHolder holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_item_search_list, thisViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parentView, Object object, Boolean isBookmark) {
        // Only a null convertView is inflated here. A recycled view is reused with its existing
        // holder tag.
        if (convertView == null) convertView = super.getNewView(mLayoutId, parentView);

        // The holder stored by onCreateHolder becomes mViewHolder, which setViewData and its
        // helpers write into.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_search_list);
        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parentView, businessObject);
        convertView.setTag(R.string.tag_business_object, businessObject);
        // The add icon gets the item and the row's add spinner as tags before setViewData runs, so
        // a click right after binding can find both.
        mViewHolder.add.setTag(R.string.tag_business_object, businessObject);
        mViewHolder.add.setTag(R.string.tag_progress, mViewHolder.pb);
        mViewHolder.add.setOnClickListener(this);
        convertView.setOnClickListener(this);
        setViewData(businessObject, isBookmark);

        return convertView;
    }

    /**
     * Builds a new WatchListDialog on every call, with this view as the selection listener. The
     * dialog is centered, and its height is capped at half the screen height, e.g. 960 px on a
     * 1920 px screen.
     */
    protected void showPopUp(final ArrayList<WatchlistPojo> list, final SearchItemModel.SearchListItems.SearchItem item) {
        popupWindow = new WatchListDialog(mContext);
        popupWindow.initDialog(list);
        popupWindow.initItem(item);

        popupWindow.getWindow().setGravity(Gravity.CENTER);
        popupWindow.setWatchListSelectionListener(this);
        popupWindow.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, (int) (Utils.getScreenHeight(mContext) * 0.5));
        popupWindow.show();
    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, SearchItemModel.SearchListItems.SearchItem item) {
            // The dialog is dismissed before any checks, so it closes even when the selection is
            // ignored.
            popupWindow.dismiss();
            // Selection only proceeds once populatePopUp or the error path has filled
            // watchListItems.
            if (watchListItems != null && watchListItems.size() > 0) {
                // Returns early when the item is null or has neither id nor name.
                if (item == null) {
                    return;
                }
                final SearchItemModel.SearchListItems.SearchItem searchItem = item;
                final String itemId = item.getId();
                final String itemName = item.getName();
                if (TextUtils.isEmpty(itemId) && TextUtils.isEmpty(itemName)) {
                    return;
                }
                // A real list id with an item id goes to the server through callSubmitFeedStock.
                // The default entry has an empty id, so picking it falls through to the offline
                // save below.
                if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(itemId)) {
                    callSubmitFeedStock(watchListId, itemId, itemName);
                } else {
                    // Offline Save
                    SaveSettings saveSettings = getSaveSettings(1, "11", itemId, itemName);
                    saveSettings.companytype = searchItem.getCompanyType();
                    offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                        @Override
                        public void onSuccess(String Message) {
                            DBAdapter.getInstance().updateDashboard(mContext, getDbDashboardModel(searchItem), new OnQueryListenerWithoutImageView() {
                                @Override
                                public void onQuerySuccess(boolean isAdded) {
                                    if (!TextUtils.isEmpty(searchItem.getId()))
                                        setGoogleAnalyticsEvent("AddTo Stocks", "Search", getListingPath(), Long.parseLong(searchItem.getId()));
                                }

                                @Override
                                public void onQueryFailed() {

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

    /**
     * Builds a stock-type ("11") model with the item's company type. setViewData uses it for the
     * saved-state lookup and watchListSelected for the dashboard update, whatever the item's tag.
     */
    private DBDashboardModel getDbDashboardModel(SearchItemModel.SearchListItems.SearchItem item) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = item.getId();
        dbDashboardModel.customType = item.getCompanyType();
        dbDashboardModel.type = "11";
        return dbDashboardModel;
    }

        /**
         * Looks up every row view once and applies the fonts, so a bind only sets text, colors and
         * visibility.
         */
        private class ThisViewHolder extends BaseViewHolder {
            TextView volume;
            TextView dateTime;
            TextView price;
            TextView companyName;
            TextView netChange;
            TextView percentChange;
            ImageView add;
            ProgressBar pb;
            View sideBar;
            ProgressBar loader;

            public ThisViewHolder(View view) {
                companyName = (TextView) view.findViewById(R.id.companyName);
                volume = (TextView) view.findViewById(R.id.volume);
                price = (TextView) view.findViewById(R.id.tradePrice);
                percentChange = (TextView) view.findViewById(R.id.percentChange);
                netChange = (TextView) view.findViewById(R.id.netChange);
                dateTime = (TextView) view.findViewById(R.id.dateTime);
                add = (ImageView) view.findViewById(R.id.iv_add);
                pb = (ProgressBar) view.findViewById(R.id.progress_add);
                sideBar = view.findViewById(R.id.blank_line);
                loader = (ProgressBar) view.findViewById(R.id.loader);
                // The loader starts visible and is hidden by a bind only when the item's hidePb is
                // true.
                loader.setVisibility(View.VISIBLE);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, volume);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, companyName);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, price);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, netChange);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, percentChange);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, dateTime);
            }
        }
    }
