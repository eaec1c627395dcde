/*
 * Renders a home-screen block of stock gainers that the user can switch between NSE and BSE, and
 * lets each row open a company page or be added to or removed from the local dashboard.
 * onGetViewCalled binds a holder into mViewHolder, resets the toggle to NSE and calls loadData.
 * loadData either uses gainers embedded in the feed item or fetches them from the item's default
 * URL through FeedManager. The gainers object is stored as the toggle's tag, so onCheckChanged can
 * redraw from it without another request. populateView builds one row per stock through setData,
 * and onClick then dispatches taps on the see-more link, on a row and on a row's add button.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.EquityGainers;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.NSE;
import com.et.market.models.SaveSettings;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.NseBseCompoundButton;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * used in home screen, lists gainers switchable between NSE and BSE
 */
public class HomeGainersItemView extends BaseItemViewNew implements NseBseCompoundButton.OnCheckChangedListener {
    /**
     * Holder of the most recently bound view, assigned only in onGetViewCalled; populateView,
     * getTabType, setHeader and the progress methods all act on this one holder, so they draw into
     * whichever view was bound last.
     */
    protected ThisViewHolder mViewHolder;
    /**
     * Taken from the feed header when non-empty; used as the title, in the analytics listing path
     * and in the navigation section set before opening a company page.
     */
    private String mSectionName;
    protected Drawable upArrow;
    protected Drawable downArrow;
    int redColor;
    int greenColor;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;
    /**
     * Default feed URL of the last bound item, fetched by loadData when the item carries no
     * embedded gainers.
     */
    protected String mUrl;
    /**
     * Error text from the last bound item, shown by getErrorView both on a failed fetch and when
     * the selected exchange list is empty.
     */
    protected String errorMsg;
    int mCategory;

    /**
     * Layout inflated both by onCreateHolder and by onGetViewCalled; it must contain every id that
     * ThisViewHolder looks up.
     */
    protected int mLayoutId = R.layout.home_gainers_item_view;

    public HomeGainersItemView(Context context) {
        super(context);
        upArrow = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
        downArrow = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
        redColor = ContextCompat.getColor(context, R.color.looser_red_color);
        greenColor = ContextCompat.getColor(context, R.color.gainer_green_color);

    }

    /**
     * Builds the analytics label for add and remove events, for example parent section "Markets",
     * section "Top Gainers" and NSE selected give "Markets/Top Gainers/nse". It returns an empty
     * string when there is no navigation control or its parent section is empty. getTabType needs
     * mViewHolder to be bound.
     */
    private String getListingPath() {
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()))
            return mNavigationControl.getParentSection() + "/" + mSectionName + "/" + getTabType();
        return "";
    }


    /**
     * Turns the watchlist response into the popup list. The list always starts with a default
     * "Watchlist" entry with an empty id, followed by the server watchlists. The list is stored on
     * the application singleton and then shown. When the response has no watchlists at all, no
     * popup is shown.
     */
    private void populatePopUp(final WatchListItems watchListItems1, final View imbAddWatchListBg, final NSE nseItem) {

        if (watchListItems1 != null && watchListItems1.getwatchListList() != null
                && watchListItems1.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> searchList = watchListItems1.getwatchListList();


            // Replaces the inherited watchListItems list on each call, so entries from an earlier
            // response never carry over.
            this.watchListItems = new ArrayList<WatchlistPojo>();
            WatchlistPojo mWatchlistPojo = new WatchlistPojo();
            mWatchlistPojo.watchListId = "";
            mWatchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
            watchListItems.add(mWatchlistPojo);

            for (WatchListItems.WatchListListObject watchListListObject : searchList) {

                String searchName = watchListListObject.getWatchListName();
                String searchId = watchListListObject.getWatchListId();

                // Entries missing either a name or an id are skipped, so three server entries, one
                // of them with a blank id, yield three items: the default entry plus two.
                if (!TextUtils.isEmpty(searchName) && !TextUtils.isEmpty(searchId)) {
                    WatchlistPojo watchlistPojo = new WatchlistPojo();
                    watchlistPojo.watchListName = searchName;
                    watchlistPojo.watchListId = searchId;
                    this.watchListItems.add(watchlistPojo);
                }

            }

            ETMarketApplication.getInstance().setPopUpStocksItems(watchListItems);

            showPopUp(watchListItems, nseItem);

        }

    }

    /**
     * Key under which a stock is stored in the local dashboard: company id, the type "11" from
     * getType, and the company type as customType. The same model is used for lookups, inserts,
     * deletes and last-visited records, so all of them must agree on these fields.
     */
    @Override
    public DBDashboardModel getDbDashboardModel(NSE nseItem) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = nseItem.getCompanyId();
        model.type = getType();
        model.customType = nseItem.getCompanyType();
        return model;
    }

    /**
     * Inflates a new error view on each call, with the light font and the errorMsg captured by the
     * last loadData.
     */
    protected View getErrorView() {
        View errorView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView textView = (TextView) errorView.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{textView});
        textView.setText(errorMsg);
        return errorView;
    }

    /**
     * Maps the toggle state to "nse" or "bse". It dereferences mViewHolder, so it can run only
     * after a view has been bound.
     */
    protected String getTabType() {
        String tabTypeLabel = "";
        if (mViewHolder.nseBseCompoundButton.isNSESelected())
            tabTypeLabel = "nse";
        else
            tabTypeLabel = "bse";
        return tabTypeLabel;
    }

    /**
     * The null check lets this run before any view has been bound.
     */
    @Override
    public void hideProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the add button behind its spinner and requests the user's watchlists. On success it
     * restores the button and builds the popup through populatePopUp. On error it restores the
     * button and still shows a popup holding only the default entry. The response may come from
     * cache, and a refresh is not forced.
     */
    protected void initWatchlistApi(final View imbAddWatchListBg, final ProgressBar progressBar, final NSE nseItem) {
        imbAddWatchListBg.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        final String url = RootFeedManager.getInstance().getWatchListURL();

        // No request is made when no watchlist URL is configured.
        if (TextUtils.isEmpty(url)) {
            return;
        } else {

            final FeedParams feedParams = new FeedParams(url, WatchListItems.class, new Response.Listener<Object>() {

                @Override
                public void onResponse(Object response) {
                    if (response != null && response instanceof WatchListItems) {
                        imbAddWatchListBg.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        WatchListItems watchListItems1 = (WatchListItems) response;
                        populatePopUp(watchListItems1, imbAddWatchListBg, nseItem);


                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    imbAddWatchListBg.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    WatchlistPojo watchlistPojo = new WatchlistPojo();
                    watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
                    watchlistPojo.watchListId = "";
                    showPopUp(new ArrayList<WatchlistPojo>(Arrays.asList(watchlistPojo)), nseItem);

                }
            });
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(false);
            FeedManager.getInstance().queueJob(feedParams);
        }

    }

    /**
     * Only a HomeNewsItemList is handled; any other object leaves the view untouched. The header
     * is set first so mSectionName and the see-more text are ready before rows are drawn. Embedded
     * EquityGainers render at once as the NSE list. Otherwise the list and see-more are hidden
     * while the feed is fetched, and showRefresh decides whether cached data must be refreshed.
     * isSilentRequest and isAlwaysLoadData are not read here.
     */
    protected void loadData(boolean showRefresh, boolean isSilentRequest, boolean isAlwaysLoadData, BusinessObjectNew businessObject) {
        if (businessObject != null && businessObject instanceof HomeNewsItemList) {
            final HomeNewsItemList homeNewsItemList = (HomeNewsItemList) businessObject;
            setHeader(homeNewsItemList);
            mUrl = homeNewsItemList.getDefaultUrl();
            errorMsg = homeNewsItemList.getErrorMessage();

            if (homeNewsItemList.getData() != null && homeNewsItemList.getData() instanceof EquityGainers) {
                EquityGainers mData = (EquityGainers) homeNewsItemList.getData();
                // Keeping the whole gainers object on the toggle lets onCheckChanged switch
                // exchanges without another request.
                mViewHolder.nseBseCompoundButton.setTag(mData);
                // NSE is drawn first to match the toggle, which onGetViewCalled resets to NSE
                // before calling this method.
                populateView(mData.getNse());
                hideProgressBar();

            } else {

                mViewHolder.llGainersView.setVisibility(View.GONE);
                mViewHolder.viewAll.setVisibility(View.GONE);
                showProgressBar();
                // With no URL nothing is fetched, and the list stays hidden.
                if (!TextUtils.isEmpty(mUrl)) {
                    FeedParams feedParams = new FeedParams(mUrl, EquityGainers.class, new Response.Listener<Object>() {

                        @Override
                        public void onResponse(Object response) {
                            hideProgressBar();
                            if (response != null && response instanceof EquityGainers) {
                                EquityGainers equityGainers = (EquityGainers) response;
                                mViewHolder.nseBseCompoundButton.setTag(equityGainers);
                                populateView(equityGainers.getNse());
                            } else {
                                mViewHolder.viewAll.setVisibility(View.GONE);
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            mViewHolder.llGainersView.setVisibility(View.VISIBLE);
                            mViewHolder.llGainersView.removeAllViews();
                            mViewHolder.viewAll.setVisibility(View.GONE);

                            mViewHolder.llGainersView.addView(getErrorView());
                        }
                    });
                    feedParams.setShouldCache(true);
                    feedParams.isToBeRefreshed(showRefresh);
                    FeedManager.getInstance().queueJob(feedParams);
                }
            }
        }
    }

    /**
     * Redraws from the gainers stored on the toggle's tag: id 0 selects the NSE list, and any
     * other id selects BSE. Nothing happens until loadData has stored data there.
     */
    @Override
    public void onCheckChanged(int id) {

        if (mViewHolder.nseBseCompoundButton != null) {
            Object object = mViewHolder.nseBseCompoundButton.getTag();
            if (object != null && object instanceof EquityGainers) {
                if (id == 0) {
                    // nse true
                    populateView(((EquityGainers) object).getNse());
                } else {
                    populateView(((EquityGainers) object).getBse());
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Object object;

        switch (view.getId()) {

            case R.id.viewAll:
                object = view.getTag();
                // The tag is the bound HomeNewsItemList set in onGetViewCalled. Its template and
                // default names tell the listener which full list to open.
                if (onMoreItemsClickedListener != null && object != null && object instanceof HomeNewsItemList) {
                    HomeNewsItemList items = (HomeNewsItemList) object;
                    setGoogleAnalyticsEvent(items.getDefaultName(), "Clicks See More", mNavigationControl.getParentSection());
                    onMoreItemsClickedListener.onMoreStocksClicked(items.getTemplateName(),
                            items.getDefaultName());
                }
                break;

            // The row's tag is the NSE item set by setData. Rows without a company id do nothing.
            // Otherwise the visit is recorded in last-visited stocks, and Utils.showNewCompanyPage
            // chooses between the two detail fragments. Both branches copy a non-empty company
            // type into the dashboard model and into the fragment.
            case R.id.gainer_row_container:
                object = view.getTag();
                if (object != null) {
                    NSE nseItem = (NSE) object;
                    if (TextUtils.isEmpty(nseItem.getCompanyId()))
                        return;

                    BaseFragmentETMarket fragmentDetail;
                    DBDashboardModel dbDashboardModel = getDbDashboardModel(nseItem);
                    DBAdapter.getInstance().updateLastVisitedStocks(mContext, dbDashboardModel);
                    if (Utils.showNewCompanyPage(mContext)) {
                        NewCompanyDetailFragment companyDetailFragment = new NewCompanyDetailFragment();
                        fragmentDetail = companyDetailFragment;
                        String companytpe = nseItem.getCompanyType();
                        if (dbDashboardModel != null && !TextUtils.isEmpty(companytpe)) {
                            dbDashboardModel.customType = companytpe;
                            companyDetailFragment.setCompanyType(companytpe);
                        }

                        companyDetailFragment.setCompanyId(nseItem.getCompanyId(), nseItem.getCompanyShortName());
                    } else {
                        CompanyDetailFragmentNew companyDetailFragment = new CompanyDetailFragmentNew();
                        fragmentDetail = companyDetailFragment;
                        companyDetailFragment.setExtras(nseItem.getCompanyId(), false);
                        String companytpe = nseItem.getCompanyType();
                        if (dbDashboardModel != null && !TextUtils.isEmpty(companytpe)) {
                            dbDashboardModel.customType = companytpe;
                            companyDetailFragment.setCompanyType(companytpe);
                        }
                        companyDetailFragment.setCompanyId(nseItem.getCompanyId(), nseItem.getCompanyShortName());
                    }
                    // The current section becomes the section plus the tab, for example "Top
                    // Gainers/bse", before the navigation control is handed to the detail
                    // fragment.
                    if (mNavigationControl != null) {
                        String tab = getTabType();
                        mNavigationControl.setCurrentSection(mSectionName + "/" + tab);
                        fragmentDetail.setNavigationControl(mNavigationControl);
                    }
                    ((BaseActivity) mContext).changeFragment(fragmentDetail, null, false, false);

                }
                break;

            // setData places the row's NSE item under tag_business_object and the action under
            // tag_save: 1 means add and 0 means remove. The click listener is removed first so
            // repeat taps are ignored while the save and database work run. Every callback path
            // below, whether success, query failure or save failure, puts the listener back.
            case R.id.iv_add: {
                final NSE nseItem = (NSE) view.getTag(R.string.tag_business_object);
                TILSDKSSOManager.getInstance().getCurrentUserDetails();

                view.setOnClickListener(null);
                final int action = (int) view.getTag(R.string.tag_save);
                // "11" is the same type that getType returns, so the saved setting and the
                // dashboard row describe the same kind of item.
                SaveSettings saveSettings = getSaveSettings(action, "11", nseItem.getCompanyId(), nseItem.getCompanyShortName());
                saveSettings.companytype = nseItem.getCompanyType();
                offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {

                    @Override
                    public void onSuccess(String status) {

                        DBDashboardModel dashboardModel = getDbDashboardModel(nseItem);

                        // Action 1 inserts the stock. On success, and on the UI thread, the icon
                        // switches to checked and tag_save flips to 0, so the next tap removes the
                        // stock. The analytics value is the company id parsed as a long, sent only
                        // when the id is non-empty.
                        if (1 == action) {
                            dbAdapter.updateDashboard(mContext, dashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQueryFailed(final ImageView ivAdd) {
                                    ivAdd.setOnClickListener(HomeGainersItemView.this);
                                }

                                @Override
                                public void onQuerySuccess(boolean status, final ImageView ivAdd) {
                                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            if (!TextUtils.isEmpty(nseItem.getCompanyId()))
                                                setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(nseItem.getCompanyId()));
                                            ivAdd.setImageResource(R.drawable.button_checked_on);
                                            ivAdd.setTag(R.string.tag_save, 0);

                                            ivAdd.setOnClickListener(HomeGainersItemView.this);
                                        }
                                    });

                                }
                            }, (ImageView) view);
                        } else {
                            // Action 0 deletes the stock from the dashboard. On success the icon
                            // goes back to the add image and tag_save flips to 1, so the next tap
                            // adds it again.
                            dbAdapter.deleteDashboardSingleItem(mContext, dashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQueryFailed(final ImageView ivAdd) {
                                    ivAdd.setOnClickListener(HomeGainersItemView.this);
                                }

                                @Override
                                public void onQuerySuccess(boolean status, final ImageView ivAdd) {

                                    if (!TextUtils.isEmpty(nseItem.getCompanyId()))
                                        setGoogleAnalyticsEvent("RemoveFrom Stocks", "Listing", getListingPath(), Long.parseLong(nseItem.getCompanyId()));
                                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                    ivAdd.setTag(R.string.tag_save, 1);

                                    ivAdd.setOnClickListener(HomeGainersItemView.this);
                                }
                            }, (ImageView) view);
                        }
                    }

                    @Override
                    public void onFail() {
                        view.setOnClickListener(HomeGainersItemView.this);
                    }
                });
                break;
            }

        }
    }


    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    /**
     * Finds the block's views once per inflated layout and applies their fonts. It registers this
     * item view as the listener for the exchange toggle and for see-more clicks, so all events
     * route back into onCheckChanged and onClick.
     */
    public class ThisViewHolder extends BaseViewHolder {
        ViewGroup llGainersView;
        NseBseCompoundButton nseBseCompoundButton;
        TextView mTitle;
        TextView viewAll;
        ProgressBar progressBar;

        public ThisViewHolder(View itemView) {
            llGainersView = (LinearLayout) itemView.findViewById(R.id.ll_gainers);
            nseBseCompoundButton = (NseBseCompoundButton) itemView.findViewById(R.id.nse_bse_group);
            // The toggle listener is attached only when the layout contains the toggle.
            if (nseBseCompoundButton != null)
                nseBseCompoundButton.setOnCheckChangedListener(HomeGainersItemView.this);

            mTitle = (TextView) itemView.findViewById(R.id.title);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{mTitle});
            viewAll = (TextView) itemView.findViewById(R.id.viewAll);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{viewAll});
            viewAll.setOnClickListener(HomeGainersItemView.this);
            progressBar = (ProgressBar) itemView.findViewById(R.id.gainers_progress_bar);
        }

    }

    /**
     * RecyclerView path: the base holder is created from mLayoutId, and a ThisViewHolder is stored
     * on its root under view_home_gainer_item. Binding then reads it from that tag; mViewHolder is
     * not set here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        BaseItemViewNew.CustomViewHolder customViewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = customViewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(view);
        customViewHolder.itemView.setTag(R.id.view_home_gainer_item, thisViewHolder);
        return customViewHolder;
    }

    /**
     * ListView-style path: a new view and holder are created only when there is no view to reuse;
     * a recycled view keeps its holder in the view_home_gainer_item tag. The bound object is
     * stored on the root and on see-more, the toggle is reset to NSE, and data is loaded with
     * refresh requested.
     */
    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isViewCheckable) {

        if (convertView == null) {
            convertView = getNewView(mLayoutId, parent);
            convertView.setTag(R.id.view_home_gainer_item, new ThisViewHolder(convertView));
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_gainer_item);
        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        getPopulatedView(convertView, parent, businessObject);
        convertView.setTag(businessObject);
        mViewHolder.viewAll.setTag(businessObject);
        // Resetting before loadData keeps the toggle, the NSE list drawn first and getTabType
        // consistent on a recycled view.
        mViewHolder.nseBseCompoundButton.setNSESelected();
        loadData(true, false, true, businessObject);
        return convertView;
    }

    /**
     * Clears the container and adds one full-width row per stock, in list order. A null or empty
     * list shows the error view instead, and see-more keeps whatever visibility it had.
     */
    protected void populateView(ArrayList<NSE> nseList) {
        mViewHolder.llGainersView.setVisibility(View.VISIBLE);
        mViewHolder.llGainersView.removeAllViews();
        if (nseList != null && nseList.size() > 0) {
            mViewHolder.viewAll.setVisibility(View.VISIBLE);
            for (NSE nseItem : nseList) {
                View gainerView = mInflater.inflate(R.layout.gainer_row_view, null);
                setData(gainerView, nseItem);
                mViewHolder.llGainersView.addView(gainerView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            mViewHolder.llGainersView.addView(getErrorView());
        }
    }

    public void setCategory(int category) {
        this.mCategory = category;
    }

    /**
     * Binds one stock row. When the company id is non-null, the dashboard is queried and the add
     * button is set from the result. Not present gives the add image with tag_save 1; present
     * gives the checked image with tag_save 0; a failed query gives the add state. The click
     * listener is attached only once the result arrives. With a null id the add state is set at
     * once.
     */
    public void setData(View convertView, final NSE nseItem) {

        TextView tvCompanyName = (TextView) convertView.findViewById(R.id.companyName);
        TextView date = (TextView) convertView.findViewById(R.id.dateTime);
        TextView tvVolume = (TextView) convertView.findViewById(R.id.volume);
        TextView tvGlobalIndicespvChange = (TextView) convertView.findViewById(R.id.value);
        TextView tradePrice = (TextView) convertView.findViewById(R.id.tradePrice);
        TextView tvPercentChange = (TextView) convertView.findViewById(R.id.percentChange);

        String percentChange = nseItem.getChange();

        final ProgressBar addProgressBar = (ProgressBar) convertView.findViewById(R.id.progress_add);
        final ImageView ivAdd = (ImageView) convertView.findViewById(R.id.iv_add);

        // Keeps the row's spinner reachable from the add button under tag_progress.
        ivAdd.setTag(R.string.tag_progress, addProgressBar);
        if (null != nseItem.getCompanyId()) {
            TILSDKSSOManager.getInstance().getCurrentUserDetails();

            dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(nseItem), new OnQuerySuccessListener() {

                @Override
                public void onQuerySuccess(boolean status, ImageView ivAdd) {
                    if (!status) {
                        ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                        ivAdd.setTag(R.string.tag_save, 1);
                    } else {
                        ivAdd.setImageResource(R.drawable.button_checked_on);
                        ivAdd.setTag(R.string.tag_save, 0);
                    }
                    ivAdd.setTag(R.string.tag_business_object, nseItem);
                    ivAdd.setOnClickListener(HomeGainersItemView.this);
                }

                @Override
                public void onQueryFailed(ImageView ivAdd) {
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_business_object, nseItem);
                    ivAdd.setTag(R.string.tag_save, 1);
                    ivAdd.setOnClickListener(HomeGainersItemView.this);
                }
            }, ivAdd);
        } else {
            ivAdd.setImageResource(R.drawable.add_to_my_stuff);
            ivAdd.setOnClickListener(HomeGainersItemView.this);
            ivAdd.setTag(R.string.tag_business_object, nseItem);
            ivAdd.setTag(R.string.tag_save, 1);
        }

        convertView.setOnClickListener(this);
        // The row's tag is the NSE item that onClick reads for the gainer_row_container case.
        convertView.setTag(nseItem);

        // When a language-specific company type is present, it is uppercased and appended, for
        // example "Acme" with "sme" shows "Acme (SME)".
        if (!TextUtils.isEmpty(nseItem.getCompanyTypeLang())) {
            tvCompanyName.setText(nseItem.getCompanyShortName() + " (" + nseItem.getCompanyTypeLang().toUpperCase() + ")");
        } else {
            tvCompanyName.setText(nseItem.getCompanyShortName());
        }

        date.setText(nseItem.getDateTime());
        // Volume is shown only when present, as the resource label, a space, the value and the
        // resource suffix.
        if (!TextUtils.isEmpty(nseItem.getVolumeInK())) {
            tvVolume.setText(getResources().getString(R.string.Vol_dot) + " " + nseItem.getVolumeInK()
                    + getResources().getString(R.string.k));
        }

        if (!TextUtils.isEmpty(nseItem.getPercentChange())) {
            tvPercentChange.setText(nseItem.getPercentChange() + "%");
        }

        // The cache key joins company id and exchange, so the same company on NSE and BSE is
        // tracked separately. When the cache returns a drawable for this key and price, it becomes
        // the price background and is started.
        AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext,
                nseItem.getCompanyId() + nseItem.getExchange(), nseItem.getLastTradedPrice(), LRUCacheManager.Type.STOCK);

        if (animationDrawable != null) {
            tradePrice.setBackground(animationDrawable);
            animationDrawable.start();

        }

        // The last traded price is always shown, formatted to two decimals.
        tradePrice.setText(Utils.formatFloat(nseItem.getLastTradedPrice(), 2));

        // The change value decides the sign text, the colour shared by the value, percent text and
        // separator line, and the left arrow on the value. Without it the separator is hidden, and
        // the value and percent text keep their layout colours.
        if (!TextUtils.isEmpty(percentChange)) {
            tvGlobalIndicespvChange.setText(Utils.positiveNegativeText(percentChange));
            int colorCode = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(percentChange));
            tvPercentChange.setTextColor(colorCode);
            tvGlobalIndicespvChange.setTextColor(colorCode);
            convertView.findViewById(R.id.blank_line).setBackgroundColor(colorCode);
            tvGlobalIndicespvChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(percentChange, mContext), null, null, null);
            tvGlobalIndicespvChange.setCompoundDrawablePadding(7);
        } else {
            convertView.findViewById(R.id.blank_line).setVisibility(View.GONE);
        }

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tvVolume});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{tvCompanyName});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tradePrice});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvGlobalIndicespvChange});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tvPercentChange});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{date});
    }

    /**
     * The title and mSectionName change only when the item has a section name. The see-more text
     * uses the item's section name directly, and a non-empty analytics string becomes the
     * navigation control's current section.
     */
    protected void setHeader(HomeNewsItemList item) {
        if (!TextUtils.isEmpty(item.getSectionName())) {
            mSectionName = item.getSectionName();
            mViewHolder.mTitle.setText(mSectionName);
        }
        if (mNavigationControl != null && !TextUtils.isEmpty(item.getGA()))
            mNavigationControl.setCurrentSection(item.getGA());

        mViewHolder.viewAll.setText(getResources().getString(R.string.SEE_MORE) + " " + item.getSectionName());
        mViewHolder.viewAll.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
    }

    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener;
    }

    public void setSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    /**
     * The null check lets this run before any view has been bound.
     */
    @Override
    public void showProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type code shared by getDbDashboardModel and the save settings built in onClick.
     */
    @Override
    public String getType() {
        return "11";
    }

}
