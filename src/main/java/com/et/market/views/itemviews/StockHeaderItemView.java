/*
 * Binds a Stock into a stock header row: the name, the last traded price with a cached flash
 * animation, the net and percent change coloured by sign, the day and 52-week ranges, volume, an
 * NSE/BSE toggle, a market status icon, SME and rank badges, and a watchlist toggle.
 * onCreateHolder builds the row and tags it with a ThisViewHolder, and onGetViewCalled reads that
 * tag into the shared mViewHolder field before setViewData fills it. The setters only store
 * values, and binding or later callbacks read them. So stock types, rank, company type, exchange
 * and custom type must be set before the view is bound. The watchlist icon's tag, 1 or 0, decides
 * whether a tap adds the stock to the local dashboard store or removes it, after the settings are
 * saved.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.constants.Constants;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.SaveSettings;
import com.et.market.models.Stock;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.NseBseCompoundButton;
import com.et.market.views.StockHeaderView;

public class StockHeaderItemView extends BaseItemViewNew {
    /**
     * Holder of the most recently bound row. setViewData, the watchlist callbacks and
     * onMarketStatusUpdate all write through this one field.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_stock_header_item;
    /**
     * Defaults to BOTH, so the exchange toggle stays interactive unless setStockTypes narrows it.
     */
    private CompanyDetailFragmentNew.STOCK_TYPES stockTypes = CompanyDetailFragmentNew.STOCK_TYPES.BOTH;
    /**
     * Both rank fields must be non-empty for the rank badge to show. They are read only when
     * setViewData runs.
     */
    private String mCompanyRankYear;
    private String mCompanyRank;
    private StockHeaderView.OnExchangeChangeListener mOnExchangeChangeListener;

    String mCompanyType;
    String mExchange;
    String mCType;

    /**
     * Forwards the toggle's checked id to the external listener. That listener is read at callback
     * time, so it may be set or replaced after binding, and while it is null the change is
     * dropped.
     */
    private NseBseCompoundButton.OnCheckChangedListener onCheckChangedListener = new NseBseCompoundButton.OnCheckChangedListener() {

        @Override
        public void onCheckChanged(int checkedId) {
            if (mOnExchangeChangeListener != null) {
                mOnExchangeChangeListener.onExchangeChanged(checkedId);
            }
        }
    };

    public StockHeaderItemView(Context context) {
        this(context, null);
    }

    public StockHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        // The holder is stored under the layout's own id as a tag key, which is the key
        // onGetViewCalled reads back to recover it.
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_stock_header_item, holder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isRefresh) {
        View view = convertView;
        if (view == null) {
            view = getNewView(mLayoutId, parent);
        }
        // This works only if the row carries a ThisViewHolder under this key. If it does not,
        // mViewHolder becomes null and setViewData fails when it touches the views.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_stock_header_item);

        BusinessObjectNew bean = (BusinessObjectNew) obj;
        super.getPopulatedView(view, parent, bean);
        // The bean replaces any earlier plain tag. Keyed tags such as the holder are kept.
        view.setTag(bean);

        if(null!=bean)
            setViewData(bean, isRefresh);

        return view;
    }

    /**
     * Inner (non-static) class, because it uses the outer view's mContext and getResources().
     * Fonts and the fixed header labels are applied once at creation, not on every bind.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView lastTradedValue;
        TextView todaysHighValue;
        TextView todaysLowValue;
        TextView todaysOpenValue;
        TextView prevCloseValue;
        TextView fiftyTwoWkHighValue;
        TextView fiftyTwoWkLowValue;
        TextView volumeValue;
        TextView perChange;
        TextView todaysHighValueHeader;
        TextView todaysLowValueHeader;
        TextView todaysOpenValueHeader;
        TextView prevCloseValueHeader;
        TextView fiftyTwoWkHighValueHeader;
        TextView fiftyTwoWkLowValueHeader;
        TextView volumeValueHeader;
        TextView netChange;
        NseBseCompoundButton nse_bse_group;

        private final TextView time;
        TextView companyName;
        TextView sme_tv;
        TextView rank_year_tv;

        ImageView watchlist_img;

        public ThisViewHolder(View itemView) {
            super();
            time = itemView.findViewById(R.id.time);
            companyName = itemView.findViewById(R.id.companyName);
            nse_bse_group=itemView.findViewById(R.id.nse_bse_group);

            lastTradedValue = itemView.findViewById(R.id.lastTradedValue);
            perChange = itemView.findViewById(R.id.perChange);
            netChange = itemView.findViewById(R.id.netChange);
            todaysHighValue = itemView.findViewById(R.id.todaysHighValue);
            todaysLowValue = itemView.findViewById(R.id.todaysLowValue);
            todaysOpenValue = itemView.findViewById(R.id.todaysOpenValue);
            prevCloseValue = itemView.findViewById(R.id.prevCloseValue);
            fiftyTwoWkHighValue = itemView.findViewById(R.id.fiftyTwoWkHighValue);
            fiftyTwoWkLowValue = itemView.findViewById(R.id.fiftyTwoWkLowValue);
            volumeValue = itemView.findViewById(R.id.volumeValue);
            todaysHighValueHeader = itemView.findViewById(R.id.todaysHighValue_header);
            todaysLowValueHeader = itemView.findViewById(R.id.todaysLowValue_header);
            todaysOpenValueHeader = itemView.findViewById(R.id.todaysOpenValue_header);
            prevCloseValueHeader = itemView.findViewById(R.id.prevCloseValue_header);
            fiftyTwoWkHighValueHeader = itemView.findViewById(R.id.fiftyTwoWkHighValue_header);
            fiftyTwoWkLowValueHeader = itemView.findViewById(R.id.fiftyTwoWkLowValue_header);
            volumeValueHeader = itemView.findViewById(R.id.volumeValue_header);

            rank_year_tv = itemView.findViewById(R.id.rank_year_tv);
            sme_tv = itemView.findViewById(R.id.sme_tv);
            watchlist_img = itemView.findViewById(R.id.watchlist_img);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, time);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, todaysHighValueHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, todaysLowValueHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, todaysOpenValueHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, prevCloseValueHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, fiftyTwoWkHighValueHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, fiftyTwoWkLowValueHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, volumeValueHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, rank_year_tv);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, sme_tv);

            // Header texts never change per stock, so they are set here instead of in setViewData.
            todaysHighValueHeader.setText(getResources().getString(R.string.TODAYS_HIGH));
            todaysLowValueHeader.setText(getResources().getString(R.string.TODAYS_LOW));
            todaysOpenValueHeader.setText(getResources().getString(R.string.TODAYS_OPEN));
            prevCloseValueHeader.setText(getResources().getString(R.string.PREV_CLOSE));
            fiftyTwoWkHighValueHeader.setText(getResources().getString(R.string.Fifty_two_Week_High));
            fiftyTwoWkLowValueHeader.setText(getResources().getString(R.string.Fifty_two_Week_Low));
            volumeValueHeader.setText(getResources().getString(R.string.VOLUME));

        }
    }

    /**
     * Fills every field of the current holder from one Stock. It then starts an asynchronous
     * watchlist lookup and installs the tap handler. isRefresh is accepted but not used here.
     */
    private void setViewData(BusinessObjectNew bean, Boolean isRefresh) {

        Stock stockObject = (Stock) bean;
        if(null==stockObject){
            return;
        }
        String time = stockObject.getDateTime();
        int color;
        if (!TextUtils.isEmpty(time)) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.time);
            mViewHolder.time.setVisibility(View.VISIBLE);
            mViewHolder.time.setText(time);
        } else {
            mViewHolder.time.setVisibility(View.GONE);
        }
        // Prefers getCompanyName2 and falls back to the short name. If both are empty, the name
        // view is hidden.
        String name = stockObject.getCompanyName2();
        if(TextUtils.isEmpty(name)) {
            name = stockObject.getCompanyShortName();
        }
        if (!TextUtils.isEmpty(name)) {
            mViewHolder.companyName.setVisibility(View.VISIBLE);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mViewHolder.companyName);
            // The company type is appended in upper case, so "Acme" with type "sme" shows as "Acme
            // (SME)".
            if(!TextUtils.isEmpty(stockObject.getCompanyTypeLang()))
                mViewHolder.companyName.setText(name + " (" + stockObject.getCompanyTypeLang().toUpperCase() + ")");
            else
                mViewHolder.companyName.setText(name);
        } else {
            mViewHolder.companyName.setVisibility(View.GONE);
        }
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.lastTradedValue);
        // The cache key is the company id concatenated with the segment, so one company on two
        // segments gets separate entries. The current price is passed in alongside the key. The
        // drawable is attached and started only when the cache returns one.
        AnimationDrawable drawable= LRUCacheManager.getInstance().getAnimationDrawable(mContext,stockObject.getCompanyId()+stockObject.getSegment(),stockObject.getLastTradedPrice(),LRUCacheManager.Type.STOCK);
        if (drawable != null) {
            mViewHolder.lastTradedValue.setBackground(drawable);
            drawable.start();
        }
        mViewHolder.lastTradedValue.setText(stockObject.getLastTradedPrice());
        String netChangeValue = stockObject.getNetChange();
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, mViewHolder.netChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mViewHolder.perChange);
        // One colour, chosen from the sign of the net change, is used for both change views so
        // they always agree. The arrow drawable comes from the same value.
        color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChangeValue));
        mViewHolder.netChange.setTextColor(color);
        mViewHolder.netChange.setText(Utils.positiveNegativeText(stockObject.getNetChange()));
        mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(netChangeValue, mContext), null, null, null);
        mViewHolder.netChange.setCompoundDrawablePadding(7);
        mViewHolder.perChange.setTextColor(color);
        mViewHolder.perChange.setText(mContext.getString(R.string.percentage, stockObject.getPercentChange()));

        // Each pair is parsed together. If either value in a pair is missing or not a number,
        // both views of the pair are cleared.
        try {
            // Fonts are applied only when both numbers parse. The catch path just blanks the text.
            float todaysHigh = Utils.round(Float.parseFloat(stockObject.getTodaysHigh()), 2);
            float todaysLow = Utils.round(Float.parseFloat(stockObject.getTodaysLow()), 2);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.todaysHighValue);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.todaysLowValue);
            mViewHolder.todaysHighValue.setText(String.valueOf(todaysHigh));
            mViewHolder.todaysLowValue.setText(String.valueOf(todaysLow));
        }catch (Exception e){
            mViewHolder.todaysHighValue.setText("");
            mViewHolder.todaysLowValue.setText("");
        }
        try {
            float todaysOpen = Utils.round(Float.parseFloat(stockObject.getTodaysOpen()), 2);
            float prevClose = Utils.round(Float.parseFloat(stockObject.getPrevClose()), 2);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.todaysOpenValue);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.prevCloseValue);
            mViewHolder.todaysOpenValue.setText(String.valueOf(todaysOpen));
            mViewHolder.prevCloseValue.setText(String.valueOf(prevClose));
        }catch (Exception e){
            mViewHolder.todaysOpenValue.setText("");
            mViewHolder.prevCloseValue.setText("");
        }
        try {
            float fiftyTwoWkHigh = Utils.round(Float.parseFloat(stockObject.getFiftyTwoWeekHigh()), 2);
            float fiftyTwoWkLow = Utils.round(Float.parseFloat(stockObject.getFiftyTwoWeekLow()), 2);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.fiftyTwoWkHighValue);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.fiftyTwoWkLowValue);
            mViewHolder.fiftyTwoWkHighValue.setText(String.valueOf(fiftyTwoWkHigh));
            mViewHolder.fiftyTwoWkLowValue.setText(String.valueOf(fiftyTwoWkLow));
        }catch (Exception e){
            mViewHolder.fiftyTwoWkHighValue.setText("");
            mViewHolder.fiftyTwoWkLowValue.setText("");
        }

        // An empty volume leaves this view untouched.
        if (!TextUtils.isEmpty(stockObject.getVolume())) {
            mViewHolder.volumeValue.setText(String.valueOf(stockObject.getVolume()));
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.volumeValue);
        }
        // NSE_ONLY and BSE_ONLY lock the toggle to one exchange, and any other value attaches the
        // forwarding listener. A null stockTypes skips the toggle entirely.
        if (stockTypes != null) {
            if (CompanyDetailFragmentNew.STOCK_TYPES.NSE_ONLY.equals(stockTypes)) {
                mViewHolder.nse_bse_group.showNSEOnly();
            } else if (CompanyDetailFragmentNew.STOCK_TYPES.BSE_ONLY.equals(stockTypes)) {
                mViewHolder.nse_bse_group.showBSEOnly();
            } else {
                mViewHolder.nse_bse_group.setOnCheckChangedListener(onCheckChangedListener);
            }
        }

        // Reapplies the last status received from outside. Before any status arrives this field is
        // null, so the call returns at once and no icon is drawn.
        onMarketStatusUpdate(status);

        // Boolean.parseBoolean accepts only "true", in any case, so values such as "1" or "yes"
        // hide the SME badge.
        if (!TextUtils.isEmpty(stockObject.getIsSME()) && Boolean.parseBoolean(stockObject.getIsSME())) {
            mViewHolder.sme_tv.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.sme_tv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCompanyRank) && !TextUtils.isEmpty(mCompanyRankYear)) {
            mViewHolder.rank_year_tv.setVisibility(View.VISIBLE);
            // The format string takes the rank first and the year second.
            mViewHolder.rank_year_tv.setText(String.format(mContext.getString(R.string.et500_rank), mCompanyRank, mCompanyRankYear));
        } else {
            mViewHolder.rank_year_tv.setVisibility(View.GONE);
        }
        // Until this query answers, the icon may carry no watchlist tag on a first bind. The click
        // handler ignores taps in that state. A true flag means the stock is already stored, so
        // the "added" icon with tag 0 is shown. A false flag shows the "add" icon with tag 1. A
        // failed query hides the icon.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(stockObject.getCompanyId(), mExchange, mCType), new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(boolean flag) {
                if (!flag) {
                    setImgAddToWatchList();
                } else {
                    setImgAddedToWatchList();
                }

            }

            @Override
            public void onQueryFailed() {
                mViewHolder.watchlist_img.setVisibility(View.GONE);
            }
        });
        mViewHolder.watchlist_img.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The tag is the action to perform: 1 adds and 0 removes. It is set only by the
                // two setImg methods.
                Object currentTag = v.getTag(R.id.watchlist_img);
                if (currentTag == null) {
                    return;
                }
                final int mCurrentTag = (int) currentTag;

                // A missing timestamp is seeded with 0, so the first tap's difference is the full
                // elapsed time since boot and passes the check.
                if(v.getTag(R.id.last_click_time) == null){
                    v.setTag(R.id.last_click_time,0L);
                }
                // Ignore repeated taps within one second
                Long timeDiff = SystemClock.elapsedRealtime() - (long)v.getTag(R.id.last_click_time);
                if (timeDiff  < 1000) {
                    return ;
                }
                // Only accepted taps refresh the timestamp. Taps stored at 5000 ms and then made
                // at 5600 ms give a difference of 600 and are dropped, while one at 6100 ms gives
                // 1100 and goes through.
                v.setTag(R.id.last_click_time,SystemClock.elapsedRealtime());


                final Stock object = stockObject;
                // Uses the same "11" type code that getDbDashboardModel writes. This keeps the
                // saved setting and the dashboard row describing the same kind of entry.
                SaveSettings saveSetting = getSaveSettings(mCurrentTag, "11", object.getCompanyId(), object.getCompanyName());
                saveSetting.companytype= mCompanyType;

                // The dashboard store changes only after the settings save succeeds. onFail does
                // nothing, so the icon keeps its current state and tag.
                offlineSaveSettings(saveSetting, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String status)
                    {
                        // mExchange and mCType are read now, at callback time, not when the row
                        // was bound.
                        DBDashboardModel dashBoardObject = getDbDashboardModel(object.getCompanyId(), mExchange, mCType);
                        // Tag 1 means the stock was not in the watchlist, so this path adds it.
                        if(1 == mCurrentTag)
                            DBAdapter.getInstance().updateDashboard(mContext, dashBoardObject, new OnQueryListenerWithoutImageView() {
                                @Override
                                public void onQuerySuccess(boolean flag) {
                                    ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(!TextUtils.isEmpty(object.getCompanyId())){
                                                // The company id must parse as a long to serve as
                                                // the event value.
                                                setGoogleAnalyticsEvent("AddTo Stocks","Detail","NA",Long.parseLong(object.getCompanyId()));
                                            }
                                            // Flips the icon to "added" with tag 0, so the next
                                            // accepted tap removes the stock.
                                            setImgAddedToWatchList();
                                        }
                                    });
                                }

                                @Override
                                public void onQueryFailed() {

                                }
                            });
                        else
                            DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dashBoardObject, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean flag, ImageView imgWatchList) {
                                    // Like the add path, an empty id skips the event. The
                                    // callback already runs on the UI thread.
                                    if(!TextUtils.isEmpty(object.getCompanyId())){
                                        setGoogleAnalyticsEvent("RemoveFrom Stocks","Detail","NA",Long.parseLong(object.getCompanyId()));
                                    }
                                    // Flips back to "add" with tag 1, so the next accepted tap
                                    // adds the stock again.
                                    setImgAddToWatchList();
                                }

                                @Override
                                public void onQueryFailed(ImageView imgWatchList) {

                                }
                            }, null);
                    }
                    @Override
                    public void onFail(){}
                });


            }
        });
    }

    /**
     * Shows the "add" icon and marks the next tap as an add. It writes through mViewHolder without
     * a null check.
     */
    final void setImgAddToWatchList(){
        mViewHolder.watchlist_img.setVisibility(View.VISIBLE);
        mViewHolder.watchlist_img.setImageResource(R.drawable.ic_addtowatchlist);
        mViewHolder.watchlist_img.setTag(R.id.watchlist_img, 1);
    }

    /**
     * Builds the key used both to query the store and to update or delete entries, so all three
     * calls must receive the same inputs. When customType is empty it falls back to mCompanyType.
     * For example, a null mCType with mCompanyType "equity" stores "equity".
     */
    final DBDashboardModel getDbDashboardModel(String id,String exchangeType , String customType){
        DBDashboardModel model = new DBDashboardModel();
        model.id = id;
        model.type = "11";
        model.exchangeType = exchangeType;
        model.customType = TextUtils.isEmpty(customType) ? mCompanyType : customType;
        return model;
    }

    private Constants.MARKET_STATUS status;
    /**
     * Callable from outside at any time. A null status is ignored and keeps the previous one.
     * Otherwise the status is stored so later binds reapply it, and the icon is updated now only
     * if a row has been bound.
     */
    public void onMarketStatusUpdate(Constants.MARKET_STATUS marketStatus){
        if(marketStatus == null)
            return;
        status = marketStatus;
        if(mViewHolder != null){
            mViewHolder.time.setCompoundDrawablePadding(10);
            if(Constants.MARKET_STATUS.MARKET_ON.equals(marketStatus)){
                mViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.market_status_on,0,0,0);
            }else{
                mViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.market_status_off,0,0,0);
            }
        }
    }

    /**
     * Read at bind time, so a change takes effect on the next bind.
     */
    public void setStockTypes(CompanyDetailFragmentNew.STOCK_TYPES stockTypes) {
        this.stockTypes = stockTypes;
    }

    public void setCompanyRankYear(String year) {
        this.mCompanyRankYear = year;
    }

    public void setCompanyRank(String companyRank) {
        this.mCompanyRank = companyRank;
    }

    public void setOnExchangeChangeListener(StockHeaderView.OnExchangeChangeListener onExchangeChangeListener) {
        this.mOnExchangeChangeListener = onExchangeChangeListener;
    }


    /**
     * Safe to call before any bind, since it returns while no holder exists. It sets tag 0 so the
     * next tap removes the stock.
     */
    public void setImgAddedToWatchList() {
        if(mViewHolder == null)
            return;
        mViewHolder.watchlist_img.setVisibility(View.VISIBLE);
        mViewHolder.watchlist_img.setImageResource(R.drawable.ic_addedtowatchlist);
        mViewHolder.watchlist_img.setTag(R.id.watchlist_img, 0);
    }
    /**
     * Used as the saved setting's company type and as the dashboard custom type when setCType
     * supplied none.
     */
    public void setCompanyType(String companyType){
        mCompanyType = companyType;
    }
    /**
     * Stored as the dashboard exchange type in lookups, adds and removals.
     */
    public void setExchange(String exchange){
        mExchange = exchange;
    }
    public void setCType(String type){
        mCType = type;
    }
}
