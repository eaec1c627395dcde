/*
 * Renders a home-screen card of market instruments (companies, indices, currencies, mutual funds,
 * commodities, bonds and ETFs) built from rows of the local LAST_VISITED_STOCKS_URI table.
 * populateView either renders a Dashboard already attached to the model, or asks DBAdapter for the
 * stored rows plus a JSON query, POSTs that query to a dashboard feed and attaches the rows to the
 * parsed response. populateLastVisitedView walks those rows in order, finds the matching entry in
 * the Dashboard list for each row's type, and inflates one row per match through getItemView; if
 * no type list had data, the card collapses to zero height. Each row gets an add-to-dashboard icon
 * whose state is looked up asynchronously and stored as view tags, and onClick dispatches by view
 * id to that icon, to a detail fragment or to the dashboard tab. mViewHolder is shared by all of
 * these, including the asynchronous callbacks, so it must be set by onGetViewCalled before any of
 * them run.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.constants.Constants;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBConstants;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.fragments.CurrencyDetailFragment;
import com.et.market.fragments.ETFDetailFragment;
import com.et.market.fragments.MutualFundDetailFragmentNew;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.interfaces.OnCursorFetchListener;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.Dashboard;
import com.et.market.models.ETFItemModel;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NSE;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchResult;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.WatchListDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class HomeLastVisitedItemView extends BaseItemViewNew implements View.OnClickListener {

    private WatchListDialog popupWindow;
    /**
     * Holder of the item view bound most recently; onGetViewCalled replaces it, and the DB and
     * feed callbacks render into whichever holder is current when they fire, not necessarily the
     * one that was current when the request started.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Section name copied from the model in populateView; it reaches tvTitle only when
     * populateLastVisitedView finds at least one type list with data.
     */
    private String title;

    /**
     * The same layout id is used when onGetViewCalled inflates a view and when onCreateHolder
     * builds a RecyclerView holder, so both paths produce the same view tree and the same
     * ThisViewHolder fields.
     */
    private int mLayoutId = R.layout.view_home_last_visited;

    /**
     * Builds the key that DBAdapter uses to look up dashboard membership; customType is left unset
     * here, and callers fill it in for companies that carry a company type, so two companies with
     * the same id but different types get different keys.
     */
    @Override
    public DBDashboardModel getDashboardData(String dashboardId, String dashboardType, String exchangeType) {
        DBDashboardModel item = new DBDashboardModel();
        item.id = dashboardId;
        item.type = dashboardType;
        item.exchangeType = exchangeType;
        return item;
    }

    /**
     * The null check matters because the feed callbacks can run before any holder was bound;
     * without a holder the call does nothing.
     */
    @Override
    public void showProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same guard as showProgressBar, so a late feed response cannot fail here when no holder
     * exists yet.
     */
    @Override
    public void hideProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.GONE);
        }
    }


    public HomeLastVisitedItemView(Context context) {
        super(context);
    }

    /**
     * Reuses the given view when there is one and inflates the shared layout otherwise, then reads
     * the ThisViewHolder that onCreateHolder stored under R.id.ll_home_last_visited; rendering may
     * finish later, in a DB or network callback.
     */
    @Override
    public View onGetViewCalled(View view, ViewGroup root, Object object, Boolean isInScreenReadMode) {
        if (view == null) {
            view = super.getNewView(mLayoutId, root);
        }
        // Storing the holder in the field is what points every later method, including pending
        // callbacks, at this particular item view.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.ll_home_last_visited);

        populateView((BusinessObjectNew) object);

        return view;
    }

    /**
     * Wraps the base holder's itemView in a ThisViewHolder and stores it as a view tag, so
     * onGetViewCalled can find the subviews again on each bind without repeating findViewById.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup root, int viewType) {
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, root);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.ll_home_last_visited, thisViewHolder);
        return holder;
    }

    /**
     * Caches the card's subviews: llContainer receives one child per matched instrument or the
     * error view, while llLastVisited, tvTitle and tvViewAll are shown or hidden together
     * according to whether any type list had data.
     */
    private class ThisViewHolder extends BaseViewHolder {

        /**
         * Kept so setViewHeight can change this root's RecyclerView layout params and collapse or
         * restore the whole card.
         */
        View itemView; // in case for RecyclerView
        TextView tvTitle, tvViewAll;
        LinearLayout llContainer, llLastVisited;
        ProgressBar progressBar;

        public ThisViewHolder(View view) {
            itemView = view;
            tvTitle = (TextView) view.findViewById(R.id.tv_last_visited_title);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_last_visited);
            llContainer = (LinearLayout) view.findViewById(R.id.ll_last_visited);
            tvViewAll = (TextView) view.findViewById(R.id.view_all_last_visited);
            llLastVisited = (LinearLayout) view.findViewById(R.id.ll_home_last_visited);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{tvTitle});
        }

    }

    /**
     * Does nothing for null or for any object that is not a HomeNewsItemList, so the view keeps
     * what it showed before. A Dashboard already held by the model is rendered at once, with no
     * progress bar and no DB or network work; otherwise the rows come from the DB first and the
     * feed request follows in the DB callback.
     */
    private void populateView(BusinessObjectNew object) {
        if (object != null && object instanceof HomeNewsItemList) {
            final HomeNewsItemList model = (HomeNewsItemList) object;

            // Captured as a final local because the DB callback reads it later; when it is empty
            // the callback falls back to the dashboard URL from RootFeedManager.
            final String url = model.getDefaultUrl();
            // The current section is changed only when the model has a non-empty value, so an
            // empty value never overwrites a section set earlier.
            if (mNavigationControl != null && !TextUtils.isEmpty(model.getGA())) {
                mNavigationControl.setCurrentSection(model.getGA());
            }
            title = model.getSectionName();
            // The instanceof test already rejects null, so the null check only repeats it; any
            // data that is not a Dashboard takes the DB path.
            if (model.getData() != null && model.getData() instanceof Dashboard) {
                Dashboard dashboard = (Dashboard) model.getData();
                populateLastVisitedView(dashboard);
            } else {
                DBAdapter.getInstance().getDashboardData(mContext,
                        DBConstants.LAST_VISITED_STOCKS_URI, new OnCursorFetchListener() {
                    @Override
                    public void onQueryFailed() {
                        // A failed DB query sets the card's height to 0 instead of showing the
                        // error view, so nothing of the card stays visible.
                        setViewHeight(mViewHolder, true);
                    }

                    @Override
                    public void onQuerySuccess(JSONObject queryString, ArrayList<DBDashboardModel> dashboardModels) {
                        // populateLastVisitedView iterates dashboard.dashboardModel, so the rows
                        // handed back by the DB are passed along here and attached to the feed
                        // response; without them nothing would be rendered.
                        loadLastVisitedStocks(!TextUtils.isEmpty(url) ?
                                url : RootFeedManager.getInstance().getDashBoardUrl(), queryString, dashboardModels);
                    }
                }, 10, true);
            }

        }
    }

    /**
     * Hides any earlier error view and shows the progress bar before queuing the job, then hands
     * the query JSON to FeedManager as the body of a POST; the result arrives in one of the two
     * listeners below, each of which hides the progress bar.
     */
    private void loadLastVisitedStocks(String url, final JSONObject queryString, final ArrayList<DBDashboardModel> dashboardModels) {
        showErrorView(false);
        showProgressBar();
        FeedParams feedParams = new FeedParams(url, Dashboard.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressBar();
                if (response != null && response instanceof Dashboard) {
                    final Dashboard dashboard = (Dashboard) response;
                    // The response's own dashboardModel is replaced by the DB rows, so both the
                    // choice of instruments and their order on screen follow the DB, not the order
                    // of the feed's lists.
                    dashboard.dashboardModel = dashboardModels;
                    populateLastVisitedView(dashboard);
                } else {
                    // For a null or non-Dashboard response the container holds only the error view
                    // with the title and see-more label hidden, and setViewHeight then sets the
                    // item's height to 0.
                    mViewHolder.llContainer.setVisibility(View.VISIBLE);
                    mViewHolder.tvViewAll.setVisibility(View.GONE);
                    mViewHolder.tvTitle.setVisibility(View.GONE);
                    mViewHolder.llContainer.removeAllViews();
                    mViewHolder.llContainer.addView(getErrorView());
                    setViewHeight(mViewHolder, true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error follows the same steps as an unusable response: error view in
                // the container, title and see-more hidden, progress bar hidden, and the item's
                // height set to 0.
                mViewHolder.llContainer.setVisibility(View.VISIBLE);
                mViewHolder.tvTitle.setVisibility(View.GONE);
                mViewHolder.tvViewAll.setVisibility(View.GONE);
                mViewHolder.llContainer.removeAllViews();
                mViewHolder.llContainer.addView(getErrorView());
                hideProgressBar();
                setViewHeight(mViewHolder, true);
            }
        });
        // The JSON from the DB query becomes the POST body, and the job is flagged to be
        // refreshed, so each bind on this path queues a new request.
        feedParams.setMethod(Request.Method.POST);
        feedParams.setPostBody(queryString);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Clears the container first so a recycled view never stacks old rows under new ones. Each DB
     * row picks a typed list by its type code and scans that list for the first entry whose key
     * equals the row id, ignoring case, adding at most one row per DB row in DB order.
     * isValuesAdded turns true as soon as the chosen list is non-empty, even when no entry
     * matches. For example, rows [type "11" id "A", type "14" id "B"] with companies holding id
     * "a" and no indices give one company row and a visible card.
     */
    private void populateLastVisitedView(Dashboard dashboard) {

        mViewHolder.llContainer.removeAllViews();

        boolean isValuesAdded = false;
        ArrayList<DBDashboardModel> dashboardModelArrayList = dashboard.dashboardModel;
        ArrayList<NSE> companyArrayList = dashboard.getCompanies();
        ArrayList<ForexCurrencyItem> currencyArrayList = dashboard.getCurrencies();
        ArrayList<HomeIndiciesModel> indicesArrayList = dashboard.getIndices();
        ArrayList<CommodityNew> commodityArrayList = dashboard.getCommodities();
        ArrayList<SearchResult> bondArrayList = dashboard.getBonds();
        ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> mfArrayList = dashboard.getMutualFunds();
        ArrayList<ETFItemModel> etfFundArrayList = dashboard.getEtfs();

        // A null or empty row list leaves isValuesAdded false, which hides the card's parts below
        // even when the Dashboard's own lists hold data.
        if (dashboardModelArrayList != null && dashboardModelArrayList.size() > 0) {
            int size = dashboardModelArrayList.size();
            for (int i = 0; i < size; i++) {
                DBDashboardModel item = dashboardModelArrayList.get(i);
                String id = item.id;
                String mCustonType = item.customType;
                // isLast is measured against the DB rows, not against the rows actually added, so
                // when the last DB row finds no match, no added row is passed true.
                boolean isLast = i == size - 1;
                // Each type code has its own list and key: companies match by company id (and
                // type), indices by index id, currencies by pair name, mutual funds by scheme id,
                // commodities by symbol, bonds by script name and ETFs by scheme id; getItemView
                // assigns the same codes to the same model classes.
                if ("11".equalsIgnoreCase(item.type)) {
                    // company
                    if (companyArrayList != null && companyArrayList.size() > 0) {
                        isValuesAdded = true;
                        int size2 = companyArrayList.size();
                        for (int k = 0; k < size2; k++) {
                            NSE nse = companyArrayList.get(k);
                            // A row without customType matches on company id alone, taking the
                            // first company with that id whatever its type; a row with customType
                            // also needs an equal company type. For example, row id "100" with no
                            // customType matches company id "100" of any type, while customType
                            // "X" only matches a company with id "100" and type "X".
                            if (TextUtils.isEmpty(mCustonType) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getCompanyId()) &&
                                    id.equalsIgnoreCase(nse.getCompanyId())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            } else if (!TextUtils.isEmpty(mCustonType) && !TextUtils.isEmpty(nse.getCompanyType()) &&
                                    mCustonType.equalsIgnoreCase(nse.getCompanyType()) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getCompanyId()) &&
                                    id.equalsIgnoreCase(nse.getCompanyId())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            }
                        }
                    }
                } else if ("14".equalsIgnoreCase(item.type)) {
                    // indices
                    if (indicesArrayList != null && indicesArrayList.size() > 0) {
                        isValuesAdded = true;
                        int size2 = indicesArrayList.size();
                        for (int k = 0; k < size2; k++) {
                            HomeIndiciesModel nse = indicesArrayList.get(k);
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getIndexId()) &&
                                    id.equalsIgnoreCase(nse.getIndexId())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            }
                        }
                    }
                } else if ("13".equalsIgnoreCase(item.type)) {
                    // currency
                    if (currencyArrayList != null && currencyArrayList.size() > 0) {
                        isValuesAdded = true;
                        int size2 = currencyArrayList.size();
                        for (int k = 0; k < size2; k++) {
                            ForexCurrencyItem nse = currencyArrayList.get(k);
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getCurrencyPairName()) &&
                                    id.equalsIgnoreCase(nse.getCurrencyPairName())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            }
                        }
                    }
                } else if ("10".equalsIgnoreCase(item.type)) {
                    // mf
                    if (mfArrayList != null && mfArrayList.size() > 0) {
                        isValuesAdded = true;
                        int size2 = mfArrayList.size();
                        for (int k = 0; k < size2; k++) {
                            MutualFundSchemesObject.MutualFundSchemeObject nse = mfArrayList.get(k);
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getSchemeId()) &&
                                    id.equalsIgnoreCase(nse.getSchemeId())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            }
                        }
                    }
                } else if ("15".equalsIgnoreCase(item.type)) {
                    // commodity
                    if (commodityArrayList != null && commodityArrayList.size() > 0) {
                        isValuesAdded = true;
                        int size2 = commodityArrayList.size();
                        for (int k = 0; k < size2; k++) {
                            CommodityNew nse = commodityArrayList.get(k);
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getSymbol()) &&
                                    id.equalsIgnoreCase(nse.getSymbol())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            }
                        }
                    }
                } else if ("16".equalsIgnoreCase(item.type)) {
                    // bond
                    if (bondArrayList != null && bondArrayList.size() > 0) {
                        isValuesAdded = true;
                        int size2 = bondArrayList.size();
                        for (int k = 0; k < size2; k++) {
                            SearchResult nse = bondArrayList.get(k);
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getScriptName()) &&
                                    id.equalsIgnoreCase(nse.getScriptName())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            }
                        }
                    }
                } else if ("9".equalsIgnoreCase(item.type)) {
                    // etf
                    if (etfFundArrayList != null && etfFundArrayList.size() > 0) {
                        isValuesAdded = true;
                        int size2 = etfFundArrayList.size();
                        for (int k = 0; k < size2; k++) {
                            ETFItemModel nse = etfFundArrayList.get(k);
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(nse.getSchemeid()) &&
                                    id.equalsIgnoreCase(nse.getSchemeid())) {
                                mViewHolder.llContainer.addView(getItemView(nse, isLast));
                                break;
                            }
                        }
                    }
                } else if ("8".equalsIgnoreCase(item.type)) {
                }
            }
        }

        // The header text, see-more label and arrow are set only when something was found, and the
        // height is put back to WRAP_CONTENT, which undoes a collapse left on a recycled view by
        // an earlier failure.
        if (isValuesAdded) {
            mViewHolder.tvTitle.setText(title);
            // The label is two string resources joined by a single space, followed by the arrow
            // drawable on the right.
            mViewHolder.tvViewAll.setText(getResources().getString(R.string.SEE_MORE) + " " + getResources().getString(R.string.Scripts));
            mViewHolder.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
            setViewHeight(mViewHolder, false);
        }
        // All four views follow the one flag, and the see-more listener is removed when nothing
        // was found so the hidden label cannot react to clicks.
        mViewHolder.llContainer.setVisibility(isValuesAdded ? View.VISIBLE : View.GONE);
        mViewHolder.tvTitle.setVisibility(isValuesAdded ? View.VISIBLE : View.GONE);
        mViewHolder.llLastVisited.setVisibility(isValuesAdded ? View.VISIBLE : View.GONE);
        mViewHolder.tvViewAll.setVisibility(isValuesAdded ? View.VISIBLE : View.GONE);
        mViewHolder.tvViewAll.setOnClickListener(isValuesAdded ? this : null);

    }

    /**
     * Hides or restores the whole card by changing its height instead of removing it from the
     * list: 0 hides it, WRAP_CONTENT shows it. The cast means the item view must carry
     * RecyclerView.LayoutParams, that is, it must sit in a RecyclerView.
     */
    private void setViewHeight(ThisViewHolder mViewHolder, boolean isHide) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mViewHolder.itemView.getLayoutParams();
        layoutParams.height = isHide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        mViewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Inflates one row without a parent and fills it by the concrete model type. Most types color
     * net change, percent, marker and type label from the percent change; currencies color net
     * change from the absolute change, and mutual funds use getR1Month. The row stores the model
     * as its tag for onClick, and the add icon is wired through setAddToDashboard. A null object
     * returns the inflated row unfilled, with no listeners.
     */
    private View getItemView(final BusinessObjectNew businessObject, boolean isLast) {
        final View view = mInflater.inflate(R.layout.item_home_last_visited_new, null);

        final TextView name = (TextView) view.findViewById(R.id.indiciesCompanyName);
        final TextView date = (TextView) view.findViewById(R.id.indicies_date);
        final TextView value = (TextView) view.findViewById(R.id.home_indicies_current_index_value);
        final TextView netChange = (TextView) view.findViewById(R.id.indicies_net_change);
        final TextView percent = (TextView) view.findViewById(R.id.indicies_percent_change);
        final TextView type = (TextView) view.findViewById(R.id.tv_type);
        final ImageView niftyArrow = (ImageView) view.findViewById(R.id.home_indices_arrow);
        final View marginView = view.findViewById(R.id.indicies_margin_right);
        final View markerView = view.findViewById(R.id.indicies_marker);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{name});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{date});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{value});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{netChange});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{percent});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{type});
        final ImageView addToDashboard = (ImageView) view.findViewById(R.id.add_to_my_stuff);
        final ProgressBar addProgress = (ProgressBar) view.findViewById(R.id.progress_add);
        // The progress bar is kept as a tag on the add icon so that a click handler holding only
        // the icon can still reach it.
        addToDashboard.setTag(R.string.tag_progress, addProgress);

        // Each row gets its own SaveSettings and lookup key, so the add icons of different rows
        // never share state; articletype and msid are set per type below.
        SaveSettings saveSettings = null;
        DBDashboardModel item = null;

        if (businessObject != null) {
            saveSettings = new SaveSettings();
            saveSettings.applicationname = 1;
            saveSettings.stype = 2;
            saveSettings.source = 0;

            // onClick reads this tag in its R.id.indicies_row_container case, so that id is
            // expected on the root of the inflated row.
            view.setTag(businessObject);
            view.setOnClickListener(this);
            int green = ContextCompat.getColor(mContext, R.color.green_up_down_color);
            int red = ContextCompat.getColor(mContext, R.color.red_up_down_color);

            if (businessObject instanceof NSE) {
                NSE nse = (NSE) businessObject;

                saveSettings.articletype = "11";
                saveSettings.msid = nse.getCompanyId();
                saveSettings.companytype = nse.getCompanyType();
                if (!TextUtils.isEmpty(nse.getCompanyTypeLang())) {
                    name.setText(nse.getCompanyShortName() + " (" + nse.getCompanyTypeLang().toUpperCase() + ")");
                } else {
                    name.setText(nse.getCompanyShortName());
                }
                date.setText(nse.getDateTime());
                // The cache is keyed by company id plus exchange together with the current price;
                // only a non-null drawable is set as the value's background and started.
                AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                        mContext, nse.getCompanyId() + nse.getExchange(), nse.getLastTradedPrice(), LRUCacheManager.Type.STOCK);
                if (animationDrawable != null) {
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(nse.getLastTradedPrice());
                type.setText(nse.getEntityType());
                // One color, taken from the percent change, drives net change, percent, marker and
                // type label, so every colored part of a company row agrees.
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(nse.getPercentChange()));
                netChange.setTextColor(color);
                percent.setTextColor(color);
                markerView.setBackgroundColor(color);
                type.setBackgroundColor(color);
                niftyArrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(nse.getPercentChange(), mContext));
                netChange.setText(Utils.positiveNegativeText(nse.getChange()));
                percent.setText("(" + nse.getPercentChange() + "%)");
                // Company keys include the exchange, and customType is added only when the company
                // type is non-empty, matching how populateLastVisitedView tells rows without a
                // custom type apart.
                item = getDashboardData(nse.getCompanyId(), "11", nse.getExchange());
                if (!TextUtils.isEmpty(nse.getCompanyType())) {
                    item.customType = nse.getCompanyType();
                }
            } else if (businessObject instanceof ForexCurrencyItem) {
                ForexCurrencyItem forexCurrencyItem = (ForexCurrencyItem) businessObject;
                String position = "1";
                String change_per = "0";

                saveSettings.articletype = "13";
                saveSettings.msid = forexCurrencyItem.getCurrencyPairName();
                name.setText(forexCurrencyItem.getCurrencyPairName());

                AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                        mContext, forexCurrencyItem.getCurrencyPairName(), forexCurrencyItem.getSpotRate(), LRUCacheManager.Type.CURRENCY_PAIR);
                if (animationDrawable != null) {
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(forexCurrencyItem.getSpotRate());
                date.setText(forexCurrencyItem.getDisplayDateTime());
                type.setText(forexCurrencyItem.getEntitytype());
                String change = forexCurrencyItem.getChange();
                // For currencies the net change is colored from the absolute change, while
                // percent, marker and arrow use the percent change; the type label's background is
                // set twice, and the percent-change color set later is the one that stays.
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(change));
                try {
                    // A non-numeric change throws NumberFormatException and a null change throws
                    // NullPointerException; both are caught by the catch-all, and the raw string
                    // is shown instead of the rounded value.
                    float change_float = Float.parseFloat(change);
                    int sign = change_float < 0 ? -1 : change_float == 0 ? 0 : 1;
                    switch (sign) {
                        case -1:
                            position = "0";
                            break;
                        case 0:
                            position = "0";
                            break;
                        case 1:
                            position = "1";
                            break;
                    }
                    netChange.setText(Utils.positiveNegativeText(Utils.round(Float.parseFloat(change), 2)));
                } catch (Exception e) {
                    netChange.setText(Utils.positiveNegativeText(change));
                }
                netChange.setTextColor(color);
                type.setBackgroundColor(color);

                String percentChange = forexCurrencyItem.getPercentChange();
                int color_per = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(percentChange));
                try {
                    float change_float = Float.parseFloat(percentChange);
                    int sign = change_float < 0 ? -1 : change_float == 0 ? 0 : 1;
                    switch (sign) {
                        case -1:
                            change_per = "0";
                            break;
                        case 0:
                            change_per = "0";
                            break;
                        case 1:
                            change_per = "1";
                            break;
                    }
                    // The percent text uses Constants.PERCENTAGE, not the literal "%" the other
                    // types use, and falls back to the raw string when parsing fails.
                    percent.setText("(" + String.valueOf(Utils.round(Float.parseFloat(percentChange), 2)) + Constants.PERCENTAGE + ")");
                } catch (Exception e) {
                    percent.setText("(" + percentChange + Constants.PERCENTAGE + ")");
                }
                percent.setTextColor(color_per);
                markerView.setBackgroundColor(color_per);
                type.setBackgroundColor(color_per);
                niftyArrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(percentChange, mContext));

                // Currency keys carry an empty exchange, unlike companies and ETFs.
                item = getDashboardData(forexCurrencyItem.getCurrencyPairName(), "13", "");
            } else if (businessObject instanceof HomeIndiciesModel) {
                HomeIndiciesModel indiciesItemNew = (HomeIndiciesModel) businessObject;

                saveSettings.articletype = "14";
                saveSettings.msid = indiciesItemNew.getIndexId();

                name.setText(indiciesItemNew.getShortName());
                date.setText(indiciesItemNew.getDateTime());
                AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                        mContext, indiciesItemNew.getIndexId(), indiciesItemNew.getCurrentIndexValue(), LRUCacheManager.Type.INDICES);
                if (animationDrawable != null) {
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(indiciesItemNew.getCurrentIndexValue());
                type.setText(indiciesItemNew.getEntityType());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(indiciesItemNew.getPercentChange()));
                netChange.setTextColor(color);
                percent.setTextColor(color);
                markerView.setBackgroundColor(color);
                type.setBackgroundColor(color);
                niftyArrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(indiciesItemNew.getPercentChange(), mContext));
                netChange.setText(Utils.positiveNegativeText(indiciesItemNew.getNetChange()));
                percent.setText("(" + indiciesItemNew.getPercentChange() + "%)");

                item = getDashboardData(indiciesItemNew.getIndexId(), "14", "");
            } else if (businessObject instanceof SearchResult) {
                SearchResult searchItem = (SearchResult) businessObject;

                saveSettings.articletype = "16";
                saveSettings.msid = searchItem.getScriptName();

                name.setText(searchItem.getCompanyShortName());
                date.setText(searchItem.getDateTime());
                // Bonds are keyed in the animation cache by getId, while the DB key and
                // saveSettings use the script name.
                AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                        mContext, searchItem.getId(), searchItem.getCurrentYield(), LRUCacheManager.Type.BOND);
                if (animationDrawable != null) {
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(searchItem.getCurrentYield());
                type.setText(searchItem.getEntityType());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(searchItem.getPercentageChange()));
                netChange.setTextColor(color);
                percent.setTextColor(color);
                markerView.setBackgroundColor(color);
                type.setBackgroundColor(color);
                niftyArrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(searchItem.getPercentageChange(), mContext));
                netChange.setText(Utils.positiveNegativeText(searchItem.getNetchange()));
                percent.setText("(" + searchItem.getPercentageChange() + "%)");

                item = getDashboardData(searchItem.getScriptName(), "16", "");
            } else if (businessObject instanceof CommodityNew) {

                CommodityNew commodityItemNew = (CommodityNew) businessObject;

                saveSettings.articletype = "15";
                saveSettings.msid = commodityItemNew.getSymbol();

                name.setText(commodityItemNew.getSymbol());
                date.setText(commodityItemNew.getDateTime());
                AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                        mContext, commodityItemNew.getSymbol(), commodityItemNew.getLastTradedPrice(), LRUCacheManager.Type.COMMODITY);
                if (animationDrawable != null) {
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(commodityItemNew.getLastTradedPrice());
                type.setText(commodityItemNew.getEntitytype());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(commodityItemNew.getPercentChange()));
                netChange.setTextColor(color);
                percent.setTextColor(color);
                markerView.setBackgroundColor(color);
                type.setBackgroundColor(color);
                niftyArrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(commodityItemNew.getPercentChange(), mContext));
                netChange.setText(Utils.positiveNegativeText(commodityItemNew.getNetChange()));
                percent.setText("(" + commodityItemNew.getPercentChange() + "%)");

                item = getDashboardData(commodityItemNew.getSymbol(), "15", "");
            } else if (businessObject instanceof MutualFundSchemesObject.MutualFundSchemeObject) {
                MutualFundSchemesObject.MutualFundSchemeObject mutualFundSchemeObject = (MutualFundSchemesObject.MutualFundSchemeObject) businessObject;

                saveSettings.articletype = "10";
                saveSettings.msid = mutualFundSchemeObject.getSchemeId();

                name.setText(mutualFundSchemeObject.getNameOfScheme());
                date.setText(mutualFundSchemeObject.getLatestNavDate());
                // The raw NAV is set first, so it stays on screen unchanged when empty; the
                // animation and rounding are attempted only for a non-empty NAV, and a
                // NumberFormatException from either leaves the raw text.
                value.setText(mutualFundSchemeObject.getLatestNav());
                type.setText(mutualFundSchemeObject.getEntitytype());
                // The NAV is rounded only when present. A non-numeric NAV is shown as received.
                if (!TextUtils.isEmpty(mutualFundSchemeObject.getLatestNav())) {
                    try {
                        AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                                mContext, mutualFundSchemeObject.getSchemeId(), mutualFundSchemeObject.getLatestNav(), LRUCacheManager.Type.MUTUAL_FUND);
                        if (animationDrawable != null) {
                            value.setBackground(animationDrawable);
                            animationDrawable.start();
                        }
                        value.setText(String.valueOf(Utils.round(Float.parseFloat(mutualFundSchemeObject.getLatestNav()), 2)));
                    } catch (NumberFormatException e) {
                        value.setText(mutualFundSchemeObject.getLatestNav());
                    }
                }

                // When the one-month return is empty, the colors, arrow and net-change text keep
                // the layout's defaults; otherwise that return drives all of them.
                if (!TextUtils.isEmpty(mutualFundSchemeObject.getR1Month())) {
                    int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(mutualFundSchemeObject.getR1Month()));
                    netChange.setTextColor(color);
                    percent.setTextColor(color);
                    markerView.setBackgroundColor(color);
                    type.setBackgroundColor(color);
                    niftyArrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(mutualFundSchemeObject.getR1Month(), mContext));
                    try {
                        netChange.setText(Utils.positiveNegativeText(Utils.round(Float.parseFloat(mutualFundSchemeObject.getR1Month()), 2)));
                    } catch (NumberFormatException e) {
                        netChange.setText(Utils.positiveNegativeText(mutualFundSchemeObject.getR1Month()));
                    }
                }
                percent.setText("(" + mutualFundSchemeObject.getPercentChange() + "%)");

                item = getDashboardData(mutualFundSchemeObject.getSchemeId(), "10", "");
            } else if (businessObject instanceof ETFItemModel) {
                ETFItemModel etfItemModel = (ETFItemModel) businessObject;

                saveSettings.articletype = "9";
                saveSettings.msid = etfItemModel.getSchemeid();

                name.setText(etfItemModel.getShortName());
                date.setText(etfItemModel.getDateTime());
                // ETF animation keys join scheme id and exchange, the same way company keys do.
                AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                        mContext, etfItemModel.getSchemeid() + etfItemModel.getExchange(), etfItemModel.getLastTardedPrice(), LRUCacheManager.Type.ETF);
                if (animationDrawable != null) {
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(etfItemModel.getLastTardedPrice());

                type.setText(etfItemModel.getEntity());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(etfItemModel.getPercentChange()));
                netChange.setTextColor(color);
                percent.setTextColor(color);
                markerView.setBackgroundColor(color);
                type.setBackgroundColor(color);
                niftyArrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(etfItemModel.getPercentChange(), mContext));
                netChange.setText(Utils.positiveNegativeText(etfItemModel.getNetChange()));
                percent.setText("(" + etfItemModel.getPercentChange() + "%)");

                item = getDashboardData(etfItemModel.getSchemeid(), "9", "");
            }
            // Runs even when no branch above matched, in which case item is still null and
            // saveSettings has no articletype or msid.
            setAddToDashboard(addToDashboard, item, businessObject, saveSettings);
        }

        return view;
    }

    /**
     * Builds a new error view each time it is called, so the two failure paths in
     * loadLastVisitedStocks never add the same view to two parents.
     */
    private View getErrorView() {
        final View tempView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView error_msg = (TextView) tempView.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{error_msg});
        error_msg.setText(R.string.no_data_available);
        return tempView;
    }

    /**
     * Asks DBAdapter whether the key is already on the dashboard and receives the same ImageView
     * back in the callback. Not on the dashboard gives the add icon and action 1; on it gives the
     * checked icon and action 0; a failed query is treated as not on the dashboard. The click
     * listener is attached only inside the callbacks, so the icon ignores taps until the lookup
     * finishes.
     */
    private void setAddToDashboard(ImageView addToDashboard,
                                   DBDashboardModel item, BusinessObjectNew businessObject, final SaveSettings saveSettings) {
        TILSDKSSOManager.getInstance().getCurrentUserDetails();
        final DBDashboardModel dashboardModel = item;
        final BusinessObjectNew businessObject1 = businessObject;
        final ImageView mAddToDashboard = addToDashboard;
        DBAdapter.getInstance().isAddedToDashboard(mContext, dashboardModel, new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean addedToDashboard, ImageView view) {

                if (!addedToDashboard) {
                    view.setImageResource(R.drawable.add_to_my_stuff);
                    saveSettings.action = 1;
                } else {
                    view.setImageResource(R.drawable.button_checked_on);
                    saveSettings.action = 0;
                }
                // These three tags are exactly what onClick's add_to_my_stuff case reads back, so
                // they must all be set before the listener is attached.
                view.setTag(R.string.tag_save, saveSettings);
                view.setTag(R.string.tag_dashboard, dashboardModel);
                view.setTag(R.string.tag_business_object, businessObject1);

                view.setOnClickListener(HomeLastVisitedItemView.this);
            }

            @Override
            public void onQueryFailed(ImageView view) {

                view.setImageResource(R.drawable.add_to_my_stuff);

                saveSettings.action = 1;

                view.setTag(R.string.tag_save, saveSettings);
                view.setTag(R.string.tag_dashboard, dashboardModel);
                view.setTag(R.string.tag_business_object, businessObject1);

                view.setOnClickListener(HomeLastVisitedItemView.this);
            }
        }, mAddToDashboard);
    }

    /**
     * Returns the parent section, or "" when there is no navigation control or its parent section
     * is empty; the analytics methods build their labels from it.
     */
    private String getListingPath() {
        return (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) ? mNavigationControl.getParentSection() : "";
    }

    /**
     * The base class handles the click first, then this method dispatches on three ids: the add
     * icon, a row root, and the see-more label.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_to_my_stuff:
                final BusinessObjectNew businessObject = (BusinessObjectNew) v.getTag(R.string.tag_business_object);
                final DBDashboardModel dashboardModel = (DBDashboardModel) v.getTag(R.string.tag_dashboard);
                final SaveSettings saveSettings = (SaveSettings) v.getTag(R.string.tag_save);
                TILSDKSSOManager.getInstance().getCurrentUserDetails();
                // The listener is cleared before the save starts so further taps cannot start a
                // second save while this one is pending; the view, settings and key are handed to
                // HomeLastVisitedItemViewClosure5 with it.
                v.setOnClickListener(null);
                offlineSaveSettings(saveSettings, new HomeLastVisitedItemViewClosure5(this, saveSettings, dashboardModel, v));

                break;
            case R.id.indicies_row_container:
                // change fragment
                final BusinessObjectNew businessObjecct = (BusinessObjectNew) v.getTag();
                // Routes by model type to a detail fragment; a SearchResult row is cast but opens
                // nothing.
                if (businessObjecct != null) {
                    if (businessObjecct instanceof HomeIndiciesModel) {
                        final HomeIndiciesModel item = (HomeIndiciesModel) businessObjecct;
                        final NewSensexFragment fragment = new NewSensexFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("fandoFlag", item.getFandoFlag());
                        // The index id is passed as an int, so a non-numeric id throws
                        // NumberFormatException here; the exchange defaults to "NSE" when the
                        // model has none.
                        bundle.putInt("indexid", Integer.parseInt(item.getIndexId()));
                        bundle.putString("index_short_name", item.getIndexname());
                        bundle.putString("exchange", !TextUtils.isEmpty(item.getExchange()) ? item.getExchange() : "NSE");

                        fragment.setArguments(bundle);
                        fragment.setNavigationControl(mNavigationControl);

                        ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                    } else if (businessObjecct instanceof NSE) {
                        NSE nse = (NSE) businessObjecct;
                        if (!TextUtils.isEmpty(nse.getCompanyId())) {
                            DBDashboardModel item = getDashboardData(nse.getCompanyId(), "11", nse.getExchange());
                            // Utils.showNewCompanyPage picks one of two company screens; both
                            // receive the company id, short name, navigation control and, when
                            // present, the company type, and only the older screen also gets
                            // setExtras.
                            if (Utils.showNewCompanyPage(mContext)) {
                                final NewCompanyDetailFragment fragment = new NewCompanyDetailFragment();
                                if (item != null && !TextUtils.isEmpty(nse.getCompanyType())) {
                                    item.customType = nse.getCompanyType();
                                    fragment.setCompanyType(nse.getCompanyType());
                                }
                                fragment.setCompanyId(nse.getCompanyId(), nse.getCompanyShortName());
                                fragment.setNavigationControl(mNavigationControl);

                                ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                            } else {
                                final CompanyDetailFragmentNew fragment = new CompanyDetailFragmentNew();
                                if (item != null && !TextUtils.isEmpty(nse.getCompanyType())) {
                                    item.customType = nse.getCompanyType();
                                    fragment.setCompanyType(nse.getCompanyType());
                                }
                                fragment.setCompanyId(nse.getCompanyId(), nse.getCompanyShortName());
                                fragment.setExtras(nse.getCompanyId(), false);

                                fragment.setNavigationControl(mNavigationControl);

                                ((BaseActivity) mContext).changeFragment(fragment, null, false, false);

                            }
                        }
                    } else if (businessObjecct instanceof ForexCurrencyItem) {
                        ForexCurrencyItem item = (ForexCurrencyItem) businessObjecct;

                        // A currency opens only when its pair name is non-empty, since that name
                        // is the only thing the detail fragment receives.
                        if (!TextUtils.isEmpty(item.getCurrencyPairName())) {
                            CurrencyDetailFragment fragment = new CurrencyDetailFragment();

                            fragment.setCurrencySpotPairName(item.getCurrencyPairName());
                            fragment.setNavigationControl(mNavigationControl);

                            ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                        }

                    } else if (businessObjecct instanceof SearchResult) {
                        SearchResult item = (SearchResult) businessObjecct;
                    } else if (businessObjecct instanceof CommodityNew) {

                        CommodityNew item = (CommodityNew) businessObjecct;

                        CommodityDetailTabFragment fragment = new CommodityDetailTabFragment();

                        // Commodities open without an empty-symbol check; the bundle keys are the
                        // ones CommodityDetailTabFragment reads its arguments from.
                        Bundle bundle = new Bundle();
                        bundle.putString("commoditySymbol", item.getSymbol());
                        bundle.putString("commodityName", item.getCommodityName2());
                        bundle.putString("commoditySpotSymbol", item.getSpotSymbol());
                        bundle.putString("commodityHead", item.getCommodityHead());
                        bundle.putString("commodityExpiryDate", item.getExpiryDate());

                        fragment.setArguments(bundle);
                        fragment.setNavigationControl(mNavigationControl);

                        ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                    } else if (businessObjecct instanceof MutualFundSchemesObject.MutualFundSchemeObject) {
                        MutualFundSchemesObject.MutualFundSchemeObject item = (MutualFundSchemesObject.MutualFundSchemeObject) businessObjecct;

                        if (!TextUtils.isEmpty(item.getSchemeId())) {
                            MutualFundDetailFragmentNew fragment = new MutualFundDetailFragmentNew();
                            // The new fragment takes the section item of the activity's current
                            // fragment, so mContext must be a BaseActivity with a current
                            // fragment.
                            fragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                            fragment.setSchemeId(item.getSchemeId(), item.getNameOfScheme());
                            fragment.setNavigationControl(mNavigationControl);

                            ((BaseActivity) mContext).changeFragment(fragment, null, false, false);

                        }

                    } else if (businessObjecct instanceof ETFItemModel) {
                        ETFItemModel etfItemModel = (ETFItemModel) businessObjecct;
                        if (!TextUtils.isEmpty(etfItemModel.getSchemeid())) {
                            final ETFDetailFragment detailFragment = new ETFDetailFragment();
                            final Bundle bundle = new Bundle();
                            bundle.putString("bundle etf scheme Id", etfItemModel.getSchemeid());
                            detailFragment.setArguments(bundle);
                            // Before the ETF screen opens, the current section is copied from the
                            // hosting BaseViewNew's navigation control when that control reports a
                            // non-empty section.
                            BaseViewNew fragment = getBaseViewNew();
                            if (fragment != null) {
                                NavigationControl subSection = fragment.getNavigationControl();
                                if (mNavigationControl != null && !TextUtils.isEmpty(subSection.getCurrentSection())) {
                                    mNavigationControl.setCurrentSection(subSection.getCurrentSection());
                                }
                            }
                            detailFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(detailFragment, null, false, false);
                        }
                    }
                }

                break;
            case R.id.view_all_last_visited:
                // Logs an analytics event labelled with the parent section, then switches the
                // activity to its dashboard tab.
                setGoogleAnalyticsEvent("Visited Scrips", "Clicks See More", mNavigationControl.getParentSection());
                ((BaseActivity) mContext).setDashboardTabSelected();
                break;
        }
    }

    /**
     * Hides the clicked view behind a progress bar while the watchlist feed loads. A valid
     * response restores the view and passes the items to populatePopUp; an error restores the view
     * and shows a popup holding a single default watchlist with an empty id. The request may be
     * served from cache and is not forced to refresh.
     */
    private void initWatchlistApi(final View clickedView, final ProgressBar progressBar, final NSE nse) {
        clickedView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        final String watchListUrl = RootFeedManager.getInstance().getWatchListURL();
        if (TextUtils.isEmpty(watchListUrl)) return;
        FeedParams feedParams = new FeedParams(watchListUrl, WatchListItems.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null && response instanceof WatchListItems) {
                            clickedView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            WatchListItems items = (WatchListItems) response;
                            populatePopUp(items, clickedView, nse);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                clickedView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                WatchlistPojo defaultWatchList = new WatchlistPojo();
                defaultWatchList.watchListName = mContext.getString(R.string.Watchlist);
                defaultWatchList.watchListId = "";
                ArrayList<WatchlistPojo> defaultWatchList1 = new ArrayList<WatchlistPojo>(Arrays.asList(defaultWatchList));
                showPopUp(defaultWatchList1, nse);
            }
        });
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * Builds the popup list as a default entry (empty id, name from resources) followed by server
     * entries that have both a name and an id. For example, server entries [name "Tech" id "5",
     * name "" id "6"] give [default, Tech]. The list is also stored on the application object, and
     * a null or empty server list leaves everything unchanged.
     */
    private void populatePopUp(WatchListItems items, View clickedView, NSE nse) {

        if (items != null && items.getwatchListList() != null && items.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> list = items.getwatchListList();
            watchListItems = new ArrayList<>();
            WatchlistPojo defaultPojo = new WatchlistPojo();
            defaultPojo.watchListId = "";
            defaultPojo.watchListName = mContext.getString(R.string.Watchlist);
            watchListItems.add(defaultPojo);
            for (WatchListItems.WatchListListObject item : list) {
                String watchListName = item.getWatchListName();
                String watchListId = item.getWatchListId();
                if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
                    WatchlistPojo watchlistPojo = new WatchlistPojo();
                    watchlistPojo.watchListName = watchListName;
                    watchlistPojo.watchListId = watchListId;
                    watchListItems.add(watchlistPojo);
                }
            }

            ETMarketApplication.getInstance().setPopUpStocksItems(watchListItems);
            showPopUp(watchListItems, nse);
        }
    }


    /**
     * Same key shape as getDashboardData for a company, except customType is always copied, even
     * when null or empty.
     */
    @Override
    public DBDashboardModel getDbDashboardModel(NSE nse) {
        DBDashboardModel item = new DBDashboardModel();
        item.id = nse.getCompanyId();
        item.type = "11";
        item.exchangeType = nse.getExchange();
        item.customType = nse.getCompanyType();

        return item;
    }

    /**
     * A Stock key has no exchange type, unlike keys built from NSE, so it differs from an NSE key
     * for the same company.
     */
    @Override
    public DBDashboardModel getDbDashboardModel(Stock stock) {
        DBDashboardModel item = new DBDashboardModel();
        item.id = stock.getCompanyId();
        item.type = "11";
        item.customType = stock.getCompanyType();

        return item;
    }

    /**
     * Indices, mutual funds and stocks send the id as a long value, so a non-numeric id throws
     * NumberFormatException there; commodities, currencies and ETFs append the id to the path
     * instead. For example, type "15" with id "ABC" and parent section "Home" gives the label
     * "Home/ABC". Other types, including bonds, send nothing, and an empty id skips every event.
     */
    final void addGAEvents(final String id, String type) {
        if (!TextUtils.isEmpty(id)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Indices", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("10".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Mf", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("11".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Commodities", "Listing", getListingPath() + "/" + id);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Currency", "Listing", getListingPath() + "/" + id);
            } else if ("9".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Eff", "Listing", getListingPath() + "/" + id);
            }
        }
    }

    /**
     * Mirrors addGAEvents with removal events: the same three types parse the id as a long, the
     * other three append it to the listing path, and an empty id or any other type sends nothing.
     */
    final void removeGAEvents(String id, String type) {
        if (!TextUtils.isEmpty(id)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Indices", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("10".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Mf", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("11".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Stocks", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Listing", getListingPath() + "/" + id);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Currency", "Listing", getListingPath() + "/" + id);
            } else if ("9".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Etf", "Listing", getListingPath() + "/" + id);
            }
        }
    }
}
