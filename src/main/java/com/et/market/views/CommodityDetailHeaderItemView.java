/*
 * Binds the header of a commodity detail screen: time, expiry, last traded price with a cached
 * animation, price unit, net and percent change, sparkline graph, the day's high, low, open and
 * previous close, volume and spot price. It also lets the user pick an expiry date from a
 * single-choice dialog. onCreateHolder stores a ThisViewHolder as a tag on the row view.
 * onGetViewCalled reads that tag into the shared mViewHolder field and calls setViewData. The
 * dialog, the graph loader and setViewData all work on that field. Choosing OK in the dialog
 * reports the picked index and date to the OnExpiryDateChangeListener given to the constructor.
 */
package com.et.market.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityKeyFundamentalModel;
import com.et.market.models.CommodityNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.library.basemodels.BusinessObject;

public class CommodityDetailHeaderItemView extends BaseItemViewNew {

	private int mLayoutId = R.layout.view_commodity_detail_header_item;
	/**
	 * Index preselected in the expiry dialog. It is set only by the constructor, so a confirmed
	 * choice does not change it.
	 */
	private int selectedItem = 0;
	private OnExpiryDateChangeListener onExpiryDateChangeListener;
	/**
	 * Written only by the dialog's OK handler.
	 */
	private String selectedExpiryDate = "";


	public CommodityDetailHeaderItemView(Context context, int selectedItem, OnExpiryDateChangeListener onExpiryDateChangeListener) {
		super(context);
		this.selectedItem = selectedItem;		
		this.onExpiryDateChangeListener =onExpiryDateChangeListener;
	}

	/**
	 * Expects a bracketed, quoted, comma-separated list and strips the wrapping characters. For
	 * ["A","B"] the first token ["A" loses two leading chars and one trailing, the last token "B"]
	 * loses one leading and two trailing, middle tokens lose one each. A single-entry list takes
	 * the first branch only and loses two leading and two trailing chars. Any failure, such as a token too
	 * short to trim, is swallowed and returns null or a partly filled array.
	 */
	private String[] getExpiryDateArrayList(String expiryDateStr){
		String[] expiryDateArray =null;
		try{
			String[] tempArr = expiryDateStr.split(",");
			expiryDateArray = new String[tempArr.length];
			for(int i=0;i<tempArr.length;i++){
				if(i ==0 ){
					// Example: for ["MAR","APR"] the token ["MAR" has length 6 and substring(2,5)
					// gives MAR. The token "APR"] has length 6 and substring(1,4) gives APR.
					expiryDateArray[i] = tempArr[i].substring(2,tempArr[i].length()-(tempArr.length ==1 ? 2 : 1));
				}else if(i ==tempArr.length-1){
					expiryDateArray[i] = tempArr[i].substring(1,tempArr[i].length()-2);
				}else{
					expiryDateArray[i] = tempArr[i].substring(1,tempArr[i].length()-1);
				}

			}

		}catch(Exception ex){

		}
		return expiryDateArray;
	}

	@Override
	public RecyclerView.ViewHolder  onCreateHolder(ViewGroup parent, int viewType){

		// The holder is stored under the layout's id tag so onGetViewCalled can fetch it from a
		// recycled view. The base holder is what gets returned.
		BaseItemViewNew.CustomViewHolder mViewHolder = (BaseItemViewNew.CustomViewHolder)getViewHolder(mLayoutId, parent);		ThisViewHolder holder = new ThisViewHolder(mViewHolder.itemView);
		mViewHolder.itemView.setTag(R.id.view_commodity_detail_header_item, holder);
		return mViewHolder;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup parent, Object item, Boolean recycled) {

		if (view == null) {
			view = super.getNewView(mLayoutId, parent);
		}
		 // The shared field is overwritten on each bind, so the dialog and the graph always act on
		 // the most recently bound row.
		 mViewHolder = (ThisViewHolder) view.getTag(R.id.view_commodity_detail_header_item);
		// setViewData casts this again to CommodityKeyFundamentalModel, so the item must be of
		// that type.
		BusinessObjectNew bObj = (BusinessObjectNew) item;
		super.getPopulatedView(view, parent, bObj);
		view.setTag(bObj);
		setViewData(bObj);
		return view;
	}

	/**
	 * Looks up every child view once and sets fonts for the unit and the static header labels,
	 * which do not change between binds.
	 */
	public class ThisViewHolder extends BaseViewHolder {

		TextView tvTime,tvExpiryDates,lastTradedValue,perChange,netChange;
		CustomImageViewNew sparkline_today_trend;
		TextView todaysHighValue,todaysLowValue,todaysOpenValue,prevCloseValue,volumeValue, spotPriceValue;
		ImageView ivUpDown;
		TextView todaysHighValueHeader,todaysLowValueHeader,todaysOpenValueHeader,prevCloseValueHeader,volumeValueHeader, spotPriceHeader;
		TextView unit,todaysTrendLabel;
		public ThisViewHolder(View view) {
			tvTime = (TextView)view.findViewById(R.id.time);
			tvExpiryDates = (TextView)view.findViewById(R.id.expiryDates);
			lastTradedValue = (TextView)view.findViewById(R.id.lastTradedValue);
			perChange = (TextView)view.findViewById(R.id.perChange);
			netChange = (TextView)view.findViewById(R.id.netChange);
			sparkline_today_trend = (CustomImageViewNew) view.findViewById(R.id.sparkline_today_trend);
			todaysHighValue = (TextView)view.findViewById(R.id.todaysHighValue);
			todaysLowValue = (TextView)view.findViewById(R.id.todaysLowValue);
			todaysOpenValue = (TextView)view.findViewById(R.id.todaysOpenValue);
			prevCloseValue = (TextView)view.findViewById(R.id.prevCloseValue);
			volumeValue = (TextView)view.findViewById(R.id.volumeValue);
			spotPriceValue = (TextView)view.findViewById(R.id.spotPriceValue);
			ivUpDown = (ImageView)view.findViewById(R.id.iv_up_down);
			todaysHighValueHeader = (TextView)view.findViewById(R.id.todaysHighValue_header);
			todaysLowValueHeader = (TextView)view.findViewById(R.id.todaysLowValue_header);
			todaysOpenValueHeader = (TextView)view.findViewById(R.id.todaysOpenValue_header);
			prevCloseValueHeader = (TextView)view.findViewById(R.id.prevCloseValue_header);
			volumeValueHeader = (TextView)view.findViewById(R.id.volumeValue_header);
			spotPriceHeader = (TextView)view.findViewById(R.id.spotPrice_header);
			unit = (TextView) view.findViewById(R.id.ticker_tab_unit);
			todaysTrendLabel = (TextView) view.findViewById(R.id.todaysTrend);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_REGULAR,unit);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,todaysHighValueHeader);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,todaysLowValueHeader);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,todaysOpenValueHeader);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,prevCloseValueHeader);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,volumeValueHeader);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,spotPriceHeader);
		}
	}
	private ThisViewHolder mViewHolder;


	private void setViewData(BusinessObject object) {
		CommodityKeyFundamentalModel model = (CommodityKeyFundamentalModel) object;
		// Without a commodity nothing is bound, not even the click listener, so a recycled row
		// keeps its earlier content.
		if(model.getCommodity() == null) {
			return;
		}
		CommodityNew commodityDetail = model.getCommodity();
		String[] expiryDateArray = null;
		// The dates string is parsed only when it is non-empty. The label text is set only when a
		// current expiry date exists. Otherwise the array stays null, and that null is what the
		// click listener below receives.
		if (!TextUtils.isEmpty(commodityDetail.getExpiryDates())) {
			expiryDateArray = getExpiryDateArrayList(commodityDetail.getExpiryDates());
			mViewHolder.tvExpiryDates.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(commodityDetail.getExpiryDate())){
				mViewHolder.tvExpiryDates.setText(getResources().getString(R.string.expiry) + ": "
						+ commodityDetail.getExpiryDate() + "  ");
			}
			
		}
		
		// Java needs a final or effectively final local for the anonymous listener to capture.
		final String[] finalExpiryDateArray = expiryDateArray;

		mViewHolder.tvExpiryDates.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				onCreateDialogSingleChoice(finalExpiryDateArray,getResources().getString(R.string.expiry_dates),mViewHolder).show();

			}
		});
		
		// Prefers the display time and falls back to the raw date-time. If both are empty, the
		// time text is left unchanged.
		if (!TextUtils.isEmpty(commodityDetail.getDisplayDateTime())) {
			mViewHolder.tvTime.setText(commodityDetail.getDisplayDateTime());
		}else if (!TextUtils.isEmpty(commodityDetail.getDateTime())) {
			mViewHolder.tvTime.setText(commodityDetail.getDateTime());
		}
		
		if (!TextUtils.isEmpty(commodityDetail.getLastTradedPrice())) {
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_BOLD,mViewHolder.lastTradedValue);
			// The animation is looked up by symbol and price and started only when non-null. The
			// price text is set in both cases.
			AnimationDrawable animationToAdd = LRUCacheManager.getInstance().getAnimationDrawable(mContext, commodityDetail.getSymbol(),
					commodityDetail.getLastTradedPrice(), LRUCacheManager.Type.COMMODITY);
			if (animationToAdd != null) {
				mViewHolder.lastTradedValue.setBackground(animationToAdd);
				animationToAdd.start();
			}
			mViewHolder.lastTradedValue.setText(commodityDetail.getLastTradedPrice());
		}

		if(!TextUtils.isEmpty(commodityDetail.getPriceQuotationUnit())){
			// Example: a unit of 10 GRMS gives "(" + the Rs string + "/10 GRMS)".
			mViewHolder.unit.setText("(" + getResources().getString(R.string.Rs) + "/" + commodityDetail.getPriceQuotationUnit() + ")");

		}
		
		String netChange = commodityDetail.getNetChange();
		Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.netChange);
		Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,mViewHolder.perChange);

		// Color, text and arrow all come from the same netChange string, and the percent change
		// reuses that color.
		int colorCode = ContextCompat.getColor(mContext,Utils.positiveNegativeColorCode(netChange));
		mViewHolder.netChange.setTextColor(colorCode);
		mViewHolder.netChange.setText(Utils.positiveNegativeText(netChange));
		mViewHolder.ivUpDown.setImageDrawable(Utils.positiveNegativeUpDownDrawable(netChange, mContext));

		mViewHolder.perChange.setTextColor(colorCode);
		mViewHolder.perChange.setText("(" + commodityDetail.getPercentChange() + "%)");

		String url = RootFeedManager.getInstance().getCommoditySparkLineGraphUrl();
		if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(commodityDetail.getSymbol()) && !TextUtils.isEmpty(commodityDetail.getExpiryDate())) {
			// Fills the <symbol> and <expiry> placeholders in the configured URL. The graph loads
			// only when the URL, symbol and expiry date are all non-empty.
			url = url.replace("<symbol>", commodityDetail.getSymbol()).replace("<expiry>", commodityDetail.getExpiryDate());
			loadGraph(url);
		}

		// Values are parsed in order high, low, open, close. The first bad or null value ends the
		// block. Example: if the open price fails to parse, high and low are already shown, but
		// open and close keep their old text.
		try {
			float todaysHighValue = Utils.round(Float.parseFloat(commodityDetail.getHighPrice()), 2);
			float todaysLowValue = Utils.round(Float.parseFloat(commodityDetail.getLowPrice()), 2);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.todaysHighValue);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.todaysLowValue);

			mViewHolder.todaysHighValue.setText(String.valueOf(todaysHighValue));
			mViewHolder.todaysLowValue.setText(String.valueOf(todaysLowValue));

			float todaysOpenValue = Utils.round(Float.parseFloat(commodityDetail.getOpenPrice()),	2);
			float prevCloseValue = Utils.round(Float.parseFloat(commodityDetail.getClosePrice()), 2);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.todaysOpenValue);
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.prevCloseValue);

			mViewHolder.todaysOpenValue.setText(String.valueOf(todaysOpenValue));
			mViewHolder.prevCloseValue.setText(String.valueOf(prevCloseValue));

		} catch (Exception e) {			
		}

		if (!TextUtils.isEmpty(commodityDetail.getVolume())) {
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.volumeValue);
			mViewHolder.volumeValue.setText(String.valueOf(commodityDetail.getVolume()));
		}

		if (!TextUtils.isEmpty(commodityDetail.getSpotPrice())) {
			Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.spotPriceValue);
			mViewHolder.spotPriceValue.setText(String.valueOf(commodityDetail.getSpotPrice()));
		}
		
		// Header labels are reset on every bind from the string resources.
		mViewHolder.todaysTrendLabel.setText(getResources().getString(R.string.TODAYS_TREND));
		mViewHolder.todaysHighValueHeader.setText(getResources().getString(R.string.TODAYS_HIGH));
		mViewHolder.todaysLowValueHeader.setText(getResources().getString(R.string.TODAYS_LOW));
		mViewHolder.todaysOpenValueHeader.setText(getResources().getString(R.string.TODAYS_OPEN));
		mViewHolder.prevCloseValueHeader.setText(getResources().getString(R.string.PREV_CLOSE));
		mViewHolder.spotPriceHeader.setText(getResources().getString(R.string.SPOT_PRICE));
		mViewHolder.volumeValueHeader.setText(getResources().getString(R.string.VOLUME));

	}

	private void loadGraph(String url) {
		mViewHolder.sparkline_today_trend.bindImage(url);

	}
	/**
	 * items is cast to CharSequence[] and selectedItem is preselected. Tapping an entry only moves
	 * the check; nothing is reported until OK.
	 */
	private Dialog onCreateDialogSingleChoice(final Object items,String title, final ThisViewHolder holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
       
        builder.setTitle(title)
               .setSingleChoiceItems((CharSequence[]) items, selectedItem, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                	   
                   }
               })
               // Set the action buttons
               .setPositiveButton(getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // The choice handler above is empty, so the picked entry is read back here
                       // from the dialog's list view.
                       ListView list = ((AlertDialog) dialog).getListView();
                       int position = list.getCheckedItemPosition();
                       String expDate = (String) list.getAdapter().getItem(position);
                       selectedExpiryDate = expDate;
                       // Passes the index within the parsed array and the date text taken from the
                       // adapter. selectedItem is not updated, so reopening the dialog preselects
                       // the original index again.
                       onExpiryDateChangeListener.onExpiryDateChanged(position, selectedExpiryDate);
                   }
               })
               .setNegativeButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // User cancelled the dialog
                   }
               });

        return builder.create();
    }
	
	/**
	 * Implemented by the host to react when the user confirms a new expiry date.
	 */
	public interface OnExpiryDateChangeListener {
		public void onExpiryDateChanged(int position,String date);
	}
}
