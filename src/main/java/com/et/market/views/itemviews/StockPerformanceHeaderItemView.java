/*
 * Binds the stock performance header: a fixed title plus a period selector whose changes go to an
 * optional listener. Each bind with non-null data sets the title and attaches the selector
 * callback, which records the chosen index and forwards it. The listener field is read only when a
 * change happens, so the listener may be set before or after binding.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.PeriodCompoundButton;

public class StockPerformanceHeaderItemView extends BaseItemViewNew {

	private int mLayoutId = R.layout.view_stock_performance_header;
	
	private ThisViewHolder mViewHolder;
	/**
	 * Index of the chosen period; it starts at 0 and changes only through the selector callback.
	 */
	private int mSelectedPeriodIndex = 0;
	private OnPeriodValueChangedListener listener;
	public StockPerformanceHeaderItemView(Context context) {
		this(context, null);
	}
	
	/**
	 * Sets the title and the selector callback on each bind, replacing the callback attached the
	 * time before.
	 */
	private void loadData() {
		mViewHolder.sectionHeader.setText(getResources().getString(R.string.stock_performance));
		mViewHolder.periodGroup.setOnCheckChangedListener(new PeriodCompoundButton.OnCheckChangedListener() {
			@Override
			public void onCheckChanged(int selectedIndex) {
				mSelectedPeriodIndex = selectedIndex;
				// With no listener set the index is still recorded, just not reported.
				if(listener!=null) {
					listener.onPeriodValueChanged(mSelectedPeriodIndex);
				}
			}
		});
	}

	@Override
	public  RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {

		CustomViewHolder createdHolder = (CustomViewHolder) getViewHolder(mLayoutId ,parent);

		ThisViewHolder viewHolder = new ThisViewHolder(createdHolder.itemView);
		createdHolder.itemView.setTag(R.id.view_stock_performance_header_item, viewHolder);

		return createdHolder;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup parent, Object data, Boolean isShownFirstTime) {
		if (view == null) {
			view = super.getNewView(mLayoutId, parent);
			view.setTag(R.id.view_stock_performance_header_item, new ThisViewHolder(view));
		}
		mViewHolder = (ThisViewHolder) view.getTag(R.id.view_stock_performance_header_item);
		BusinessObjectNew bo = (BusinessObjectNew) data;

		super.getPopulatedView(view, parent, bo);
		view.setTag(bo);
		// A null bound object leaves the title and selector callback as they were.
		if(bo!=null) {
			loadData();
		}
		return view;
	}

	public interface OnPeriodValueChangedListener {
		void onPeriodValueChanged(int selectedPeriod);
	}

   public void setOnPeriodValueChangedListener(OnPeriodValueChangedListener listener) {
	   this.listener = listener;
   }
	public StockPerformanceHeaderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private class ThisViewHolder extends BaseViewHolder {

		TextView sectionHeader, periodLabel;
		PeriodCompoundButton periodGroup;

		/**
		 * Finds the selector, title and period label once per row and applies fonts to the two
		 * text views.
		 */
		public ThisViewHolder(View view) {
			periodGroup = (PeriodCompoundButton) view.findViewById(R.id.period_group);
			sectionHeader = (TextView) view.findViewById(R.id.section_header);
			periodLabel = (TextView) view.findViewById(R.id.periodLabel);
			
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, periodLabel);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, sectionHeader);
		}
	}

}
