/*
 * Binds one IndexModel.IndexDetails to an index header card: update time, current value with an
 * optional flash animation, net and percent change coloured by sign, a sparkline image, today's
 * and 52-week ranges, and advances and declines. The holder, built once per item view, fixes the
 * label fonts and texts; each bind then fills only the values. The latest market status is kept in
 * status, so every bind re-applies it, and callers can push a new status at any time through
 * onMarketStatusUpdate. Each row of numeric pairs is parsed inside its own try block, so one
 * malformed pair does not stop the rest of the card from filling.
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
import com.et.market.constants.Constants;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.IndexModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class IndexHeaderItemView extends BaseItemViewNew {

	/**
	 * Last non-null market status received; it stays null until onMarketStatusUpdate gets a value,
	 * and null arguments never clear it.
	 */
	public Constants.MARKET_STATUS status;
	//@formatter:off
    private int mLayoutId = R.layout.view_index_header_item;

	/**
	 * Holder of the latest bound view; onMarketStatusUpdate only stores the status until the first
	 * bind sets this.
	 */
	private ThisViewHolder mViewHolder;

	//@formatter:on
	public IndexHeaderItemView(Context context) {
		this(context, null);
	}

	public IndexHeaderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, final int viewType) {
		CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(this.mLayoutId, parent);
		View v = viewHolder.itemView;
		ThisViewHolder thisHolder = new ThisViewHolder(v);
		// The holder is tagged under its own id so onGetViewCalled can retrieve it.
		viewHolder.itemView.setTag(R.id.view_index_header_item, thisHolder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View v, ViewGroup parent, Object obj, Boolean changed) {
		if (v == null)
			v = super.getNewView(mLayoutId, parent);

		mViewHolder = (ThisViewHolder) v.getTag(R.id.view_index_header_item);
		BusinessObjectNew bon = (BusinessObjectNew) obj;
		super.getPopulatedView(v, parent, bon);
		v.setTag(bon);
		setViewData(bon, changed);

		return v;
	}

	private void setViewData(BusinessObjectNew bon, Boolean flag) {
		// The bound object must be an IndexDetails, or this cast throws.
		IndexModel.IndexDetails indexDetails = (IndexModel.IndexDetails) bon;

		String dateTime2 = indexDetails.getDateTime2();

		// An empty update time hides the time view, and with it the market-status icon drawn
		// beside it.
		if (!TextUtils.isEmpty(dateTime2)) {
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.time);
			mViewHolder.time.setVisibility(View.VISIBLE);
			mViewHolder.time.setText(dateTime2);
		} else
			mViewHolder.time.setVisibility(View.GONE);

		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.lastTradedValue);
		// The animation comes from LRUCacheManager, keyed by index id and current value; when it
		// returns null, the existing background is left unchanged.
		AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, indexDetails.getIndexId(), indexDetails.getCurrentIndexValue(), LRUCacheManager.Type.INDICES);
		if (animationDrawable != null) {
			mViewHolder.lastTradedValue.setBackground(animationDrawable);
			animationDrawable.start();
		}
		mViewHolder.lastTradedValue.setText(indexDetails.getCurrentIndexValue());
		String netChange = indexDetails.getNetChange();

		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.netChange);
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.perChange);
		// Colour and arrow both come from the net-change string, while the percent text is
		// wrapped, so "1.25" shows as "(1.25%)".
		mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange)));
		mViewHolder.netChange.setText(Utils.positiveNegativeText(indexDetails.getNetChange()));
		mViewHolder.ivUpDown.setImageDrawable(Utils.positiveNegativeUpDownDrawable(netChange, mContext));
		mViewHolder.perChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange)));
		mViewHolder.perChange.setText("(" + indexDetails.getPercentChange() + "%)");

		// The sparkline is requested only when an exchange name is present.
		if (!TextUtils.isEmpty(indexDetails.getExchangeName()))
			loadGraph(indexDetails);

		try {
			// Each pair is parsed before any text is set, so a null or non-numeric value for
			// either one throws and leaves both fields with their earlier text.
			float todayshigh = Utils.round(Float.parseFloat(indexDetails.getTodaysHigh()), 2);
			float todayslow = Utils.round(Float.parseFloat(indexDetails.getTodaysLow()), 2);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.todaysHighValue);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.todaysLowValue);
			mViewHolder.todaysHighValue.setText(String.valueOf(todayshigh));
			mViewHolder.todaysLowValue.setText(String.valueOf(todayslow));
		}catch (Exception e){}

		try {
			// Open and previous close fail together in the same way, without affecting the ranges
			// above or below.
			float todaysopen = Utils.round(Float.parseFloat(indexDetails.getTodaysOpen()), 2);
			float prevclose = Utils.round(Float.parseFloat(indexDetails.getPrevClose()), 2);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.todaysOpenValue);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.prevCloseValue);
			mViewHolder.todaysOpenValue.setText(String.valueOf(todaysopen));
			mViewHolder.prevCloseValue.setText(String.valueOf(prevclose));
		}catch (Exception e){}

		try {
			// The 52-week pair is rounded with precision 2, like the others, before being shown
			// through String.valueOf.
			float fiftytwowkhigh = Utils.round(Float.parseFloat(indexDetails.getFiftyTwoWeekHigh()), 2);
			float fiftytwowklow = Utils.round(Float.parseFloat(indexDetails.getFiftyTwoWeekLow()), 2);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.fiftyTwoWkHighValue);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.fiftyTwoWkLowValue);
			mViewHolder.fiftyTwoWkHighValue.setText(String.valueOf(fiftytwowkhigh));
			mViewHolder.fiftyTwoWkLowValue.setText(String.valueOf(fiftytwowklow));
		}catch (Exception e){}

		// An empty count keeps whatever text the view already had, but the font and the positive
		// colour are applied regardless.
		if (!TextUtils.isEmpty(indexDetails.getAdvances()))
			mViewHolder.advancesValue.setText(String.valueOf(indexDetails.getAdvances()));
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.advancesValue);
		mViewHolder.advancesValue.setTextColor(ContextCompat.getColor(mContext, R.color.positive_text_color));

		// Declines follow the same rule, using the negative colour.
		if (!TextUtils.isEmpty(indexDetails.getDeclines()))
			mViewHolder.declineValue.setText(String.valueOf(indexDetails.getDeclines()));
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.declineValue);
		mViewHolder.declineValue.setTextColor(ContextCompat.getColor(mContext, R.color.negative_text_color));
		// The stored status is re-applied so a newly bound card shows the last known market state;
		// a null status leaves the icon untouched.
		onMarketStatusUpdate(status);
	}

	private void loadGraph(IndexModel.IndexDetails indexDetails) {
		String symbol;
		// An NSE exchange (case-insensitive) uses the first exchange scrip code, and every other
		// exchange uses the second.
		if ("NSE".equalsIgnoreCase(indexDetails.getExchangeName()))
			symbol = indexDetails.getScripCode1GivenByExchange();
		else
			symbol = indexDetails.getScripCode2GivenByExchange();
		String sparkline_url = RootFeedManager.getInstance().getIndexSparkLineGraphUrl();
		// Returns without changing the sparkline's visibility when either the symbol or the
		// template URL is empty.
		if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(sparkline_url))
			return;

		// Placeholders are substituted literally; for example, "u?s=<symbol>&e=<exchange>" with
		// symbol X on NSE becomes "u?s=X&e=NSE".
		sparkline_url = sparkline_url.replace("<symbol>", symbol).replace("<exchange>", indexDetails.getExchangeName());

		mViewHolder.sparkline_today_trend.setVisibility(View.VISIBLE);
		mViewHolder.sparkline_today_trend.bindImage(sparkline_url);
	}

	/**
	 * Caches the card's views; header fonts and label strings are set once here from the outer
	 * view's resources, not on every bind.
	 */
	private class ThisViewHolder extends BaseViewHolder {
		TextView time, lastTradedValue, perChange, netChange;
		CustomImageViewNew sparkline_today_trend;

		TextView todaysHighValue, todaysLowValue, todaysOpenValue, prevCloseValue, fiftyTwoWkHighValue, fiftyTwoWkLowValue, advancesValue, declineValue;
		ImageView ivUpDown;
		TextView todaysHighValueHeader, todaysLowValueHeader, todaysOpenValueHeader, prevCloseValueHeader,
		fiftyTwoWkHighValueHeader, fiftyTwoWkLowValueHeader, advancesValueHeader, declineValueHeader;
		TextView todaysTrendHeader;

		public ThisViewHolder(View v) {
			time = (TextView) v.findViewById(R.id.time);
			lastTradedValue = (TextView) v.findViewById(R.id.lastTradedValue);
			perChange = (TextView) v.findViewById(R.id.perChange);
			netChange = (TextView) v.findViewById(R.id.netChange);

			sparkline_today_trend = (CustomImageViewNew) v.findViewById(R.id.sparkline_today_trend);
			todaysHighValue = (TextView) v.findViewById(R.id.todaysHighValue);
			todaysLowValue = (TextView) v.findViewById(R.id.todaysLowValue);
			todaysOpenValue = (TextView) v.findViewById(R.id.todaysOpenValue);
			prevCloseValue = (TextView) v.findViewById(R.id.prevCloseValue);
			fiftyTwoWkHighValue = (TextView) v.findViewById(R.id.fiftyTwoWkHighValue);
			fiftyTwoWkLowValue = (TextView) v.findViewById(R.id.fiftyTwoWkLowValue);
			advancesValue = (TextView) v.findViewById(R.id.advancesValue);

			declineValue = (TextView) v.findViewById(R.id.declineValue);
			ivUpDown = (ImageView) v.findViewById(R.id.iv_up_down);

			todaysHighValueHeader = (TextView) v.findViewById(R.id.todaysHighValue_header);
			todaysLowValueHeader = (TextView) v.findViewById(R.id.todaysLowValue_header);
			todaysOpenValueHeader = (TextView) v.findViewById(R.id.todaysOpenValue_header);
			prevCloseValueHeader = (TextView) v.findViewById(R.id.prevCloseValue_header);
			fiftyTwoWkHighValueHeader = (TextView) v.findViewById(R.id.fiftyTwoWkHighValue_header);
			fiftyTwoWkLowValueHeader = (TextView) v.findViewById(R.id.fiftyTwoWkLowValue_header);
			advancesValueHeader = (TextView) v.findViewById(R.id.advancesValue_header);

			declineValueHeader = (TextView) v.findViewById(R.id.declineValue_header);
			todaysTrendHeader = (TextView) v.findViewById(R.id.todaysTrend);

			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, todaysHighValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, todaysLowValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, todaysOpenValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, prevCloseValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, fiftyTwoWkHighValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, fiftyTwoWkLowValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, advancesValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, declineValueHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, todaysTrendHeader);

			todaysTrendHeader.setText(getResources().getString(R.string.TODAYS_TREND));
			todaysHighValueHeader.setText(getResources().getString(R.string.TODAYS_HIGH));
			todaysLowValueHeader.setText(getResources().getString(R.string.TODAYS_LOW));
			todaysOpenValueHeader.setText(getResources().getString(R.string.TODAYS_OPEN));
			prevCloseValueHeader.setText(getResources().getString(R.string.PREV_CLOSE));
			fiftyTwoWkHighValueHeader.setText(getResources().getString(R.string.Fifty_two_Week_High));
			fiftyTwoWkLowValueHeader.setText(getResources().getString(R.string.Fifty_two_Week_Low));
			advancesValueHeader.setText(getResources().getString(R.string.ADVANCES));
			declineValueHeader.setText(getResources().getString(R.string.DECLINE));
		}
	}

	/**
	 * A null status is ignored; MARKET_ON draws the on icon to the left of the time, any other
	 * status draws the off icon, each with 10 px padding.
	 */
	public void onMarketStatusUpdate(Constants.MARKET_STATUS status) {
		if (status == null)
			return;
		this.status = status;
		// Before the first bind there is no holder, so only the status field is updated.
		if(mViewHolder != null){
			mViewHolder.time.setCompoundDrawablePadding(10);
			if(Constants.MARKET_STATUS.MARKET_ON.equals(status))
				mViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.market_status_on,0,0,0);
			else
				mViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.market_status_off,0,0,0);
		}
	}

}
