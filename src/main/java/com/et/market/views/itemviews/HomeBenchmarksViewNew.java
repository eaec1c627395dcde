/*
 * Builds the home-screen benchmark card: one row per market model returned by the feed, each with
 * an icon that adds it to or removes it from the user's dashboard. onGetViewCalled takes the
 * holder stored by onCreateHolder and calls loadData. loadData either reuses a HomeBenchmarksModel
 * already stored on the list item, or queues a feed request and stores the response on the item
 * before rendering. populatedBenchMarkView clears the container and builds each row with
 * getBenchMarkView, which fills the text for the model's type and asks the dashboard database
 * whether the item is saved. Row and icon clicks come back to onClick through view tags, which
 * opens a detail fragment or starts a dashboard save or removal.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.models.SaveSettings;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.fragments.CurrencyDetailFragment;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.HomeBenchmarksModel;
import com.et.market.models.HomeNewsItemList;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.CustomHighLowView;
import com.et.market.views.CustomLineViewNew;
import com.ixbevan.services.Util;

public class HomeBenchmarksViewNew extends BaseItemViewNew {
    /**
     * Holder of the most recent bind. loadData, populatedBenchMarkView, the progress methods and
     * the feed callbacks all act on it, so a callback that fires later updates whichever holder
     * was bound last.
     */
    private ThisViewHolder mViewHolder;
    /**
     * The same layout is used by onCreateHolder and by onGetViewCalled when it has to create a
     * view.
     */
    private int mLayoutId = R.layout.view_home_benchmark_layout_old;

    public HomeBenchmarksViewNew(Context context) {
        super(context);
    }

    /**
     * Asks the dashboard database whether this id and type are saved, and sets the icon to match.
     * The icon is handed to the query and returned in the callback. The tag_save tag records what
     * the next tap does: 1 means not saved, so a tap adds; 0 means saved, so a tap removes. A
     * failed query is treated like "not saved". The model tag and click listener are set only in
     * the callbacks, so the icon does nothing until the query answers.
     */
    private void checkIfAddedInDashboard(final BusinessObjectNew businessObjectNew, String id, String type, final ImageView ivAddToMyStuff) {
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(id, type, ""), new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean result, ImageView imageView) {
                if (!result) {
                    imageView.setImageResource(R.drawable.add_to_my_stuff);
                    imageView.setTag(R.string.tag_save, 1);
                } else {
                    imageView.setImageResource(R.drawable.button_checked_on);
                    imageView.setTag(R.string.tag_save, 0);
                }
                imageView.setTag(R.string.tag_business_object, businessObjectNew);
                imageView.setOnClickListener(HomeBenchmarksViewNew.this);
            }

            @Override
            public void onQueryFailed(ImageView imageView) {
                imageView.setImageResource(R.drawable.add_to_my_stuff);
                imageView.setTag(R.string.tag_save, 1);
                imageView.setTag(R.string.tag_business_object, businessObjectNew);
                imageView.setOnClickListener(HomeBenchmarksViewNew.this);
            }
        }, ivAddToMyStuff);
    }

    /**
     * Inflates one benchmark row for a Sensex, CommodityNew or UsdInr model and returns it without
     * a parent. Each branch copies only the fields its type has: indices supply advance, decline
     * and unchanged counts, while commodity and currency supply high and low. Fields a type lacks
     * stay null, and their widgets are left untouched. Any other model type yields a row with only
     * the time text set and default change styling.
     */
    private View getBenchMarkView(BusinessObjectNew businessObjectNew) {
        View view = mInflater.inflate(R.layout.view_home_benchmark_item_layout, null);
        // The row carries its model so onClick can route by type.
        view.setTag(R.string.tag_business_object, businessObjectNew);

        view.setOnClickListener(this);
        TextView tvMarketName = (TextView) view.findViewById(R.id.benchmark_text);
        TextView tvMarketLevel = (TextView) view.findViewById(R.id.benchmark_value);
        TextView tvMarketTime = (TextView) view.findViewById(R.id.benchmark_time);
        ImageView ivUpDown = (ImageView) view.findViewById(R.id.benchmark_arrow);
        TextView tvChange = (TextView) view.findViewById(R.id.benchmark_change);

        TextView tvAdvance = (TextView) view.findViewById(R.id.advances_text);
        TextView tvDecline = (TextView) view.findViewById(R.id.decline_text);
        LinearLayout layoutlow = (LinearLayout) view.findViewById(R.id.benchmark_line);
        View vMarker = view.findViewById(R.id.benchmark_marker);
        ImageView ivAddToMyStuff = (ImageView) view.findViewById(R.id.iv_add_to_my_stuff);

        View seperator = view.findViewById(R.id.mk_divider);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvMarketName);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvMarketLevel);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvMarketTime);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvAdvance);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvDecline);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvChange);


        String marketName = null;
        String marketLevel = null;
        String tvChangeTxt = null;
        String marketTime = null;
        String marketHigh = null;
        String marketLow = null;
        String advances = null;
        String percentChange = null;
        String decline = null;
        String noChange = null;
        String indexId = null;
        LRUCacheManager.Type type = null;

        if (businessObjectNew instanceof HomeBenchmarksModel.Sensex) {
            HomeBenchmarksModel.Sensex sensex = (HomeBenchmarksModel.Sensex) businessObjectNew;
            marketName = sensex.getShortName();
            marketLevel = sensex.getCurrentIndexValue();
            tvChangeTxt = sensex.getNetChange();
            percentChange = sensex.getPercentChange();
            marketTime = sensex.getDateTime();
            advances = sensex.getAdvances();
            decline = sensex.getDeclines();
            noChange = sensex.getNoChange();
            indexId = sensex.getIndexId();
            type = LRUCacheManager.Type.INDICES;
            // The divider shows under every row except the USD/INR row, which
            // populatedBenchMarkView adds last.
            seperator.setVisibility(View.VISIBLE);
            // Type code 14 matches the code onClick passes when saving or removing an index, so
            // the icon state and the action refer to the same record.
            checkIfAddedInDashboard(businessObjectNew, sensex.getIndexId(), "14", ivAddToMyStuff);
        } else if (businessObjectNew instanceof CommodityNew) {
            CommodityNew commodityNew = (CommodityNew) businessObjectNew;
            marketName = commodityNew.getCommodityName2();
            marketLevel = commodityNew.getLastTradedPrice();
            tvChangeTxt = commodityNew.getNetChange();
            percentChange = commodityNew.getPercentChange();
            marketTime = commodityNew.getDateTime();
            marketHigh = commodityNew.getHighPrice();
            marketLow = commodityNew.getLowPrice();
            indexId = commodityNew.getSymbol();
            type = LRUCacheManager.Type.COMMODITY;
            seperator.setVisibility(View.VISIBLE);
            checkIfAddedInDashboard(businessObjectNew, commodityNew.getSymbol(), "15", ivAddToMyStuff);
        } else if (businessObjectNew instanceof HomeBenchmarksModel.UsdInr) {
            HomeBenchmarksModel.UsdInr usdInr = (HomeBenchmarksModel.UsdInr) businessObjectNew;
            marketName = usdInr.getCurrencyPairName();
            marketLevel = usdInr.getSpotRate();
            tvChangeTxt = usdInr.getChange();
            percentChange = usdInr.getPercentChange();
            marketTime = usdInr.getDateTime();
            marketHigh = usdInr.getHighRate();
            marketLow = usdInr.getLowRate();
            indexId = usdInr.getCurrencyPairName();
            type = LRUCacheManager.Type.CURRENCY_PAIR;
            seperator.setVisibility(View.GONE);
            checkIfAddedInDashboard(businessObjectNew, usdInr.getCurrencyPairName(), "13", ivAddToMyStuff);
        }

        if (!TextUtils.isEmpty(marketName)) {
            tvMarketName.setText(marketName.toUpperCase());
        }

        if (!TextUtils.isEmpty(marketLevel)) {
            // The rounded value, not the raw feed string, is what the price-background lookup and
            // CustomHighLowView receive.
            marketLevel = Utils.round(Float.parseFloat(marketLevel), 2) + "";
            // LRUCacheManager is given the id, the new value and the type, and may return a
            // drawable for the price background; null leaves the background unchanged.
            AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, indexId, marketLevel, type);
            if (animationDrawable != null) {
                tvMarketLevel.setBackground(animationDrawable);
                animationDrawable.start();
            }

            tvMarketLevel.setText(marketLevel);
        }

        tvMarketTime.setText(marketTime);

        // A high/low bar is added only when both bounds exist, so index rows never get one.
        if (!TextUtils.isEmpty(marketHigh) && !TextUtils.isEmpty(marketLow)) {
            layoutlow.addView(new CustomHighLowView(mContext, marketHigh, marketLow, marketLevel).initView());
        }
        // Only index rows carry advances. decline and noChange are parsed here too, so all three
        // must be numeric strings.
        if (!TextUtils.isEmpty(advances)) {
            tvAdvance.setVisibility(View.VISIBLE);
            tvDecline.setVisibility(View.VISIBLE);
            tvAdvance.setText(advances + " " + mContext.getString(R.string.advances));

            tvDecline.setText(decline + " " + mContext.getString(R.string.declines));

            // The total of all three counts is passed to CustomLineViewNew with each count and the
            // width from getWidthofLayout. For example, 30 advances, 18 declines and 2 unchanged
            // give 50.
            Float sum = Float.parseFloat(decline) + Float.parseFloat(advances) + Float.parseFloat(noChange);

            layoutlow.addView(new CustomLineViewNew(mContext, R.color.benchmark_green_color, R.color.benchmark_red_color, Float.parseFloat(decline), Float.parseFloat(advances), Float.parseFloat(noChange), getWidthofLayout(), sum));
        }

        // The colour, marker and arrow are chosen from the raw net change before it is reformatted
        // below, and are applied even when the change text is empty.
        int loseAndGainColor = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(tvChangeTxt));
        tvChange.setTextColor(loseAndGainColor);
        vMarker.setBackgroundColor(loseAndGainColor);
        ivUpDown.setImageDrawable(Utils.positiveNegativeUpDownDrawable(tvChangeTxt, mContext));

        // The change text is set only when both values exist. It is built as the signed change,
        // then the percent in brackets followed by "%", each rounded to two places.
        if (!TextUtils.isEmpty(tvChangeTxt) && !TextUtils.isEmpty(percentChange)) {
            tvChangeTxt = Utils.positiveNegativeText(Utils.round(Float.parseFloat(tvChangeTxt), 2));
            percentChange = Utils.round(Float.parseFloat(percentChange), 2) + "";
            String sChange = tvChangeTxt + " (" + percentChange + "%)";
            tvChange.setText(sChange);
        }
        return view;
    }

    /**
     * Builds the lookup key for the dashboard query; the only caller here passes an empty exchange
     * type.
     */
    final DBDashboardModel getDbDashboardModel(String id, String type, String exchangeType) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = id;
        dbDashboardModel.type = type;
        dbDashboardModel.exchangeType = exchangeType;

        return dbDashboardModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ThisViewHolder is stored as a tag on the item view so onGetViewCalled can fetch it
        // without looking up the children again.
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_home_benchmark_item, thisViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object viewItem, Boolean isImageScrollingCase) {
        if (null == convertView) {
            convertView = getNewView(mLayoutId, parent);
        }

        // Replaces the shared holder on every bind; the view must carry this tag, as set in
        // onCreateHolder.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_benchmark_item);
        // viewItem must be a HomeNewsItemList; any other type throws ClassCastException.
        HomeNewsItemList homeNewsItemList = (HomeNewsItemList) viewItem;
        convertView.setTag(R.string.tag_business_object, homeNewsItemList);
        // A refresh is always requested when the feed is fetched, but data already stored on the
        // item skips the fetch entirely.
        loadData(homeNewsItemList, true);
        return convertView;
    }

    /**
     * A null item leaves the view untouched, progress bar included.
     */
    private void loadData(final HomeNewsItemList homeNewsItemList, final boolean shouldMakeaNetworkCall) {
        if (homeNewsItemList == null) {
            return;
        }
        Object objectNews = homeNewsItemList.getData();
        showProgressBar();
        // Sets the section name on the navigation control before any rendering.
        if (mNavigationControl != null && !TextUtils.isEmpty(homeNewsItemList.getGA())) {
            mNavigationControl.setCurrentSection(homeNewsItemList.getGA());
        }
        // Data stored by an earlier response is reused, so binding the same item again does not
        // refetch.
        if (objectNews != null && objectNews instanceof HomeBenchmarksModel) {
            populatedBenchMarkView((HomeBenchmarksModel) objectNews);
            hideProgressBar();
        } else {
            String dataUrl = homeNewsItemList.getDefaultUrl();
            // The container stays hidden until the response renders rows or the error listener
            // shows it again.
            mViewHolder.llParent.setVisibility(View.GONE);
            FeedParams feedParams = new FeedParams(dataUrl, HomeBenchmarksModel.class,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            if (response != null && response instanceof HomeBenchmarksModel) {
                                hideProgressBar();
                                // Stores the model on the list item so the next bind takes the
                                // reuse path.
                                homeNewsItemList.setData(response);
                                HomeBenchmarksModel homeBenchmarksModel = (HomeBenchmarksModel) response;
                                if (homeBenchmarksModel.getMarketStatus() != null) {
                                    String status = homeBenchmarksModel.getMarketStatus().getCurrentMarketStatus();
                                    // The market is flagged live only for a case-insensitive
                                    // "Live" status, and the fetch time is saved under
                                    // "market_status_feed_time".
                                    ETMarketApplication.isMarketLive = !TextUtils.isEmpty(status) && "Live".equalsIgnoreCase(status);
                                    long time = System.currentTimeMillis();
                                    Util.writeLongToPrefrences(mContext, "market_status_feed_time", time);
                                }
                                populatedBenchMarkView(homeBenchmarksModel);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    mViewHolder.llParent.setVisibility(View.VISIBLE);
                }
            });
            // Passes the caller's refresh flag on to the feed request.
            feedParams.isToBeRefreshed(shouldMakeaNetworkCall);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * Clears the container first so rebinding does not stack duplicate rows. Rows are added in a
     * fixed order (Sensex, Nifty, gold, USD/INR), and any that are null are skipped.
     */
    private void populatedBenchMarkView(HomeBenchmarksModel homeBenchmarksModel) {
        mViewHolder.llParent.setVisibility(View.VISIBLE);
        mViewHolder.llParent.removeAllViews();

        if (null != homeBenchmarksModel.getSensex()) {
            mViewHolder.llParent.addView(getBenchMarkView(homeBenchmarksModel.getSensex()));
        }
        if (null != homeBenchmarksModel.getNifty()) {
            mViewHolder.llParent.addView(getBenchMarkView(homeBenchmarksModel.getNifty()));
        }
        if (null != homeBenchmarksModel.getGold()) {
            mViewHolder.llParent.addView(getBenchMarkView(homeBenchmarksModel.getGold()));
        }
        if (null != homeBenchmarksModel.getUsdInr()) {
            mViewHolder.llParent.addView(getBenchMarkView(homeBenchmarksModel.getUsdInr()));
        }
    }

    @Override
    public void showProgressBar() {
        // Both progress methods do nothing before the first bind sets mViewHolder.
        if (mViewHolder != null)
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (mViewHolder != null)
            mViewHolder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Routes clicks by view id; the model comes from the tag set on the row or on the icon.
     */
    @Override
    public void onClick(View v) {
        BusinessObjectNew data = (BusinessObjectNew) v.getTag(R.string.tag_business_object);
        switch (v.getId()) {
            case R.id.benchmark_row_container:
                if (data != null) {
                    if (data instanceof HomeBenchmarksModel.Sensex) {
                        handleClickForSensexAndNifty(data);
                    } else if (data instanceof CommodityNew) {
                        handleClickForGold(data);
                    } else if (data instanceof HomeBenchmarksModel.UsdInr) {
                        handleClickForUsdInr(data);
                    }
                }
                break;
            case R.id.iv_add_to_my_stuff:
                // Detaches the listener so repeat taps are ignored while the save or removal runs;
                // the query callbacks attach it again.
                v.setOnClickListener(null);
                if (data != null) {
                    // tag_save is set by checkIfAddedInDashboard and the query callbacks: 1 means
                    // add, 0 means remove.
                    int save = (int) v.getTag(R.string.tag_save);
                    if (data instanceof HomeBenchmarksModel.Sensex) {
                        HomeBenchmarksModel.Sensex sensex = (HomeBenchmarksModel.Sensex) data;
                        handleAddToMyDashBoardClick(sensex.getIndexId(), "14", "", v, sensex.getShortName(), save);
                    } else if (data instanceof CommodityNew) {
                        CommodityNew commodityNew = (CommodityNew) data;
                        // The dashboard name uses getCommodityName, while the row label uses
                        // getCommodityName2.
                        handleAddToMyDashBoardClick(commodityNew.getSymbol(), "15", "", v, commodityNew.getCommodityName(), save);
                    } else if (data instanceof HomeBenchmarksModel.UsdInr) {
                        HomeBenchmarksModel.UsdInr usdInr = (HomeBenchmarksModel.UsdInr) data;
                        handleAddToMyDashBoardClick(usdInr.getCurrencyPairName(), "13", "", v, usdInr.getCurrencyPairName(), save);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds SaveSettings from the flag, type, id and name. It hands them to offlineSaveSettings
     * together with a HomeBenchmarksViewNewClosure4 that carries the id, type, exchange type, flag
     * and clicked view.
     */
    private void handleAddToMyDashBoardClick(final String id, final String type, final String exchangeType, final View v, final String name, final int saveFlag) {
        final SaveSettings dashboardModel = getSaveSettings(saveFlag, type, id, name);

        offlineSaveSettings(dashboardModel, new HomeBenchmarksViewNewClosure4(this, id, type, exchangeType, saveFlag, v));
    }

    // type ids: 14 = index, 15 = commodity, 13 = currency
    final void addGAEvents(String id, String type) {
        // For type 14, the id is parsed as a long and passed as the event's numeric argument, so
        // an index id must be numeric. For 15 and 13, the id is appended to the listing path; for
        // example, path "Home" and id "GOLD" give "Home/GOLD". Empty ids and other types send
        // nothing.
        if (!TextUtils.isEmpty(id)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Indices", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Commodities", "Listing", getListingPath() + "/" + id);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("AddTo Currency", "Listing", getListingPath() + "/" + id);
            }
        }
    }

    final void removeGAEvents(String id, String type) {
        // Mirror of addGAEvents, using "RemoveFrom" actions and the same id rules.
        if (!TextUtils.isEmpty(id)) {
            if ("14".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Indices", "Listing", getListingPath(), Long.parseLong(id));
            } else if ("15".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Listing", getListingPath() + "/" + id);
            } else if ("13".equalsIgnoreCase(type)) {
                setGoogleAnalyticsEvent("RemoveFrom Currency", "Listing", getListingPath() + "/" + id);
            }
        }
    }

    /**
     * Falls back to "" when there is no navigation control or parent section, so commodity and
     * currency paths then start with "/".
     */
    private String getListingPath() {
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            return mNavigationControl.getParentSection();
        }
        return "";
    }

    private void handleClickForUsdInr(BusinessObjectNew data) {
        // Opens the currency detail screen only when a pair name exists; mContext must be a
        // BaseActivity.
        if (data == null) return;

        HomeBenchmarksModel.UsdInr usdInr = (HomeBenchmarksModel.UsdInr) data;

        if (!TextUtils.isEmpty(usdInr.getCurrencyPairName())) {
            CurrencyDetailFragment currencyDetailFragment = new CurrencyDetailFragment();
            currencyDetailFragment.setCurrencySpotPairName(usdInr.getCurrencyPairName());
            currencyDetailFragment.setNavigationControl(mNavigationControl);
            ((BaseActivity) mContext).changeFragment(currencyDetailFragment, null, false, false);
        }
    }

    private void setNavigationControl(BaseFragmentETMarket baseFragmentETMarket, String section) {
        // Sets the section on the shared navigation control and passes the control to the
        // fragment; does nothing when there is none.
        if (mNavigationControl != null) {
            mNavigationControl.setCurrentSection(section);
            baseFragmentETMarket.setNavigationControl(mNavigationControl);
        }
    }

    private void handleClickForGold(BusinessObjectNew data) {
        // Opens the commodity detail tabs only when a symbol exists. The fragment receives the
        // symbol, display name, spot symbol, head and expiry date as arguments, and mContext must
        // be a BaseActivity.
        if (data == null) return;

        CommodityNew commodityNew = (CommodityNew) data;

        if (!TextUtils.isEmpty(commodityNew.getSymbol())) {
            CommodityDetailTabFragment commodityDetailTabFragment = new CommodityDetailTabFragment();
            Bundle arguments = new Bundle();
            arguments.putString("commoditySymbol", commodityNew.getSymbol());
            arguments.putString("commodityName", commodityNew.getCommodityName2());
            arguments.putString("commoditySpotSymbol", commodityNew.getSpotSymbol());
            arguments.putString("commodityHead", commodityNew.getCommodityHead());
            arguments.putString("commodityExpiryDate", commodityNew.getExpiryDate());
            commodityDetailTabFragment.setArguments(arguments);
            commodityDetailTabFragment.setNavigationControl(mNavigationControl);
            ((BaseActivity) mContext).changeFragment(commodityDetailTabFragment, null, false, false);
        }
    }

    private void handleClickForSensexAndNifty(BusinessObjectNew data) {
        // Opens the index screen only when an index id exists. The id must parse as an int, and
        // the fragment also gets the exchange, short name and fandoFlag.
        if (data == null) return;

        HomeBenchmarksModel.Sensex sensex = (HomeBenchmarksModel.Sensex) data;

        if (!TextUtils.isEmpty(sensex.getIndexId())) {
            NewSensexFragment newSensexFragment = new NewSensexFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("fandoFlag", sensex.getFandoFlag());
            arguments.putInt("indexid", Integer.parseInt(sensex.getIndexId()));
            arguments.putString("exchange", sensex.getExchange());
            arguments.putString("index_short_name", sensex.getShortName());
            newSensexFragment.setArguments(arguments);
            newSensexFragment.setNavigationControl(mNavigationControl);
            ((BaseActivity) mContext).changeFragment(newSensexFragment, null, false, false);
        }
    }

    /**
     * The line-view width is 40% of the display width minus 10 px; for example, a 1080 px wide
     * display gives 432 - 10 = 422.
     */
    private int getWidthofLayout() {
        final WindowManager window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = window.getDefaultDisplay();
        return (int) ((display.getWidth() * 0.40) - 10);
    }

    /**
     * Holds the card's row container and progress bar, looked up once per created view.
     */
    public class ThisViewHolder extends BaseViewHolder {
        ProgressBar progressBar;
        LinearLayout llParent;

        public ThisViewHolder(View view) {
            super();
            llParent = (LinearLayout) view.findViewById(R.id.benchmark_container);
            progressBar = (ProgressBar) view.findViewById(R.id.benchmark_progress_bar);
        }
    }
}
