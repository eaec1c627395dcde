/*
 * Renders one row of the search results list (company, forex, commodity, index, mutual fund or
 * news item) and handles taps on the row and on its add icon. onCreateHolder and onGetViewCalled
 * attach a ThisViewHolder to the row, then setViewData fills the text, the price animation and the
 * colours, and asks the dashboard database whether the item is already saved so it can set the add
 * icon's image and action tag. A tap on the add icon does one of two things: it posts the item to
 * the watchlist given at construction and closes the search screen on success, or it saves or
 * removes the item through offline save settings. A tap elsewhere on the row records the item in
 * the last-searched history and opens the detail fragment that matches its tag. The type and
 * mViewHolder fields are overwritten on every bind, so helpers that read them must run after
 * setViewData has set them.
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
import java.util.Iterator;

/**
 * Acts as the click listener for both the row and its add icon; onClick tells them apart by the
 * clicked view's id.
 */
public class SearchListItemView extends BaseItemViewNew implements View.OnClickListener {
    /**
     * Holds the current item's search tag once setViewData has run. setNav and setVolume compare
     * it case-sensitively against values such as "Company" and "Commodity", so the lowercase
     * starting value matches none of those branches.
     */
    String type = "commodity";
    private Drawable upArrow;
    private Drawable downArrow;
    int redColor;
    int greenColor;
    /**
     * When non-empty, an add tap posts straight to this watchlist instead of going through save
     * settings. The one-argument constructor leaves it null.
     */
    private String watchListId;

    /**
     * Both onCreateHolder and onGetViewCalled inflate this layout for every row.
     */
    private int mLayoutId = R.layout.movers_view_row;

    /**
     * Points at the holder of the row bound most recently; each onGetViewCalled replaces it, and
     * setDate, setDrawables, setNav and setVolume write into it.
     */
    private ThisViewHolder mViewHolder;

    /**
     * Leaves watchListId null, so add taps take the save-settings branch in onClick.
     */
    public SearchListItemView(Context context) {
        super(context);
    }

    /**
     * A non-empty watchListId switches onClick into direct watchlist-add mode.
     */
    public SearchListItemView(Context context, String watchListId) {
        super(context);
        this.watchListId = watchListId;
        this.upArrow = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
        this.downArrow = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
        redColor = ContextCompat.getColor(context, R.color.looser_red_color);
        greenColor = ContextCompat.getColor(context, R.color.gainer_green_color);
    }

    /**
     * Logs an analytics event for an add, picking the label from the numeric code that
     * setViewData's switch produces. Codes "14", "10" and "11" parse the id as a long, while "15"
     * and "13" append the raw id to the listing path. For example, type "11" with id "2048" logs
     * "AddTo Stocks" with value 2048. Any other code logs nothing, and a non-numeric id on a
     * parsed branch throws NumberFormatException.
     */
    final void addGAEvents(String id, String type) {
        if (!TextUtils.isEmpty(id)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Indices", "Search", getListingPath(),
                        Long.parseLong(id));
            } else if ("10".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Mf", "Search", getListingPath(),
                        Long.parseLong(id));
            } else if ("11".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Stocks", "Search", getListingPath(),
                        Long.parseLong(id));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Commodities", "Search", getListingPath() + "/" + id);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Currency", "Search", getListingPath() + "/" + id);
            }
        }
    }

    /**
     * Queues a request and treats any String response as success. On success it puts a
     * confirmation message into the result Intent, sets RESULT_OK on the hosting SearchActivity
     * and finishes it, so the screen that opened the search receives the message. The watchListId
     * argument is already part of feedUrl.
     */
    private void callSubmitFeed(String feedUrl, String watchListId, final String stockName) {
        FeedParams feedParams = new FeedParams(feedUrl, String.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // A null or non-String response goes to the activity's feed error handler,
                        // and the search screen stays open.
                        if (response != null && response instanceof String) {
                            Intent intent = new Intent();
                            if (!TextUtils.isEmpty(stockName)) {
                                intent.putExtra("added_to_watchlist", stockName + " " + mContext.getString(R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST));
                            }
                            intent.putExtra("added_to_watchlist", mContext.getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST));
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
                // A network failure shows the "not added" snackbar and leaves the screen open.
                showSnackBar(mContext.getString(R.string.not_added));

            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Builds the key object for dashboard and last-searched lookups: the id, the numeric type code
     * and the company sub-type.
     */
    private DBDashboardModel getDbDashboardModel(String id, String type, String customType) {

        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = id;
        dbDashboardModel.type = type;
        dbDashboardModel.customType = customType;
        return dbDashboardModel;
    }

    /**
     * Variant used after a watchlist save: the type is always "11", the same code setViewData
     * gives "Company" items, whatever the item's own tag is.
     */
    private DBDashboardModel getDbDashboardModel(SearchItemModel.SearchListItems.SearchItem searchItem) {

        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = searchItem.getId();
        dbDashboardModel.customType = searchItem.getCtype();
        dbDashboardModel.type = "11";
        return dbDashboardModel;
    }

    /**
     * Returns the current search query of the enclosing search view, which serves as the analytics
     * label. Returns "" when there is no parent view or it is neither a SearchStocksView nor a
     * SearchAllView.
     */
    private String getListingPath() {
        BaseViewNew baseViewNew = getBaseViewNew();
        if (baseViewNew != null) {
            if (baseViewNew instanceof SearchStocksView) {
                return ((SearchStocksView) baseViewNew).getQuery();
            } else if (baseViewNew instanceof SearchAllView) {
                return ((SearchAllView) baseViewNew).getQuery();
            }
        }

        return "";
    }

    /**
     * Hides the add icon, shows its progress bar, fetches the user's watchlists and opens the
     * chooser dialog. If the request fails, it still opens the chooser with one default
     * "Watchlist" entry whose id is empty, which watchListSelected sends down the save-settings
     * path.
     */
    private void initWatchlistApi(final View add, final ProgressBar pb, final SearchItemModel.SearchListItems.SearchItem searchItem) {
        add.setVisibility(View.INVISIBLE);
        pb.setVisibility(View.VISIBLE);

        String url = RootFeedManager.getInstance().getWatchListURL();

        // No request is queued when no watchlist URL is configured.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        FeedParams feedParams = new FeedParams(url, WatchListItems.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {

                        // Only a parsed WatchListItems response restores the icon and goes on to
                        // build the chooser.
                        if (response != null && response instanceof WatchListItems) {
                            add.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                            WatchListItems watchListItems = (WatchListItems) response;
                            populatePopUp(watchListItems, add, searchItem);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                add.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                WatchlistPojo watchlistObject = new WatchlistPojo();
                watchlistObject.watchListName = mContext.getString(R.string.Watchlist);
                watchlistObject.watchListId = "";

                // The one-entry list is stored in watchListItems too, so watchListSelected's
                // non-empty check passes when the user picks it.
                ArrayList<WatchlistPojo> mWatchListItems = new ArrayList<>(Arrays.asList(watchlistObject));
                watchListItems = mWatchListItems;
                showPopUp(mWatchListItems, searchItem);
            }
        });
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * Rebuilds watchListItems with the default entry first, then every server list that has both a
     * name and an id; entries missing either are dropped. For example, server lists [A/"7", B/""]
     * become [Watchlist/"", A/"7"]. The list is stored on the application object before the dialog
     * opens. A null or empty response opens no dialog.
     */
    private void populatePopUp(WatchListItems watchListResponse, View add, SearchItemModel.SearchListItems.SearchItem searchItem) {
        //process watchlist items
        if (null != watchListResponse && null != watchListResponse.getwatchListList() && watchListResponse.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> tempList = watchListResponse.getwatchListList();
            watchListItems = new ArrayList<>();

            WatchlistPojo watchlistObject = new WatchlistPojo();
            // The empty id routes a choice of this entry to the save-settings branch of
            // watchListSelected.
            watchlistObject.watchListId = "";
            watchlistObject.watchListName = mContext.getString(R.string.Watchlist);
            watchListItems.add(watchlistObject);

            WatchListItems.WatchListListObject watchListListObject;
            for (Iterator<WatchListItems.WatchListListObject> iterator = tempList.iterator(); iterator.hasNext(); ) {
                watchListListObject = iterator.next();
                String watchListName = watchListListObject.getWatchListName();
                String watchListId = watchListListObject.getWatchListId();
                if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
                    WatchlistPojo watchlistObject1 = new WatchlistPojo();
                    watchlistObject1.watchListName = watchListName;
                    watchlistObject1.watchListId = watchListId;
                    watchListItems.add(watchlistObject1);
                }
            }
            ETMarketApplication.getInstance().setPopUpStocksItems(watchListItems);
            showPopUp(watchListItems, searchItem);
        }
    }

    /**
     * Mirrors addGAEvents with "RemoveFrom" labels, using the same code-to-label choice and the
     * same id parsing for each code.
     */
    final void removeGAEvents(String id, String type) {
        if (!TextUtils.isEmpty(id)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Indices", "Search", getListingPath(),
                        Long.parseLong(id));
            } else if ("10".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Mf", "Search", getListingPath(),
                        Long.parseLong(id));
            } else if ("11".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Stocks", "Search", getListingPath(),
                        Long.parseLong(id));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Search", getListingPath() + "/" + id);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Currency", "Search", getListingPath() + "/" + id);
            }
        }
    }

    /**
     * Shows the item's date in the light font. When there is no date it hides the field with
     * INVISIBLE rather than GONE, so the row keeps its layout space.
     */
    private void setDate(SearchItemModel.SearchListItems.SearchItem searchItem) {
        if (!TextUtils.isEmpty(searchItem.date)) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.dateTime);
            mViewHolder.dateTime.setVisibility(View.VISIBLE);
            mViewHolder.dateTime.setText(searchItem.date);
        } else {
            mViewHolder.dateTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses Utils to derive one colour from the sign of netChange, applies it to the percent-change
     * text, the net-change text and the side bar, and places the matching up or down arrow left of
     * the net change with 7px padding. With no net change only the side bar is hidden.
     */
    private void setDrawables(SearchItemModel.SearchListItems.SearchItem searchItem) {
        String netChange = searchItem.netChange;
        if (!TextUtils.isEmpty(netChange)) {
            int colorCode = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange));
            mViewHolder.percentChange.setTextColor(colorCode);
            mViewHolder.netChange.setTextColor(colorCode);
            mViewHolder.sideBar.setBackgroundColor(colorCode);
            mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(netChange, mContext), null, null, null);
            mViewHolder.netChange.setCompoundDrawablePadding(7);
            mViewHolder.sideBar.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.sideBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the last traded price. For "Company" and "Indices" tags it first asks LRUCacheManager
     * for an animation built from the new price and a key: the id plus the exchange for stocks (id
     * "42" on "NSE" gives "42NSE"), or the id alone for indices. The animation becomes the price
     * background and starts when one is returned. An empty price leaves the text as it was.
     */
    private void setNav(SearchItemModel.SearchListItems.SearchItem searchItem) {
        if (!TextUtils.isEmpty(searchItem.lastTradedPrice)) {
            if ("Company".equals(type)) {
                final AnimationDrawable animationDrawable = LRUCacheManager.getInstance()
                        .getAnimationDrawable(mContext, searchItem.getId() + searchItem.exchange,
                                searchItem.lastTradedPrice, LRUCacheManager.Type.STOCK);
                if (animationDrawable != null) {
                    mViewHolder.price.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                mViewHolder.price.setText(searchItem.lastTradedPrice);
            } else if ("Indices".equals(type)) {
                final AnimationDrawable animationDrawable = LRUCacheManager.getInstance()
                        .getAnimationDrawable(mContext, searchItem.getId(),
                                searchItem.lastTradedPrice, LRUCacheManager.Type.INDICES);
                if (animationDrawable != null) {
                    mViewHolder.price.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                mViewHolder.price.setText(searchItem.lastTradedPrice);
            } else {
                mViewHolder.price.setText(searchItem.lastTradedPrice);
            }
        }
    }

    /**
     * Binds every field of the row, then sets up the add icon. The object is cast to SearchItem,
     * and any other BusinessObjectNew subtype throws ClassCastException. The tag is stored first
     * because setNav and setVolume read the type field.
     */
    private void setViewData(final BusinessObjectNew object, Boolean mShowAddView) {
        final SearchItemModel.SearchListItems.SearchItem searchItem = (SearchItemModel.SearchListItems.SearchItem) object;
        type = searchItem.getSearchItemTag();
        // Empty name, net change or percent change values leave the matching text view as it was.
        if (!TextUtils.isEmpty(searchItem.getName()))
            mViewHolder.companyName.setText(searchItem.getName());
        if (!TextUtils.isEmpty(searchItem.netChange))
            mViewHolder.netChange.setText(Utils.positiveNegativeText(searchItem.netChange));
        if (!TextUtils.isEmpty(searchItem.perChange))
            mViewHolder.percentChange.setText(searchItem.perChange + "%");

        setNav(searchItem);

        // The row's loader stays visible unless the item sets hidePb.
        if (searchItem.hidePb) {
            mViewHolder.loader.setVisibility(View.GONE);
        } else {
            mViewHolder.loader.setVisibility(View.VISIBLE);
        }
        setVolume(searchItem.volume);
        setDate(searchItem);

        // This local variable shadows the type field and holds the numeric code used in dashboard
        // keys: Company 11, Forex 13, Commodity 15, Indices 14, Mutual Fund 10, News 0. An
        // unlisted tag keeps the default "11".
        String type = "11";
        switch (searchItem.getSearchItemTag()) {
            case "Company":
                type = "11";
                break;
            case "Forex":
                type = "13";
                break;
            case "Commodity":
                type = "15";
                break;
            case "Indices":
                type = "14";
                break;
            case "Mutual Fund":
                type = "10";
                break;
            case "News":
                type = "0";
                break;
        }

        // News items get no add icon; every other tag shows it and checks the dashboard.
        if (!"News".equalsIgnoreCase(searchItem.getSearchItemTag())) {

            TILSDKSSOManager.getInstance().getCurrentUserDetails();
            // The lookup answers asynchronously through the callbacks below, which set the icon's
            // image, its action tag and its click listener. With a null id no lookup runs.
            if (null != searchItem.getId()) {
                dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(searchItem.getId(), type, searchItem.getCtype()), new OnQuerySuccessListener() {
                    @Override
                    public void onQueryFailed(ImageView view) {
                        view.setImageResource(R.drawable.add_to_my_stuff);
                        view.setTag(R.string.tag_business_object, searchItem);
                        view.setTag(R.string.tag_save, 1);
                        view.setOnClickListener(SearchListItemView.this);
                    }

                    @Override
                    public void onQuerySuccess(boolean exists, ImageView view) {
                        if (!exists) {
                            view.setImageResource(R.drawable.add_to_my_stuff);
                            view.setTag(R.string.tag_save, 1);// 1 means add to my stuff
                        } else {
                            view.setImageResource(R.drawable.button_checked_on);
                            view.setTag(R.string.tag_save, 0);// 0 means delete from my stuff
                        }
                        // onClick reads the item back from this tag, so the tag must be set before
                        // the listener.
                        view.setTag(R.string.tag_business_object, searchItem);
                        view.setOnClickListener(SearchListItemView.this);
                    }


                }, mViewHolder.add);
            }

            mViewHolder.add.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.add.setVisibility(View.GONE);
        }

        setDrawables(searchItem);
    }

    /**
     * For "Company" items the volume is wrapped with the "vol" prefix and the "k" suffix string
     * resources. Commodity and forex volumes are shown as given, and any other tag clears the
     * field. An empty volume leaves the field as it was.
     */
    private void setVolume(String volume) {
        if (!TextUtils.isEmpty(volume)) {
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
    }

    /**
     * Anchors the snackbar on the activity's main_content view. Nothing is shown when the context
     * is not a BaseActivity.
     */
    private void showSnackBar(String msg) {
        if (mContext instanceof BaseActivity) {
            Utils.showMessageSnackbar(msg, ((BaseActivity) mContext).findViewById(R.id.main_content));
        }
    }

    /**
     * The row and its add icon both land here. The item comes from the clicked view's
     * tag_business_object tag, which onGetViewCalled or the dashboard callbacks set, and the soft
     * keyboard is hidden before either action runs.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        final SearchItemModel.SearchListItems.SearchItem searchItem = (SearchItemModel.SearchListItems.SearchItem) v.getTag(R.string.tag_business_object);
        ((BaseActivity) mContext).hideSoftKeyBoard();
        final String id = searchItem.getId();
        final String ctype = searchItem.getCtype();

        // Add-icon path. With a target watchlist, only "Company" items are posted, and only when
        // ETMarketApplication has a ticket id; other tags show "not added".
        if (v.getId() == R.id.iv_add) {
            if (!TextUtils.isEmpty(watchListId)) {
                if ("Company".equalsIgnoreCase(searchItem.getSearchItemTag())) {
                    if (ETMarketApplication.getTicketId() != null) {
                        // Fills the ticket and watchlist placeholders in the template, then
                        // appends the item id.
                        String url = PortfolioUrlConstants.WATCHLIST_ADD_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<WatchListId>", watchListId) + id;
                        callSubmitFeed(url, watchListId, searchItem.getName());
                    }
                } else {
                    showSnackBar(mContext.getString(R.string.not_added));
                }
            } else {
                // With no target watchlist, the item is saved or removed through save settings.
                // articletype uses the same tag-to-code mapping as setViewData, and an unlisted
                // tag leaves it unset.
                SaveSettings saveSettings = new SaveSettings();
                saveSettings.applicationname = 1;
                saveSettings.stype = 2;
                saveSettings.source = 0;
                saveSettings.msid = id;
                saveSettings.itemName = searchItem.getName();
                switch (searchItem.getSearchItemTag()) {
                    case "Company":
                        saveSettings.articletype = "11";
                        break;
                    case "Forex":
                        saveSettings.articletype = "13";
                        break;
                    case "Commodity":
                        saveSettings.articletype = "15";
                        break;
                    case "Indices":
                        saveSettings.articletype = "14";
                        break;
                    case "Mutual Fund":
                        saveSettings.articletype = "10";
                        break;
                    case "News":
                        saveSettings.articletype = "0";
                        break;
                }

                TILSDKSSOManager.getInstance().getCurrentUserDetails();

                // A missing tag_save means the dashboard lookup has not answered yet, so the tap
                // is ignored.
                if (v.getTag(R.string.tag_save) == null) {
                    return;
                }
                // The listener is removed before the request, so further taps on this icon do
                // nothing while it runs. The view, the action (1 add, 0 remove) and the settings
                // are handed to the closure that handles the result.
                v.setOnClickListener(null);
                final int action = (Integer) v.getTag(R.string.tag_save);
                saveSettings.action = action;
                saveSettings.companytype = ctype;
                offlineSaveSettings(saveSettings, new SearchListItemViewClosure2(this, searchItem, saveSettings, ctype, action, v));
            }
        } else {
            // Row path: builds a section item with the default ads, copies the parent's current
            // section into mNavigationControl, logs a general search event, then opens the detail
            // page for the item's tag and records the item in the last-searched history.
            SectionItem sectionItem = new SectionItem();
            sectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
            sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
            sectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
            DBDashboardModel dbDashboardModel = new DBDashboardModel();

            // Maintaining sub section in navigationControl
            BaseViewNew baseViewNew = getBaseViewNew();
            if (baseViewNew != null) {
                NavigationControl navigationControl = baseViewNew.getNavigationControl();
                // The section is copied only when both navigation controls exist and the parent's
                // section is non-empty.
                if (null != mNavigationControl && navigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                    mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                }
            }

            setGoogleAnalyticsEvent("General", "Search", getListingPath());

            switch (searchItem.getSearchItemTag()) {
                case "Company":
                    // Utils.showNewCompanyPage chooses between two company detail fragments, and
                    // both are set up the same way with id, name, company type and ctype.
                    if (!TextUtils.isEmpty(id)) {
                        if (Utils.showNewCompanyPage(mContext)) {
                            NewCompanyDetailFragment newCompanyDetailFragment = new NewCompanyDetailFragment();
                            newCompanyDetailFragment.setSectionItem(sectionItem);
                            newCompanyDetailFragment.setNavigationControl(mNavigationControl);
                            DBDashboardModel dbdashboardModel = getDbDashboardModel(id, "11", ctype);
                            String screenName = searchItem.getName();
                            DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbdashboardModel);
                            newCompanyDetailFragment.setCompanyId(id, screenName);
                            String companyType = searchItem.getCompanyType();
                            if (dbdashboardModel != null && !TextUtils.isEmpty(companyType)) {
                                newCompanyDetailFragment.setCompanyType(companyType);
                            }
                            if (dbdashboardModel != null) {
                                if (!TextUtils.isEmpty(ctype)) {
                                    dbdashboardModel.customType = ctype;
                                    newCompanyDetailFragment.setCType(ctype);
                                }
                            }
                            ((BaseActivity) mContext).changeFragment(newCompanyDetailFragment);
                        } else {
                            CompanyDetailFragmentNew companyDetailFragmentNew = new CompanyDetailFragmentNew();
                            companyDetailFragmentNew.setSectionItem(sectionItem);
                            companyDetailFragmentNew.setNavigationControl(mNavigationControl);
                            DBDashboardModel dbDashboardModel1 = getDbDashboardModel(id, "11", ctype);
                            String screenName = searchItem.getName();
                            DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel1);
                            companyDetailFragmentNew.setCompanyId(id, screenName);
                            String companyType = searchItem.getCompanyType();
                            if (dbDashboardModel1 != null && !TextUtils.isEmpty(companyType)) {
                                companyDetailFragmentNew.setCompanyType(companyType);
                            }
                            if (dbDashboardModel1 != null) {
                                if (!TextUtils.isEmpty(ctype)) {
                                    dbDashboardModel1.customType = ctype;
                                    companyDetailFragmentNew.setCType(ctype);
                                }
                            }
                            ((BaseActivity) mContext).changeFragment(companyDetailFragmentNew);
                        }
                    }
                    break;
                case "Forex":
                    // Forex needs both currency codes. The pair "from/to" serves as both the
                    // screen name and the history id, so "USD" and "INR" give "USD/INR".
                    if (!TextUtils.isEmpty(searchItem.getFrom()) && !TextUtils.isEmpty(searchItem.getTo())) {
                        CurrencyDetailFragment currencyDetailFragment = new CurrencyDetailFragment();
                        currencyDetailFragment.setSectionItem(sectionItem);
                        String screenName = searchItem.getFrom() + "/" + searchItem.getTo();
                        currencyDetailFragment.setNavigationControl(mNavigationControl);
                        currencyDetailFragment.setCurrencySpotPairName(screenName);
                        dbDashboardModel = getDbDashboardModel(screenName, "13", "");
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                        ((BaseActivity) mContext).changeFragment(currencyDetailFragment);
                    }
                    break;
                case "Commodity":
                    // Commodities are keyed by symbol; the symbol, expiry date, spot symbol and
                    // name go to the fragment as arguments.
                    if (!TextUtils.isEmpty(searchItem.getSymbol())) {
                        CommodityDetailTabFragment commodityDetailTabFragment = new CommodityDetailTabFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("commoditySymbol", searchItem.getSymbol());
                        bundle.putString("commodityExpiryDate", searchItem.getExpiryDate());
                        bundle.putString("commoditySpotSymbol", searchItem.spotSymbol);
                        bundle.putString("commodityName", searchItem.getName());
                        commodityDetailTabFragment.setArguments(bundle);
                        commodityDetailTabFragment.setSectionItem(sectionItem);
                        commodityDetailTabFragment.setNavigationControl(mNavigationControl);
                        dbDashboardModel = getDbDashboardModel(searchItem.getSymbol(), "15", "");
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                        ((BaseActivity) mContext).changeFragment(commodityDetailTabFragment);
                    }
                    break;
                case "Indices":
                    // The index id is parsed into the int "indexid" argument, and a non-numeric id
                    // throws NumberFormatException. The history entry is written before the
                    // fragment opens.
                    if (!TextUtils.isEmpty(id)) {
                        dbDashboardModel = getDbDashboardModel(id, "14", "");
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                        NewSensexFragment newSensexFragment = new NewSensexFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexid", Integer.parseInt(id));
                        bundle.putString("exchange", searchItem.getEx());
                        bundle.putString("index_short_name", searchItem.getName());
                        newSensexFragment.setArguments(bundle);
                        newSensexFragment.setSectionItem(sectionItem);
                        newSensexFragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(newSensexFragment, null, false, false);
                    }
                    break;
                case "Mutual Fund":
                    // The scheme id and name go to the fragment, and the id is recorded in the
                    // history with code "10".
                    MutualFundDetailFragmentNew mutualFundDetailFragmentNew = new MutualFundDetailFragmentNew();
                    mutualFundDetailFragmentNew.setSectionItem(sectionItem);
                    String screenName = searchItem.getName();
                    mutualFundDetailFragmentNew.setSchemeId(id, screenName);
                    mutualFundDetailFragmentNew.setNavigationControl(mNavigationControl);
                    dbDashboardModel = getDbDashboardModel(id, "10", "");
                    DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                    ((BaseActivity) mContext).changeFragment(mutualFundDetailFragmentNew);
                    break;
                case "News":
                    if (!TextUtils.isEmpty(id)) {
                        // Utils.showNewStoryPage chooses the story fragment. The news id is then
                        // recorded with code "0", and the item's company type becomes its
                        // customType when present.
                        if (Utils.showNewStoryPage(mContext)) {
                            NewStoryPageFragment newStoryPageFragment = new NewStoryPageFragment();
                            newStoryPageFragment.setClickedNewsItemId(id);
                            newStoryPageFragment.setSectionItem(sectionItem);
                            newStoryPageFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(newStoryPageFragment);
                        } else {
                            StoryPageFragmentNew storyPageFragmentNew = new StoryPageFragmentNew();
                            storyPageFragmentNew.setClickedNewsItemId(id);
                            storyPageFragmentNew.setSectionItem(sectionItem);
                            storyPageFragmentNew.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(storyPageFragmentNew);
                        }
                        dbDashboardModel = getDbDashboardModel(id, "0", "");
                        if (dbDashboardModel != null && !TextUtils.isEmpty(searchItem.getCompanyType())) {
                            dbDashboardModel.customType = searchItem.getCompanyType();
                        }
                        DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);
                    }
                    break;
            }
            if (!TextUtils.isEmpty(null)) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).sendLotameEvents(null);
                }
            }
        }
    }

    /**
     * Inflates the row, wraps its item view in a ThisViewHolder and stores that holder as a tag on
     * the view under view_item_search_list, where onGetViewCalled reads it back.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int listTypeNew) {
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_item_search_list, thisViewHolder);
        return customViewHolder;
    }

    /**
     * Reuses convertView or inflates a new one, recovers the holder from its tag, puts the item
     * and the progress bar on the add icon as tags, and makes this view the click listener for
     * both the row and the icon. setViewData runs last because the dashboard callbacks overwrite
     * the icon's listener and tags.
     */
    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean mshowAddView) {
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_search_list);

        BusinessObjectNew mBon = (BusinessObjectNew) object;

        super.getPopulatedView(convertView, parent, mBon);

        convertView.setTag(R.string.tag_business_object, mBon);
        mViewHolder.add.setTag(R.string.tag_business_object, mBon);
        mViewHolder.add.setTag(R.string.tag_progress, mViewHolder.pb);
        mViewHolder.add.setOnClickListener(this);
        convertView.setOnClickListener(this);
        setViewData(mBon, mshowAddView);

        return convertView;
    }

    /**
     * Opens the watchlist chooser centred on screen, at half the screen height (1920px gives
     * 960px), with this view as the selection listener. It does nothing when the context is not an
     * Activity or the activity is finishing.
     */
    protected void showPopUp(ArrayList<WatchlistPojo> watchlistItems, SearchItemModel.SearchListItems.SearchItem searchItem) {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            popupWindow = new WatchListDialog(mContext);
            popupWindow.initDialog(watchlistItems);
            popupWindow.initItem(searchItem);
            popupWindow.getWindow().setGravity(Gravity.CENTER);
            popupWindow.setWatchListSelectionListener(this);
            popupWindow.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (Utils.getScreenHeight(mContext) * .5));
            popupWindow.show();
        }
    }

    /**
     * Dismisses the chooser, then ignores the choice if no list entries are loaded, no item is
     * given, or the item has neither an id nor a name. A real list id together with an item id
     * posts to that watchlist. Otherwise, including the default entry with its empty id, the item
     * is saved through save settings and, on success, written to the local dashboard and logged as
     * "AddTo Stocks".
     */
    @Override
    public void watchListSelected(String listId, String listName, SearchItemModel.SearchListItems.SearchItem searchItem) {
        popupWindow.dismiss();

        if (null == watchListItems || watchListItems.size() <= 0) {
            return;
        }
        if (searchItem == null) {
            return;
        }
        String msid = searchItem.getId();
        String itemName = searchItem.getName();

        if (TextUtils.isEmpty(msid) && TextUtils.isEmpty(itemName)) {
            return;
        }

        if (!TextUtils.isEmpty(listId) && !TextUtils.isEmpty(msid)) {
            callSubmitFeedStock(listId, msid, itemName);
        } else {
            // Saves with code "11" whatever the item's tag, matching the dashboard key built by
            // getDbDashboardModel(searchItem).
            SaveSettings saveSettings = getSaveSettings(1, "11", msid, itemName);
            saveSettings.companytype = searchItem.getCompanyType();
            offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String msg) {
                    DBAdapter.getInstance().updateDashboard(mContext, getDbDashboardModel(searchItem), new OnQueryListenerWithoutImageView() {
                        @Override
                        public void onQuerySuccess(boolean exists) {
                            // The analytics value is the parsed item id, so a non-numeric id
                            // throws NumberFormatException here.
                            if (!TextUtils.isEmpty(searchItem.getId())) {
                                setGoogleAnalyticsEvent("AddTo Stocks", "Search", getListingPath(),
                                        Long.parseLong(searchItem.getId()));
                            }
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

    /**
     * Looks up the row's child views once and applies their fonts. The loader starts visible until
     * setViewData hides it for items that set hidePb.
     */
    private class ThisViewHolder extends BaseViewHolder {

        TextView volume;
        TextView price;
        ImageView add;
        ProgressBar pb;
        TextView dateTime;
        TextView companyName;
        TextView percentChange;
        TextView netChange;
        ProgressBar loader;
        View sideBar;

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
