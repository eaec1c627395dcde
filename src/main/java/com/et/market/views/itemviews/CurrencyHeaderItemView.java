/*
 * Binds one forex pair's quote to a header row. The row shows the update time, the spot rate, net
 * and percent change coloured by the sign of the change, an intraday sparkline image, and high and
 * low values for the day, week, month and 52 weeks. onGetViewCalled reads the row's holder from a
 * keyed tag into the shared mViewHolder field before setViewData runs, and every step of
 * setViewData writes through that field. Each pair of high and low values is parsed and formatted
 * in its own try block. A missing or non-numeric value therefore skips only that pair and leaves
 * the rest of the row bound.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class CurrencyHeaderItemView extends BaseItemViewNew {
    /**
     * Holder of the row currently being bound; it is set in onGetViewCalled and read by
     * setViewData and loadGraph.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId  = R.layout.view_currency_header_item;

    public CurrencyHeaderItemView(Context context) {
        this(context, null);
    }

    public CurrencyHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private class ThisViewHolder extends BaseViewHolder {
        TextView time;
        TextView lastTradedValue;
        TextView perChange;
        TextView netChange;
        CustomImageViewNew sparkline_today_trend;
        TextView todaysHighValue;
        TextView todaysLowValue;
        TextView todaysOpenValue;
        TextView prevCloseValue;
        TextView fiftyTwoWkHighValue;
        TextView fiftyTwoWkLowValue;
        TextView oneMonthHighValue;
        TextView oneWeekHighValue;
        TextView oneMonthLowValue;
        TextView oneWeekLowValue;
        ImageView ivUpDown;
        TextView todaysHighValueHeader;
        TextView todaysLowValueHeader;
        TextView todaysOpenValueHeader;
        TextView prevCloseValueHeader;
        TextView fiftyTwoWkHighValueHeader;
        TextView fiftyTwoWkLowValueHeader;
        TextView oneMonthHighValueHeader;
        TextView oneWeekHighValueHeader;
        TextView oneMonthLowValueHeader;
        TextView oneWeekLowValueHeader;
        TextView todaysTrendHeader;

        /**
         * Finds every value view and header label once per inflated row. The header labels get
         * their font here, so each bind only styles the value views.
         */
        public ThisViewHolder(View convertView) {
            time = (TextView) convertView.findViewById(R.id.time);
            lastTradedValue = (TextView) convertView.findViewById(R.id.lastTradedValue);
            perChange = (TextView) convertView.findViewById(R.id.perChange);
            netChange = (TextView) convertView.findViewById(R.id.netChange);
            sparkline_today_trend = (CustomImageViewNew) convertView.findViewById(R.id.sparkline_today_trend);
            todaysHighValue = (TextView) convertView.findViewById(R.id.todaysHighValue);
            todaysLowValue = (TextView) convertView.findViewById(R.id.todaysLowValue);
            todaysOpenValue = (TextView) convertView.findViewById(R.id.todaysOpenValue);
            prevCloseValue = (TextView) convertView.findViewById(R.id.prevCloseValue);
            fiftyTwoWkHighValue = (TextView) convertView.findViewById(R.id.fiftyTwoWkHighValue);
            fiftyTwoWkLowValue = (TextView) convertView.findViewById(R.id.fiftyTwoWkLowValue);
            oneMonthHighValue = (TextView) convertView.findViewById(R.id.oneMonthHighValue);
            oneWeekHighValue = (TextView) convertView.findViewById(R.id.oneWeekHighValue);
            oneMonthLowValue = (TextView) convertView.findViewById(R.id.oneMonthLowValue);
            oneWeekLowValue = (TextView) convertView.findViewById(R.id.oneWeekLowValue);
            ivUpDown = (ImageView) convertView.findViewById(R.id.iv_up_down);
            todaysHighValueHeader = (TextView) convertView.findViewById(R.id.todaysHighValue_header);
            todaysLowValueHeader = (TextView) convertView.findViewById(R.id.todaysLowValue_header);
            todaysOpenValueHeader = (TextView) convertView.findViewById(R.id.todaysOpenValue_header);
            prevCloseValueHeader = (TextView) convertView.findViewById(R.id.prevCloseValue_header);
            fiftyTwoWkHighValueHeader = (TextView) convertView.findViewById(R.id.fiftyTwoWkHighValue_header);
            fiftyTwoWkLowValueHeader = (TextView) convertView.findViewById(R.id.fiftyTwoWkLowValue_header);
            oneMonthHighValueHeader = (TextView) convertView.findViewById(R.id.oneMonthHighValue_header);
            oneWeekHighValueHeader = (TextView) convertView.findViewById(R.id.oneWeekHighValue_header);
            oneMonthLowValueHeader = (TextView) convertView.findViewById(R.id.oneMonthLowValue_header);
            oneWeekLowValueHeader = (TextView) convertView.findViewById(R.id.oneWeekLowValue_header);
            todaysTrendHeader = (TextView) convertView.findViewById(R.id.todaysTrend);
            // The trend header text comes from a string resource rather than from the item.
            todaysTrendHeader.setText(R.string.TODAYS_TREND);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{todaysHighValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{todaysLowValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{todaysOpenValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{oneMonthHighValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{oneWeekHighValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{oneMonthLowValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{oneWeekLowValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{prevCloseValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{fiftyTwoWkHighValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{fiftyTwoWkLowValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{todaysTrendHeader});
        }
    }

    /**
     * Hands the sparkline URL to the custom image view; mViewHolder must already point at the
     * current row.
     */
    private void loadGraph(String url) {
        mViewHolder.sparkline_today_trend.bindImage(url);
    }

    /**
     * Casts the item to ForexCurrencyItem, so any other BusinessObjectNew type throws
     * ClassCastException here.
     */
    private void setViewData(final BusinessObjectNew bon, Boolean isLastItem) {
        final ForexCurrencyItem currencyItem = (ForexCurrencyItem) bon;
        // The display date time wins over the update time. When both are empty the time line is
        // hidden, so a recycled row never shows another pair's time.
        if(!TextUtils.isEmpty(currencyItem.getDisplayDateTime())) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{mViewHolder.time});
            mViewHolder.time.setVisibility(View.VISIBLE);
            mViewHolder.time.setText(currencyItem.getDisplayDateTime());
        } else if(!TextUtils.isEmpty(currencyItem.getUpdateTime())) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{mViewHolder.time});
            mViewHolder.time.setVisibility(View.VISIBLE);
            mViewHolder.time.setText(currencyItem.getUpdateTime());
        } else {
            mViewHolder.time.setVisibility(View.GONE);
        }
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.lastTradedValue});

        // The cache manager is given the pair name and spot rate. When it returns a drawable, that
        // drawable becomes the rate's background and its animation starts; on null the background
        // is left as it was.
        AnimationDrawable aniDrawable = LRUCacheManager.getInstance().getAnimationDrawable(
                mContext, currencyItem.getCurrencyPairName(), currencyItem.getSpotRate(),
                LRUCacheManager.Type.CURRENCY_PAIR);
        if (aniDrawable != null) {
            mViewHolder.lastTradedValue.setBackground(aniDrawable);
            aniDrawable.start();
        }

        // The spot rate is passed to formatFloat with 4, the same argument used for every rate in
        // this row.
        mViewHolder.lastTradedValue.setText(Utils.formatFloat(currencyItem.getSpotRate(),4));

        // Text colour and arrow both come from the raw change string, while the text shown is the
        // formatted change passed through positiveNegativeText.
        final String change = currencyItem.getChange();
        mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(change)));
        mViewHolder.ivUpDown.setImageDrawable(Utils.positiveNegativeUpDownDrawable(change, mContext));
        mViewHolder.netChange.setText(Utils.positiveNegativeText(Utils.formatFloat(currencyItem.getChange(),4)));
        mViewHolder.perChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(change)));
        // The percent is wrapped in parentheses with a percent sign, so if formatFloat returns
        // 0.25 the label reads (0.25%).
        mViewHolder.perChange.setText("(" + Utils.formatFloat(currencyItem.getPercentChange(),4) + "%)");
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.netChange});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{mViewHolder.perChange});

        // The feed's template has its <currencyPairName> placeholder replaced by the pair name.
        // For example, a template ending in pair=<currencyPairName> with pair EURINR ends in
        // pair=EURINR. If either value is empty, no image is bound.
        String url = RootFeedManager.getInstance().getCurrencySparkLineGraphUrl();
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(currencyItem.getCurrencyPairName())) {
            url = url.replace("<currencyPairName>", String.valueOf(currencyItem.getCurrencyPairName()));
            loadGraph(url);
        }

        try{
            // Both strings are parsed before any text is set. If either parse throws
            // (NullPointerException for null, NumberFormatException for non-numeric text), neither
            // label changes and both keep their earlier text.
            String todaysHighValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getHighRate()),4);
            String todaysLowValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getLowRate()),4);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.todaysHighValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.todaysLowValue});
            mViewHolder.todaysHighValue.setText(todaysHighValueStr);
            mViewHolder.todaysLowValue.setText(String.valueOf(todaysLowValueStr));

        }catch (Exception e){}

        try{
            // Open and previous close follow the same pattern: both are parsed first, and a
            // failure leaves both labels untouched.
            String todaysOpenValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getOpenRate()),4);
            String prevCloseValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getPreviousCloseRate()),4);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.todaysOpenValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.prevCloseValue});
            mViewHolder.todaysOpenValue.setText(String.valueOf(todaysOpenValueStr));
            mViewHolder.prevCloseValue.setText(String.valueOf(prevCloseValueStr));

        }catch (Exception e){}

        try{
            // The 52-week high and low follow the same all-or-nothing pattern.
            String fiftyTwoWkHighValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getHigh52week()),4);
            String fiftyTwoWkLowValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getLow52week()),4);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.fiftyTwoWkHighValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.fiftyTwoWkLowValue});
            mViewHolder.fiftyTwoWkHighValue.setText(String.valueOf(fiftyTwoWkHighValueStr));
            mViewHolder.fiftyTwoWkLowValue.setText(String.valueOf(fiftyTwoWkLowValueStr));
        }catch (Exception e){}

        try{
            // The month high and low follow the same all-or-nothing pattern.
            String oneMonthHighValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getHighMonth()),4);
            String oneMonthLowValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getLowMonth()),4);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.oneMonthHighValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.oneMonthLowValue});
            mViewHolder.oneMonthHighValue.setText(String.valueOf(oneMonthHighValueStr));
            mViewHolder.oneMonthLowValue.setText(String.valueOf(oneMonthLowValueStr));
        }catch (Exception e){}

        try{
            // The week high and low are the last pair; a failure here is swallowed like the others
            // and ends the bind.
            String oneWeekHighValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getHighWeek()),4);
            String oneWeekLowValueStr = Utils.formatFloat(Float.parseFloat(currencyItem.getLowWeek()),4);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.oneWeekHighValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.oneWeekLowValue});
            mViewHolder.oneWeekHighValue.setText(String.valueOf(oneWeekHighValueStr));
            mViewHolder.oneWeekLowValue.setText(String.valueOf(oneWeekLowValueStr));
        }catch (Exception e){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // This local mViewHolder shadows the field and holds the recycler holder; the row holder
        // is attached to its item view under a keyed tag.
        CustomViewHolder mViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View convertView = mViewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(convertView);
        // The keyed tag lets onGetViewCalled find the holder after the plain tag has been
        // overwritten with the item.
        mViewHolder.itemView.setTag(R.id.view_currency_header_item, thisViewHolder);
        return mViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isLastItem) {

        View v = convertView;
        if (v == null) {
            v = getNewView(mLayoutId,parent);
        }
        // The holder is read by the key used in onCreateHolder, and setViewData and loadGraph then
        // use it through this field.
        mViewHolder = (ThisViewHolder) v.getTag(R.id.view_currency_header_item);
        final BusinessObjectNew bon = (BusinessObjectNew) item;

        getPopulatedView(v, parent, bon);
        // The plain tag holds the bound item and is separate from the keyed tag that holds the
        // holder.
        v.setTag(bon);

        setViewData(bon, isLastItem);
        return v;
    }
}
