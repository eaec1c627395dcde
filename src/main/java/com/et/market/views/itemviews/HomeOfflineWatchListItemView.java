/*
 * Renders a home-screen card of dashboard entries as one row each inside a container: stocks,
 * indices, currencies, commodities, bonds, mutual funds and ETFs. populateView either draws a
 * Dashboard already attached to the incoming HomeNewsItemList, or queries the local dashboard
 * table, POSTs that query result to a feed URL and draws the card when the response arrives.
 * populateLastVisitedView matches the stored entries against the response lists and calls
 * getItemView for each row. getItemView tags every row with its model so the shared onClick can
 * open the matching detail screen. The holder bound last is kept in mViewHolder, and every
 * asynchronous callback writes to whatever holder that field holds when it fires.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.et.market.fragments.dashboard.DashBoardFragment;
import com.et.market.interfaces.OnCursorFetchListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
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
import com.et.market.models.SearchResult;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own View.OnClickListener, so the edit button, the see-more text and every row all go
 * through the one onClick, which chooses a branch by the clicked view's id.
 */
public class HomeOfflineWatchListItemView extends BaseItemViewNew implements View.OnClickListener {

    /**
     * The same layout is used by onCreateHolder and by onGetViewCalled, so both paths produce a
     * root that carries the ThisViewHolder tag under the R.id.ll_home_last_visited key.
     */
    private int mLayoutId = R.layout.view_home_last_visited;
    /**
     * Section name copied from the HomeNewsItemList in populateView. It is written into tvTitle
     * only when at least one row was added.
     */
    private String title;
    /**
     * Holder of the most recently bound view. onGetViewCalled sets it; the feed and database
     * callbacks read it later. showProgressBar and hideProgressBar are the only readers that check
     * it for null first.
     */
    private ThisViewHolder mViewHolder;

    /**
     * Caches the card's child views once per RecyclerView holder. It is stored as a tag on the
     * root view, so binding reads the tag instead of looking views up again.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView tvTitle, tvViewAll;
        public ImageView editButton;
        LinearLayout llContainer;
        ProgressBar progressBar;
        LinearLayout llLastVisited;
        CardView cardView;
        /**
         * The root is kept so setViewHeight can rewrite its RecyclerView layout params to collapse
         * the card to zero height or let it wrap its content.
         */
        View itemView;

        public ThisViewHolder(View v) {
            super();
            itemView=v;
            editButton=(ImageView) v.findViewById(R.id.btn_edit);
            tvTitle = (TextView) v.findViewById(R.id.tv_last_visited_title);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar_last_visited);
            llContainer = (LinearLayout) v.findViewById(R.id.ll_last_visited);
            tvViewAll = (TextView) v.findViewById(R.id.view_all_last_visited);
            llLastVisited = (LinearLayout) v.findViewById(R.id.ll_home_last_visited);
            cardView = (CardView) v.findViewById(R.id.card_view_lv);

            // Only the header title gets its font here. Each row sets its own fonts when
            // getItemView inflates it.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD,new TextView[]{tvTitle});

        }

    }

    public HomeOfflineWatchListItemView(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The base class inflates mLayoutId and returns a CustomViewHolder; this cast depends on
        // that return type.
        CustomViewHolder responseViewHolder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        // The RecyclerView only sees the base holder. The richer holder rides along as a tag under
        // the same key that onGetViewCalled reads back.
        ThisViewHolder holder = new ThisViewHolder(responseViewHolder.itemView);
        responseViewHolder.itemView.setTag(R.id.ll_home_last_visited, holder);
        return responseViewHolder;

    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object pData, Boolean isSearchOn) {

        // The non-RecyclerView path inflates the same layout through the base class when no view
        // is offered for reuse.
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // This overwrites the shared field on every bind, so any database or network callback
        // still pending now targets this view's holder.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.ll_home_last_visited);
        // populateView ignores anything that is not a HomeNewsItemList, so other payloads leave
        // the card as it was.
        BusinessObjectNew pBusObject = (BusinessObjectNew) pData;
        populateView(pBusObject);
        return convertView;
    }

    /**
     * Builds a standalone row showing the "no data available" string in the light font. It is
     * inflated without a parent, so the container it is added to supplies its layout params.
     */
    private View getErrorView() {
        View vi = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView errMsg = vi.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,new TextView[]{errMsg});
        errMsg.setText(R.string.no_data_available);
        return vi;
    }


    /**
     * Inflates one row, applies fonts, then fills it by testing the runtime type of bon against
     * seven model classes in a fixed order. A null bon returns a row with fonts only and no tag or
     * listener. A non-null bon of any other class is tagged and clickable but keeps the layout's
     * empty texts.
     */
    private View getItemView(BusinessObjectNew bon) {

        View vi = mInflater.inflate(R.layout.item_home_offline_watchlist_new, null);
        TextView title = (TextView) vi.findViewById(R.id.indiciesCompanyName);
        TextView time = (TextView) vi.findViewById(R.id.indicies_date);
        TextView value = (TextView) vi.findViewById(R.id.home_indicies_current_index_value);
        TextView netChange = (TextView) vi.findViewById(R.id.indicies_net_change);
        TextView percentChange = (TextView) vi.findViewById(R.id.indicies_percent_change);
        TextView type = (TextView) vi.findViewById(R.id.tv_type);
        ImageView arrow = (ImageView) vi.findViewById(R.id.home_indices_arrow);
        View marker = vi.findViewById(R.id.indicies_marker);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM,new TextView[]{title});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,new TextView[]{time});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,new TextView[]{value});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM,new TextView[]{netChange});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,new TextView[]{percentChange});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,new TextView[]{type});

        if (bon != null) {
            // The model is stored as the view's tag so onClick can read it back. That branch is
            // keyed on R.id.indicies_row_container, so the click is only handled when this
            // inflated root carries that id.
            vi.setTag(bon);
            vi.setOnClickListener(this);
            int greenColor = ContextCompat.getColor(mContext, R.color.green_up_down_color);
            int redColor = ContextCompat.getColor(mContext, R.color.red_up_down_color);


            if (bon instanceof NSE) {
                NSE nse = (NSE) bon;
                // Show the company type next to the name when it is available
                if(!TextUtils.isEmpty(nse.getCompanyTypeLang())){
                    title.setText(nse.getCompanyShortName() + " ("+nse.getCompanyTypeLang().toUpperCase()+ ")");
                }else {
                    title.setText(nse.getCompanyShortName());
                }
                time.setText(nse.getDateTime());

                // The cache key concatenates company id and exchange, so id "123" on exchange
                // "NSE" uses key "123NSE" and the same company on another exchange gets its own
                // entry. A null result leaves the value field's background unchanged.
                AnimationDrawable animationDrawable=LRUCacheManager.getInstance().getAnimationDrawable(mContext,nse.getCompanyId()+nse.getExchange(),nse.getLastTradedPrice(), LRUCacheManager.Type.STOCK);
                if(animationDrawable!=null){
                    // The drawable is attached as the background before start() so the animation
                    // plays on the value field itself.
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(nse.getLastTradedPrice());

                type.setText(nse.getEntityType());
                String percentValue = nse.getPercentChange();
                // Colour, arrow and change texts are set only when the percent change is
                // non-empty; otherwise those fields keep the layout's defaults. A percent of
                // "1.25" is shown as "(1.25%)".
                if (!TextUtils.isEmpty(percentValue)) {
                    // This overload returns a colour resource id, resolved here through
                    // ContextCompat. The two-argument overload used by later branches takes the
                    // context and yields the colour directly.
                    int colorCode = ContextCompat.getColor(mContext, com.et.market.util.Utils.positiveNegativeColorCode(percentValue));
                    netChange.setTextColor(colorCode);
                    percentChange.setTextColor(colorCode);
                    marker.setBackgroundColor(colorCode);
                    type.setBackgroundColor(colorCode);
                    arrow.setImageDrawable(com.et.market.util.Utils.positiveNegativeUpDownDrawable(percentValue, mContext));
                    netChange.setText(com.et.market.util.Utils.positiveNegativeText(nse.getChange()));
                    percentChange.setText("(" + nse.getPercentChange() + "%)");
                }
            } else if (bon instanceof ForexCurrencyItem) {
                ForexCurrencyItem forexCurrencyItem = (ForexCurrencyItem) bon;
                title.setText(forexCurrencyItem.getCurrencyPairName());
                
                // Currencies are keyed by pair name, the same value populateLastVisitedView
                // matches type "13" entries against.
                AnimationDrawable animationDrawable=LRUCacheManager.getInstance().getAnimationDrawable(mContext,forexCurrencyItem.getCurrencyPairName(),forexCurrencyItem.getSpotRate(), LRUCacheManager.Type.CURRENCY_PAIR);
                if(animationDrawable!=null){
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(forexCurrencyItem.getSpotRate());
                time.setText(forexCurrencyItem.getDisplayDateTime());
                type.setText(forexCurrencyItem.getEntitytype());
                String netValue = forexCurrencyItem.getChange();
                String percentValue = forexCurrencyItem.getPercentChange();
                // This block is guarded by both the net change and the percent change, since it
                // parses both. Both must parse as floats. Both values are rounded to 2 places, so for example
                // 0.12345 is shown as 0.12.
                if (!TextUtils.isEmpty(netValue) && !TextUtils.isEmpty(percentValue)) {
                    // The colour and arrow are chosen from the percent text, not from the parsed
                    // and rounded number.
                    int colorCode = ContextCompat.getColor(mContext, com.et.market.util.Utils.positiveNegativeColorCode(percentValue));
                    netChange.setText(com.et.market.util.Utils.positiveNegativeText(com.et.market.util.Utils.round(Float.parseFloat(netValue), 2)));
                    // The percent text is built as "(" + rounded value + Constants.PERCENTAGE + "
                    // )", so it differs from the other branches, which append "%)" directly.
                    percentChange.setText("(" + String.valueOf(com.et.market.util.Utils.round(Float.parseFloat(percentValue), 2)) + Constants.PERCENTAGE + " )");
                    netChange.setTextColor(colorCode);
                    percentChange.setTextColor(colorCode);
                    type.setBackgroundColor(colorCode);
                    marker.setBackgroundColor(colorCode);
                    arrow.setImageDrawable(com.et.market.util.Utils.positiveNegativeUpDownDrawable(percentValue, mContext));
                }


            } else if (bon instanceof HomeIndiciesModel) {
                HomeIndiciesModel indexModel = (HomeIndiciesModel) bon;
                // Indices are keyed by index id for the animation cache, the same id used for
                // matching and for the detail screen.
                title.setText(indexModel.getShortName());
                time.setText(indexModel.getDateTime());
                AnimationDrawable animationDrawable=LRUCacheManager.getInstance().getAnimationDrawable(mContext,indexModel.getIndexId(),indexModel.getCurrentIndexValue(), LRUCacheManager.Type.INDICES);
                if(animationDrawable!=null){
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(indexModel.getCurrentIndexValue());
                type.setText(indexModel.getEntityType());
                if (!TextUtils.isEmpty(indexModel.getPercentChange())) {
                    int colorCode = ContextCompat.getColor(mContext, com.et.market.util.Utils.positiveNegativeColorCode(indexModel.getPercentChange()));
                    netChange.setTextColor(colorCode);
                    percentChange.setTextColor(colorCode);
                    marker.setBackgroundColor(colorCode);
                    type.setBackgroundColor(colorCode);
                    arrow.setImageDrawable(com.et.market.util.Utils.positiveNegativeUpDownDrawable(indexModel.getPercentChange(), mContext));
                }
                // These two texts are set outside the percent guard, so an empty percent change
                // renders as "(%)" with the layout's default colour.
                netChange.setText(com.et.market.util.Utils.positiveNegativeText(indexModel.getNetChange()));
                percentChange.setText("(" + indexModel.getPercentChange() + "%)");
            } else if (bon instanceof SearchResult) {
                final SearchResult searchResult = (SearchResult) bon;
                title.setText(searchResult.getCompanyShortName());
                time.setText(searchResult.getDateTime());
                // For bonds the cache key is the bond id and the displayed value is the current
                // yield, while matching in populateLastVisitedView uses the script name.
                AnimationDrawable animationDrawable=LRUCacheManager.getInstance().getAnimationDrawable(mContext,searchResult.getId(),searchResult.getCurrentYield(), LRUCacheManager.Type.BOND);
                if(animationDrawable!=null){
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(searchResult.getCurrentYield());
                type.setText(searchResult.getEntityType());
                String percentValue = searchResult.getPercentageChange();
                if (!TextUtils.isEmpty(percentValue)) {
                    // This two-argument overload returns a ready colour, so it is not passed
                    // through ContextCompat.
                    int colorCode = com.et.market.util.Utils.positiveNegativeColorCode(percentValue, mContext);
                    netChange.setTextColor(colorCode);
                    percentChange.setTextColor(colorCode);
                    marker.setBackgroundColor(colorCode);
                    type.setBackgroundColor(colorCode);
                    arrow.setImageDrawable(com.et.market.util.Utils.positiveNegativeUpDownDrawable(percentValue, mContext));
                }
                // As with indices, the change texts are written even when percentValue is empty.
                netChange.setText(com.et.market.util.Utils.positiveNegativeText(searchResult.getNetchange()));
                percentChange.setText("(" + percentValue + "%)");
            } else if (bon instanceof CommodityNew) {
                final CommodityNew commodity = (CommodityNew) bon;
                // The commodity symbol is the title, the cache key and the match key for type "15"
                // entries.
                title.setText(commodity.getSymbol());
                time.setText(commodity.getDateTime());
                AnimationDrawable animationDrawable=LRUCacheManager.getInstance().getAnimationDrawable(mContext,commodity.getSymbol(),commodity.getLastTradedPrice(), LRUCacheManager.Type.COMMODITY);
                if(animationDrawable!=null){
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                value.setText(commodity.getLastTradedPrice());
                type.setText(commodity.getEntitytype());
                String percentValue = commodity.getPercentChange();
                if (!TextUtils.isEmpty(percentValue)) {
                    int colorCode = com.et.market.util.Utils.positiveNegativeColorCode(percentValue, mContext);
                    netChange.setTextColor(colorCode);
                    percentChange.setTextColor(colorCode);
                    marker.setBackgroundColor(colorCode);
                    type.setBackgroundColor(colorCode);
                    arrow.setImageDrawable(com.et.market.util.Utils.positiveNegativeUpDownDrawable(percentValue, mContext));
                }
                netChange.setText(com.et.market.util.Utils.positiveNegativeText(commodity.getNetChange()));
                percentChange.setText("(" + percentValue + "%)");
            } else if (bon instanceof MutualFundSchemesObject.MutualFundSchemeObject) {
                final MutualFundSchemesObject.MutualFundSchemeObject fundObject = (MutualFundSchemesObject.MutualFundSchemeObject) bon;
                title.setText(fundObject.getNameOfScheme());
                time.setText(fundObject.getLatestNavDate());
                // The raw NAV text is shown first; the block below may replace it with a rounded
                // value.
                value.setText(fundObject.getLatestNav());
                type.setText(fundObject.getEntitytype());
                // The price animation and the 2-place rounding apply only when a numeric NAV
                // exists. The raw NAV text set just above remains otherwise.
                if (!TextUtils.isEmpty(fundObject.getLatestNav())) {
                    try {
                        // The animation is started before parsing. A non-numeric NAV therefore
                        // keeps any started animation, and the catch puts the raw NAV text back.
                        AnimationDrawable animationDrawable=LRUCacheManager.getInstance().getAnimationDrawable(mContext,fundObject.getSchemeId(),fundObject.getLatestNav(), LRUCacheManager.Type.MUTUAL_FUND);
                        if(animationDrawable!=null){
                            value.setBackground(animationDrawable);
                            animationDrawable.start();
                        }
                        // Utils.round is given the parsed NAV and 2, and the result is shown
                        // through String.valueOf.
                        value.setText(String.valueOf(com.et.market.util.Utils.round(Float.parseFloat(fundObject.getLatestNav()), 2)));
                    } catch (NumberFormatException e) {
                        value.setText(fundObject.getLatestNav());
                    }
                }
                // For funds the coloured net-change field shows the one-month return from
                // getR1Month, while the bracketed field below shows getPercentChange.
                String percentValue = fundObject.getR1Month();
                if (!TextUtils.isEmpty(percentValue)) {
                    int colorCode = com.et.market.util.Utils.positiveNegativeColorCode(percentValue, mContext);
                    netChange.setTextColor(colorCode);
                    percentChange.setTextColor(colorCode);
                    marker.setBackgroundColor(colorCode);
                    type.setBackgroundColor(colorCode);
                    arrow.setImageDrawable(com.et.market.util.Utils.positiveNegativeUpDownDrawable(percentValue, mContext));

                    try {
                        // A parseable one-month value is rounded before formatting. A non-numeric
                        // one goes to positiveNegativeText unchanged through the catch.
                        netChange.setText(com.et.market.util.Utils.positiveNegativeText(com.et.market.util.Utils.round(Float.parseFloat(percentValue), 2)));
                    } catch (NumberFormatException e) {
                        netChange.setText(com.et.market.util.Utils.positiveNegativeText(percentValue));
                    }
                }

                // This is outside the guard, so it always shows the fund's percent change, even
                // when the one-month return was empty.
                percentChange.setText("(" + fundObject.getPercentChange() + "%)");
            } else if (bon instanceof ETFItemModel) {
                ETFItemModel etfModel = (ETFItemModel) bon;
                title.setText(etfModel.getShortName());
                time.setText(etfModel.getDateTime());

                // As with stocks, the key joins scheme id and exchange, so one scheme listed on
                // two exchanges animates separately.
                AnimationDrawable animationDrawable=LRUCacheManager.getInstance().getAnimationDrawable(mContext,etfModel.getSchemeid()+etfModel.getExchange(),etfModel.getLastTardedPrice(), LRUCacheManager.Type.ETF);
                if(animationDrawable!=null){
                    value.setBackground(animationDrawable);
                    animationDrawable.start();
                }

                value.setText(etfModel.getLastTardedPrice());

                type.setText(etfModel.getEntity());
                String percentValue = etfModel.getPercentChange();
                if (!TextUtils.isEmpty(percentValue)) {
                    int colorCode = com.et.market.util.Utils.positiveNegativeColorCode(percentValue, mContext);
                    netChange.setTextColor(colorCode);
                    percentChange.setTextColor(colorCode);
                    marker.setBackgroundColor(colorCode);
                    type.setBackgroundColor(colorCode);
                    arrow.setImageDrawable(com.et.market.util.Utils.positiveNegativeUpDownDrawable(percentValue, mContext));
                }
                // Like the index, bond and commodity branches, the change texts here are written
                // whether or not percentValue is empty.
                netChange.setText(com.et.market.util.Utils.positiveNegativeText(etfModel.getNetChange()));
                percentChange.setText("(" + percentValue + "%)");
            }


        }
        return vi;
    }

    /**
     * Hides any error row, shows the spinner and queues a POST whose body is the JSON from the
     * dashboard table query, asking for a Dashboard back. A Dashboard response gets the database
     * entries attached and is drawn. Any other response, or a network error, replaces the
     * container contents with the error row and collapses the card to zero height.
     */
    private void loadLastVisitedStocks(String url, JSONObject postBody, final ArrayList<DBDashboardModel> dbDashboardModels) {
        showErrorView(false);
        showProgressBar();
        FeedParams feedParams = new FeedParams(url, Dashboard.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressBar();
                if (response != null && response instanceof Dashboard) {
                    Dashboard dashboard = (Dashboard) response;
                    // The database entries replace the response's own dashboardModel. This is what
                    // makes populateLastVisitedView order and filter rows by the stored entries
                    // instead of listing every returned item.
                    dashboard.dashboardModel = dbDashboardModels;
                    populateLastVisitedView(dashboard);
                } else {
                    // The container is made visible and emptied before the error row is added, so
                    // any earlier rows are dropped.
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
                mViewHolder.llContainer.setVisibility(View.VISIBLE);
                mViewHolder.tvViewAll.setVisibility(View.GONE);
                mViewHolder.tvTitle.setVisibility(View.GONE);
                mViewHolder.llContainer.removeAllViews();
                mViewHolder.llContainer.addView(getErrorView());
                // In the error path the spinner is hidden after the error row is added; in the
                // success path it is hidden first.
                hideProgressBar();
                setViewHeight(mViewHolder, true);

            }
        });
        // Method, body and refresh flag must all be set before queueJob hands the params to
        // FeedManager.
        feedParams.setMethod(Request.Method.POST);
        feedParams.setPostBody(postBody);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Has two modes. With stored entries, it walks them in stored order and adds at most one row
     * per entry: the first list item whose id matches, compared case-insensitively. Without
     * entries, it adds every item of every list, grouped by kind in the order companies,
     * currencies, indices, commodities, bonds, funds, ETFs. hasData and the container's child
     * count together decide the header and the card's height and visibility.
     */
    private void populateLastVisitedView(Dashboard businessObjectNew) {
        // The container is cleared first, so rebinding the same view does not append a second copy
        // of the rows.
        mViewHolder.llContainer.removeAllViews();
        boolean hasData = false;
        ArrayList<DBDashboardModel> dbDashboardModels = businessObjectNew.dashboardModel;
        ArrayList<NSE> nseList = businessObjectNew.getCompanies();
        ArrayList<ForexCurrencyItem> forexCurrencyItems = businessObjectNew.getCurrencies();
        ArrayList<HomeIndiciesModel> indicesModels = businessObjectNew.getIndices();
        ArrayList<CommodityNew> commodityList = businessObjectNew.getCommodities();
        ArrayList<SearchResult> bondList = businessObjectNew.getBonds();
        ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> mutualFundsList = businessObjectNew.getMutualFunds();
        ArrayList<ETFItemModel> etfItemModels = businessObjectNew.getEtfs();

        if (dbDashboardModels != null && dbDashboardModels.size() > 0) {
            int dashboardCount = dbDashboardModels.size();
            for (int j = 0; j < dashboardCount; j++) {
                DBDashboardModel dbDashboardItem = dbDashboardModels.get(j);
                String groupId = dbDashboardItem.id;
                String customType = dbDashboardItem.customType;
                String type = dbDashboardItem.type;

                // Type "11" entries are matched against the companies list. When an entry has no
                // customType it matches on company id alone. When it has one, the company type
                // must also match: an entry with id "500" and customType "X" skips a company with
                // id "500" and type "Y".
                if ("11".equalsIgnoreCase(type)) {
                    if (nseList != null && nseList.size() > 0) {
                        int companyCount = nseList.size();
                        for (int k = 0; k < companyCount; k++) {
                            NSE nse = nseList.get(k);
                            if (TextUtils.isEmpty(customType) && !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(nse.getCompanyId()) &&
                                    groupId.equalsIgnoreCase(nse.getCompanyId())) {
                                mViewHolder.llContainer.addView(getItemView(nse));
                                // Only in this branch is hasData set on an actual match rather
                                // than on the list being non-empty.
                                hasData=true;
                                break;
                            } else if (!TextUtils.isEmpty(customType) && !TextUtils.isEmpty(nse.getCompanyType())
                                    && customType.equalsIgnoreCase(nse.getCompanyType())
                                    && !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(nse.getCompanyId()) &&
                                    groupId.equalsIgnoreCase(nse.getCompanyId())) {
                                mViewHolder.llContainer.addView(getItemView(nse));
                                hasData=true;
                                break;
                            }
                        }
                    }
                } else if ("14".equalsIgnoreCase(dbDashboardItem.type)) {
                    if (indicesModels != null && indicesModels.size() > 0) {

                        int indexCount = indicesModels.size();
                        for (int i = 0; i < indexCount; i++) {
                            HomeIndiciesModel homeIndiciesModel = indicesModels.get(i);
                            if (!TextUtils.isEmpty(groupId) &&
                                    !TextUtils.isEmpty(homeIndiciesModel.getIndexId()) &&
                                    groupId.equalsIgnoreCase(homeIndiciesModel.getIndexId())) {
                                mViewHolder.llContainer.addView(getItemView(homeIndiciesModel));
                                break;
                            }
                        }
                        // In this and the later branches hasData becomes true whenever the list is
                        // non-empty, even if no id matched. The child-count check further down
                        // then decides whether the header is filled.
                        hasData=true;
                    }
                } else if ("13".equalsIgnoreCase(dbDashboardItem.type)) {
                    if (forexCurrencyItems != null && forexCurrencyItems.size() > 0) {
                        int currencyCount = forexCurrencyItems.size();
                        for (int i = 0; i < currencyCount; i++) {
                            ForexCurrencyItem forexCurrencyItem = forexCurrencyItems.get(i);
                            // Currency entries store the pair name as their id, so matching is by
                            // name rather than by a numeric key.
                            if (!TextUtils.isEmpty(groupId) &&
                                    !TextUtils.isEmpty(forexCurrencyItem.getCurrencyPairName()) &&
                                    groupId.equalsIgnoreCase(forexCurrencyItem.getCurrencyPairName())) {
                                mViewHolder.llContainer.addView(getItemView(forexCurrencyItem));
                                break;
                            }
                        }
                        hasData=true;
                    }
                } else if ("10".equalsIgnoreCase(dbDashboardItem.type)) {
                    if (mutualFundsList != null && mutualFundsList.size() > 0) {
                        int mutualCount = mutualFundsList.size();
                        for (int i = 0; i < mutualCount; i++) {
                            MutualFundSchemesObject.MutualFundSchemeObject mutualFundsListObj = mutualFundsList.get(i);
                            // Fund entries match on scheme id, the same id later passed to the
                            // fund detail screen.
                            if (!TextUtils.isEmpty(groupId) &&
                                    !TextUtils.isEmpty(mutualFundsListObj.getSchemeId()) &&
                                    groupId.equalsIgnoreCase(mutualFundsListObj.getSchemeId())) {
                                mViewHolder.llContainer.addView(getItemView(mutualFundsListObj));
                                break;
                            }
                        }
                        hasData=true;
                    }
                } else if ("15".equalsIgnoreCase(dbDashboardItem.type)) {
                    if (commodityList != null && commodityList.size() > 0) {

                        int commodityCount = commodityList.size();
                        for (int i = 0; i < commodityCount; i++) {
                            CommodityNew commodityNew = commodityList.get(i);
                            if (!TextUtils.isEmpty(groupId) &&
                                    !TextUtils.isEmpty(commodityNew.getSymbol()) &&
                                    groupId.equalsIgnoreCase(commodityNew.getSymbol())) {
                                mViewHolder.llContainer.addView(getItemView(commodityNew));
                                break;
                            }
                        }
                        hasData=true;
                    }

                } else if ("16".equalsIgnoreCase(dbDashboardItem.type)) {
                    if (bondList != null && bondList.size() > 0) {

                        int bondCount = bondList.size();
                        for (int i = 0; i < bondCount; i++) {
                            SearchResult searchResult = bondList.get(i);
                            // Bonds are matched by script name, not by the id that getItemView
                            // uses as the animation key.
                            if (!TextUtils.isEmpty(groupId) &&
                                    !TextUtils.isEmpty(searchResult.getScriptName()) &&
                                    groupId.equalsIgnoreCase(searchResult.getScriptName())) {
                                mViewHolder.llContainer.addView(getItemView(searchResult));
                                break;
                            }
                        }
                        hasData=true;
                    }
                } else if ("8".equalsIgnoreCase(dbDashboardItem.type)) {
                    // Entries of type 8 are not shown in this list
                } else if ("9".equalsIgnoreCase(dbDashboardItem.type)) {
                    if (etfItemModels != null && etfItemModels.size() > 0) {

                        int etfCount = etfItemModels.size();
                        for (int i = 0; i < etfCount; i++) {
                            ETFItemModel dbetfModel = etfItemModels.get(i);
                            // ETFs match on scheme id alone, although the animation key in
                            // getItemView also includes the exchange.
                            if (!TextUtils.isEmpty(groupId) &&
                                    !TextUtils.isEmpty(dbetfModel.getSchemeid()) &&
                                    groupId.equalsIgnoreCase(dbetfModel.getSchemeid())) {
                                mViewHolder.llContainer.addView(getItemView(dbetfModel));
                                break;
                            }
                        }
                        hasData=true;
                    }
                }
            }
        } else {
            // With no stored entries every returned item is shown. Each list is skipped when null
            // or empty, and hasData is set once per non-empty list.
            if (nseList != null && nseList.size() > 0) {
                for (NSE nse : nseList) {
                    mViewHolder.llContainer.addView(getItemView(nse));
                }
                hasData = true;
            }
            if (forexCurrencyItems != null && forexCurrencyItems.size() > 0) {
                for (ForexCurrencyItem forexCurrencyItem : forexCurrencyItems) {
                    mViewHolder.llContainer.addView(getItemView(forexCurrencyItem));
                }
                hasData = true;
            }
            if (indicesModels != null && indicesModels.size() > 0) {
                for (HomeIndiciesModel homeIndiciesModel : indicesModels) {
                    mViewHolder.llContainer.addView(getItemView(homeIndiciesModel));
                }
                hasData = true;
            }
            if (commodityList != null && commodityList.size() > 0) {
                for (CommodityNew commodityNew : commodityList) {
                    mViewHolder.llContainer.addView(getItemView(commodityNew));
                }
                hasData = true;
            }
            if (bondList != null && bondList.size() > 0) {
                for (SearchResult searchResult : bondList) {
                    mViewHolder.llContainer.addView(getItemView(searchResult));
                }
                hasData = true;
            }
            if (mutualFundsList != null && mutualFundsList.size() > 0) {
                for (MutualFundSchemesObject.MutualFundSchemeObject mutualFundSchemesObject : mutualFundsList) {
                    mViewHolder.llContainer.addView(getItemView(mutualFundSchemesObject));
                }
                hasData = true;
            }
            if (etfItemModels != null && etfItemModels.size() > 0) {
                for (ETFItemModel etfItemModel : etfItemModels) {
                    mViewHolder.llContainer.addView(getItemView(etfItemModel));
                }
                hasData = true;
            }
        }
        // The header, edit button and see-more label are filled only when rows were actually
        // added. If a list was non-empty but nothing matched, hasData is true with no children. In
        // that case the card is collapsed to zero height here, yet the visibility lines below
        // still mark it visible.
        if (hasData && mViewHolder.llContainer.getChildCount() > 0) {
            mViewHolder.tvTitle.setText(title);
            // The edit button's listener, visibility and icon are set on every bind that has rows,
            // because the holder may be reused from a card that hid it.
            mViewHolder.editButton.setOnClickListener(this);
            mViewHolder.editButton.setVisibility(View.VISIBLE);
            mViewHolder.editButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.edit_icon));
            // The see-more label joins two string resources with a single space, and the arrow
            // icon is placed at its end.
            mViewHolder.tvViewAll.setText(getResources().getString(R.string.SEE_MORE) + " " + getResources().getString(R.string.Scripts));
            mViewHolder.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
            setViewHeight(mViewHolder, false);
        }else{
            setViewHeight(mViewHolder, true);
            mViewHolder.editButton.setVisibility(View.GONE);
        }
        // Each visibility follows hasData alone, so the card and its parts are shown or hidden
        // together.
        mViewHolder.cardView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        mViewHolder.llContainer.setVisibility(hasData ? View.VISIBLE : View.GONE);
        mViewHolder.tvTitle.setVisibility(hasData ? View.VISIBLE : View.GONE);
        mViewHolder.llLastVisited.setVisibility(hasData ? View.VISIBLE : View.GONE);
        mViewHolder.tvViewAll.setVisibility(hasData ? View.VISIBLE : View.GONE);
        // The listener is removed when there is no data, so a hidden see-more label cannot trigger
        // the dashboard tab switch.
        mViewHolder.tvViewAll.setOnClickListener(hasData ? this : null);

    }

    /**
     * Collapsing to height 0 hides the card while keeping its slot in the adapter; WRAP_CONTENT
     * lets it size to its rows again. The cast needs the root to carry RecyclerView layout params.
     */
    private void setViewHeight(ThisViewHolder viewHolder, boolean zeroHeight) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        layoutParams.height = zeroHeight ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Acts only on a HomeNewsItemList. It sets the current analytics section when a GA value and
     * navigation control exist, and stores the section title. If the item already carries a
     * Dashboard, it draws it at once with no database or network work. Otherwise it queries the
     * dashboard table asynchronously and, on success, starts the POST.
     */
    private void populateView(BusinessObjectNew objectNew) {
        if (objectNew != null && objectNew instanceof HomeNewsItemList) {
            HomeNewsItemList homeNewsItemList = (HomeNewsItemList) objectNew;
            // The URL is captured in a final local so the anonymous database callback can read it
            // after populateView returns.
            final String url = homeNewsItemList.getDefaultUrl();
            if (mNavigationControl != null && !TextUtils.isEmpty(homeNewsItemList.getGA())) {
                mNavigationControl.setCurrentSection(homeNewsItemList.getGA());
            }
            title = homeNewsItemList.getSectionName();
            // Dashboard data already attached to the item skips both the query and the request.
            // With no stored entries on it, populateLastVisitedView shows every item it contains.
            if (homeNewsItemList.getData() != null && homeNewsItemList.getData() instanceof Dashboard ){

                Dashboard businessObjectNew = (Dashboard) homeNewsItemList.getData();
                populateLastVisitedView(businessObjectNew);

            } else {

                // The query runs on ET_DASHBOARD_URI. The trailing 10 and true go to DBAdapter
                // unchanged. A failed query only collapses the card; the progress bar is not shown
                // on this path.
                DBAdapter.getInstance().getDashboardData(mContext, DBConstants.ET_DASHBOARD_URI, new OnCursorFetchListener() {
                    @Override
                    public void onQueryFailed() {
                        setViewHeight(mViewHolder, true);
                    }

                    @Override
                    public void onQuerySuccess(JSONObject response, ArrayList<DBDashboardModel> dbDashboardModels) {
                        // The item's own default URL wins. RootFeedManager's dashboard URL is used
                        // only when that URL is empty.
                        String dashBoardUrl;
                        if (!TextUtils.isEmpty(url)) {
                            dashBoardUrl = url;
                        } else {
                            dashBoardUrl = RootFeedManager.getInstance().getDashBoardUrl();
                        }

                        // The JSON from the query becomes the POST body, and the entry list
                        // travels with the request so it can be attached to the response.
                        loadLastVisitedStocks(dashBoardUrl, response, dbDashboardModels);
                    }
                }, 10, true);

            }
        }
    }



    /**
     * The base handler runs first. Then the clicked view's id picks between the see-more label,
     * the edit button and a row, whose model is read from its tag.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.view_all_last_visited:
                // Logs the see-more click with the parent section, then asks the hosting activity
                // to select its dashboard tab. mContext must be a BaseActivity for this cast.
                setGoogleAnalyticsEvent("Watchlist", "Clicks See More", mNavigationControl.getParentSection());
                ((BaseActivity) mContext).setDashboardTabSelected();
                break;
            case R.id.btn_edit:
                // Opens a fresh DashBoardFragment with "in_edit_mode" set to false in its
                // arguments.
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("WatchlistEdit", "Click", "Home ");
                Fragment dashBoardFragment=new DashBoardFragment();
                Bundle b=new Bundle();
                b.putBoolean("in_edit_mode",false);
                dashBoardFragment.setArguments(b);
                ((BaseActivity)(mContext)).changeFragment(dashBoardFragment);
                break;
            case R.id.indicies_row_container:
                // The tag is the model that getItemView stored; a row built from a null model has
                // no tag and is skipped.
                BusinessObjectNew hintDetail = (BusinessObjectNew) view.getTag();
                if (hintDetail != null) {
                    if (hintDetail instanceof HomeIndiciesModel) {
                        HomeIndiciesModel homeIndiciesModel = (HomeIndiciesModel) hintDetail;
                        NewSensexFragment fragment = new NewSensexFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("fandoFlag", homeIndiciesModel.getFandoFlag());
                        // The index id is sent as an int, so it must be a decimal integer string
                        // here or parseInt throws NumberFormatException.
                        bundle.putInt("indexid", Integer.parseInt(homeIndiciesModel.getIndexId()));
                        bundle.putString("index_short_name", homeIndiciesModel.getIndexname());
                        // When the index has no exchange, "NSE" is passed as the default.
                        bundle.putString("exchange", !TextUtils.isEmpty(homeIndiciesModel.getExchange()) ? homeIndiciesModel.getExchange() : "NSE");
                        fragment.setArguments(bundle);
                        fragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                    } else if (hintDetail instanceof NSE) {
                        NSE nse = (NSE) hintDetail;
                        if (!TextUtils.isEmpty(nse.getCompanyId())) {
                            // getDashboardData builds a new model from the company id, type "11"
                            // and exchange without touching the database; its customType is set
                            // below when the company has a type.
                            DBDashboardModel dbDashboardModel = getDashboardData(nse.getCompanyId(), "11", nse.getExchange());

                            // A setting read through Utils chooses between the newer and older
                            // company detail screens. Both get the company type only when it is
                            // non-empty, and both get the navigation control and company id.
                            if (com.et.market.util.Utils.showNewCompanyPage(mContext)) {
                                NewCompanyDetailFragment detailTabFragment = new NewCompanyDetailFragment();

                                String companyType = nse.getCompanyType();
                                if (dbDashboardModel != null && !TextUtils.isEmpty(companyType)) {
                                    dbDashboardModel.customType = companyType;
                                    detailTabFragment.setCompanyType(companyType);
                                }

                                detailTabFragment.setNavigationControl(mNavigationControl);
                                detailTabFragment.setCompanyId(nse.getCompanyId());
                                ((BaseActivity) mContext).changeFragment(detailTabFragment, null, false, false);
                            } else {

                                CompanyDetailFragmentNew detailTabFragment = new CompanyDetailFragmentNew();

                                String companyType = nse.getCompanyType();
                                if (dbDashboardModel != null && !TextUtils.isEmpty(companyType)) {
                                    dbDashboardModel.customType = companyType;
                                    detailTabFragment.setCompanyType(companyType);
                                }

                                detailTabFragment.setNavigationControl(mNavigationControl);
                                // The older screen takes the company id through setExtras with
                                // false as its second argument.
                                detailTabFragment.setExtras(nse.getCompanyId(), false);
                                ((BaseActivity) mContext).changeFragment(detailTabFragment, null, false, false);
                            }
                        }
                    } else if (hintDetail instanceof ForexCurrencyItem) {
                        ForexCurrencyItem forexCurrencyItem = (ForexCurrencyItem) hintDetail;
                        // Currency rows open only when a pair name exists, since that name is the
                        // detail screen's only input.
                        if (!TextUtils.isEmpty(forexCurrencyItem.getCurrencyPairName())) {
                            CurrencyDetailFragment currencyFragment = new CurrencyDetailFragment();
                            currencyFragment.setNavigationControl(mNavigationControl);
                            currencyFragment.setCurrencySpotPairName(forexCurrencyItem.getCurrencyPairName());
                            ((BaseActivity) mContext).changeFragment(currencyFragment, null, false, false);
                        }
                    } else if (hintDetail instanceof SearchResult) {
                        SearchResult searchResult = (SearchResult) hintDetail;

                    } else if (hintDetail instanceof CommodityNew) {
                        CommodityNew commodity = (CommodityNew) hintDetail;

                        // The commodity detail screen receives symbol, name, spot symbol, head and
                        // expiry date under the bundle keys below; it opens without any emptiness
                        // check.
                        CommodityDetailTabFragment commodityDetailFragment = new CommodityDetailTabFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("commoditySymbol", commodity.getSymbol());
                        bundle.putString("commodityName", commodity.getCommodityName2());
                        bundle.putString("commoditySpotSymbol", commodity.getSpotSymbol());
                        bundle.putString("commodityHead", commodity.getCommodityHead());
                        bundle.putString("commodityExpiryDate", commodity.getExpiryDate());

                        commodityDetailFragment.setArguments(bundle);
                        commodityDetailFragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(commodityDetailFragment, null, false, false);
                    } else if (hintDetail instanceof MutualFundSchemesObject.MutualFundSchemeObject) {
                        MutualFundSchemesObject.MutualFundSchemeObject mutualFundSchemeObject = (MutualFundSchemesObject.MutualFundSchemeObject) hintDetail;
                        if (!TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {
                            MutualFundDetailFragmentNew mutualFundDetailFragmentNew = new MutualFundDetailFragmentNew();
                            // The fund screen takes its section item from the activity's current
                            // fragment, which must be non-null for this call.
                            mutualFundDetailFragmentNew.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                            mutualFundDetailFragmentNew.setSchemeId(mutualFundSchemeObject.getSchemeId(), mutualFundSchemeObject.getNameOfScheme());
                            mutualFundDetailFragmentNew.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(mutualFundDetailFragmentNew, null, false, false);
                        }
                    } else if (hintDetail instanceof ETFItemModel) {
                        ETFItemModel etfItemModel = (ETFItemModel) hintDetail;
                        if (!TextUtils.isEmpty(etfItemModel.getSchemeid())) {
                            ETFDetailFragment etfFragment = new ETFDetailFragment();
                            Bundle arguments = new Bundle();
                            arguments.putString("bundle etf scheme Id", etfItemModel.getSchemeid());
                            etfFragment.setArguments(arguments);

                            // Before opening the ETF screen, the current section from the base
                            // view's navigation control is copied into this view's control, but
                            // only when both exist and that section is non-empty.
                            BaseViewNew baseViewNew = getBaseViewNew();
                            if (baseViewNew != null) {
                                NavigationControl objectNavigationControl = baseViewNew.getNavigationControl();
                                if (mNavigationControl != null && !TextUtils.isEmpty(objectNavigationControl.getCurrentSection())) {
                                    mNavigationControl.setCurrentSection(objectNavigationControl.getCurrentSection());
                                }
                            }

                            etfFragment.setNavigationControl(mNavigationControl);

                            ((BaseActivity) mContext).changeFragment(etfFragment, null, false, false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Skips the call when no view has been bound yet, because mViewHolder stays null until the
     * first onGetViewCalled.
     */
    @Override
    public void hideProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new in-memory model from the three arguments only; nothing is read from or written
     * to the database.
     */
    @Override
    public DBDashboardModel getDashboardData(String companyId, String type, String exchange) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = companyId;
        dbDashboardModel.type = type;
        dbDashboardModel.exchangeType = exchange;
        return dbDashboardModel;
    }

    @Override
    public void showProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
