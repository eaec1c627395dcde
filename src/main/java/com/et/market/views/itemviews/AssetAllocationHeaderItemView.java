/*
 * Fills the header row shown above an asset allocation, top sectors or top holdings table.
 * `onCreateHolder` inflates the header layout and stores a `ThisViewHolder` on the item view under
 * a tag id; `onGetViewCalled` reads it back by the same id. It then sets the title, the date line
 * and the column headings according to the runtime class of the bound object. Only
 * `AssetAllocation` can show a date, and only `TopHolding` shows a fourth column.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.MutualFundPortfolioNew.AssetAllocation;
import com.et.market.models.MutualFundPortfolioNew.TopHolding;
import com.et.market.models.MutualFundPortfolioNew.TopSector;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class AssetAllocationHeaderItemView extends BaseItemViewNew {
	/**
	 * The same layout is used when the recycler creates a holder and when `onGetViewCalled` has no
	 * view to reuse.
	 */
	private int mLayoutId = R.layout.view_header_asset_allocation;
	/**
	 * Overwritten on every `onGetViewCalled`, so it only refers to the row most recently bound.
	 */
	private ThisViewHolder mViewHolder;

	public AssetAllocationHeaderItemView(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int layout) {
		// The tag id set here must match the one `onGetViewCalled` reads, or the cast there gets
		// null.
		CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		ThisViewHolder assetHoldingView = new ThisViewHolder(holder.itemView);
		holder.itemView.setTag(R.id.view_header_asset_allocation_item,
				assetHoldingView);
		return holder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup viewGroup,
								Object object, Boolean isRecycled) {
		View view = convertView;

		// When no view is passed in, a new one is built from the same layout.
		if (view == null)
			view = super.getNewView(mLayoutId, viewGroup);

		mViewHolder = (ThisViewHolder) view
				.getTag(R.id.view_header_asset_allocation_item);
		// An object of any other class leaves the row's texts as they were.
		if (object instanceof AssetAllocation) {
			mViewHolder.label.setText(R.string.Asset_Allocation);
			AssetAllocation obj = (AssetAllocation) object;
			// The date line appears only when the composition date is non-empty; otherwise both
			// views are hidden so a reused row keeps no earlier date.
			if(!TextUtils.isEmpty(obj.getCompositionDateformate())){
				mViewHolder.dateAsOnText.setVisibility(View.VISIBLE);
				mViewHolder.currentDate.setVisibility(View.VISIBLE);
				mViewHolder.dateAsOnText.setText(getResources().getString(R.string.AS_ON));
				mViewHolder.currentDate.setText(obj.getCompositionDateformate());
			}
			else{
				mViewHolder.dateAsOnText.setVisibility(View.GONE);
				mViewHolder.currentDate.setVisibility(View.GONE);
			}
			mViewHolder.column1.setText(R.string.Asset);
			mViewHolder.column2.setText(R.string.Allocation);
			mViewHolder.column3.setText(R.string.ValueInCr);
			// Allocation and sector headers have three columns, so the fourth is hidden.
			mViewHolder.column4.setVisibility(View.GONE);
		} else if (object instanceof TopSector) {
			mViewHolder.label.setText(R.string.Top5Sectors);
			// Sectors and holdings carry no date, so both date views are hidden.
			mViewHolder.dateAsOnText.setVisibility(View.GONE);
			mViewHolder.currentDate.setVisibility(View.GONE);
			mViewHolder.column1.setText(R.string.tab_sectors);
			mViewHolder.column2.setText(R.string.Allocation);
			mViewHolder.column3.setText(R.string.ValueInCr);
			mViewHolder.column4.setVisibility(View.GONE);
		}
		else if(object instanceof TopHolding){
			mViewHolder.label.setText(R.string.Top10Holdings);
			mViewHolder.dateAsOnText.setVisibility(View.GONE);
			mViewHolder.currentDate.setVisibility(View.GONE);
			mViewHolder.column1.setText(R.string.COMPANY);
			mViewHolder.column2.setText(R.string.TYPE);
			mViewHolder.column3.setText(R.string.Allocation);
			// Only holdings use four columns, so `column4` is made visible again in case a reused
			// row had hidden it.
			mViewHolder.column4.setVisibility(View.VISIBLE);
			mViewHolder.column4.setText(R.string.ValueInCr);
		}
		return view;
	}

	/**
	 * Looks up the seven text views once and applies their fonts at construction, so binding only
	 * changes text and visibility.
	 */
	private class ThisViewHolder extends BaseViewHolder {
		TextView label, dateAsOnText, currentDate, column1, column2, column3, column4;

		public ThisViewHolder(View paramView) {
			label = (TextView) paramView.findViewById(R.id.label);
			dateAsOnText = (TextView) paramView
					.findViewById(R.id.dateAsOnText);
			currentDate = (TextView) paramView.findViewById(R.id.currentDate);
			column1 = (TextView) paramView.findViewById(R.id.column1);
			column2 = (TextView) paramView.findViewById(R.id.column2);
			column3 = (TextView) paramView.findViewById(R.id.column3);
			column4 = (TextView) paramView.findViewById(R.id.column4);


			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD,
					label);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
					dateAsOnText);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
					currentDate);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
					column1);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
					column2);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
					column3);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
					column4);

		}
	}

}
